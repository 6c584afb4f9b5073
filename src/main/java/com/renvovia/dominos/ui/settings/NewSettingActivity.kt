/*
 * Shows the settings screen and sends each row tap to another screen, with order history, saved
 * addresses, coupons, favourites and payment gated on the stored login flag. initIntent creates
 * the SettingPresenter and sends screen analytics. initIds wires the click listeners and switches
 * between the logged-in and guest layouts. Coupon checks and account deletion go through the
 * presenter, and their results come back through the SettingView callbacks near the end. A delayed
 * tracking Runnable shares the handler field with onStop, which cancels it if it has not yet run.
 */
package com.renvovia.dominos.ui.settings

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.renvovia.dominos.DominoApplication
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.model.UserSignUp
import com.renvovia.dominos.data.db.responses.CouponResponse
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.account.auth.LoginActivity
import com.renvovia.dominos.ui.account.profile.ManageActivity
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.base.BaseResponse
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity
import com.renvovia.dominos.ui.home.AddressListActivity
import com.renvovia.dominos.ui.home.NewHomeActivity
import com.renvovia.dominos.ui.language.LanguageActivity
import com.renvovia.dominos.ui.settings.companyhistroy.CompanyActivity
import com.renvovia.dominos.ui.settings.contactus.ContactUsActivity
import com.renvovia.dominos.ui.settings.newsandupdate.NewsAndUpdateActivity
import com.renvovia.dominos.ui.settings.orderhistory.OrderHistoryActivity
import com.renvovia.dominos.ui.settings.privacypolicy.PrivacyPolicyActivity
import com.renvovia.dominos.ui.settings.termofuse.TermOfUseActivity
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.KeyboardUtils
import com.renvovia.dominos.utils.NavigationUtils
import com.renvovia.dominos.utils.ToastUtils
import com.renvovia.dominos.utils.smartech.AppGA

import java.util.HashMap
import java.util.Objects

class NewSettingActivity : BaseActivity(), SettingView {
    /**
     * Created in initIntent and told to drop its listener in onDestroy; nullable, so the calls on
     * it are skipped if it was never created.
     */
    private var settingPresenter: SettingPresenter? = null
    private lateinit var tracker: Tracker
    /**
     * Saved when the coupon dialog is confirmed, so couponResponse can later copy the same code
     * into AppUtils.couponCode.
     */
    private var couponCode: String? = null
    /**
     * Assigned in initIntent and cancelled through the handler in onStop, so both must refer to
     * the same Runnable instance.
     */
    private lateinit var runnable: Runnable
    private var handler: Handler = Handler(Looper.getMainLooper())
    override fun initAPI() {}

