/*
 * Shows one pizza category on a pager page and keeps the shared cart list in step with the add,
 * reduce, detail and edit actions of its rows. The list is filled from the third entry of
 * NewMenuActivity.resultsPizza. Each row callback reads and changes AppUtils.cartList in place,
 * then refreshes the category row and asks the host activity to recompute its bottom price. Detail
 * and edit actions open PizzaDetailActivity through activityLauncher, and the returned result
 * refreshes row 0 again. The host activity must be a NewMenuActivity, because every refresh casts
 * to it.
 */
package com.renvovia.dominos.ui.menu.fragments.subfragments.pizza

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.model.CartModel
import com.renvovia.dominos.data.db.model.PizzaCategoryModel
import com.renvovia.dominos.data.db.model.PizzaModel
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.base.BaseFragment
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity
import com.renvovia.dominos.ui.menu.NewMenuActivity
import com.renvovia.dominos.ui.menu.PizzaCateAdapter
import com.renvovia.dominos.ui.menu.fragments.PizzaFragment
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CartCateSelection
import com.renvovia.dominos.utils.PizzaDetailInterface
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs

class SuperValueFragment : BaseFragment() {
    /**
     * Set during an add: true when an existing cart line matched and had its quantity raised, so
     * no new line is appended.
     */
    var isItemInserted = false
    /**
     * Only ever assigned false in this file.
     */
    var isNewItem = false

    /**
     * Holds at most one category, so adapter position 0 is the only row and catPosition in the
     * callbacks is 0.
     */
    private val resultsPizzaNew: ArrayList<PizzaCategoryModel> = ArrayList()
    private lateinit var mPizzaAdapter: PizzaCateAdapter
    private lateinit var rvPizza: RecyclerView
    private lateinit var nsvSuperValue: NestedScrollView
    private lateinit var v: View
    /**
     * Starts true and stays true unless initBundle finds stored user data with a first name; it is
     * passed to the remove and edit dialogs.
     */
    private var isGuest = true

    override fun getResourcesId(): Int {
        return R.layout.fragment_super_value
    }

    /**
     * Guest means there is no stored user, or the stored user has a null first name; a user with a
     * first name makes isGuest false.
     */
    override fun initBundle() {
        isGuest = !(PrefUtils.getInstance(requireActivity()).userData != null &&
                PrefUtils.getInstance(requireActivity()).userData!!.firstname != null)
    }

