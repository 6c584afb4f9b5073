/*
 * Shows the menu's first pizza category as a single list row and lets the user change cart
 * quantities from it. The adapter calls back into add, reduce, detail and edit handlers. These
 * read and write the shared cartList, then refresh the category row and ask NewMenuActivity to
 * recompute its bottom price. Detail and edit open PizzaDetailActivity, and the result it returns
 * goes through updatePizzaDataAfterBack. Scrolling to the top or bottom of the page moves the
 * parent pagers. The guest flag set in initBundle, true until then, is passed to every dialog.
 */
package com.renvovia.dominos.ui.menu.fragments.subfragments.pizza

import android.app.Activity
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
import com.renvovia.dominos.ui.menu.NewMenuActivity.Companion.resultsPizza
import com.renvovia.dominos.ui.menu.PizzaCateAdapter
import com.renvovia.dominos.ui.menu.fragments.PizzaFragment
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils.cartList
import com.renvovia.dominos.utils.CartCateSelection
import com.renvovia.dominos.utils.PizzaDetailInterface
import kotlin.math.abs

class PremiumFragment : BaseFragment() {
    private lateinit var rvPizza: RecyclerView
    private lateinit var v: View
    private lateinit var mPizzaAdapter: PizzaCateAdapter
    private lateinit var nsvPremium: NestedScrollView
    /**
     * Holds at most one entry, resultsPizza[0]. It is the list given to the adapter, so it decides
     * which rows appear.
     */
    private val resultsPizzaNew: ArrayList<PizzaCategoryModel> = ArrayList()

    /**
     * Reset on every add. isItemInserted tells the add handler whether an existing cart entry was
     * incremented, so that no duplicate entry is appended.
     */
    var isNewItem = false
    var isItemInserted = false
    private var isGuest = true;

    /**
     * The user counts as a guest when there is no stored user data or it has no first name.
     */
    override fun initBundle() {
        isGuest = PrefUtils.getInstance(requireActivity()).userData == null || PrefUtils.getInstance(
            requireActivity()
        ).userData.firstname == null
    }

