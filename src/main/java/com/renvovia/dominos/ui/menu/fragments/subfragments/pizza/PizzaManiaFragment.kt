/*
 * Shows one pizza category as a list and lets the user add, reduce or edit its products in the
 * shared AppUtils.cartList. initIds keeps the root view, builds the list through initRecyclerView,
 * and moves the enclosing pagers when the scroll view reaches its top or bottom. Adapter callbacks
 * change cart entries in place, then redraw the category row and ask NewMenuActivity to recompute
 * the bottom price. Detail and edit screens are started through activityLauncher, and their
 * results refresh that same row. initBundle sets isGuest, which is passed to the dialogs shown
 * when an item has several customizations.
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
import com.renvovia.dominos.ui.base.ActivityForResult
import com.renvovia.dominos.ui.base.BaseFragment
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity
import com.renvovia.dominos.ui.menu.NewMenuActivity
import com.renvovia.dominos.ui.menu.PizzaCateAdapter
import com.renvovia.dominos.ui.menu.fragments.PizzaFragment
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CartCateSelection
import com.renvovia.dominos.utils.PizzaDetailInterface
import kotlin.math.abs

class PizzaManiaFragment : BaseFragment() {
    private var isGuest = true
    /**
     * Holds at most one category, the fourth entry of NewMenuActivity.resultsPizza, so adapter row
     * 0 is the only row that can exist.
     */
    private var resultsPizzaNew=ArrayList<PizzaCategoryModel>()
    private lateinit var rvPizza: RecyclerView
    private lateinit var mPizzaAdapter: PizzaCateAdapter
    private lateinit var nsvPizzaMania: NestedScrollView
    private lateinit var v:View
    /**
     * Set while OnAddProduct scans the cart. It becomes true once an existing line's quantity has
     * been raised, which stops the add path from appending a second line.
     */
    var isItemInserted=false
    var isNewItem=false
    override fun getResourcesId(): Int = R.layout.fragment_pizza_mania

    override fun initBundle() {
        // Reads the stored user twice. A missing user record or a null first name both count as a
        // guest.
        isGuest = PrefUtils.getInstance(requireActivity()).userData == null || PrefUtils.getInstance(requireActivity()).userData.firstname == null
    }

    override fun initIds(view: View) {
        v=view
        initRecyclerView()
        nsvPizzaMania=v.findViewById(R.id.nsvPizzaMania)
        // The bottom test compares scrollY with the height difference between the scroll view and
        // its first child. For example, a 1000 px view holding 1600 px of content reaches the
        // bottom at scrollY 600, which moves the menu pager to index 3.
        nsvPizzaMania.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            // Reached the top
            if (scrollY == 0) {
                // A scroll offset of 0 means the content is at its top, so the pizza pager moves
                // to its page at index 2.
                PizzaFragment.vpPizza.currentItem = 2
            }
            // Reached the bottom
            if (scrollY == abs(v.measuredHeight - v.getChildAt(0).measuredHeight)) {
                (activity as NewMenuActivity).vpMenu.currentItem=3
            }
        }

    }


    private fun initRecyclerView(){
        resultsPizzaNew.clear()
       // Index 3 is read only when there are at least four categories; otherwise the adapter gets
       // an empty list.
       if (NewMenuActivity.resultsPizza.size>3)
        resultsPizzaNew.add(NewMenuActivity.resultsPizza[3])

        rvPizza = findViewById(R.id.rvPizza)
        rvPizza.layoutManager = LinearLayoutManager(requireActivity())
        rvPizza.itemAnimator = DefaultItemAnimator()
        mPizzaAdapter = PizzaCateAdapter(requireContext(), resultsPizzaNew, object : CartCateSelection {
            override fun OnAddProduct(catPosition: Int, position: Int, cartModel: CartModel) {
                // Callbacks whose product index is past the category's product count are ignored,
                // and the cart is left untouched.
                if (position < resultsPizzaNew[catPosition].products.size) {
                    if (AppUtils.cartList.size != 0) {
                        isItemInserted = false
                        isNewItem = false
                        for (i in AppUtils.cartList.indices) {
                            // A cart line matches only when type, parent SKU, English name, size
                            // and crust all equal the new item, ignoring case, and the first match
                            // gets one more unit. For example, a medium pan pizza with qty 1 goes
                            // to qty 2 when the same pizza is added again, while a large one
                            // becomes a separate line.
                            if (AppUtils.cartList[i].type.equals(cartModel.type, ignoreCase = true)
                                && cartModel.parentSku.equals(AppUtils.cartList[i].parentSku, ignoreCase = true)
                                && cartModel.nameEn.equals(AppUtils.cartList[i].nameEn, ignoreCase = true)
                                && cartModel.size.equals(AppUtils.cartList[i].size, ignoreCase = true)
                                && cartModel.crust.equals(AppUtils.cartList[i].crust, ignoreCase = true)
                            ) {
                                AppUtils.cartList[i].qty += 1
                                isItemInserted = true
                                isNewItem = false
                                break
                            }
                        }
                        if (!isItemInserted) {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)
                        }
                    } else {
                        // An empty cart needs no scan, so the item is appended directly.
                        AppUtils.cartList.add(cartModel)
                        addItemWebEngage(cartModel)
                    }
                    // Only the category row is redrawn, then the activity recomputes its bottom
                    // price from the changed cart.
                    mPizzaAdapter.notifyItemChanged(catPosition)
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnReduceProduct(catPosition: Int, position: Int, cartModel: CartModel) {
                if (position < resultsPizzaNew[catPosition].products.size) {
                    if (AppUtils.cartList.size == 0) {
                        return
                    }
                    var count = 0
                    var reqPos = 0
                    var cmodel: CartModel? = CartModel()
                    // count tallies lines with the same type, parent SKU and name regardless of
                    // size and crust. Of those lines, the last one whose size and crust also match
                    // is remembered together with its index.
                    for (i in AppUtils.cartList.indices) {
                        if (cartModel.type.equals(AppUtils.cartList[i].type, ignoreCase = true)
                            && cartModel.parentSku.equals(AppUtils.cartList[i].parentSku, ignoreCase = true)
                            && cartModel.nameEn.equals(AppUtils.cartList[i].nameEn, ignoreCase = true)
                        ) {
                            count++
                            if (cartModel.size.equals(AppUtils.cartList[i].size, ignoreCase = true)
                                && cartModel.crust.equals(AppUtils.cartList[i].crust, ignoreCase = true)
                            ) {
                                reqPos = i
                                cmodel = AppUtils.cartList[i]
                            }
                        }
                    }
                    // The quantity changes here only when the product has exactly one cart line,
                    // and a quantity of 1 or less removes the line instead. With two or more
                    // variants, a dialog points the user to the cart and nothing is changed.
                    if (count == 1) {
                        if (cmodel != null && cmodel.crust != null) {
                            if (cmodel.qty <= 1) {
                                AppUtils.cartList.remove(cmodel)
                            } else {
                                AppUtils.cartList[reqPos].qty = cmodel.qty - 1
                            }
                        }
                    } else {
                        AppDialog.resultRemoveOrEdit(requireActivity(), isGuest, "Remove Item", "This Item has multiple customizations. Proceed to cart to remove item?", false)
                    }
                    mPizzaAdapter.notifyItemChanged(catPosition)
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnEditProduct(catPosition: Int, position: Int, cartModel: CartModel) {}
        }, object : PizzaDetailInterface {
            override fun OnDetail(position: Int, pm: PizzaModel) {
                val i = Intent(requireContext(), PizzaDetailActivity::class.java)
                i.putExtra("detail", pm)
                i.putExtra("position", position)
                i.putExtra("from_where", "from_menu")
                // The chosen product and its position go to the detail screen, and the result
                // callback refreshes the row when that screen returns.
                activityLauncher.launch(i) { result -> updatePizzaDataAfterBack(result) }
            }

            override fun OnEdit(position: Int, pm: PizzaModel, size: String, crust: String) {
                if (AppUtils.cartList.size > 0) {
                    var cartPosition = 0
                    var count = 0
                    var cartModel: CartModel? = null
                    for (i in AppUtils.cartList.indices) {
                        // Only pizza lines whose parent SKU equals the product's SKU are counted.
                        // The last such line and its index are kept for the edit intent.
                        if (AppUtils.cartList[i].type.equals("pizza", ignoreCase = true) && pm.sku.equals(AppUtils.cartList[i].parentSku, ignoreCase = true)) {
                            count++
                            cartModel = AppUtils.cartList[i]
                            cartPosition = i
                        }
                    }
                    // Only a single matching line opens the detail screen in edit mode with that
                    // line and its cart index. Zero or several matches show the dialog instead,
                    // and an empty cart does nothing at all.
                    if (count == 1 && cartModel != null) {
                        val i = Intent(requireContext(), PizzaDetailActivity::class.java)
                        i.putExtra("to_edit", true)
                        i.putExtra("from_where", "from_menu")
                        i.putExtra("position", position)
                        i.putExtra("cartposition", cartPosition)
                        i.putExtra("cart_data", cartModel)
                        activityLauncher.launch(i) { result -> updatePizzaDataAfterBack(result) }
                    } else {
                        AppDialog.resultRemoveOrEdit(requireActivity(), isGuest, "Edit Item", "This Item has multiple customizations. Proceed to cart to edit item?", false)
                    }
                }
            }
        })
        rvPizza.adapter = mPizzaAdapter

    }
    private fun updatePizzaDataAfterBack(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            // The one category row is refreshed; a result without a position counts as product 0.
            val position = data.getIntExtra("position", 0)
            // Checks for an empty category list and for a position past the product count before
            // redrawing row 0 and the price.
            if (resultsPizzaNew.isNotEmpty() && position < resultsPizzaNew[0].products.size) {
                mPizzaAdapter.notifyItemChanged(0)
                (activity as NewMenuActivity).setBottomPrice()
            }
        }
    }
    /**
     * Collects attributes of an added cart line into a map, and a null line is skipped. Both add
     * paths call it only when a new line is appended, not when a quantity is raised.
     */
    private fun addItemWebEngage(cm: CartModel?){
        if (cm != null) {
            val pAttributes: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            pAttributes.put("Category", cm.type)
            pAttributes.put("Currency", "IND")
            pAttributes.put("Discounted", false)
            pAttributes.put("Price", cm.price.toDouble())
            pAttributes.put("Product", cm.nameEn)
            pAttributes.put("Product Name", cm.nameEn)
            pAttributes.put("Product SKU", cm.sku)
            pAttributes.put("Product Promotion Description", "")
            pAttributes.put("Product Promotion Name", "")
            // The quantity is read at call time, so for an appended line it reports that line's
            // own qty.
            pAttributes.put("Quantity", cm.qty)
        }
    }

}
