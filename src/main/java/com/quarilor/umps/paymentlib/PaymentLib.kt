package com.quarilor.umps.paymentlib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarilor.umps.paymentlib.data.ApiRoutes
import com.quarilor.umps.paymentlib.data.models.PaymentMethodType
import com.quarilor.umps.paymentlib.views.ManagePaymentActivity
import com.quarilor.umps.paymentlib.views.OnboardingActivity
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.accountSetup.SdkListener
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.MappedAccount

/**
 * Entry point of the payment library and the state its screens share. initQuariLorSDK stores the
 * merchant configuration, startPayment the order and customer; every screen reads them from here.
 *
 * The calls that hand on to the PSP SDK: init, payment start, registration, card and bank
 * binding, saved accounts.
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

    /** The PSP SDK instance the flows share; the listeners replace it when they chain a step. */
    var rtpImplementation: SDKImplementation? = null

    private fun sdk(): SDKImplementation =
        rtpImplementation ?: SDKImplementation().also { rtpImplementation = it }

    private val customerName get() = "$firstName $lastName"

    /**
     * Stores the merchant configuration, initialises the PSP SDK and, for a customer registered
     * with it, has the SDK check this device's registration. The listener hears success once the
     * check answers; its answer sets needReRegistration. userId is the client id and merchant id,
     * merchant_pass the client key.
     */
    fun initQuariLorSDK(
        app_Id: String,
        userId: String,
        merchant_pass: String,
        merchant_name: String,
        salt_key: String,
        packagename: String,
        environment: String,
        default_language: String,
        context: Context,
        activity: Activity,
        listener: PaymentListener
    ) {
        appId = app_Id
        clientId = userId
        clientKey = merchant_pass
        merchantId = userId
        merchantName = merchant_name
        env = environment
        locale = default_language
        this.context = context
        paymentListener = listener
        ApiRoutes.setEnv1(environment)

        rtpImplementation = SDKImplementation()
        sdk().initSDK(
            environment, salt_key, userId, merchant_pass, app_Id,
            Utils.getRtpCallback(environment), default_language, context
        )
        val payId = sdk().getPayId(context, InitQuariLorSdkResponseListener())
        if (payId != null && payId.success == true) {
            sdk().checkDevice(activity, payId.data ?: "", InitQuariLorSdkListener(listener))
        } else {
            // nobody is registered on this device yet: nothing to check
            needReRegistration = false
            listener.onResultSuccess(null, null, null)
        }
    }

    /**
     * Stores the order and the customer and opens OnboardingActivity, which registers the
     * customer with the PSP when needed and initialises the payment. The listener hears the
     * payment's outcome.
     */
    fun startPayment(
        context: Context,
        transactionId: String,
        paymentAmount: Double,
        note: String,
        emailId: String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        countryCode: String,
        deeplinkCallback: String,
        paymentMethodType: PaymentMethodType?,
        listener: PaymentListener
    ) {
        this.context = context
        orderId = transactionId
        amount = paymentAmount
        originalPrice = paymentAmount
        remarks = note
        email = emailId
        this.firstName = firstName
        this.lastName = lastName
        phone = phoneNumber
        this.countryCode = countryCode
        this.deeplinkCallback = deeplinkCallback
        directPaymentType = paymentMethodType
        paymentListener = listener
        isRegistrationOnly = false
        // the init response of this payment sets these again
        paymentId = null
        paymentReferenceId = null
        discountAvailable = false
        promoText = null
        promoBanner = null
        iconBanner = null
        sdk()
        context.startActivity(Intent(context, OnboardingActivity::class.java))
    }

    /** The customer's PSP profile, with its linked accounts; null when not registered. */
    fun getBankAccounts(context: Context): CustomerProfileResponse? =
        sdk().getCustomerProfile(context, BankAccountsLogListener())

    /** The account or card marked primary; null when there is none. */
    fun getDefaultPaymentMethod(context: Context): MappedAccount? =
        sdk().getDefaultPaymentMethod(context, DefaultPaymentMethodLogListener())

    /** The registered mobile number (the pay id), or null when nobody is registered. */
    fun getPayId(context: Context): String? {
        val payId = sdk().getPayId(context, PayIdResponseListener())
        return if (payId != null && payId.success == true) payId.data else null
    }

    /** Pays the payment from a bank the customer picks in the PSP SDK. */
    fun startRTPPaymentDirectStandlone(
        context: Context,
        paymentId: String?,
        amount: Double,
        listener: SdkListener
    ) {
        sdk().startStandAloneBankPayment(
            context, amount.toString(), paymentId ?: orderId, email, remarks,
            Utils.getRtpCallback(env), merchantName, customerName, phone, listener
        )
    }

    /**
     * Pays the payment from a linked account or card. Without an account token (0) the primary
     * one is used.
     */
    fun startRTPPaymentPrimarySource(
        context: Context,
        paymentId: String?,
        amount: Double,
        listener: SdkListener,
        bic: String,
        accountId: Long
    ) {
        val primary = if (accountId == 0L) {
            sdk().getDefaultPaymentMethod(context, DefaultPaymentMethodLogListenerTwo())
        } else {
            null
        }
        sdk().StartDirectPayment(
            context, amount.toString(), paymentId ?: orderId, email, remarks,
            Utils.getRtpCallback(env), merchantName, customerName, phone, listener,
            primary?.bic ?: bic, "", primary?.accountTokenId ?: accountId
        )
    }

    /** Pays the payment with a card the customer enters in the PSP SDK. */
    fun startDirectCardPayment(
        context: Context,
        paymentId: String?,
        amount: Double,
        listener: SdkListener
    ) {
        sdk().cardTokenizationAndPayment(
            context, amount.toString(), merchantId, appId, remarks, Utils.getRtpCallback(env),
            customerName, paymentId ?: orderId, "MPGNID", merchantName, phone, listener
        )
    }

    /**
     * Only registers the customer with the PSP. The listener hears the pay id (the mobile
     * number) in its third slot.
     */
    fun startRegistration(
        context: Context,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        listener: PaymentListener
    ) {
        setCustomer(context, firstName, lastName, phoneNumber, listener)
        isRegistrationOnly = true
        registerFirst(
            context, RegistrationPayIdListener(), RegistrationListener(context),
            RegistrationSecondListener(context), RegistrationSecondListener(context)
        ) {
            listener.onResultSuccess(null, null, phoneNumber)
        }
    }

    /** Adds a card to the customer's PSP profile, registering the customer first when needed. */
    fun startCardBinding(
        context: Context,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        listener: PaymentListener
    ) {
        setCustomer(context, firstName, lastName, phoneNumber, listener)
        registerFirst(
            context, CardBindingPayIdListener(),
            CardBindingSecondListener(context, firstName, lastName, phoneNumber),
            CardBindingThirdListener(context, firstName, lastName, phoneNumber),
            CardBindingFromSdkListener(context, firstName, lastName, phoneNumber)
        ) {
            sdk().standaloneCardAdition(
                context, customerName, phoneNumber, CardBindingListener(context)
            )
        }
    }

    /**
     * Links a bank account to the customer's PSP profile, registering the customer first when
     * needed.
     */
    fun startBankRegistration(
        context: Context,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        emailId: String,
        listener: PaymentListener
    ) {
        setCustomer(context, firstName, lastName, phoneNumber, listener)
        email = emailId
        registerFirst(
            context, BankRegistrationPayIdListener(),
            StartBankRegistrationBindingListener(context),
            StartBankRegistrationRetryListener(context), BankRegistrationListener(context)
        ) {
            sdk().startAccountBinding(
                context, "", "", email, merchantName, remarks,
                StartBankRegistrationListener(context)
            )
        }
    }

    /** Links one more bank account for a customer already registered with the PSP. */
    fun addBankAccount(context: Context, listener: PaymentListener) {
        this.context = context
        paymentListener = listener
        bottomSheetDialog = BottomSheetDialog(context)
        sdk().startAccountBinding(
            context, "", "", email, merchantName, remarks,
            StartBankRegistrationAltResultListener(context)
        )
    }

    /**
     * Opens the customer's sources of funds (ManagePaymentActivity), registering the customer
     * first when needed.
     */
    fun openSofScreen(
        context: Context,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        listener: PaymentListener
    ) {
        setCustomer(context, firstName, lastName, phoneNumber, listener)
        registerFirst(
            context, OpenSofScreenPayIdListener(), OpenSofScreenLogListener(context),
            OpenSofScreenNamedListener(context), OpenSofScreenNoLogListener(context)
        ) {
            context.startActivity(Intent(context, ManagePaymentActivity::class.java))
        }
    }

    private fun setCustomer(
        context: Context,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        listener: PaymentListener
    ) {
        this.context = context
        this.firstName = firstName
        this.lastName = lastName
        phone = phoneNumber
        paymentListener = listener
        bottomSheetDialog = BottomSheetDialog(context)
    }

    /**
     * Runs [registered] for a customer registered with the PSP under this phone. Otherwise the
     * customer registers first and the given listener goes on: [newCustomer] when nobody is
     * registered, [otherCustomer] when another number is, [renewal] when the device check asked
     * for registration again (the old data is cleared first).
     */
    private fun registerFirst(
        context: Context,
        payIdListener: SdkListener,
        newCustomer: SdkListener,
        otherCustomer: SdkListener,
        renewal: SdkListener,
        registered: () -> Unit
    ) {
        if (needReRegistration) {
            sdk().clearData(context)
            sdk().startRegistration(context, customerName, appId, phone, renewal, true)
            return
        }
        val payId = sdk().getPayId(context, payIdListener)
        if (payId == null || payId.success != true) {
            sdk().startRegistration(context, customerName, appId, phone, newCustomer, false)
        } else if (payId.data != phone) {
            sdk().startRegistration(context, customerName, appId, phone, otherCustomer, false)
        } else {
            registered()
        }
    }
}
