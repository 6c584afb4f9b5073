package com.renvovia.dominos.ui.menu

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.renvovia.dominos.DominoApplication
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.model.CartModel
import com.renvovia.dominos.data.db.model.PizzaCategoryModel
import com.renvovia.dominos.data.db.model.PromotionsModel
import com.renvovia.dominos.data.db.model.SelectedAddress
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.account.auth.LoginActivity
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.home.NewHomeActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom
import com.renvovia.dominos.ui.splash.SplashView
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.NavigationUtils
import java.text.DecimalFormat

class NewMenu1Activity : BaseActivity(), DeliveryBottomFragment.OnSendAddressData, SplashView, DisableStoreBottom.ChooseAnotherStore {

    private lateinit var hsvMain: HorizontalScrollView

    private lateinit var mFavoriteAdapter: PizzaCateAdapter
    private lateinit var mSuperAdapter: PizzaCateAdapter
    private lateinit var mPizzaAdapter: PizzaCateAdapter
    private lateinit var mPremiumAdapter: PizzaCateAdapter
    private lateinit var mPromoAdapter: PromoAdapter
    private lateinit var mExclusiveAdapter: PromoAdapter
    private lateinit var mPaketAdapter: PaketAdapter
    private lateinit var mPaketPartyAdapter: PaketAdapter
    private lateinit var mPaketPizzaAdapter: PaketAdapter
    private lateinit var mSidesAdapter: SidesAdapter
    private lateinit var mPastaAdapter: SidesAdapter
    private lateinit var mBreadAdapter: SidesAdapter
    private lateinit var mSauceAdapter: SidesAdapter
    private lateinit var mChickenAdapter: SidesAdapter
    private lateinit var mRiceAdapter: RiceAdapter
    private lateinit var mDessertAdapter: SidesAdapter
    private lateinit var mBeverageAdapter: BeverageAdapter

    private lateinit var tvMenuDelivery: TextView
    private lateinit var ivMenuDelivery: ImageView
    private lateinit var tvMenuAddress: TextView

    private lateinit var llFavouritePizza: LinearLayout
    private lateinit var llSides: LinearLayout
    private lateinit var llSidesPasta: LinearLayout
    private lateinit var llSidesBread: LinearLayout
    private lateinit var llSidesSauce: LinearLayout
    private lateinit var llSidesChicken: LinearLayout
    private lateinit var llSidesRice: LinearLayout
    private lateinit var llPizzaMania: LinearLayout
    private lateinit var llPaketHamet: LinearLayout
    private lateinit var llPizzaPremium: LinearLayout

    private var selectedAddress: SelectedAddress? = null
    private var sku: String = ""
    var orderType: String? = ""
    private var addressType: String? = ""

    val resultsPromo = ArrayList<PromotionsModel>()

    /**
     * Every adapter below must already be initialised, or the first unset one throws
     * UninitializedPropertyAccessException.
     */
    private fun refreshAdapters() {
        Log.d("Mymsg", "refreshAdapters: ")
        mExclusiveAdapter.notifyDataSetChanged()
        mPromoAdapter.notifyDataSetChanged()
        mPaketAdapter.notifyDataSetChanged()
        mPaketPartyAdapter.notifyDataSetChanged()
        mPaketPizzaAdapter.notifyDataSetChanged()
        mPremiumAdapter.notifyDataSetChanged()
        mFavoriteAdapter.notifyDataSetChanged()
        mSuperAdapter.notifyDataSetChanged()
        mPizzaAdapter.notifyDataSetChanged()
        mSidesAdapter.notifyDataSetChanged()
        mPastaAdapter.notifyDataSetChanged()
        mBreadAdapter.notifyDataSetChanged()
        mSauceAdapter.notifyDataSetChanged()
        mChickenAdapter.notifyDataSetChanged()
        mRiceAdapter.notifyDataSetChanged()
        mDessertAdapter.notifyDataSetChanged()
        mBeverageAdapter.notifyDataSetChanged()
    }

    /**
     * Starts with no tab name, so the first openPromo call always scrolls to the start.
     */
    private var selectedMain: String = ""

    /**
     * With a null result or no data intent nothing is redrawn and the bottom price is not
     * recomputed.
     */
    private fun updateDataAfterBack(result: ActivityResult?) {
        val data: Intent? = result?.data
        if (data != null) {
            val position: Int = data.getIntExtra("position", 0)
            val isPromo: Int = data.getIntExtra("isPromo", 0)

            // Only this value redraws a single promo row, and only when the position is inside
            // resultsPromo; any other value, including the 0 default when the extra is absent,
            // redraws the whole promo list.
            if (isPromo == 22) {
                if (position < resultsPromo.size) {
                    mPromoAdapter.notifyItemChanged(position)
                }
            } else {
                mPromoAdapter.notifyDataSetChanged()
            }

            mExclusiveAdapter.notifyDataSetChanged()

            setBottomPrice()
        }
    }

    private fun addItemWebEngage(cm: CartModel?) {
        // A null cart model skips the whole step.
        if (cm != null) { val prodMap: MutableMap<String, Any?> = java.util.HashMap()
            prodMap["Category"] = cm.type
            prodMap["Currency"] = "IND"
            prodMap["Discounted"] = false
            prodMap["Price"] = cm.price.toDouble()
            prodMap["Product"] = cm.nameEn
            prodMap["Product Name"] = cm.nameEn
            prodMap["Product SKU"] = cm.sku
            prodMap["Product Promotion Description"] = ""
            prodMap["Product Promotion Name"] = ""
            prodMap["Quantity"] = cm.qty
        }
    }