    /**
     * Keeps the root view, builds the list, then looks up the scroll view and wires page
     * switching.
     */
    override fun initIds(view: View) {
        v = view
        initRecyclerView()
        nsvSuperValue = v.findViewById(R.id.nsvSuperValue)
        // Reaching the top or the bottom of the list switches to the neighbouring pizza page
        nsvSuperValue?.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if (scrollY == 0) {
                    PizzaFragment.vpPizza.currentItem = 1
                }
                // Bottom is reached when scrollY equals the gap between the container height and
                // the content height; for example, an 800 px container holding 2000 px of content
                // reaches bottom at scrollY 1200.
                if (scrollY == abs(v.measuredHeight - v.getChildAt(0).measuredHeight)) {
                    PizzaFragment.vpPizza.currentItem = 3
                }
            }
        })
    }

    private fun initRecyclerView() {
        // Cleared first so that building the view again does not add the category a second time.
        resultsPizzaNew.clear()
        // This page shows only the third pizza category
        if (NewMenuActivity.resultsPizza.size > 2) {
            resultsPizzaNew.add(NewMenuActivity.resultsPizza[2])
        }
        rvPizza = findViewById(R.id.rvPizza)
        rvPizza.layoutManager = LinearLayoutManager(requireActivity())
        rvPizza.itemAnimator = DefaultItemAnimator()
        // The adapter gets the one-category list, cart callbacks for add, reduce and edit-product,
        // and detail callbacks for opening or editing a pizza.
        mPizzaAdapter = PizzaCateAdapter(
            requireContext(),
            resultsPizzaNew,
            object : CartCateSelection {
                // Ignores positions outside the category's product list; an empty cart skips the
                // search and appends the line directly.
                override fun OnAddProduct(catPosition: Int, position: Int, cartModel: CartModel) {
                    if (position < resultsPizzaNew[catPosition].products.size) {
                        if (AppUtils.cartList.size != 0) {
                            isNewItem = false
                            isItemInserted = false
                            for (i in AppUtils.cartList.indices) {
                                // A line matches only when type, parentSku, nameEn, size and crust
                                // are all equal, ignoring case; adding the same pizza as medium
                                // pan again raises qty from 1 to 2, while a large pan becomes a
                                // new line.
                                if (AppUtils.cartList[i].type.equals(
                                        cartModel.type,
                                        true
                                    ) && cartModel.parentSku.equals(
                                        AppUtils.cartList[i].parentSku,
                                        true
                                    ) && cartModel.nameEn.equals(
                                        AppUtils.cartList[i].nameEn,
                                        true
                                    ) && cartModel.size.equals(
                                        AppUtils.cartList[i].size,
                                        true
                                    ) && cartModel.crust.equals(
                                        AppUtils.cartList[i].crust,
                                        true
                                    )
                                ) {
                                    // Only the first matching line is raised, and the loop stops
                                    // there.
                                    AppUtils.cartList[i].qty += 1
                                    isItemInserted = true
                                    isNewItem = false
                                    break
                                }
                            }
                            // No line matched, so the new line is appended and its attribute map
                            // is built.
                            if (!isItemInserted) {
                                AppUtils.cartList.add(cartModel)
                                addItemWebEngage(cartModel)
                            }
                        } else {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)
                        }
                        // The whole category row is redrawn, not the single product, because the
                        // list has only one row.
                        mPizzaAdapter.notifyItemChanged(catPosition)
                        (activity as NewMenuActivity).setBottomPrice()
                    }
                }


                // Reduces a pizza only when exactly one cart line holds that product; otherwise it
                // sends the user to the cart.
                override fun OnReduceProduct(
                    catPosition: Int,
                    position: Int,
                    cartModel: CartModel
                ) {
                    if (position < resultsPizzaNew[catPosition].products.size) {
                        if (AppUtils.cartList.size != 0) {
                            // mCount counts cart lines for the same type, parentSku and nameEn
                            // whatever their size or crust, while mCartModel and mPos keep the
                            // last line that also matches size and crust.
                            var mCartModel: CartModel? = CartModel()
                            var mCount = 0
                            var mPos = 0
                            for (i in AppUtils.cartList.indices) {
                                if (cartModel.type.equals(
                                        AppUtils.cartList[i].type,
                                        true
                                    ) && cartModel.parentSku.equals(
                                        AppUtils.cartList[i].parentSku,
                                        true
                                    ) && cartModel.nameEn.equals(
                                        AppUtils.cartList[i].nameEn,
                                        true
                                    )
                                ) {
                                    // Counted before the size and crust check, so a medium pan and
                                    // a large thin of the same pizza give mCount 2.
                                    mCount += 1
                                    if (cartModel.size.equals(
                                            AppUtils.cartList[i].size,
                                            true
                                        ) && cartModel.crust.equals(
                                            AppUtils.cartList[i].crust,
                                            true
                                        )
                                    ) {
                                        mCartModel = AppUtils.cartList[i]
                                        mPos = i
                                    }
                                }
                            }
                            // With a single line, a quantity of 1 or less removes it and a higher
                            // quantity drops by one at mPos; a line whose crust is null is left as
                            // it is.
                            if (mCount == 1) {
                                mCartModel?.apply {
                                    if (crust != null) {
                                        if (qty <= 1)
                                            AppUtils.cartList.remove(this)
                                        else
                                            AppUtils.cartList[mPos].qty = qty - 1
                                    }
                                }
                            } else {
                                // With several customizations there is no single line to reduce,
                                // so a dialog points the user to the cart instead.
                                AppDialog.resultRemoveOrEdit(
                                    requireActivity(),
                                    isGuest,
                                    "Remove Item",
                                    "This Item has multiple customizations. Proceed to cart to remove item?",
                                    false
                                )
                            }
                            // Runs whether a line was changed or the dialog was shown.
                            mPizzaAdapter.notifyItemChanged(catPosition)
                            (activity as NewMenuActivity).setBottomPrice()
                        }
                    }
                }

                override fun OnEditProduct(
                    catPosition: Int,
                    position: Int,
                    cartModel: CartModel
                ) {

                }

            },
            object : PizzaDetailInterface {
                // Passes the model, its position and the origin tag to the detail screen; the
                // result callback refreshes the row when it returns.
                override fun OnDetail(position: Int, pm: PizzaModel) {
                    val intent = Intent(requireContext(), PizzaDetailActivity::class.java)
                    intent.putExtra("detail", pm)
                    intent.putExtra("position", position)
                    intent.putExtra("from_where", "from_menu")
                    activityLauncher.launch(intent) { result: ActivityResult ->
                        updatePizzaDataAfterBack(
                            result
                        )
                    }
                }

                // Nothing happens on an empty cart; otherwise it counts pizza lines whose
                // parentSku equals pm.sku, ignoring size and crust.
                override fun OnEdit(position: Int, pm: PizzaModel, size: String, crust: String) {
                    if (AppUtils.cartList.size > 0) {
                        var mm: CartModel? = null
                        var count = 0
                        var mposition = 0
                        for (i in AppUtils.cartList.indices) {
                            if (AppUtils.cartList[i].type.equals(
                                    "pizza",
                                    true
                                ) && pm.sku.equals(AppUtils.cartList[i].parentSku, true)
                            ) {
                                count++
                                mm = AppUtils.cartList[i]
                                // Keeps the last match, which is the only match when count is 1.
                                mposition = i
                            }
                        }
                        // With exactly one line, the detail screen opens in edit mode with that
                        // cart line and its index in cartList; with several, a dialog sends the
                        // user to the cart.
                        if (count == 1) {
                            mm?.apply {
                                val intent = Intent(requireContext(), PizzaDetailActivity::class.java)
                                intent.putExtra("to_edit", true)
                                intent.putExtra("from_where", "from_menu")
                                intent.putExtra("position", position)
                                intent.putExtra("cartposition", mposition)
                                intent.putExtra("cart_data", mm)
                                activityLauncher.launch(intent) { result: ActivityResult ->
                                    updatePizzaDataAfterBack(
                                        result
                                    )
                                }
                            }
                        } else {
                            AppDialog.resultRemoveOrEdit(
                                requireActivity(),
                                isGuest,
                                "Edit Item",
                                "This Item has multiple customizations. Proceed to cart to edit item?",
                                false
                            )
                        }

                    }
                }
            }
        )
        rvPizza.adapter = mPizzaAdapter

    }

    /**
     * Shared by the detail and edit launches; a result with no data changes nothing.
     */
    private fun updatePizzaDataAfterBack(result: ActivityResult) {
        result.data?.let {
            // The one category row is refreshed; a result without a position counts as product 0.
            val position = it.getIntExtra("position", 0)
            // Guards against an empty category list and against a position beyond the single
            // category's product count before redrawing row 0.
            if (resultsPizzaNew.isNotEmpty() && position < resultsPizzaNew[0].products.size) {
                mPizzaAdapter.notifyItemChanged(0)
                (activity as NewMenuActivity).setBottomPrice()
            }
        }
    }

    /**
     * Builds a map of attributes describing the added cart line; a null model is skipped.
     */
    private fun addItemWebEngage(cm: CartModel?) {
        if (cm != null) {
            val wed: MutableMap<String, Any> = HashMap()
            // The non-null assertions on type, nameEn and sku throw if any of them is null.
            wed["Category"] = cm.type!!
            wed["Currency"] = "IND"
            wed["Discounted"] = false
            // Price is stored as a Double, and the quantity is the line's qty at the moment it was
            // appended.
            wed["Price"] = cm.price.toDouble()
            wed["Product"] = cm.nameEn!!
            wed["Product Name"] = cm.nameEn!!
            wed["Product SKU"] = cm.sku!!
            wed["Product Promotion Description"] = ""
            wed["Product Promotion Name"] = ""
            wed["Quantity"] = cm.qty
        }
    }

}
