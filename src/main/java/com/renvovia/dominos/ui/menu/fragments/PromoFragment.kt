/*
 * Shows two vertical lists of promotions in one page of the menu pager and lets the user change
 * cart quantities straight from them. The regular list comes from observing the promotions table
 * in AppDatabase: it is sorted by its numeric sort field, then filtered to visible, thumbnailed,
 * today's Android promotions. The exclusive list is copied once from
 * NewHomeActivity.appExclusiveList. Both adapters work on the shared AppUtils.cartList and match
 * entries by case-insensitive type, sku and nameEn, while PromoDetailActivity results and
 * scrolling feed back into these lists and NewMenuActivity. initBundle must set mDb before initIds
 * reaches initAPI.
 */
package com.renvovia.dominos.ui.menu.fragments

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.model.CartModel
import com.renvovia.dominos.data.db.model.PromotionsModel
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.base.BaseFragment
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity
import com.renvovia.dominos.ui.home.NewHomeActivity
import com.renvovia.dominos.ui.menu.NewMenuActivity
import com.renvovia.dominos.ui.menu.PromoAdapter
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CartSelection
import com.renvovia.dominos.utils.PromoDetailInterface
import java.io.Serializable
import java.util.Collections
import kotlin.math.abs

class PromoFragment : BaseFragment() {
    private lateinit var mDb: AppDatabase

    /**
     * Backing list handed to mPromoAdapter; it is cleared and refilled in place and never
     * replaced, so the adapter keeps reading the same instance.
     */
    private val resultsPromo = ArrayList<PromotionsModel>()
    /**
     * Snapshot of NewHomeActivity.appExclusiveList taken when the recycler is built; later changes
     * to that static list show here only after initAppExclusiveRecycler runs again.
     */
    private val resultExcusiveList = ArrayList<PromotionsModel>()
    /**
     * Starts as true and is only recomputed in initBundle; it is passed to
     * AppDialog.resultRemoveOrEdit from every multi-customization dialog.
     */
    private var isGuest: Boolean = true

    private lateinit var mPromoAdapter: PromoAdapter
    private lateinit var mExclusiveAdapter: PromoAdapter

    private lateinit var rvPromo: RecyclerView
    private lateinit var rvAppExclusive: RecyclerView
    private lateinit var nsvPromo: NestedScrollView
    private lateinit var v: View


    override fun getResourcesId(): Int {
        return R.layout.fragment_promo
    }

    override fun initBundle() {
        mDb = AppDatabase.getInstance(requireContext())
        // The user counts as signed in only when stored userData exists and its firstname is
        // non-null; if either is missing, isGuest stays true.
        isGuest = !(PrefUtils.getInstance(requireActivity()).userData != null && PrefUtils.getInstance(
            requireActivity()
        ).userData?.firstname != null
                )
    }