    private fun clickOnHomeDelivery() {

        if (PrefUtils.getInstance(this).isUserLogin) {
            // Only an exact "Delivery" (any case) opens the sheet in delivery mode; a takeaway
            // label with a distance gives false.
            val open: Boolean = orderType.equals("Delivery", ignoreCase = true)
            val deliveryBottomFragment = DeliveryBottomFragment.newInstance(open)
            deliveryBottomFragment.show(this.getSupportFragmentManager(), "DeliveryBottomSheet")
        } else {
            NavigationUtils.startNextActivity(this@NewMenu1Activity, LoginActivity::class.java)
        }

        // The event is tracked whether or not the user is logged in.
        val map = HashMap<String, Any>()
        AppUtils.smartech.trackEvent("Choose Address From Menu", map)
    }

    private fun updateServiceMethod() {
        // A null orderType or addressType is shown as the text "null".
        tvMenuDelivery.text = orderType.toString()
        tvMenuAddress.text = addressType.toString()

        // When orderType is null the icon keeps whatever it showed before.
        if (orderType != null) {
            if (orderType.equals("Delivery", ignoreCase = true)) {
                ivMenuDelivery.setImageResource(R.drawable.ic_delivery)
            } else {
                ivMenuDelivery.setImageResource(R.drawable.ic_takeaway)
            }
        }
    }

    private fun updatePizzaDataAfterBack(result: ActivityResult) {
        val data: Intent? = result.data
        if (data != null) {
            // A missing position extra defaults to 0, which redraws the first pizza row.
            val position: Int = data.getIntExtra("position", 0)

            if (position <= resultsPizza.size) {
                mPizzaAdapter.notifyItemChanged(position)
                setBottomPrice()
            }
        }
    }

    /**
     * Fills orderType and addressType from the application's selected address; with none,
     * NewHomeActivity.isClickFreeDelivery picks the delivery or takeaway placeholder.
     */
    private fun setServiceMethod() {
        selectedAddress = DominoApplication.getInstance().seletedAddress
        if (selectedAddress == null) {
            if (!NewHomeActivity.isClickFreeDelivery) {
                orderType = "Takeaway"
                addressType = "Find nearest store..."
            } else {
                orderType = "Delivery"
                addressType = "Deliver to..."
            }
        } else {
            val serviceMethod: String? = selectedAddress!!.serviceMethod
            if (serviceMethod.equals("carryout_carryout", ignoreCase = true)) {
                var strDistance = ""
                try {
                    if (NewHomeActivity.latLng != null) {
                        val decimalFormat = DecimalFormat("##.#")
                        val distance =
                            AppUtils.calculateDistance(
                                NewHomeActivity.latLng!!.latitude,
                                NewHomeActivity.latLng!!.longitude,
                                selectedAddress!!.latitude!!,
                                selectedAddress!!.longitude!!
                            )
                        // The raw distance is divided by 1000 and shown in KM with at most one
                        // decimal, e.g. 2345.0 gives "2.3 KM" and 3000.0 gives "3 KM".
                        strDistance = (decimalFormat.format(distance / 1000) + " KM")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The label keeps the "Takeaway" prefix plus a distance, so it never equals
                // "Delivery" and updateServiceMethod shows the takeaway icon for it.
                orderType = "Takeaway $strDistance"
                addressType = selectedAddress!!.addressType
            } else {
                orderType = "Delivery"
                addressType = selectedAddress!!.addressType
            }
        }
    }

    /**
     * Held in the companion object, so the list is shared by every instance of this activity and
     * outlives a recreated one.
     */
    companion object {
        private val resultsPizza = ArrayList<PizzaCategoryModel>()
    }

    /**
     * Public with a single View parameter, the signature android:onClick handlers need; the view
     * itself is not used.
     */
    fun showFavorite(view: View) {
        scrollToView(llFavouritePizza)
    }

    fun showSuper(view: View) {
        // This section is looked up on every call instead of being kept in a field.
        val findViewById = findViewById<View>(R.id.ll_super)
        scrollToView(findViewById)
    }

    fun showMania(view: View) {
        scrollToView(llPizzaMania)
    }

    fun showPromotions(view: View) {
        val findViewById = findViewById<View>(R.id.ll_appExclusive)
        scrollToView(findViewById)
    }

    fun showPaketHemat(view: View) {
        scrollToView(llPaketHamet)
    }

    fun showPizza(view: View) {
        scrollToView(llPizzaPremium)
    }

    private fun openPromo() {
        setCardBackgroundColor(R.color.blue, R.id.cvPromo)
        setCardBackgroundColor(R.color.white, R.id.cvValue, R.id.cvPizza, R.id.cvSides, R.id.cvBeverage)
        // The strip scrolls back to the start only when switching into Promo from another tab;
        // repeated Promo taps keep the current position.
        if (!selectedMain.equals("Promo", ignoreCase = true))
            hsvMain.smoothScrollTo(0, 0)
        selectedMain = "Promo"
    }

    private fun openPacketHemat() {
        setCardBackgroundColor(R.color.blue, R.id.cvValue)
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvPizza, R.id.cvSides, R.id.cvBeverage)
        selectedMain = "PaketHamet"
    }

    private fun openPizzaTab() {
        setCardBackgroundColor(R.color.blue, R.id.cvPizza)
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvValue, R.id.cvSides, R.id.cvBeverage)
        selectedMain = "Pizza"
    }

    fun showSides(view: View) {
        scrollToView(llSides)
    }

    fun showPasta(view: View) {
        scrollToView(llSidesPasta)
    }

    fun showBread(view: View) {
        scrollToView(llSidesBread)
    }

    fun showSauce(view: View) {
        scrollToView(llSidesSauce)
    }

    fun showChicken(view: View) {
        scrollToView(llSidesChicken)
    }

    fun showRice(view: View) {
        scrollToView(llSidesRice)
    }

}
