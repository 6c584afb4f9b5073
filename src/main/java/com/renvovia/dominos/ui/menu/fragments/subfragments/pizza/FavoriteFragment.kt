/*
 * Shows one pizza category in a list and lets the user add, reduce or edit pizzas directly in the
 * shared AppUtils.cartList. The adapter reports taps through the CartCateSelection and
 * PizzaDetailInterface callbacks. Add and reduce change the cart, then refresh the category row
 * and the host activity's bottom price. Detail and edit open PizzaDetailActivity through
 * activityLauncher, and its result refreshes the row again. Because the code casts activity to
 * NewMenuActivity, the fragment must be hosted by that activity.
 */
package com.renvovia.dominos.ui.menu.fragments.subfragments.pizza

import android.content.Intent
import android.os.Parcelable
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
import java.io.Serializable

class FavoriteFragment : BaseFragment() {

    private lateinit var v: View
    /**
     * Holds at most one category, copied from NewMenuActivity.resultsPizza. The adapter gets this
     * same list instance, so catPosition from the callbacks indexes into it, and
     * updatePizzaDataAfterBack treats index 0 as the only row.
     */
    private var resultsPizzaNew = ArrayList<PizzaCategoryModel>()
    private lateinit var rvPizza: RecyclerView

    /**
     * Set while OnAddProduct scans the cart. isItemInserted becomes true when an existing entry
     * was incremented, which decides whether cartModel is appended as a new entry.
     */
    var isItemInserted = false
    var isNewItem = false
    private var isGuest = true
    private lateinit var nsvFavorite: NestedScrollView

    private lateinit var mPizzaAdapter: PizzaCateAdapter

    override fun initBundle() {
        // The user counts as a guest when no user data is stored or the stored user has no first
        // name. The result is passed on to AppDialog.resultRemoveOrEdit.
        isGuest = if (PrefUtils.getInstance(requireActivity()).userData==null){
            true
        }else PrefUtils.getInstance(requireActivity()).userData?.firstname == null
    }

    override fun getResourcesId(): Int {
        return R.layout.fragment_favorite
    }