    @SuppressLint("SetTextI18n")
    override fun initIntent() {
        setText(R.id.tv_header, "")//put to blank
        settingPresenter = SettingPresenter(this, this)
        // Analytics failures are caught and printed, so a missing tracker or analytics error does
        // not stop the screen from setting up.
        try {
            val application = application as DominoApplication
            tracker = application.defaultTracker
            tracker.setScreenName("Settings")
            tracker.send(HitBuilders.ScreenViewBuilder().build())
            val eventBuilder = HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("")
            // The current app language goes into the event as a custom "language" value.
            val eventBuilderValue = HashMap<String, String>()
            eventBuilderValue["language"] = AppUtils.getLanguage()
            AppGA.send(tracker, eventBuilder, "Settings", "", "", eventBuilderValue)
            DominoApplication.firebaseAnalytics.logEvent("Settings", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The Smartech event is posted 500 ms after setup, not sent at once. If onStop runs within
        // that half second, the event is dropped.
        val eventPayload1: MutableMap<String, Any> = HashMap()
        runnable = Runnable { AppUtils.smartech.trackEvent("Setting Screen", eventPayload1) }
        handler.postDelayed(runnable, 500)
    }

    @SuppressLint("SetTextI18n")
    override fun initIds() {
        findViewById<LinearLayout>(R.id.llSettingLanguage).setOnClickListener { view -> changeLanguage() }
        findViewById<LinearLayout>(R.id.llNewAndUpdates).setOnClickListener { view -> clickNewsAndUpdate() }
        findViewById<LinearLayout>(R.id.llPrivacy).setOnClickListener { view -> callPrivacyPolicy() }
        findViewById<LinearLayout>(R.id.llTermOfUses).setOnClickListener { view -> callTnC() }
        findViewById<LinearLayout>(R.id.llUseCoupon).setOnClickListener { view -> couponDialog() }
        findViewById<LinearLayout>(R.id.llPaymentMethod).setOnClickListener { callPaymentMethod() }
        findViewById<LinearLayout>(R.id.llDeliveryAddress).setOnClickListener { view -> callSavedAddress() }
        findViewById<LinearLayout>(R.id.llFavourite).setOnClickListener { callFavorite() }
        findViewById<LinearLayout>(R.id.llOrderHistory).setOnClickListener { view -> callOrderHistory() }
        findViewById<AppCompatButton>(R.id.btnLogout).setOnClickListener { view -> callLogout() }
        findViewById<AppCompatButton>(R.id.btnLogin).setOnClickListener { view -> callLogin() }
        findViewById<LinearLayout>(R.id.llContactUs).setOnClickListener { view -> callContactUs() }
        findViewById<LinearLayout>(R.id.llDeleteAccount).setOnClickListener { view -> callDeleteAccount() }
        findViewById<ImageView>(R.id.ivSettingEdit).setOnClickListener { view -> callManage() }
        // Logged-in users see their stored name and phone plus the account, logout, edit and
        // delete views; guests keep the before-login view and a generic greeting.
        if (PrefUtils.getInstance(applicationContext).isUserLogin) {
            // Name and phone are filled only when stored user data exists; the layout switch below
            // happens either way.
            if (PrefUtils.getInstance(this).userData != null) {
                val first_name = PrefUtils.getInstance(this).userData.firstname
                val customer_phone = PrefUtils.getInstance(this).getString("Customer_Phone")
                val last_name = PrefUtils.getInstance(this).userData.lastname
                val dobNew = PrefUtils.getInstance(this).userData.dob
                // Only the first name is checked, so a user with a first name but an empty last
                // name shows as "first " with a trailing space.
                if (!TextUtils.isEmpty(first_name))
                    setText(R.id.tvSettingUserName, "$first_name $last_name")
                if (!TextUtils.isEmpty(customer_phone))
                    setText(R.id.tvSettingUserNumber, customer_phone)
            }
            hideVisibility(R.id.llBeforeLoginView)
            showVisibility(R.id.llAfterLoginView, R.id.llSettingAccount,
                    R.id.btnLogout, R.id.ivSettingEdit, R.id.tvSettingUserNumber,R.id.llDeleteAccount)
        } else {
            setText(R.id.tvSettingUserName, "Hi, Domino Lovers!")
            setText(R.id.tvSettingUserNumber, "")

        }
    }

    /**
     * Only guests are sent to login; for a logged-in user this tap does nothing in the shown code.
     */
    private fun callFavorite() {
        if (!PrefUtils.getInstance(this).isUserLogin) {
            NavigationUtils.startNextActivity(this, LoginActivity::class.java)
        }
    }

    /**
     * Same as callFavorite: only guests are sent to login; a logged-in user's tap does nothing
     * here.
     */
    private fun callPaymentMethod() {
        if (!PrefUtils.getInstance(this).isUserLogin) {
            NavigationUtils.startNextActivity(this, LoginActivity::class.java)

        }
    }

    // used to display coupon dialog
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun couponDialog() {
        // Guests go straight to login; only logged-in users get the coupon dialog.
        if (PrefUtils.getInstance(this).isUserLogin) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            Objects.requireNonNull(dialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Touching outside does not close the dialog, so it closes only through Cancel or a
            // valid Yes.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(R.layout.dialog_coupon)
            val etCode = dialog.findViewById<EditText>(R.id.et_code)
            val btnCancel = dialog.findViewById<TextView>(R.id.btn_cancel)
            val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)

            // if button is clicked, close the custom dialog
            btnCancel.setOnClickListener { dialog.dismiss() }
            btnYes.setOnClickListener {
                // trim with it <= ' ' strips spaces and control characters from both ends. For
                // example, "  ABC\n" becomes "ABC".
                couponCode = etCode.text.toString().trim { it <= ' ' }

                // An empty code keeps the dialog open with a field error. A non-empty code hides
                // the keyboard, asks the presenter to check it and closes the dialog before any
                // answer arrives.
                if (couponCode!!.isNotEmpty()) {
                    KeyboardUtils.hideSoftInput(this)
                    settingPresenter?.checkValidCoupon(couponCode)
                    dialog.dismiss()

                } else {
                    etCode.error = resources.getString(R.string.pls_enter_coupon_code)
                    etCode.requestFocus()
                }
            }
            dialog.show()

        } else {
            NavigationUtils.startNextActivity(this, LoginActivity::class.java)
        }

    }

    private fun callManage() {
        NavigationUtils.startNextActivity(this, ManageActivity::class.java)
    }

    private fun changeLanguage() {
        NavigationUtils.startNextActivity(this, LanguageActivity::class.java)
    }

    override fun hideStatusBar() {

    }

    private fun callContactUs() {
        NavigationUtils.startNextActivity(this, ContactUsActivity::class.java)
    }


    /**
     * The "Delete user" event is sent when the row is tapped, before the user confirms. Only the
     * Delete button calls the presenter; Cancel does nothing.
     */
    private fun callDeleteAccount() {
        val eventPayload1: MutableMap<String, Any> = HashMap()
        AppUtils.smartech.trackEvent("Delete user", eventPayload1)
        AppDialog.dialogForOption(
                this@NewSettingActivity,
                "Alert", "Do you want to delete your account?",
                "Delete", "Cancel", true,
                object : AppDialog.OnDialogButtonClickListener {
                    override fun onPositiveButtonClicked() {
                        settingPresenter?.deleteAccountApi()
                    }

                    override fun onNegativeButtonClicked() {
                    }
                })
    }

    private fun callOrderHistory() {
        if (PrefUtils.getInstance(this).isUserLogin) {
            NavigationUtils.startNextActivity(this, OrderHistoryActivity::class.java)
        } else {
            NavigationUtils.startNextActivity(this, LoginActivity::class.java)
        }
    }

    override fun getResourcesId(): Int {
        return R.layout.activity_new_setting
    }

    /**
     * The "from_home" value under "from_where" is passed to AddressListActivity in the bundle.
     */
    private fun callSavedAddress() {
        if (PrefUtils.getInstance(this).isUserLogin) {
            val bundle = Bundle()
            bundle.putString("from_where", "from_home")
            NavigationUtils.startNextActivity(this,bundle, AddressListActivity::class.java)
        } else {
            NavigationUtils.startNextActivity(this, LoginActivity::class.java)
        }
    }

    private fun callCompanyHistory() {
        NavigationUtils.startNextActivity(this, CompanyActivity::class.java)
    }


    private fun callPrivacyPolicy() {
        NavigationUtils.startNextActivity(this, PrivacyPolicyActivity::class.java)
    }

    private fun callTnC() {
        NavigationUtils.startNextActivity(this, TermOfUseActivity::class.java)
    }

    private fun clickNewsAndUpdate() {
        NavigationUtils.startNextActivity(this, NewsAndUpdateActivity::class.java)

    }

    private fun callLogin() {
        NavigationUtils.startNextActivity(this, LoginActivity::class.java)
    }

    /**
     * Login state is cleared first, then an empty UserSignUp overwrites the stored user, so the
     * home screen finds no old profile data.
     */
    private fun callLogout() {
        PrefUtils.getInstance(applicationContext).logOut()
        PrefUtils.getInstance(this).put(UserSignUp())
        NavigationUtils.startNextActivity(this, NewHomeActivity::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun onDestroy() {
        // Detaches the presenter's listener before the activity is torn down, so late responses
        // are not delivered to this screen.
        settingPresenter?.onDestroyListener()
        super.onDestroy()
    }

    override fun showLoader() {
       showLoading()
    }

    override fun hideLoader() {
        hideLoading()
    }

    override fun networkError(message: String) {
        ToastUtils.showError(this, message)
    }

    override fun internetNotConnected(message: String) {
        ToastUtils.showShortMessage(this, message)
    }

    /**
     * An sku longer than two characters counts as a usable coupon. For example, "ABC" opens
     * PromoDetailActivity with the saved code, while "AB" shows the server message in a Sorry
     * dialog.
     */
    override fun couponResponse(response: CouponResponse) {
        val name = response.data.sku
        if (name.length>2) {
            AppUtils.couponCode = couponCode
            val intent = Intent(applicationContext, PromoDetailActivity::class.java)
            intent.putExtra("sku", name)
            intent.putExtra("position", 20)
            intent.putExtra("from_where", "from_home")
            startActivity(intent)
        } else {
            AppDialog.dialogSingle(this, resources.getString(R.string.sorry), response.message, false)
        }
    }

    /**
     * Only errorKey 2 with a non-null message shows a dialog; any other key, or a null message, is
     * silently ignored.
     */
    override fun couponErrorResponse(response: BaseResponse, errorKey: Int) {
        if (response.message != null) {
            when (errorKey) {
                2 -> {
                    AppDialog.dialogSingle(this, getString(R.string.sorry), response.message, false)
                }
            }
        }
    }

    override fun errorAPI(ex: java.lang.Exception) {

    }

    /**
     * A successful deletion reuses the logout path, which clears stored user data and returns to
     * NewHomeActivity.
     */
    override fun deleteAccountResponse(accountDeleteResponse: BaseResponse) {
        callLogout()
    }

    override fun deleteAccountResponseFailure(accountDeleteResponse: BaseResponse) {
        ToastUtils.showError(this,"Something wrong happen")
    }

    /**
     * Removing the pending callback keeps the delayed Smartech event from firing after the screen
     * is no longer visible.
     */
    override fun onStop() {
        handler.removeCallbacks(runnable)
        super.onStop()
    }

}
