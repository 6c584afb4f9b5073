/*
 * Shows the sauce list in a two-column grid and turns the adapter's add and reduce callbacks into
 * edits of the global AppUtils.cartList, refreshing the host activity's price bar after each one.
 * The grid sits in a NestedScrollView whose top and bottom edges move the sides pager to the
 * neighbouring pages, so scrolling past this list moves between categories.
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

class SauceFragment : BaseFragment() {
    private lateinit var rvSauce: RecyclerView
    private lateinit var nsvSauce: NestedScrollView
    private lateinit var mSidesAdapter: SidesAdapter
    /**
     * Set to true at the start of each add against a non-empty cart and cleared when a matching
     * line is found, so it only matters within one OnAddProduct call.
     */
    var isNewItem = false

    override fun getResourcesId(): Int {
        return R.layout.fragment_sauce
    }

    override fun initBundle() {

    }

    override fun initIds(view: View) {
        initRecyclerView()
        nsvSauce = view.findViewById(R.id.nsvSauce) as NestedScrollView
        nsvSauce?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Scrolled to the top: switch to the previous tab
                if (scrollY == 0) {
                    // Index 2 in SidesViewPagerAdapter is BreadFragment, the page just before this
                    // one at index 3.
                    SidesFragment.vpSides.currentItem = 2
                }
                // Scrolled to the bottom: switch to the next tab
                if (scrollY == abs(v.measuredHeight - v.getChildAt(0).measuredHeight)) {
                    // The bottom is reached when scrollY equals the gap between the viewport and
                    // its child: an 800 px viewport over a 2000 px child gives 1200. Index 4 is
                    // TastyChickenFragment.
                    SidesFragment.vpSides.currentItem = 4
                }
            }
        })
    }

    private fun initRecyclerView() {
        rvSauce = findViewById(R.id.rvSauce) as RecyclerView
        rvSauce?.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvSauce?.itemAnimator = DefaultItemAnimator()
        // The adapter draws from the companion list itself, and the callbacks check positions
        // against that same list.
        mSidesAdapter = SidesAdapter(requireActivity(), resultSauce, object : CartSelection {
            override fun OnAddProduct(position: Int, cartModel: CartModel) {
                if (position < resultSauce.size) {
                    if (AppUtils.cartList.size != 0) {
                        isNewItem = true
                        for (i in AppUtils.cartList.indices) {
                            // Lines match on sku and English name, both compared ignoring case, so
                            // "S1"/"Dip" and "s1"/"DIP" are one line; the first match gains one
                            // unit and the scan stops.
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
                        // Only an unmatched item is appended and passed to addItemWebEngage; a
                        // repeat add changes the quantity alone.
                        if (isNewItem) {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)
                        }
                    } else {
                        // An empty cart skips the scan and takes the item as its first line.
                        AppUtils.cartList.add(cartModel)
                        addItemWebEngage(cartModel)
                    }
                    (activity as NewMenuActivity).setBottomPrice()
                }

            }

            override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                if (position < resultSauce.size) {
                    if (AppUtils.cartList.size > 0) {
                        // This scan has no break, so if several lines match, the last one is
                        // reduced.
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
                            // A line at quantity 1 is removed rather than kept at 0, and quantity
                            // 3 becomes 2. With no match the cart is unchanged, but the price bar
                            // is still refreshed.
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
        rvSauce?.adapter = mSidesAdapter
    }

    /**
     * Gathers the item's category, price as a Double, name, SKU and quantity into a local map; a
     * null item is ignored.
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
         * Kept in the companion object, so every SauceFragment instance shares this one list and
         * it outlives any of them.
         */
        val resultSauce: ArrayList<SideAndDessertModel> = ArrayList()
    }
}
