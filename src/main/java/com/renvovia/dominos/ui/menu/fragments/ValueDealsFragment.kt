/*
 * Shows value deals from the local Room database in a RecyclerView backed by PaketAdapter, keeping
 * only visible entries with a thumbnail that are offered today, highest sort value first. Add,
 * reduce and edit callbacks from the adapter change the shared AppUtils.cartList directly, refresh
 * the touched row, and ask NewMenuActivity to recompute the bottom price. Detail and edit open
 * PromoDetailActivity through activityLauncher, and its result refreshes one row or the whole
 * list. The observer relies on mDb from initBundle and on the adapter built before the observer is
 * registered, so both must exist first.
 */
package com.renvovia.dominos.ui.menu.fragments

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.model.CartModel
import com.renvovia.dominos.data.db.model.ValueDealsModel
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.base.ActivityForResult
import com.renvovia.dominos.ui.base.BaseFragment
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity
import com.renvovia.dominos.ui.menu.NewMenuActivity
import com.renvovia.dominos.ui.menu.PaketAdapter
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CartSelection
import com.renvovia.dominos.utils.PaketDetailInterface
import java.util.Collections
import kotlin.math.abs

class ValueDealsFragment : BaseFragment() {

    private lateinit var v: View
    private lateinit var rvPaket: RecyclerView
    private lateinit var nsvHemet: NestedScrollView

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val resultsPaket = ArrayList<ValueDealsModel>()

    private var isGuest = true

    private lateinit var mDb : AppDatabase
    private var mPaketAdapter : PaketAdapter? = null

    override fun initBundle() {
        mDb = AppDatabase.getInstance(requireContext())
        // The user is a guest when there is no stored user data or it has no first name; the flag
        // is only passed on to the cart dialogs.
        isGuest = PrefUtils.getInstance(requireActivity()).userData == null || PrefUtils.getInstance(requireActivity()).userData.firstname == null
    }

    override fun getResourcesId(): Int {
        return R.layout.fragment_hemat
    }

    override fun initIds(view: View) {
        v = view

        // The adapter has to exist before initAPI, because the observer dereferences mPaketAdapter
        // with !! on its first emission.
        initRecyclerview()
        initAPI()

        nsvHemet = v.findViewById(R.id.nsvHemet)
        // Reaching either scroll edge moves the menu pager: the top selects page 0 and the bottom
        // selects page 2.
        nsvHemet.setOnScrollChangeListener { nsv :NestedScrollView, _, scrollY: Int, _, _ ->
            if (scrollY == 0) {
                (activity as NewMenuActivity).vpMenu.currentItem = 0
            }
            // The bottom is the largest possible scrollY, for example abs(800 - 2000) = 1200 for
            // an 800px viewport over a 2000px child.
            if (scrollY == abs(nsv.measuredHeight - nsv.getChildAt(0).measuredHeight)) {
                (activity as NewMenuActivity).vpMenu.currentItem = 2
            }
        }
    }