    override fun initIds(view: View) {
        v = view
        initRecyclerView()
        nsvPremium = v.findViewById(R.id.nsvPremium)
        // Both checks use exact equality, so they fire only when scrollY lands on the boundary
        // value itself.
        nsvPremium.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == 0) {
                (activity as NewMenuActivity).vpMenu!!.currentItem = 1
            }
            // The scroll range is the gap between the viewport and its content. For example, a
            // viewport of 800 and a child of 2000 give 1200, and reaching scrollY 1200 at the
            // bottom moves the pizza pager to page 1.
            val diff: Int =
                abs(nsvPremium!!.measuredHeight - nsvPremium!!.getChildAt(0).measuredHeight)
            if (scrollY == diff) {
                PizzaFragment.vpPizza!!.currentItem = 1
            }
        }
    }

    private fun initRecyclerView() {
        // Cleared first so that rebuilding the view does not add a second copy of the category.
        resultsPizzaNew.clear()
        if (resultsPizza.size > 0) {
            resultsPizzaNew.add(resultsPizza[0])
        }

        rvPizza = findViewById(R.id.rvPizza)
        rvPizza.layoutManager = LinearLayoutManager(requireActivity())
        rvPizza.itemAnimator = DefaultItemAnimator()

        mPizzaAdapter = PizzaCateAdapter(requireContext(), resultsPizzaNew, object :
            CartCateSelection {
            // Adds one unit, but only when the product index is inside the category's product
            // list. A matching cart entry has its quantity raised; otherwise the model is
            // appended. An empty cart always appends.
            override fun OnAddProduct(catPosition: Int, position: Int, cartModel: CartModel) {
                if (position < (resultsPizza[catPosition] as PizzaCategoryModel).products.size) {
                    if (cartList.size != 0) {
                        isNewItem = false
                        isItemInserted = false
                        for (i in cartList.indices) {
                            // Entries match, ignoring case, only when type, parent SKU, English
                            // name, size and crust all agree. For example, an identical medium
                            // pizza with the same crust and qty 2 becomes qty 3, while a large one
                            // becomes a separate entry.
                            if (cartModel.type.equals(
                                    cartList[i].type,
                                    true
                                ) && cartModel.parentSku.equals(
                                    cartList[i].parentSku,
                                    true
                                ) && cartModel.nameEn.equals(cartList[i].nameEn, true) && cartModel.size.equals(
                                    cartList[i].size,
                                    true
                                ) && cartModel.crust.equals(cartList[i].crust, true)
                            ) {
                                cartList[i].qty = cartList[i].qty + 1
                                isItemInserted = true
                                isNewItem = false
                                break
                            }
                        }
                        if (!isItemInserted) {
                            cartList.add(cartModel)
                            addItemWebEngage(cartModel)
                        }
                    } else {
                        cartList.add(cartModel)
                        addItemWebEngage(cartModel)
                    }
                    mPizzaAdapter.notifyItemChanged(catPosition)
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            // Removes one unit only when the cart holds exactly one entry for this product.
            // Otherwise the user is sent toward the cart through a dialog.
            override fun OnReduceProduct(catPosition: Int, position: Int, cartModel: CartModel) {
                if (position < (resultsPizza[catPosition] as PizzaCategoryModel).products.size) {
                    if (cartList.size == 0) return
                    var qtyGiven = 0
                    var model = CartModel()
                    var modelPosition = 0
                    // qtyGiven counts every entry with the same type, parent SKU and name,
                    // whatever its size and crust. model is set only by the entry that also
                    // matches size and crust.
                    for (i in cartList.indices) {
                        if (cartModel.type.equals(
                                cartList[i].type,
                                true
                            ) && cartModel.parentSku.equals(
                                cartList[i].parentSku,
                                true
                            ) && cartModel.nameEn.equals(cartList[i].nameEn, true)
                        ) {
                            qtyGiven++

                            if (cartModel.size.equals(cartList[i].size, true) && cartModel.crust.equals(cartList[i].crust,true)){
                                model = cartList[i]
                                modelPosition = i
                            }
                        }
                    }

                    // Example: the same pizza in medium and large gives qtyGiven 2, so nothing is
                    // removed and the dialog shows. One entry with qty 3 drops to 2, and one with
                    // qty 1 is removed.
                    if (qtyGiven == 1) {
                        if (model != null && model.crust != null) {
                            if (model.qty <= 1) {
                                cartList.remove(model)
                            } else {
                                cartList[modelPosition].qty = model.qty - 1
                            }
                        }
                    } else {
                        // Also reached when qtyGiven is 0, that is, when no cart entry matches
                        // this product.
                        AppDialog.resultRemoveOrEdit(
                            requireActivity() as Activity,
                            isGuest,
                            "Remove Item",
                            "This Item has multiple customizations. Proceed to cart to remove item?",
                            false
                        )
                    }
                    // The row and the price are refreshed even when only the dialog was shown.
                    mPizzaAdapter.notifyItemChanged(catPosition)
                    (activity as NewMenuActivity).setBottomPrice()
                }
            }

            override fun OnEditProduct(catPosition: Int, position: Int, cartModel: CartModel) {
            }

        }, object : PizzaDetailInterface {
            // Opens the detail screen for the tapped pizza. Its result refreshes the row through
            // updatePizzaDataAfterBack.
            override fun OnDetail(position: Int, pm: PizzaModel) {
                val intent = Intent(requireContext(), PizzaDetailActivity::class.java)
                intent.putExtra("detail", pm)
                intent.putExtra("position", position)
                intent.putExtra("from_where", "from_menu")

                val result = activityLauncher
                result.launch(intent) { result ->
                    updatePizzaDataAfterBack(result)
                }
            }

            // Does nothing when the cart is empty. Editing from the menu is allowed only when
            // exactly one cart entry belongs to this pizza.
            override fun OnEdit(
                position: Int, pm: PizzaModel, size: String, crust: String
            ) {
                if (cartList.size > 0) {
                    var model: CartModel? = null
                    var qtyGiven = 0
                    var modelPosition = 0
                    for (i in cartList.indices) {
                        // Matches only pizza entries whose parent SKU equals this pizza's SKU,
                        // ignoring size and crust. Two crusts of one pizza therefore count as 2
                        // and lead to the dialog.
                        if (cartList[i].type.equals(
                                "pizza",
                                true
                            ) && pm.sku.equals(cartList[i].parentSku, true)
                        ) {
                            qtyGiven++
                            model = cartList[i]
                            modelPosition = i
                        }
                    }

                    // The index and the entry of that single match are passed along, so the detail
                    // screen can edit it in place.
                    if (qtyGiven == 1 && model != null) {
                        val intent = Intent(requireContext(), PizzaDetailActivity::class.java)
                        intent.putExtra("to_edit", true)
                        intent.putExtra("from_where", "from_menu")
                        intent.putExtra("position", position)
                        intent.putExtra("cartposition", modelPosition)
                        intent.putExtra("cart_data", model)

                        val result = activityLauncher
                        result.launch(intent) { result ->
                            updatePizzaDataAfterBack(result)
                        }
                    } else {
                        // Call Dialog
                        AppDialog.resultRemoveOrEdit(
                            requireActivity() as Activity,
                            isGuest,
                            "Edit Item",
                            "This Item has multiple customizations. Proceed to cart to edit item?",
                            false
                        )
                    }
                }
            }

        })

        rvPizza.adapter = mPizzaAdapter
    }

    /**
     * Results returned with no data do nothing. Otherwise only the single category row is redrawn,
     * and only when the returned position falls inside its product list.
     */
    private fun updatePizzaDataAfterBack(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            // The one category row is refreshed; a result without a position counts as product 0.
            val position = data.getIntExtra("position", 0)
            if (resultsPizzaNew.isNotEmpty() && position < resultsPizzaNew[0].products.size) {
                mPizzaAdapter.notifyItemChanged(0)
                (activity as NewMenuActivity).setBottomPrice()
            }
        }
    }

    /**
     * Gathers analytics attributes for a cart entry into a local map. Price is converted to a
     * double and quantity is taken from the entry as it stands. A null entry is skipped entirely.
     */
    private fun addItemWebEngage(cm: CartModel?) {
        cm?.let {
            val arr = HashMap<String, Any>()
            arr["Category"] = cm.type
            arr["Currency"] = "IND"
            arr["Discounted"] = false
            arr["Price"] = cm.price.toDouble()
            arr["Product"] = cm.nameEn
            arr["Product Name"] = cm.nameEn
            arr["Product SKU"] = cm.sku
            arr["Product Promotion Description"] = ""
            arr["Product Promotion Name"] = ""
            arr["Quantity"] = cm.qty
        }
    }

    /**
     * The layout inflated for this fragment. It must contain nsvPremium and rvPizza, which are
     * looked up in initIds.
     */
    override fun getResourcesId(): Int {
        return R.layout.fragment_premium
    }


}
