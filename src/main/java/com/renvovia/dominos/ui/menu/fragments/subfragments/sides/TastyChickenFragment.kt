/*
 * Shows chicken sides in a two-column grid and keeps the app-wide cart in AppUtils.cartList in
 * step with the adapter's add and reduce callbacks. The items come from resultChicken in the
 * companion object, and cart entries are matched by sku and nameEn with case ignored. After each
 * handled add or reduce, the hosting NewMenuActivity recalculates the bottom price. Scrolling the
 * nested scroll view to either edge moves SidesFragment's pager to another page.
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

class TastyChickenFragment : BaseFragment() {
    private lateinit var rvChicken: RecyclerView
    private lateinit var mSidesAdapter: SidesAdapter
    /**
     * Reset to true before every cart scan in OnAddProduct and cleared once a match is found, so
     * after the scan it means that no entry matched.
     */
    var isNewItem: Boolean = false
    private lateinit var nsvTastyChicken: NestedScrollView

    override fun getResourcesId(): Int {
        return R.layout.fragment_tasty_chicken
    }

    override fun initBundle() {
    }

    override fun initIds(view: View) {
        initRecyclerView()
        nsvTastyChicken = view.findViewById(R.id.nsvTastyChicken)
        // Switch to the neighbouring sides page when scrolled to the top or the bottom
        nsvTastyChicken?.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY == 0) {
                SidesFragment.vpSides.currentItem = 3
            }
            // The largest scroll offset is the child's height minus the viewport's: with a
            // viewport of 800 and content of 2000, this fires at scrollY 1200.
            if (scrollY == abs(v.measuredHeight - v.getChildAt(0).measuredHeight)) {
                SidesFragment.vpSides.currentItem = 5
            }
        }
    }

    private fun initRecyclerView() {
        rvChicken = findViewById(R.id.rvChicken) as RecyclerView
        rvChicken.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvChicken.itemAnimator = DefaultItemAnimator()
        mSidesAdapter = SidesAdapter(requireActivity(), resultChicken, object : CartSelection {
            override fun OnAddProduct(position: Int, cartModel: CartModel) {
                // Positions at or past the end of resultChicken are ignored, and in that case the
                // bottom price is not refreshed either.
                if (position < resultChicken.size) {
                    if (AppUtils.cartList.size != 0) {
                        isNewItem = true
                        for (i in 0 until AppUtils.cartList.size) {
                            // Two entries count as the same product only when both sku and nameEn
                            // match, ignoring case.
                            if (cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                ) && cartModel.nameEn.equals(AppUtils.cartList[i].nameEn, true)
                            ) {
                                // Only the first matching entry is incremented, and the break
                                // stops the scan there, so a product already in the cart grows in
                                // quantity and is not added a second time.
                                AppUtils.cartList[i].qty++
                                isNewItem = false
                                break
                            }
                        }
                        if (isNewItem) {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)
                        }
                    } else {
                        // When the cart is empty there is nothing to match against, so the item is
                        // added directly.
                        AppUtils.cartList.add(cartModel)
                        addItemWebEngage(cartModel)
                    }
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnEditProduct(position: Int, cartModel: CartModel) {

            }

            override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                if (position < resultChicken.size) {
                    if (AppUtils.cartList.size > 0) {
                        var cartPosition = -1
                        var quantity = 0
                        // This loop has no break, so if several entries match, the last one is the
                        // one reduced.
                        for (i in 0 until AppUtils.cartList.size) {
                            if (cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                ) && cartModel.nameEn.equals(AppUtils.cartList[i].nameEn, true)
                            ) {
                                cartPosition = i
                            }
                        }
                        if (cartPosition != -1) {
                            quantity = AppUtils.cartList[cartPosition].qty

                            // Quantity 2 becomes 1, while quantity 1 or less removes the entry
                            // entirely, so no entry is left with zero quantity.
                            if (quantity <= 1) {
                                AppUtils.cartList.removeAt(cartPosition)
                            } else {
                                AppUtils.cartList[cartPosition].qty--
                            }
                        }
                    }
                    (activity as NewMenuActivity).setBottomPrice()

                }

            }

        })
        rvChicken.adapter = mSidesAdapter
    }

    private fun addItemWebEngage(cm: CartModel?) {
        if (cm != null) {
            val angleMap = HashMap<String, Any>()
            angleMap["Category"] = cm.type
            angleMap["Currency"] = "IND"
            angleMap["Discounted"] = false
            angleMap["Price"] = cm.price.toDouble()
            angleMap["Product"] = cm.nameEn
            angleMap["Product Name"] = cm.nameEn
            angleMap["Product SKU"] = cm.sku
            angleMap["Product Promotion Description"] = ""
            angleMap["Product Promotion Name"] = ""
            angleMap["Quantity"] = cm.qty
        }
    }

    companion object {
        /**
         * Held in the companion object, so every instance of this fragment shares this one list
         * and it outlives any single fragment.
         */
        val resultChicken: ArrayList<SideAndDessertModel> = arrayListOf()
    }
}