    override fun initIds(view: View) {
        v=view
        initRecyclerView()
        nsvFavorite = v.findViewById(R.id.nsvFavorite)
        // Switch the pizza pager page when scrolled to the top or the bottom
        nsvFavorite.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener{ v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == 0){
                // At the top of the scroll view, the parent pager switches to page 0.
                PizzaFragment.vpPizza.currentItem = 0
            }
            // The bottom is reached when scrollY equals the gap between the child's height and the
            // viewport's height. For example, with a viewport of 800 and a child of 2000, the
            // bottom is scrollY 1200 and the pager moves to page 2.
            if (scrollY == Math.abs(v.measuredHeight - v.getChildAt(0).measuredHeight)) {
                PizzaFragment.vpPizza.currentItem = 2
            }
        })


    }

    private fun initRecyclerView() {
        resultsPizzaNew.clear()
        // Only the second category is shown. With fewer than two categories the list stays empty
        // and the adapter has no rows.
        if (NewMenuActivity.resultsPizza.size > 1)
            resultsPizzaNew.add(NewMenuActivity.resultsPizza[1])

        rvPizza = findViewById(R.id.rvPizza) as RecyclerView
        rvPizza.layoutManager = LinearLayoutManager(requireActivity())
        rvPizza.itemAnimator = DefaultItemAnimator()

        //set data and list adapter
        mPizzaAdapter = PizzaCateAdapter(
            requireContext(),
            resultsPizzaNew,
            object : CartCateSelection {
                override fun OnAddProduct(catPosition: Int, position: Int, cartModel: CartModel) {
                    // Ignores callbacks whose product position is past the end of the category's
                    // products.
                    if (position < resultsPizzaNew[catPosition].products.size) {
                        if (AppUtils.cartList.size != 0) {
                            isNewItem = false
                            isItemInserted = false
                            // A cart entry matches when its type, parentSku, nameEn, size and
                            // crust all match case-insensitively. The first match gets qty + 1 and
                            // the loop stops, so any later duplicates are left unchanged.
                            for (i in AppUtils.cartList.indices) {
                                val item = AppUtils.cartList[i]
                                if (item.type.equals(cartModel.type, ignoreCase = true)) {
                                    if (cartModel.parentSku.equals(item.parentSku, ignoreCase = true)
                                    ) {
                                        if (cartModel.nameEn.equals(item.nameEn, ignoreCase = true)) {
                                            if (cartModel.size.equals(item.size, ignoreCase = true)) {
                                                if (cartModel.crust.equals(
                                                        item.crust,
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    AppUtils.cartList[i].qty = AppUtils.cartList[i].qty + 1
                                                    isItemInserted = true
                                                    isNewItem = false
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // No entry matched, so the whole cartModel is appended as a new entry
                            // and passed to addItemWebEngage.
                            if (!isItemInserted) {
                                AppUtils.cartList.add(cartModel)
                                addItemWebEngage(cartModel)
                            }
                        } else {
                            // An empty cart cannot hold a match, so the item is appended without
                            // scanning.
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)
                        }
                        // Only the category row is redrawn, then the activity recomputes the
                        // bottom price from the changed cart.
                        mPizzaAdapter.notifyItemChanged(catPosition)

                        (activity as NewMenuActivity).setBottomPrice()
                    }
                }

                override fun OnReduceProduct(
                    catPosition: Int,
                    position: Int,
                    cartModel: CartModel
                ) {
                    if (position < resultsPizzaNew[catPosition].products.size) {
                        if (AppUtils.cartList.size == 0) {
                            return
                        }
                        // model is replaced only by an entry whose size and crust also match. If
                        // several entries match, the last one wins, and index records its position
                        // for the in-place decrement.
                        var model: CartModel? = CartModel()
                        var index: Int? = 0
                        var count = 0
                        var i = 0
                        val l = AppUtils.cartList.size
                        while (i < l) {
                            val item = AppUtils.cartList[i]
                            if (cartModel.type.equals(item.type, ignoreCase = true)) {
                                if (cartModel.parentSku.equals(item.parentSku, ignoreCase = true)
                                ) {
                                    if (cartModel.nameEn.equals(item.nameEn, ignoreCase = true)) {
                                        // count includes every entry with the same type, parentSku
                                        // and nameEn, whatever its size or crust. It measures how
                                        // many customizations of this pizza are in the cart.
                                        count++
                                        if (cartModel.size.equals(
                                                item.size,
                                                ignoreCase = true
                                            ) && cartModel.crust.equals(item.crust, ignoreCase = true)
                                        ) {
                                            model = AppUtils.cartList[i]
                                            index = i
                                        }
                                    }
                                }
                            }
                            i++
                        }

                        // With exactly one customization, quantity 3 becomes 2 in place, while
                        // quantity 1 or less removes the entry. With two or more, the cart is left
                        // unchanged and a dialog sends the user to the cart instead.
                        if (count == 1) {
                            if (model != null && model.crust != null) {
                                if (model.qty <= 1) {
                                    AppUtils.cartList.remove(model)
                                } else {
                                    AppUtils.cartList[index!!].qty = model.qty - 1
                                }

                            }
                        } else {
                            AppDialog.resultRemoveOrEdit(
                                requireActivity(),
                                isGuest,
                                "Remove Item",
                                "This Item has multiple customizations. Proceed to cart to remove item?",
                                false
                            )
                        }

                        mPizzaAdapter.notifyItemChanged(catPosition)
                        (activity as NewMenuActivity).setBottomPrice()
                    }
                }

                override fun OnEditProduct(
                    catPosition: Int,
                    position: Int,
                    cartModel: CartModel
                ) {

                }
            },
            object : PizzaDetailInterface {
                // Opens the detail screen with the pizza as a Parcelable plus its list position.
                // The returned result goes to updatePizzaDataAfterBack.
                override fun OnDetail(position: Int, pm: PizzaModel) {
                    val intent = Intent(requireContext(), PizzaDetailActivity::class.java)
                    intent.putExtra("detail", pm as Parcelable)
                    intent.putExtra("position", position)
                    intent.putExtra("from_where", "from_menu")
                    activityLauncher.launch(
                        intent,
                        ActivityForResult.OnActivityResult<ActivityResult> { result ->
                            updatePizzaDataAfterBack(result)
                        }
                    )
                }

                override fun OnEdit(position: Int, pm: PizzaModel, size: String, crust: String) {
                    // This scan matches only entries of type "pizza" whose parentSku equals
                    // pm.sku, and ignores the size and crust arguments. The last matching entry
                    // and its index are kept.
                    var model: CartModel? = null
                    var cartPosition = 0
                    var count = 0
                    // When the cart is empty, neither the edit screen nor the dialog is shown.
                    if (AppUtils.cartList.size > 0) {
                        var i = 0
                        val l = AppUtils.cartList.size
                        while (i < l) {
                            val item = AppUtils.cartList[i]
                            if (item.type.equals("pizza", ignoreCase = true)) {
                                if (pm.sku.equals(item.parentSku, ignoreCase = true)) {
                                    model = item
                                    cartPosition = i
                                    count++
                                }
                            }
                            i++
                        }

                        // Editing from the menu happens only when exactly one cart entry belongs
                        // to this pizza. The entry goes out as a Serializable along with its cart
                        // index, so the detail screen can target that entry.
                        if (count == 1 && model != null) {
                            val intent = Intent(requireContext(), PizzaDetailActivity::class.java)
                            intent.putExtra("to_edit", true)
                            intent.putExtra("from_where", "from_menu")
                            intent.putExtra("position", position)
                            intent.putExtra("cartposition", cartPosition)
                            intent.putExtra("cart_data", model as Serializable)
                            activityLauncher.launch(
                                intent,
                                ActivityForResult.OnActivityResult<ActivityResult> { result ->
                                    updatePizzaDataAfterBack(result)
                                }
                            )
                        } else {
                            AppDialog.resultRemoveOrEdit(
                                requireActivity(),
                                isGuest,
                                "Edit Item",
                                "This Item has multiple customizations. Proceed to cart to edit item?",
                                false
                            )
                        }
                    }
                }
            }
        )

        rvPizza.adapter = mPizzaAdapter
    }

    /**
     * The returned position defaults to 0 when missing. The single category row is refreshed only
     * if that position falls within its products.
     */
    private fun updatePizzaDataAfterBack(result: ActivityResult) {
        val intent = result.data
        if (intent != null) {
            val position = intent.getIntExtra("position", 0)

            // This check keeps an empty list from being indexed when the category was missing.
            if (resultsPizzaNew.isNotEmpty() && position < resultsPizzaNew[0].products.size) {
                mPizzaAdapter.notifyItemChanged(0)
                (activity as NewMenuActivity).setBottomPrice()
            }
        }
    }

    /**
     * Builds a map of item attributes for the added cart entry. The non-null assertions throw a
     * NullPointerException if type, nameEn or sku is null.
     */
    private fun addItemWebEngage(cm: CartModel?) {
        if (cm != null) {
            val data: MutableMap<String, Any> = HashMap()
            data["Category"] = cm.type!!
            data["Currency"] = "IND"
            data["Discounted"] = false
            // price is converted to Double, so the map's Price value is a Double whatever the cart
            // model stores.
            data["Price"] = cm.price.toDouble()
            data["Product"] = cm.nameEn!!
            data["Product Name"] = cm.nameEn!!
            data["Product SKU"] = cm.sku!!
            data["Product Promotion Description"] = ""
            data["Product Promotion Name"] = ""
            // The quantity is read when the entry is first added, so later increments of the same
            // entry in OnAddProduct do not reach this map.
            data["Quantity"] = cm.qty
        }
    }
}
