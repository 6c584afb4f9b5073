/*
 * Lists the desserts in a two-column grid and mirrors taps on it into the shared
 * AppUtils.cartList, keeping the total shown by NewMenuActivity current. The SidesAdapter gets
 * resultDessert plus a CartSelection object. Its add callback bumps or appends a cart row, its
 * reduce callback lowers or removes one, and both finish with setBottomPrice. Cart rows are
 * matched by comparing sku and nameEn without regard to case.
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

class DessertFragment : BaseFragment() {

    private lateinit var nsvDessert: NestedScrollView
    private lateinit var rvDessert: RecyclerView
    override fun getResourcesId(): Int {
        return R.layout.fragment_dessert
    }

    override fun initBundle() {

    }

    override fun initIds(view: View) {
        initRecyclerView()
        nsvDessert = view.findViewById(R.id.nsvDessert);
        // Top of the list goes back a sides page, bottom moves on to the next menu tab
        nsvDessert.setOnScrollChangeListener { v: NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == 0) {
                SidesFragment.vpSides.setCurrentItem(5);
            }
            // The end test compares scrollY with the gap between content height and viewport
            // height; for example, 1500 of content in a 600 viewport ends at 900. The activity
            // must be a NewMenuActivity for the cast.
            if (scrollY == abs(v.measuredHeight - v.getChildAt(0).measuredHeight)) {
                (activity as NewMenuActivity).vpMenu.setCurrentItem(4);
            }
        }
    }

    companion object {
        /**
         * Static, so every DessertFragment instance and its adapter share this one list; the
         * callbacks check each position against its size at tap time.
         */
        val resultDessert: ArrayList<SideAndDessertModel> = ArrayList()
    }

    private lateinit var mSidesAdapter: SidesAdapter
    private fun initRecyclerView() {
        rvDessert = findViewById(R.id.rvDessert) as RecyclerView
        rvDessert.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvDessert!!.itemAnimator = DefaultItemAnimator()
        mSidesAdapter = SidesAdapter(requireActivity(), resultDessert, object : CartSelection {
            override fun OnAddProduct(position: Int, cartModel: CartModel) {
                // Out-of-range positions do nothing, so no cart change and no price refresh
                // follow.
                if (position < resultDessert.size) {
                    if (AppUtils.cartList.size != 0) {
                        // Set before the search. A match on sku "D1" raises that row's qty by one
                        // and clears the flag, so only an unmatched product is appended and passed
                        // to addItemWebEngage.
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
                        // With an empty cart there is nothing to match, so the product is appended
                        // directly.
                        AppUtils.cartList.add(cartModel!!)
                        addItemWebEngage(cartModel);
                    }
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                if (position < resultDessert.size) {
                    // Stays -1 when nothing matches; with no break in the loop, the last matching
                    // row wins.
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
                        // Worked case: a row at qty 2 becomes 1, and a second reduce removes it
                        // instead of leaving qty 0.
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
        rvDessert.adapter = mSidesAdapter
    }


    /**
     * Declared as a field rather than a local, but it is only read inside OnAddProduct, right
     * after being set there.
     */
    var isNewItem: Boolean = false;

    // Builds the add-to-cart attributes; they are not sent anywhere
    private fun addItemWebEngage(cm: CartModel?) {

        // Null input yields no attributes; Price is taken as a Double and Quantity straight from
        // cm.qty.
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