    override fun initIds(view: View) {
        v = view
        // The adapters must exist before initAPI, because its observer calls the lateinit
        // mPromoAdapter and would throw if that were not yet assigned.
        initRecyclerview()
        initAPI()

        nsvPromo = v.findViewById(R.id.nsvPromo)
        // The lambda's v is the scroll view itself and shadows the fragment's v field inside this
        // block.
        nsvPromo.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            if (scrollY == 0) {
                Log.i(TAG, "TOP SCROLL")
            }

            // Reaching the bottom switches the menu pager to the next page
            if (scrollY == abs(v.measuredHeight - v.getChildAt(0).measuredHeight)) {
                (activity as NewMenuActivity).vpMenu.currentItem = 1
            }
        }
    }

    private fun initAPI() {
        // Cleared before observing, and again by the observer on each emission before it appends.
        resultsPromo.clear()
        // Observed with viewLifecycleOwner, so emissions stop when the fragment's view is
        // destroyed and start again with a new view.
        val all = mDb.promotionsDao().all
        all.observe(viewLifecycleOwner) { objects ->
            resultsPromo.clear()
            // Sorting happens in place on the emitted list. A sort value that is not an integer
            // after trimming makes toInt throw; the exception is only printed, and filtering goes
            // on with whatever order the list has at that point.
            try {
                // Sort by the numeric "sort" field, highest first
                Collections.sort(objects) { result1, result2 ->
                    result2.sort.trim { it <= ' ' }
                        .toInt()
                        .compareTo(
                            result1.sort.trim { it <= ' ' }.toInt()
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            for (promotionsModel in objects) {
                // A promotion is kept only if its thumbnail is non-null and non-empty, hidden is
                // exactly "0", period_day contains the current day from AppUtils and
                // value_device_detect contains "android".
                if (promotionsModel.thumbnail != null && promotionsModel.thumbnail != "" && promotionsModel.hidden == "0") {
                    if (promotionsModel.period_day.contains(AppUtils.getCurrentDay())) {
                        if (promotionsModel.value_device_detect.contains("android")) {
                            resultsPromo.add(promotionsModel)
                        }
                    }
                }
            }

            // A full refresh is used because the whole list is rebuilt on each emission.
            mPromoAdapter.notifyDataSetChanged()
        }
    }

    private fun initRecyclerview() {
        initPromoRecycler()
        initAppExclusiveRecycler()
    }

    private fun initPromoRecycler() {
        rvPromo = v.findViewById(R.id.rvPromo)
        rvPromo.layoutManager = LinearLayoutManager(requireContext())
        rvPromo.itemAnimator = DefaultItemAnimator()

        mPromoAdapter = PromoAdapter(requireActivity(), resultsPromo, object : CartSelection {
            override fun OnAddProduct(position: Int, cartModel: CartModel) {
                // The size guard ignores taps for rows the list no longer has, for example after
                // an emission rebuilt it shorter.
                if (position < resultsPromo.size) {
                    var cnt = 0
                    var positionselected = 0
                    var v = 0
                    // Counts the cart entries with the same type, sku and nameEn; positionselected
                    // ends on the last one found.
                    while (v < AppUtils.cartList.size) {
                        if (AppUtils.cartList[v].type.equals(cartModel.type, ignoreCase = true)) {
                            if (cartModel.sku.equals(
                                    AppUtils.cartList[v].sku,
                                    ignoreCase = true
                                ) && cartModel.nameEn.equals(AppUtils.cartList[v].nameEn, ignoreCase = true)
                            ) {
                                cnt++
                                positionselected = v
                            }
                        }
                        v++
                    }
                    // Only exactly one match is incremented. Zero matches, or several matches such
                    // as two entries for the same sku with different customizations, both open the
                    // dialog instead, which receives the sku.
                    if (cnt == 1) {
                        AppUtils.cartList[positionselected].qty = AppUtils.cartList[positionselected].qty + 1
                    } else {
                        AppDialog.resultRemoveOrEdit(
                            requireActivity(),
                            isGuest!!,
                            "Add Item",
                            "This Item has multiple customizations. Proceed to cart to add item?",
                            false,
                            cartModel.sku
                        )

                    }

                    // The row and the bottom price are refreshed on both paths, even when only the
                    // dialog was shown.
                    mPromoAdapter.notifyItemChanged(position)
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                if (position < resultsPromo.size) {
                    var vb = 0
                    var ished = -1
                    // Scans for the last cart entry matching type, sku and nameEn. If nothing
                    // matches, ished stays -1 and the cart is left as it is.
                    while (vb < AppUtils.cartList.size) {
                        if (AppUtils.cartList[vb].type.equals(cartModel.type, ignoreCase = true)) {
                            if (cartModel.sku.equals(
                                    AppUtils.cartList[vb].sku,
                                    ignoreCase = true
                                ) && cartModel.nameEn.equals(
                                    AppUtils.cartList[vb].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                ished = vb
                            }
                        }
                        vb++
                    }

                    // A quantity of 1 or less removes the entry, so the cart never keeps a zero
                    // row; for example, qty 3 becomes 2, while qty 1 removes the entry at index
                    // ished.
                    if (ished >= 0 && AppUtils.cartList[ished].qty <= 1) {
                        AppUtils.cartList.removeAt(ished)
                    } else if (ished >= 0) {
                        AppUtils.cartList[ished].qty = AppUtils.cartList[ished].qty - 1
                    }

                    mPromoAdapter.notifyItemChanged(position)
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnEditProduct(position: Int, cartModel: CartModel) {
                if (position < resultsPromo.size) {
                    var cnt = 0
                    var height = 0
                    var i = 0
                    // Same three-field match as for adding; height ends as the cart index of the
                    // last match.
                    while (i < AppUtils.cartList.size) {
                        if (AppUtils.cartList[i].type.equals(
                                cartModel.type,
                                ignoreCase = true
                            ) && cartModel.sku.equals(AppUtils.cartList[i].sku, ignoreCase = true) && cartModel.nameEn.equals(
                                AppUtils.cartList[i].nameEn,
                                ignoreCase = true
                            )
                        ) {
                            cnt++
                            height = i
                        }
                        i++
                    }

                    // The editor opens only for a single match. It gets the cart index as
                    // cartposition and the entry itself as cart_data, so the detail screen edits
                    // that exact entry, and its result comes back through updateDataAfterBack.
                    if (cnt == 1) {
                        val cartModel1: CartModel = AppUtils.cartList[height]
                        val intent = Intent(
                            requireActivity(),
                            PromoDetailActivity::class.java
                        )
                        intent.putExtra("to_edit", true)
                        intent.putExtra("from_where", "from_menu")
                        intent.putExtra("position", position)
                        intent.putExtra("sku", cartModel.sku)
                        intent.putExtra("cartposition", height)
                        intent.putExtra("cart_data", cartModel1 as Serializable)
                        activityLauncher.launch(intent) { result: ActivityResult? -> updateDataAfterBack(result) }
                    } else {
                        AppDialog.resultRemoveOrEdit(
                            activity,
                            isGuest!!,
                            "Edit Item",
                            "This Item has multiple customizations. Proceed to cart to edit item?",
                            false
                        )
                    }
                }
            }
        },
            object : PromoDetailInterface {
                // Opens the detail screen for browsing rather than editing: no to_edit or cart
                // data is sent, only sku, row position and the isPromo value 22 that
                // updateDataAfterBack checks for on return.
                override fun OnDetail(position: Int, sku: String) {
                    val intent = Intent(
                        requireActivity(),
                        PromoDetailActivity::class.java
                    )
                    intent.putExtra("sku", sku)
                    intent.putExtra("position", position)
                    intent.putExtra("from_where", "from_menu")
                    intent.putExtra("isPromo", 22)
                    activityLauncher.launch(intent) { result -> updateDataAfterBack(result) }
                }

                override fun OnEdit(position: Int, pm: PromotionsModel, name: String, sku: String) {
                }
            })

        rvPromo.adapter = mPromoAdapter
    }

    override fun onResume() {
        super.onResume()
        // Both lists are redrawn on resume so their quantities follow AppUtils.cartList after it
        // was changed on another screen.
        mExclusiveAdapter.notifyDataSetChanged()
        mPromoAdapter.notifyDataSetChanged()
    }

    private fun initAppExclusiveRecycler() {
        resultExcusiveList.clear()
        // Cleared first so a rebuilt view does not duplicate entries copied by an earlier call.
        resultExcusiveList.addAll(NewHomeActivity.appExclusiveList)

        rvAppExclusive = v.findViewById(R.id.rvAppExclusive)
        rvAppExclusive.layoutManager = LinearLayoutManager(requireContext())
        rvAppExclusive.itemAnimator = DefaultItemAnimator()

        mExclusiveAdapter = PromoAdapter(requireActivity(), resultExcusiveList, object : CartSelection {
            override fun OnAddProduct(position: Int, cartModel: CartModel) {
                if (position < resultExcusiveList.size) {
                    var posItem = 0
                    // The loop leaves posItem on the last entry matching type, sku and nameEn.
                    // Unlike the promo list, matches are not counted, so that entry's quantity is
                    // raised even when several entries match.
                    for (i in 0 until AppUtils.cartList.size) {
                        if (AppUtils.cartList[i].type.equals(cartModel.type, ignoreCase = true)) {
                            if (cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                ) && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                posItem = i
                            }
                        }
                    }
                    AppUtils.cartList[posItem].qty = AppUtils.cartList[posItem].qty + 1
                    mExclusiveAdapter.notifyItemChanged(position)
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                if (position < resultExcusiveList!!.size) {
                    var posItem = -1
                    for (i in 0 until AppUtils.cartList.size) {
                        if (AppUtils.cartList[i].type.equals(cartModel.type, ignoreCase = true)) {
                            if (cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                ) && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                posItem = i
                            }
                        }
                    }

                    // Same rule as the promo list: a quantity of 1 or less removes the entry, a
                    // higher one is decremented, and no match leaves the cart unchanged.
                    if (posItem >= 0 && AppUtils.cartList[posItem].qty <= 1) {
                        AppUtils.cartList.removeAt(posItem)
                    } else if (posItem >= 0) {
                        AppUtils.cartList[posItem].qty = AppUtils.cartList[posItem].qty - 1
                    }
                    mExclusiveAdapter.notifyItemChanged(position)
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnEditProduct(position: Int, cartModel: CartModel) {
                if (position < resultExcusiveList!!.size) {
                    var cnt = 0
                    var posItem = 0
                    for (i in 0 until AppUtils.cartList.size) {
                        if (AppUtils.cartList[i].type.equals(cartModel.type, ignoreCase = true)) {
                            if (cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                ) && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                cnt++
                                posItem = i
                            }
                        }
                    }

                    // As in the promo list, only a single match opens the editor with its cart
                    // index; zero or several matches show the dialog.
                    if (cnt == 1) {
                        val cartModel1 = AppUtils.cartList[posItem]
                        val intent = Intent(
                            requireActivity(),
                            PromoDetailActivity::class.java
                        )
                        intent.putExtra("to_edit", true)
                        intent.putExtra("from_where", "from_menu")
                        intent.putExtra("position", position)
                        intent.putExtra("sku", cartModel.sku)
                        intent.putExtra("cartposition", posItem)
                        intent.putExtra("cart_data", cartModel1 as Serializable)
                        activityLauncher.launch(intent) { result: ActivityResult? -> updateDataAfterBack(result) }
                    } else {
                        AppDialog.resultRemoveOrEdit(
                            requireActivity(),
                            isGuest!!,
                            "Edit Item",
                            "This Item has multiple customizations. Proceed to cart to edit item?",
                            false
                        )
                    }
                }
            }
        }, object : PromoDetailInterface {
            // Mirrors the promo list's detail callback, so a return with isPromo 22 refreshes one
            // row of the promo list by position and the whole exclusive list.
            override fun OnDetail(position: Int, sku: String) {
                val intent = Intent(requireActivity(), PromoDetailActivity::class.java)
                intent.putExtra("sku", sku)
                intent.putExtra("position", position)
                intent.putExtra("from_where", "from_menu")
                intent.putExtra("isPromo", 22)
                activityLauncher.launch(intent) { result: ActivityResult? -> updateDataAfterBack(result) }
            }

            override fun OnEdit(position: Int, pm: PromotionsModel, name: String, sku: String) {
            }
        })

        rvAppExclusive.adapter = mExclusiveAdapter

    }

    /**
     * Handles results from PromoDetailActivity for both lists. A null result or a result without
     * data changes nothing, not even the bottom price.
     */
    private fun updateDataAfterBack(result: ActivityResult?) {
        val data = result?.data
        if (data != null) {
            // A missing position defaults to 0, so a return that carries isPromo 22 but no
            // position refreshes the first promo row.
            val position = data.getIntExtra("position", 0)
            val isPromo = data.getIntExtra("isPromo", 0)
            // With isPromo 22, only the promo row at position is redrawn, plus the whole exclusive
            // list; for example, position 3 with five promotions redraws row 3. A position past
            // the end skips both refreshes, though the bottom price is still updated.
            if (isPromo == 22) {
                if (position < resultsPromo.size) {
                    mPromoAdapter.notifyItemChanged(position)
                    mExclusiveAdapter.notifyDataSetChanged()
                }
            } else {
                // Any other isPromo value, including a missing one, which reads as 0, redraws both
                // lists in full.
                mPromoAdapter.notifyDataSetChanged()
                mExclusiveAdapter.notifyDataSetChanged()
            }
            (activity as NewMenuActivity).setBottomPrice()
        }
    }

    /**
     * May be called while this fragment's view is not built, so each adapter is refreshed only if
     * it has been assigned.
     */
    fun updateAfterChangeServiceMethod() {
        if (::mPromoAdapter.isInitialized) {
            mPromoAdapter.notifyDataSetChanged()
        }
        if (::mExclusiveAdapter.isInitialized) {
            mExclusiveAdapter.notifyDataSetChanged()
        }
    }
}
