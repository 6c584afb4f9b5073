/*
 * Shows the pasta side items in a two-column grid and turns the adapter's add and reduce taps into
 * changes to the shared cart list AppUtils.cartList. The adapter reads the companion list
 * resultPasta. Each callback checks the tapped position against that list's size, then matches
 * cart lines by SKU and English name ignoring case, and then calls setBottomPrice on the host
 * NewMenuActivity. Scrolling the NestedScrollView to its top or bottom moves the parent
 * SidesFragment pager to another page.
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

class PastaFragment : BaseFragment() {
    private var mSidesAdapter: SidesAdapter? = null
    private var nsvPasta: NestedScrollView? = null
    private lateinit var rvPasta: RecyclerView
    /**
     * Set to true before each cart search in OnAddProduct and cleared when a matching line is
     * found, so after the loop it tells whether the tapped item must be added as a new line.
     */
    var isNewItem = false
    override fun getResourcesId(): Int {
        return R.layout.fragment_pasta
    }

    override fun initIds(view: View) {
        initRecyclerView()

        nsvPasta = view.findViewById<View>(R.id.nsvPasta) as NestedScrollView
        if (nsvPasta != null) {
            // Switch the sides tab when the list is scrolled to its top or bottom
            nsvPasta!!.setOnScrollChangeListener { view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (scrollY == 0) {
                    // At the very top the pager moves to page 0.
                    SidesFragment.vpSides.currentItem = 0
                }
                // The largest scroll offset is the gap between the content height and the view
                // height. For example, a 2000 px child in an 800 px view reaches the bottom at
                // scrollY 1200, which sends the pager to page 2. The test is an exact equality, so
                // it fires only when that offset itself is reported.
                if (scrollY == Math.abs(view.measuredHeight - view.getChildAt(0).measuredHeight)) {
                    SidesFragment.vpSides.currentItem = 2
                }
            }
        }
    }

    override fun initBundle() {}

    private fun initRecyclerView() {
        rvPasta = findViewById(R.id.rvPasta)
        // Two items per row.
        rvPasta.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvPasta.itemAnimator = DefaultItemAnimator()
        // The adapter gets the same companion list that the position checks below read, so both
        // refer to the same items.
        mSidesAdapter = SidesAdapter(requireActivity(), resultPasta, object : CartSelection {
            override fun OnAddProduct(position: Int, cartModel: CartModel) {
                // A tap whose position is not below the list size leaves the cart and the price
                // untouched.
                if (position < resultPasta.size) {
                    //ADD item in cart list
                    if (AppUtils.cartList.size != 0) {
                        isNewItem = true
                        // Stops at the first line with the same SKU and English name, ignoring
                        // case, and raises its quantity by one, so a tapped item never gets a
                        // second line while a match exists.
                        for (pos in 0 until AppUtils.cartList.size) {
                            if (cartModel.sku.equals(
                                    AppUtils.cartList[pos].sku,
                                    ignoreCase = true
                                ) && cartModel.nameEn.equals(
                                    AppUtils.cartList[pos].nameEn, ignoreCase = true
                                )
                            ) {
                                AppUtils.cartList[pos].qty += 1
                                isNewItem = false
                                break
                            }
                        }
                        // Only when no line matched is the tapped model itself added and its
                        // product map built.
                        if (isNewItem) {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)
                        }
                    } else {
                        // An empty cart needs no search, so the model is added at once.
                        AppUtils.cartList.add(cartModel)
                        addItemWebEngage(cartModel)
                    }
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                if (position < resultPasta.size) {
                    //Remove item in cart list
                    var posToRemove = -1
                    if (AppUtils.cartList.size > 0) {
                        // There is no break here, so when several lines match, the last of them is
                        // the one reduced.
                        for (pos in 0 until AppUtils.cartList.size) {
                            if (cartModel.sku.equals(
                                    AppUtils.cartList[pos].sku,
                                    ignoreCase = true
                                ) && cartModel.nameEn.equals(
                                    AppUtils.cartList[pos].nameEn, ignoreCase = true
                                )
                            ) {
                                posToRemove = pos
                            }
                        }
                        if (posToRemove < 0) {
                            // No line matches, so the cart is left as it is.
                        } else if (AppUtils.cartList[posToRemove].qty <= 1) {
                            // A line at quantity 1 or less is dropped instead of going to 0. For
                            // example, qty 3 becomes 2, while qty 1 removes the line.
                            AppUtils.cartList.removeAt(posToRemove)
                        } else {
                            AppUtils.cartList[posToRemove].qty -= 1
                        }
                    }
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            // Edit taps change nothing for pasta items.
            override fun OnEditProduct(position: Int, cartModel: CartModel) {}
        })
        rvPasta.adapter = mSidesAdapter
    }

    companion object {
        /**
         * Held in the companion object, so every PastaFragment instance and its adapter share one
         * list that outlives any single fragment.
         */
        val resultPasta = ArrayList<SideAndDessertModel>()
    }

    /**
     * Builds a map from the line's category, price, English name, SKU and quantity, with a fixed
     * currency and empty promotion fields. A null model builds nothing.
     */
    private fun addItemWebEngage(cm: CartModel?) {
        if (cm != null) {
            val productMap = HashMap<String, Any>()
            productMap["Category"] = cm.type
            productMap["Currency"] = "IND"
            productMap["Discounted"] = false
            // The price is turned into a Double before it goes into the map.
            productMap["Price"] = cm.price.toDouble()
            productMap["Product"] = cm.nameEn
            productMap["Product Name"] = cm.nameEn
            productMap["Product SKU"] = cm.sku
            productMap["Product Promotion Description"] = ""
            productMap["Product Promotion Name"] = ""
            productMap["Quantity"] = cm.qty
        }
    }
}
