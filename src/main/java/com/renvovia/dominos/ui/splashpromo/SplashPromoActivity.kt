package com.renvovia.dominos.ui.splashpromo

import android.os.Bundle
import android.view.View

import com.renvovia.dominos.R
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.account.auth.LoginActivity
import com.renvovia.dominos.ui.address.FreeDeliveryActivity
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.pickup.PickupActivity
import com.renvovia.dominos.utils.NavigationUtils
import com.renvovia.dominos.utils.ToastUtils

/**
 * SplashPromoActivity is a screen offering the DELIVERY and PICKUP options.
 * Each option navigates to its own respective screen.
 */

class SplashPromoActivity : BaseActivity(), SplashPromoView {

    /**
     * mPresenter - Presenter for this screen.
     */

    private lateinit var mPresenter: SplashPromoPresenter

    /**
     * getResourcesId() - Returns the layout resource ID.
     * This layout will be used by this activity.
     */

    override fun getResourcesId(): Int {
        return R.layout.activity_splash_promo
    }

    /**
     * hideStatusBar() - Reserved for hiding the status bar
     * when needed. Keeping it empty for now.
     */

    override fun hideStatusBar() {
    }

    /**
     * initIds() - Initializes all views used in this activity.
     * Not used here as the layout is simple.
     */

    override fun initIds() {
    }

    /**
     * initIntent() - Gets any data passed to this activity.
     * Creates the presenter so it's ready to handle actions.
     */

    override fun initIntent() {
        val bundle = intent.extras

        // The presenter is created here and onDestroy calls it, so it must be assigned before the
        // activity can be destroyed. A lateinit property read before assignment throws.
        mPresenter = SplashPromoPresenter(this, this)
    }

    /**
     * initAPI() - Reserved for calling any API.
     * Not needed in this screen.
     */

    override fun initAPI() {
    }

    /**
     * clickPickup() - Called when user taps "Pickup" button.
     *
     * If the user is logged in, we take them to the PickupActivity
     * where they can place a pickup order.
     *
     * If the user is NOT logged in, we take them to the LoginActivity.
     */

    fun clickPickup(view: View){
        // Login state is read again on every tap. A user who logs in and comes back here takes the
        // Pickup path without this screen being recreated.
        if (PrefUtils.getInstance(this).isUserLogin()){
            NavigationUtils.startNextActivity(this, PickupActivity::class.java)
        }else{
            NavigationUtils.startNextActivity(this, LoginActivity::class.java)
        }
    }


    /**
     * clickOnDelivery() - Called when user taps "Delivery" button.
     *
     * If the user is logged in, we pass a flag "PromoSplash"
     * so that the next screen knows where the user came from.
     *
     * If the user is NOT logged in, we send them to LoginActivity.
     */

    fun clickOnDelivery(v: View){
        if (PrefUtils.getInstance(this).isUserLogin()){
            val bundle = Bundle()
            // The key and value are plain strings, so any change here must be matched wherever
            // this extra is read.
            bundle.putString("from_where", "PromoSplash")
            NavigationUtils.startNextActivity(
                this,
                bundle,
                FreeDeliveryActivity::class.java
            )
        }else{
            // This path passes no bundle, so the "from_where" extra is not carried to the login
            // screen.
            NavigationUtils.startNextActivity(this, LoginActivity::class.java)
        }
    }


    /**
     * showLoader() - Shows a loading spinner.
     */

    override fun showLoader() {
        showLoading()
    }

    /**
     * hideLoader() - Hides the loading spinner.
     */

    override fun hideLoader() {
        hideLoading()
    }

    /**
     * networkError() - Shows error message when network fails.
     * Displays a toast to inform the user.
     */

    override fun networkError(message: String?) {
        ToastUtils.showError(this, message)
    }

    /**
     * internetNotConnected() - Shows a short toast when the internet is unavailable.
     */

    override fun internetNotConnected(message: String?) {
        ToastUtils.showShortMessage(this, message)
    }

    /**
     * onDestroy() - Clears presenter listeners.
     */

    override fun onDestroy() {
        // Presenter listeners are released before super.onDestroy(), while the activity is still
        // intact.
        mPresenter.onDestroyListener()
        super.onDestroy()
    }
}
