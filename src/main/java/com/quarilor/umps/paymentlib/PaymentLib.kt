package com.quarilor.umps.paymentlib

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarilor.umps.paymentlib.data.models.PaymentMethodType

/**
 * Entry point of the payment library and the state its screens share. initQuariLorSDK stores the
 * merchant configuration, startPayment the order and customer; every screen reads them from here.
 * The calls that hand on to the PSP SDK (init, payment start, registration, card and bank binding,
 * saved accounts) are in PaymentLib.2.kt until the pspsdk package compiles.
 */
object PaymentLib {
    // merchant configuration, set by initQuariLorSDK
    var appId: String = ""
    var clientId: String = ""
    var clientKey: String = ""
    var merchantId: String = ""
    var merchantName: String = ""
    var merchantLogoUrl: String? = null
    var env: String = "dev"
    var locale: String = "en"
    var context: Context? = null

    /** Tara's own credentials, used instead of clientId/clientKey when isTara is set. */
    var isTara: Boolean = false
    var taraClientId: String = ""
    var taraClientKey: String = ""

    /** Set by the SDK's device check at init: the PSP registration must be made again. */
    var needReRegistration: Boolean = false

    // order and customer, set by startPayment
    var orderId: String = ""
    var amount: Double = 0.0
    var originalPrice: Double = 0.0
    var remarks: String = ""
    var email: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var phone: String = ""
    var countryCode: String = ""
    var deeplinkCallback: String = ""
    var directPaymentType: PaymentMethodType? = null
    var paymentListener: PaymentListener? = null
    var isRegistrationOnly: Boolean = false

    /** The payment's id from the init response: the path of the debit and the status poll. */
    var paymentId: String? = null
    var paymentReferenceId: String? = null

    // discount offered by the init response
    var discountAvailable: Boolean? = false
    var promoText: String? = null
    var promoBanner: String? = null
    var iconBanner: String? = null

    /** The sheet the binding flows show their result on; set when such a flow starts. */
    var bottomSheetDialog: BottomSheetDialog? = null

    // Callers use a second form of some members; the function forms get their own JVM names.
    @JvmName("isTaraMode")
    fun isTara(): Boolean = isTara

    var isNeedReRegistration: Boolean
        get() = needReRegistration
        @JvmName("setIsNeedReRegistration") set(value) {
            needReRegistration = value
        }

    val isDiscountAvailable: Boolean?
        get() = discountAvailable

    @JvmName("firstNameValue")
    fun getFirstName(): String = firstName

    @JvmName("lastNameValue")
    fun getLastName(): String = lastName

    @JvmName("emailValue")
    fun getEmail(): String = email

    @JvmName("phoneValue")
    fun getPhone(): String = phone

    @JvmName("promoTextValue")
    fun getPromoText(): String? = promoText

    @JvmName("iconBannerValue")
    fun getIconBanner(): String? = iconBanner

    @JvmName("paymentListenerValue")
    fun getPaymentListener(): PaymentListener? = paymentListener

    /**
     * Colours the status bar; its icons turn dark on a light colour. Callers check for API 23,
     * which the dark icons need.
     */
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        window.decorView.systemUiVisibility = if (ColorUtils.calculateLuminance(color) > 0.5) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            0
        }
    }
}
