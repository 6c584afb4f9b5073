/*
 * Shows the bread items as a two-column grid and keeps the app-wide cart list in step as the user
 * adds or removes them. initIds builds the grid, and its adapter reports taps through the
 * CartSelection callbacks; it then wires the scroll view so that reaching either end pages the
 * sides pager. Add and reduce both find cart entries by a case-insensitive match on sku together
 * with nameEn and change AppUtils.cartList in place. Both then ask the hosting NewMenuActivity to
 * recompute the bottom price. The host must be a NewMenuActivity, because each cart change casts
 * activity to it.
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

class BreadFragment : BaseFragment() {

    private lateinit var nsvBread: NestedScrollView
    private lateinit var rvBread: RecyclerView
    override fun getResourcesId(): Int {
        return R.layout.fragment_bread
    }

    override fun initBundle() {

    }

    override fun initIds(view: View) {
        initRecyclerView()
        nsvBread = view.findViewById(R.id.nsvBread);
        // Reaching the top or the bottom of the list switches to the neighbouring sides page
        nsvBread.setOnScrollChangeListener { v: NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == 0) {
                SidesFragment.vpSides.setCurrentItem(1);
            }
            // The bottom is reached when scrollY equals the child's height minus the viewport's
            // height; with a viewport of 800 and content of 2000, that is 1200.
            if (scrollY == abs(v.measuredHeight - v.getChildAt(0).measuredHeight)) {
                SidesFragment.vpSides.setCurrentItem(3);
            }
        }
    }

    companion object {
        /**
         * Kept on the companion, so the list outlives any one fragment instance and the adapter
         * reads the same object; the callbacks check positions against its current size.
         */
        val resultBread: ArrayList<SideAndDessertModel> = ArrayList()
    }

    private lateinit var mSidesAdapter: SidesAdapter
    private fun initRecyclerView() {
        rvBread = findViewById(R.id.rvBread) as RecyclerView
        rvBread.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvBread!!.itemAnimator = DefaultItemAnimator()
        mSidesAdapter = SidesAdapter(requireActivity(), resultBread, object : CartSelection {
            override fun OnAddProduct(position: Int, cartModel: CartModel) {
                // Taps whose position falls outside the current list are ignored, which leaves the
                // cart and the price untouched.
                if (position < resultBread.size) {
                    if (AppUtils.cartList.size != 0) {
                        // The product is assumed new until the loop finds an entry with the same
                        // sku and name; a cart holding sku "A" at qty 2 then becomes qty 3 instead
                        // of gaining a second row.
                        isNewItem = true;
                        for (i in 0 until AppUtils.cartList.size) {
                            if (cartModel!!.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    true
                                ) && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    true
                                )
                            ) {
                                AppUtils.cartList[i].qty = AppUtils.cartList[i].qty + 1
                                isNewItem = false
                                break;
                            }

                        }
                        if (isNewItem) {
                            AppUtils.cartList.add(cartModel!!)
                            addItemWebEngage(cartModel);
                        }
                    } else {
                        AppUtils.cartList.add(cartModel!!)
                        addItemWebEngage(cartModel);
                    }
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                if (position < resultBread.size) {
                    // -1 stands for no match; the loop does not break, so when several entries
                    // match, the last one is the one changed.
                    var index = -1;
                    if (AppUtils.cartList.size > 0) {
                        for (i in 0 until AppUtils.cartList.size) {
                            if (cartModel!!.sku.equals(
                                    AppUtils.cartList.get(i).sku,
                                    true
                                ) && cartModel.nameEn.equals(
                                    AppUtils.cartList.get(i).nameEn,
                                    true
                                )
                            ) {
                                index = i
                            }
                        }
                        // An entry at qty 1 is removed rather than dropped to 0, so this path
                        // leaves no zero-quantity rows in the cart. A product not in the cart
                        // leaves the list as it is, though the price is still refreshed.
                        if (index >= 0 && AppUtils.cartList.get(index).qty <= 1) {
                            AppUtils.cartList.removeAt(index)
                        } else if (index >= 0) {
                            AppUtils.cartList.get(index).qty =
                                AppUtils.cartList.get(index).qty - 1
                        }
                    }
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnEditProduct(position: Int, cartModel: CartModel) {

            }

        })
        rvBread.adapter = mSidesAdapter
    }

    /**
     * This flag only matters within one OnAddProduct call; it is reset to true before each search
     * of a non-empty cart.
     */
    var isNewItem: Boolean = false;

    // Builds the add-to-cart attributes; they are not sent anywhere
    private fun addItemWebEngage(cm: CartModel?) {

        // A null model builds nothing; otherwise the price is widened to Double and the quantity
        // is taken from the model as it stands.
        if (cm != null) {
            var attrMap: HashMap<String, Any> = HashMap()
            attrMap!!.put("Category", cm.type)
            attrMap!!.put("Currency", "IND")
            attrMap!!.put("Discounted", false)
            attrMap!!.put("Price", cm.price.toDouble())
            attrMap!!.put("Product", cm.nameEn)
            attrMap!!.put("Product Name", cm.nameEn)
            attrMap!!.put("Product SKU", cm.sku)
            attrMap!!.put("Product Promotion Description", "")
            attrMap!!.put("Product Promotion Name", "")
            attrMap!!.put("Quantity", cm.qty)
        }

    }

}
