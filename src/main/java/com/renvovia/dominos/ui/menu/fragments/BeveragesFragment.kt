/*
 * Shows the beverage menu as a vertical list fed from the local database, and lets the user add or
 * remove beverages in the shared cart held in AppUtils.cartList. initBundle opens the database and
 * decides guest status. initIds then wires the list, the adapter and the observer. The observer
 * flattens every category's products into one list, and the adapter shares that list by reference.
 * Adapter callbacks merge items into the cart by SKU and English name, then ask the hosting
 * NewMenuActivity to refresh the bottom price; scrolling the list back to the top moves the
 * activity's menu pager to page 3.
 */
package com.renvovia.dominos.ui.menu.fragments

import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.model.BeverageCategoryModel
import com.renvovia.dominos.data.db.model.BeverageModel
import com.renvovia.dominos.data.db.model.CartModel
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.base.BaseFragment
import com.renvovia.dominos.ui.menu.BeverageAdapter
import com.renvovia.dominos.ui.menu.NewMenuActivity
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CartSelection

class BeveragesFragment : BaseFragment() {
    private var mBeverageAdapter: BeverageAdapter? = null
    /**
     * Set on each add: true until a cart line matching the product is found, and it decides
     * whether the product is appended as a new line.
     */
    var  isNewItem=false
    private var isGuest= true
    private lateinit var mDb: AppDatabase
    private val resultsBeverage = ArrayList<BeverageModel>()
    private lateinit var rvBeverages: RecyclerView
    private lateinit var nsvBeverages: NestedScrollView
    private lateinit var v: View

    override fun initBundle() {
        mDb = AppDatabase.getInstance(requireContext())
        // A user counts as a guest when no user data is stored or its first name is null;
        // otherwise not.
        isGuest=if( PrefUtils.getInstance(requireActivity()).userData==null ||
            PrefUtils.getInstance(requireActivity()).userData?.firstname==null){
            true
        }else{
            false
        }
    }

    override fun initIds(view: View) {
        v = view
        // Order matters: v must be set before initRecyclerview reads it, and the adapter must
        // exist before initAPI's observer forces it with !!; mDb must already be set by initBundle
        // or the lateinit access throws.
        initRecyclerview()
        initAPI()
        nsvBeverages = view.findViewById(R.id.nsvBeverages)
        // The cast to NewMenuActivity in this listener throws if the fragment is hosted by any
        // other activity.
        nsvBeverages.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Reaching the top switches the menu pager to page 3
                if (scrollY == 0) {
                    (activity as NewMenuActivity).vpMenu.currentItem = 3
                }

                val difference: Int = Math.abs(v.measuredHeight - v.getChildAt(0).measuredHeight)
            }
        })
    }

    override fun getResourcesId(): Int {
        return R.layout.fragment_beverages
    }

    private fun initAPI() {
        Log.d("Mymsg", "initAPI: beveragesfragment")
        // The observer follows this fragment's lifecycle. Each emission replaces the list the
        // adapter holds with every category's products, in category order.
        mDb.beverageDao().getAll().observe(this) { items: List<BeverageCategoryModel> ->
            resultsBeverage.clear()
            for (item in items) {
                resultsBeverage.addAll(item.products)
            }
            mBeverageAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Price, English name and SKU are forced non-null with !!, so a cart model lacking any of them
     * throws here.
     */
    private fun addItemWebEngage(cm: CartModel?) {
        if (cm != null) {
            val currencyData = java.util.HashMap<String, Any>()
            currencyData["Category"] = cm.type
            currencyData["Currency"] = "IND"
            currencyData["Discounted"] = false
            currencyData["Price"] = cm.price!!.toDouble()
            currencyData["Product"] = cm.nameEn!!
            currencyData["Product Name"] = cm.nameEn!!
            currencyData["Product SKU"] = cm.sku!!
            currencyData["Product Promotion Description"] = ""
            currencyData["Product Promotion Name"] = ""
            currencyData["Quantity"] = cm.qty
        }
    }

    private fun initRecyclerview() {

        rvBeverages= v.findViewById(R.id.rvBeverages)
        rvBeverages.layoutManager = LinearLayoutManager(requireContext())
        rvBeverages.itemAnimator = DefaultItemAnimator()
        val myRecyclerView: RecyclerView = findViewById(R.id.rvBeverages)
        myRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        myRecyclerView.itemAnimator = DefaultItemAnimator()
        // The adapter receives the same resultsBeverage instance, so after notifyDataSetChanged it
        // sees the observer's clear-and-refill.
        mBeverageAdapter = BeverageAdapter(requireContext(), resultsBeverage, object :CartSelection{
            override fun OnAddProduct(position: Int, cartModel: CartModel) {
                // Positions at or past the current list size are ignored, which guards against a
                // tap arriving after the list was refilled shorter.
                if (position < resultsBeverage.size) {
                    if (AppUtils.cartList.size != 0) {
                        isNewItem = true
                        for (i in 0 until AppUtils.cartList.size) {
                            // A product matches a cart line when SKU and English name are equal
                            // ignoring case; adding a beverage already in the cart raises that
                            // line's qty by one instead of creating a second line.
                            if (cartModel.sku.equals(AppUtils.cartList[i].sku, ignoreCase = true) &&
                                cartModel.nameEn.equals(AppUtils.cartList[i].nameEn, ignoreCase = true)) {
                                AppUtils.cartList[i].qty += 1
                                isNewItem = false
                                break
                            }
                        }
                        if (isNewItem) {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)
                        }
                    } else {
                        AppUtils.cartList.add(cartModel)
                        addItemWebEngage(cartModel)
                    }
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                if (position < resultsBeverage.size) {
                    if (AppUtils.cartList.size > 0) {
                        var ind = -1
                        // There is no break here, so when several lines match, the last matching
                        // index is the one reduced.
                        for (i in 0 until AppUtils.cartList.size) {
                            if (cartModel.sku.equals(AppUtils.cartList[i].sku,ignoreCase = true) &&
                                cartModel.nameEn.equals(AppUtils.cartList[i].nameEn,ignoreCase = true)) {
                                ind = i
                            }
                        }
                        if (ind >= 0) {
                            val qty = AppUtils.cartList[ind].qty
                            // A line at qty 1 or less is removed, otherwise its qty drops by one;
                            // e.g. qty 3 becomes 2, while qty 1 leaves the cart.
                            if (qty <= 1) AppUtils.cartList.removeAt(ind) else AppUtils.cartList[ind].qty -= 1
                        }
                    }
                    (activity as NewMenuActivity).setBottomPrice()
                }

            }

            override fun OnEditProduct(position: Int, cartModel: CartModel) {

            }

        })
        myRecyclerView.adapter = mBeverageAdapter

    }


}
