/*
 * Shows the first sides category in a two-column grid backed by the shared resultSidesSub list.
 * The adapter's add and reduce taps update the global AppUtils.cartList, and after each change the
 * host NewMenuActivity recomputes its bottom price. Because this is the first page of the sides
 * pager, scrolling to the top hands control back to the activity's outer menu pager, and scrolling
 * to the bottom moves the sides pager forward.
 */
package com.renvovia.dominos.ui.menu.fragments.subfragments.sides

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.model.CartModel
import com.renvovia.dominos.data.db.model.SideAndDessertModel
import com.renvovia.dominos.ui.base.BaseFragment
import com.renvovia.dominos.ui.menu.NewMenuActivity
import com.renvovia.dominos.ui.menu.SidesAdapter
import com.renvovia.dominos.ui.menu.fragments.SidesFragment
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CartSelection
import kotlin.math.abs

class SidesSubFragment : BaseFragment() {

    private lateinit var nsvSideSub: NestedScrollView

    private lateinit var rvSides: RecyclerView
    private lateinit var mSidesAdapter: SidesAdapter
    /**
     * Only meaningful inside a single add call: it is reset to true before each scan of a
     * non-empty cart.
     */
    var isNewItem = false

    override fun getResourcesId(): Int {
        return R.layout.fragment_sides_sub
    }

    override fun initBundle() {

    }

    override fun initIds(view: View) {
        initRecyclerView()
        nsvSideSub = view.findViewById(R.id.nsvSideSub) as NestedScrollView
        nsvSideSub?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Scrolled to the top: switch the outer menu pager back
                if (scrollY == 0) {
                    (activity as NewMenuActivity).vpMenu!!.currentItem = 2
                }
                // Scrolled to the bottom: switch to the next tab
                if (scrollY == abs(v.measuredHeight - v.getChildAt(0).measuredHeight)) {
                    // The bottom test compares scrollY with the child's height minus the
                    // viewport's: a 1500 px child in a 900 px viewport triggers at 600. Index 1 is
                    // PastaFragment.
                    SidesFragment.vpSides.currentItem = 1
                }
            }
        })
    }

    private fun initRecyclerView() {
        rvSides = findViewById(R.id.rvSides) as RecyclerView
        rvSides?.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvSides?.itemAnimator = DefaultItemAnimator()
        // The same companion list is passed to the adapter and used by both position guards, so
        // the grid and the checks see one list.
        mSidesAdapter = SidesAdapter(requireActivity(), resultSidesSub, object : CartSelection {
            override fun OnAddProduct(position: Int, cartModel: CartModel) {
                // Callbacks whose position falls outside the current list are ignored, and then
                // the price bar is not refreshed.
                if (position < resultSidesSub.size) {
                    if (AppUtils.cartList.size != 0) {
                        isNewItem = true
                        for (i in AppUtils.cartList.indices) {
                            // Matching ignores case on both sku and English name, and the first
                            // matching line gets one more unit before the loop breaks.
                            if (cartModel.sku.equals(AppUtils.cartList[i].sku, true) && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    true
                                )
                            ) {
                                AppUtils.cartList[i].qty += 1
                                isNewItem = false
                                break
                            }
                        }
                        // A new line is appended only when no existing line matched, and only then
                        // is addItemWebEngage called.
                        if (isNewItem) {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)
                        }
                    } else {
                        // When the cart is empty the item goes straight in as its first line
                        // without a scan.
                        AppUtils.cartList.add(cartModel)
                        addItemWebEngage(cartModel)
                    }
                    (activity as NewMenuActivity).setBottomPrice()
                }

            }

            override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                if (position < resultSidesSub.size) {
                    if (AppUtils.cartList.size > 0) {
                        // This index shadows the callback's position; because the loop never
                        // breaks, the last matching line wins when several lines match.
                        var position = -1
                        for (i in AppUtils.cartList.indices) {
                            if (cartModel.sku.equals(AppUtils.cartList[i].sku, true) && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    true
                                )
                            ) {
                                position = i
                            }
                        }
                        if (position != -1) {
                            val qty = AppUtils.cartList[position].qty
                            // Quantity 1 or less removes the line entirely, while quantity 4
                            // becomes 3. With no match, only the price bar refresh below runs.
                            if (qty <= 1) {
                                AppUtils.cartList.removeAt(position)
                            } else {
                                AppUtils.cartList[position].qty = qty - 1
                            }
                        }
                    }
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnEditProduct(position: Int, cartModel: CartModel) {

            }


        })
        rvSides?.adapter = mSidesAdapter
    }

    /**
     * Copies the item's category, price, names, SKU and quantity into a local map keyed by display
     * labels; nothing happens for a null item.
     */
    private fun addItemWebEngage(cm: CartModel?) {
        cm?.let {
            val data = HashMap<String, Any>()
            data["Category"] = cm.type
            data["Currency"] = "IND"
            data["Discounted"] = false
            data["Price"] = cm.price.toDouble()
            data["Product"] = cm.nameEn
            data["Product Name"] = cm.nameEn
            data["Product SKU"] = cm.sku
            data["Product Promotion Description"] = ""
            data["Product Promotion Name"] = ""
            data["Quantity"] = cm.qty
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by all SidesSubFragment instances and
         * survives fragment recreation.
         */
        val resultSidesSub: ArrayList<SideAndDessertModel> = ArrayList()
    }


}
