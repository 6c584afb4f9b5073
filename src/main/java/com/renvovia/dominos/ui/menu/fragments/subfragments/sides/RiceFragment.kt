/*
 * Lists the rice side items one per row and applies the adapter's add and reduce taps to the
 * shared cart list AppUtils.cartList. RiceAdapter reads the companion list resultRice. Each
 * callback checks the tapped position against that list's size, finds cart lines by SKU and
 * English name ignoring case, and changes quantities or lines. It then calls setBottomPrice on the
 * host NewMenuActivity. Reaching the top or the bottom of the NestedScrollView switches the
 * SidesFragment pager to page 4 or page 6.
 */
package com.renvovia.dominos.ui.menu.fragments.subfragments.sides

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.model.CartModel
import com.renvovia.dominos.data.db.model.SideAndDessertModel
import com.renvovia.dominos.ui.base.BaseFragment
import com.renvovia.dominos.ui.menu.NewMenuActivity
import com.renvovia.dominos.ui.menu.RiceAdapter
import com.renvovia.dominos.ui.menu.fragments.SidesFragment
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CartSelection

class RiceFragment : BaseFragment() {
    private var mRiceAdapter: RiceAdapter? = null
    private var nsvRice: NestedScrollView? = null
    private lateinit var rvRice: RecyclerView

    /**
     * Set to true before each cart search in OnAddProduct and cleared on a match, so it decides
     * whether the tapped model is added as a new line.
     */
    var isNewItem = false
    override fun getResourcesId(): Int {
        return R.layout.fragment_rice
    }

    override fun initIds(view: View) {
        initRecyclerView()

        nsvRice = view.findViewById<View>(R.id.nsvRice) as NestedScrollView
        if (nsvRice != null) {
            // Switch the sides tab when the list is scrolled to its top or bottom
            nsvRice!!.setOnScrollChangeListener { view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (scrollY == 0) {
                    // At the top of the list the pager moves to page 4.
                    SidesFragment.vpSides.currentItem = 4
                }
                if (scrollY == Math.abs(view.measuredHeight - view.getChildAt(0).measuredHeight)) {
                    // The bottom is reached when scrollY equals content height minus view height.
                    // For example, a 1500 px child in a 600 px view reaches it at 900, and the
                    // pager then moves to page 6.
                    SidesFragment.vpSides.currentItem = 6
                }
            }
        }
    }

    override fun initBundle() {}

    companion object {
        /**
         * A single list in the companion object, shared by every RiceFragment instance and handed
         * to RiceAdapter.
         */
        val resultRice = ArrayList<SideAndDessertModel>()
    }

    private fun initRecyclerView() {
        rvRice = findViewById(R.id.rvRice)
        // One item per row, unlike the grid used for pasta.
        rvRice.layoutManager = LinearLayoutManager(requireActivity())
        rvRice.itemAnimator = DefaultItemAnimator()

        mRiceAdapter = RiceAdapter(requireActivity(), resultRice, object : CartSelection {
            override fun OnAddProduct(position: Int, cartModel: CartModel) {
                // Taps at a position not below the list size change neither the cart nor the
                // price.
                if (position < resultRice.size) {
                    //ADD item in cart list
                    if (AppUtils.cartList.size != 0) {
                        isNewItem = true
                        // The first line matching SKU and English name, ignoring case, gets one
                        // more unit and the loop ends.
                        for (pos in AppUtils.cartList.indices) {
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
                        if (isNewItem) {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)
                        }
                    } else {
                        // An empty cart skips the search, and the model is added directly.
                        AppUtils.cartList.add(cartModel)
                        addItemWebEngage(cartModel)
                    }
                    (activity as NewMenuActivity?)!!.setBottomPrice()
                }
            }

            override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                if (position < resultRice.size) {
                    //Remove item in cart list
                    var posToRemove = -1
                    if (AppUtils.cartList.size > 0) {
                        // The loop has no break, so the last matching line is the one picked.
                        for (pos in AppUtils.cartList.indices) {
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
                        // Both branches need a found index. A line at quantity 1 or less is
                        // removed, any other loses one unit (e.g. 2 becomes 1), and with no match
                        // nothing changes.
                        if (posToRemove >= 0 && AppUtils.cartList[posToRemove].qty <= 1) {
                            AppUtils.cartList.removeAt(posToRemove)
                        } else if (posToRemove >= 0) {
                            AppUtils.cartList[posToRemove].qty -= 1
                        }
                    }
                    (activity as NewMenuActivity?)!!.setBottomPrice()
                }
            }

            // Edit taps do nothing here.
            override fun OnEditProduct(position: Int, cartModel: CartModel) {}
        })
        rvRice.adapter = mRiceAdapter
    }

    /**
     * Fills a product map from the cart line, asserting each nullable field non-null with !!
     * because the map holds non-null Any values. A null model builds nothing.
     */
    private fun addItemWebEngage(cm: CartModel?) {
        if (cm != null) {
            val productMap = HashMap<String, Any>()
            productMap["Category"] = cm.type!!
            productMap["Currency"] = "IND"
            productMap["Discounted"] = false
            // The price is converted with Double.valueOf before being stored.
            productMap["Price"] = java.lang.Double.valueOf(cm.price!!)
            productMap["Product"] = cm.nameEn!!
            productMap["Product Name"] = cm.nameEn!!
            productMap["Product SKU"] = cm.sku!!
            productMap["Product Promotion Description"] = ""
            productMap["Product Promotion Name"] = ""
            productMap["Quantity"] = cm.qty
        }
    }
}