    private fun initAPI(){

        val allValueDeals = mDb.valueDealsDao().getAllValueDeals()
        // Each emission rebuilds the visible list, and the observer is tied to the view lifecycle
        // so it stops when the view is destroyed.
        allValueDeals.observe(viewLifecycleOwner){ it ->

            // Highest sort value first
            try {
                // Sort values are strings parsed as Int after trimming, in descending order, so "
                // 10 " comes before "3"; a non-numeric value throws, and filtering still runs on
                // the list in whatever order it was left.
                Collections.sort(it) { promo1: ValueDealsModel, promo2: ValueDealsModel -> promo2.sort.trim { c -> c <= ' ' }.toInt().compareTo(promo1.sort.trim { c -> c <= ' ' }.toInt()) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            resultsPaket.clear()
            for (res in it){
                // Only rows with a non-empty thumbnail and hidden equal to "0" are kept.
                if (res.thumbnail != null && res.thumbnail != "" && res.hidden == "0"){
                    // This is a substring test, so a row is shown when its period_day text
                    // contains the current day string anywhere.
                    if (res.period_day.contains(AppUtils.getCurrentDay())) {
                        resultsPaket.add(res)
                    }
                }
            }

            mPaketAdapter!!.notifyDataSetChanged()
        }

    }


    private fun initRecyclerview() {
        rvPaket = v.findViewById(R.id.rvPaket)
        rvPaket.layoutManager = LinearLayoutManager(requireContext())
        rvPaket.itemAnimator = DefaultItemAnimator()
        mPaketAdapter = PaketAdapter(requireContext(), resultsPaket, object : CartSelection {
            override fun OnAddProduct(count: Int, cartCall: CartModel) {
                // The row position is checked against the current list so a callback from a stale
                // row is ignored.
                if (count < resultsPaket.size) {
                    var sameItemcount = 0
                    var samePosition = 0
                    // Cart entries match on type, sku and nameEn, ignoring case; samePosition ends
                    // on the last match.
                    for (j in AppUtils.cartList.indices) {
                        if (AppUtils.cartList[j].type.equals(cartCall.type,true)
                            && cartCall.sku.equals(AppUtils.cartList[j].sku,true)
                            && cartCall.nameEn.equals(AppUtils.cartList[j].nameEn,true)
                        ) {
                            sameItemcount++
                            samePosition = j
                        }
                    }
                    // The quantity is changed in place only when exactly one entry matches; zero
                    // or several matches show the cart dialog instead.
                    if (sameItemcount == 1) {
                        AppUtils.cartList[samePosition].qty = AppUtils.cartList[samePosition].qty + 1
                    } else {
                        AppDialog.resultRemoveOrEdit(requireActivity(),isGuest,"Add Item","This Item has multiple customizations. Proceed to cart to add item?",false)
                    }
                    // The row and the bottom price are refreshed in both branches.
                    mPaketAdapter!!.notifyItemChanged(count)
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnReduceProduct(count: Int, cartCall: CartModel) {
                if (count < resultsPaket.size) {
                    var sameItemcount = 0
                    var samePosition = 0
                    for (j in AppUtils.cartList.indices) {
                        if (AppUtils.cartList[j].type.equals(cartCall.type,true)
                            && cartCall.sku.equals(AppUtils.cartList[j].sku,true)
                            && cartCall.nameEn.equals(AppUtils.cartList[j].nameEn,true)
                        ) {
                            sameItemcount++
                            samePosition = j
                        }
                    }
                    if (sameItemcount == 1) {
                        val updateQuantity = AppUtils.cartList[samePosition].qty
                        // A quantity of 1 or less removes the entry, for example 3 becomes 2 but 1
                        // removes the item.
                        if (updateQuantity <= 1) {
                            AppUtils.cartList.removeAt(samePosition)
                        } else {
                            AppUtils.cartList[samePosition].qty = updateQuantity - 1
                        }
                    } else {
                        AppDialog.resultRemoveOrEdit(requireActivity(),isGuest,"Remove Item","This Item has multiple customizations. Proceed to cart to remove item?",false)
                    }
                    mPaketAdapter!!.notifyItemChanged(count)
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnEditProduct(position: Int, selectedItem: CartModel) {
                if (position < resultsPaket.size) {
                    var sameItemcount = 0
                    var samePosition = 0

                    for (j in AppUtils.cartList.indices) {
                        if (AppUtils.cartList[j].type.equals(selectedItem.type,true)
                            && selectedItem.sku.equals(AppUtils.cartList[j].sku,true)
                            && selectedItem.nameEn.equals(AppUtils.cartList[j].nameEn,true)
                        ) {
                            sameItemcount++
                            samePosition = j
                        }
                    }
                    // The matched cart index and entry go to the detail screen so it can edit that
                    // exact cart entry.
                    if (sameItemcount == 1) {
                        val model = AppUtils.cartList[samePosition]
                        val i = Intent(requireActivity(), PromoDetailActivity::class.java)
                        i.putExtra("to_edit", true)
                        i.putExtra("from_where", "from_menu")
                        i.putExtra("position", position)
                        i.putExtra("sku",selectedItem.sku)
                        i.putExtra("cartposition",samePosition)
                        i.putExtra("cart_data", model)
                        // Whatever the detail screen returns is handled by updateDataAfterBack.
                        activityLauncher.launch(i, ActivityForResult.OnActivityResult { result: ActivityResult? -> updateDataAfterBack(result) })
                    }else{
                        AppDialog.resultRemoveOrEdit(requireActivity(),isGuest,"Edit Item","This Item has multiple customizations. Proceed to cart to edit item?",false)
                    }
                }
            }

        }, object : PaketDetailInterface {
            override fun OnDetail(position: Int, sku: String) {
                val i = Intent(requireActivity(), PromoDetailActivity::class.java)
                i.putExtra("sku", sku)
                i.putExtra("position", position)
                i.putExtra("from_where", "from_menu")
                // When the returned data carries isPromo 11, updateDataAfterBack refreshes only
                // the row at position.
                i.putExtra("isPromo", 11)
                activityLauncher.launch(i, ActivityForResult.OnActivityResult { result: ActivityResult? -> updateDataAfterBack(result) })
            }

            override fun OnEdit(position: Int, pm: ValueDealsModel, sku: String) {
            }

        })

        rvPaket.adapter = mPaketAdapter
    }

    private fun updateDataAfterBack(result: ActivityResult?) {
        val inte = result!!.data
        if (inte != null) {
            // Missing extras default to 0, so a result without isPromo falls through to a full
            // refresh.
            val position = inte.getIntExtra("position", 0)
            val isPromo = inte.getIntExtra("isPromo", 0)

            if (mPaketAdapter != null) {
                if (isPromo == 11) {
                    if (position < resultsPaket.size) {
                        mPaketAdapter!!.notifyItemChanged(position)
                    }
                } else {
                    mPaketAdapter!!.notifyDataSetChanged()
                }
                (activity as NewMenuActivity).setBottomPrice()
            }
        }
    }

    /**
     * The safe call skips the refresh when the adapter has not been built yet.
     */
    fun updateAfterChangeServiceMethod(){
        mPaketAdapter?.notifyDataSetChanged()
    }
}
