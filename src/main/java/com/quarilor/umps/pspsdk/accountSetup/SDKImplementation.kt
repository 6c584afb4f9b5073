/*
 * Serves as the SDK's entry point: each call either writes configuration to preferences and static
 * fields, stores the caller's listener in the companion and starts an activity with the call's
 * arguments as intent extras, or reads the cached customer profile. initSDK must run first,
 * because later calls read APP_NAME, MERCHANT_ID and the saved reference URL (through getRefUrl)
 * instead of their own refUrl arguments. The profile readers parse the cached profile JSON with
 * Gson only when the is_registered flag is set, and otherwise return null or a failed SdkResponse.
 * Only the most recently stored sdkListener is kept, so a newer call replaces the listener that an
 * earlier flow set.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.MappedAccount
import com.quarilor.umps.pspsdk.models.SdkResponse
import com.quarilor.umps.pspsdk.registration.NonGUIRegistrationActivity
import com.quarilor.umps.pspsdk.registration.RegistrationActivity
import com.quarilor.umps.pspsdk.transaction.payment.DirectPaymentActivity
import com.quarilor.umps.pspsdk.transaction.payment.PaymentAccountActivity
import com.quarilor.umps.pspsdk.utils.getBooleanData
import com.quarilor.umps.pspsdk.utils.getCustomerProfile
import com.quarilor.umps.pspsdk.utils.getRefUrl
import com.quarilor.umps.pspsdk.utils.saveAppId
import com.quarilor.umps.pspsdk.utils.saveAppName
import com.quarilor.umps.pspsdk.utils.saveBooleanData
import com.quarilor.umps.pspsdk.utils.saveEnvironment
import com.quarilor.umps.pspsdk.utils.saveLocale
import com.quarilor.umps.pspsdk.utils.saveMerchantId
import com.quarilor.umps.pspsdk.utils.saveMerchantKey
import com.quarilor.umps.pspsdk.utils.saveMerchantKi
import com.quarilor.umps.pspsdk.utils.saveRefUrl
import com.quarilor.umps.pspsdk.utils.saveStringData

class SDKImplementation : MyLibraryInterface {
    companion object {
        /**
         * Shared by every instance because it lives in the companion; most methods below overwrite
         * it, so callbacks go to whichever listener was stored last.
         */
        var sdkListener: SdkListener? = null
        /**
         * Both flags stay false until initSDK sees an environment naming prod or dev; any other
         * environment string leaves them as they were.
         */
        var USE_PUBLIC_URL = false
        var USE_SANDBOX_URL = false
        /**
         * Merchant configuration is empty until initSDK assigns it, and the methods that read
         * MERCHANT_ID or APP_NAME send those empty values if called earlier.
         */
        var MERCHANT_ID = ""
        var MERCHANT_KI = ""
        var MERCHANT_KEY = ""
        var APP_NAME = ""
        var REFERENCE_URL = ""
        var MERCHANT_NAME = ""

        /**
         * Customer details for a standalone bank payment; only startStandAloneBankPayment writes
         * them, and nothing here resets them afterwards.
         */
        var EMAIL = ""
        var ORDER_ID = ""
        var AMOUNT = ""
        var MOBILE = ""
        var REMARKS = ""
        var USERNAME = ""
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, and apply() writes asynchronously without reporting failure.
     */
    override fun termConditionUrl(value: String, context: Context) {
        val sharedPref = context.getSharedPreferences("psp_sdk", 0)
        sharedPref.edit().putString("termConditionUrl", value).apply()
    }

    /**
     * Writes to the same "psp_sdk" file as termConditionUrl, under its own key.
     */
    override fun privacyUrl(value: String, context: Context) {
        val sharedPref = context.getSharedPreferences("psp_sdk", 0)
        sharedPref.edit().putString("privacyUrl", value).apply()
    }

    /**
     * Removes only the mobile number and the registration flag; merchant settings, saved URLs and
     * the cached profile stay in preferences.
     */
    override fun clearData(context: Context) {
        Log.e("message", "Data cleaning started")

        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.sdk_shared_pref),
            0
        )

        sharedPref.edit().remove("mobile_no").apply()
        sharedPref.edit().remove("is_registered").apply()
    }

    /**
     * Registration status is not checked here; AccountManagement does the check under the
     * checkForRegistration intention, with the stored listener available to it.
     */
    override fun checkDevice(context: Context, mobile: String, sdkListener: SdkListener) {
        Companion.sdkListener = sdkListener
        val intent = Intent(context, AccountManagement::class.java)
        intent.putExtra("intention", "checkForRegistration")
        intent.putExtra("mobile", mobile)
        context.startActivity(intent)
    }

    override fun initSDK(
        environment: String,
        merchantKi: String,
        merchantId: String,
        merchantKey: String,
        appId: String,
        refUrl: String,
        locale: String,
        context: Context
    ) {
        //set the base url
        if (environment.contains("prod", true)) {
            // Matching is a case-insensitive substring test, so "Production" selects the public
            // URL and "development" selects sandbox; a value such as "prod-dev" picks public
            // because prod is tested first.
            USE_PUBLIC_URL = true
            USE_SANDBOX_URL = false
        } else if (environment.contains("dev", true)) {
            USE_PUBLIC_URL = false
            USE_SANDBOX_URL = true
        }



        // Static fields are set before the activity starts; unlike preferences, they are lost when
        // the process ends.
        MERCHANT_ID = merchantId
        MERCHANT_KEY = merchantKey
        MERCHANT_KI= merchantKi
        APP_NAME = appId

        REFERENCE_URL = refUrl
        // InitSDK receives the same configuration as extras, so it does not depend on the static
        // fields.
        val intent = Intent(context, InitSDK::class.java)
        intent.putExtra("environment", environment)
        intent.putExtra("merchantKi", merchantKi)
        intent.putExtra("merchantId", merchantId)
        intent.putExtra("merchantKey", merchantKey)
        intent.putExtra("appId", appId)
        Log.d("initSDK", "initSDK: $refUrl")
        intent.putExtra("refUrl", refUrl)
        intent.putExtra("locale", locale)
        // Persisting the values lets later calls, such as getRefUrl in the payment methods, work
        // after a process restart; the reference URL is stored through saveRefUrl and under the
        // keys "ref_url" and "KEY_REF_URL".
        saveLocale(context, locale)
        saveEnvironment(context, environment)
        saveMerchantKi(context, merchantKi)
        saveMerchantId(context, merchantId)
        saveMerchantKey(context, merchantKey)
        saveRefUrl(context, refUrl)
        saveStringData(context, "ref_url", refUrl)
        saveStringData(context, "KEY_REF_URL", refUrl)
        saveAppId(context, appId)
        saveAppName(context, appId)
        // Copies the configuration into the spl module's SDKImplementation companion; the URL
        // flags are copied as they are now, including values kept from an earlier call when the
        // environment matched neither branch.
        com.quarilor.umps.spl.utils.SDKImplementation.APP_NAME=appId
        com.quarilor.umps.spl.utils.SDKImplementation.USE_PUBLIC_URL=USE_PUBLIC_URL
        com.quarilor.umps.spl.utils.SDKImplementation.USE_SANDBOX_URL= USE_SANDBOX_URL
        com.quarilor.umps.spl.utils.SDKImplementation.MERCHANT_ID= MERCHANT_ID
        com.quarilor.umps.spl.utils.SDKImplementation.MERCHANT_KI= MERCHANT_KI
        com.quarilor.umps.spl.utils.SDKImplementation.MERCHANT_KEY = MERCHANT_KEY
        com.quarilor.umps.spl.utils.SDKImplementation.REFERENCE_URL = refUrl

        saveLocale(context,locale)
        saveEnvironment(context,environment)
        saveMerchantKi(context, merchantKi)
        saveMerchantId(context, merchantId)
        saveMerchantKey(context, merchantKey)
        saveRefUrl(context, refUrl)
        saveAppId(context, appId)
        // The same values are also written through the spl module's own save helpers.
        com.quarilor.umps.spl.utils.saveLocale(context, locale)
        com.quarilor.umps.spl.utils.saveEnvironment(context, environment)
        com.quarilor.umps.spl.utils.saveMerchantKi(context, merchantKi)
        com.quarilor.umps.spl.utils.saveMerchantId(context, merchantId)
        com.quarilor.umps.spl.utils.saveMerchantKey(context, merchantKey)
        com.quarilor.umps.spl.utils.saveAppId(context,appId)
        com.quarilor.umps.spl.utils.saveRefUrl(context,refUrl)


        Log.d("SDK INITIALISED", "onCreate: $refUrl")
        // Stores false under the literal string key "BuildConfig.RELEASE", not under a build
        // constant.
        saveBooleanData(context, "BuildConfig.RELEASE", false)
    }

    override fun cardTokenizationAndPayment(
        context: Context,
        amount: String,
        merchantId: String,
        appId: String,
        remarks: String,
        refUrl: String,
        payeeName: String,
        orderId: String,
        bic: String,
        merchantName: String,
        mobileNo: String,
        sdkListener: SdkListener
    ) {
        // The activity tells this flow apart from standalone card addition by the string extra
        // CARD_TOKENIZATION_AND_PAYMENT = "true".
        Companion.sdkListener = sdkListener

        val intent = Intent(context, CardAdditionActivity::class.java)
        intent.putExtra("amount", amount)
        intent.putExtra("", merchantId)
        intent.putExtra("APP_ID", appId)
        intent.putExtra("remarks", remarks)
        // REF_URL comes from the saved preference through getRefUrl, so it holds whatever initSDK
        // last stored.
        intent.putExtra("REF_URL", context.getRefUrl())
        intent.putExtra("payee_name", payeeName)
        intent.putExtra("order_id", orderId)
        intent.putExtra("bic", bic)
        intent.putExtra("merchant_name", merchantName)
        intent.putExtra("mobile_no", mobileNo)
        intent.putExtra("CARD_TOKENIZATION_AND_PAYMENT", "true")
        context.startActivity(intent)
    }

    override fun startRegistration(context: Context,firstName: String, appId: String, phone: String, sdkListener: SdkListener, isRe_registration: Boolean) {
        // isRe_registration travels as a boolean extra, and the other values travel as strings.
        Companion.sdkListener = sdkListener
        val intent = Intent(context, RegistrationActivity::class.java)
        intent.putExtra("user_name", firstName)
        intent.putExtra("app_id", appId)
        intent.putExtra("user_mobile",phone)
        intent.putExtra("isRe_registration",isRe_registration)
        context.startActivity(intent)
    }

    override fun startNoGUIRegistration(context: Context, firstName: String, appId: String, phone: String, sdkListener: SdkListener) {
        Companion.sdkListener = sdkListener
        val intent = Intent(context, NonGUIRegistrationActivity::class.java)
        // app_id is taken from APP_NAME, which initSDK set, rather than from the appId argument.
        intent.putExtra("app_id", APP_NAME)
        intent.putExtra("user_name", firstName)
        intent.putExtra("user_mobile",phone)
        context.startActivity(intent)

    }

    override fun StartPayment(context: Context,amount: String,orderId: String,email: String,remarks: String,refUrl: String,merchnName: String,userName: String,mobile: String, sdkListener: SdkListener, bic: String, paymentMethod: String) {
        // The payment method is sent under the extra key "name", and app_id comes from APP_NAME.
        Companion.sdkListener = sdkListener
        val intent = Intent(context, PaymentAccountActivity::class.java)
        intent.putExtra("amount", amount)
        intent.putExtra("order_id", orderId)
        intent.putExtra("bic", bic)
        intent.putExtra("name", paymentMethod)
        intent.putExtra("email", email)
        intent.putExtra("remarks",remarks)
        intent.putExtra("REF_URL", context.getRefUrl())

        intent.putExtra("merchant_name", merchnName)
        intent.putExtra("user_name", userName)
        intent.putExtra("app_id", APP_NAME)
        intent.putExtra("user_mobile", mobile)
        context.startActivity(intent)
    }

    override fun startStandAloneBankPayment(
        context: Context,
        amount: String,
        orderId: String,
        email: String,
        remarks: String,
        refUrl: String,
        merchantName: String,
        userName: String,
        mobile: String,
        sdkListener: SdkListener
    ) {
        // Mobile and user name are kept only in the companion, not in the extras, so any reader of
        // those two values must use the static fields.
        Companion.sdkListener = sdkListener
        MOBILE = mobile
        EMAIL = email
        MERCHANT_NAME = merchantName
        ORDER_ID = orderId
        AMOUNT = amount
        REMARKS = remarks
        USERNAME = userName
        val intent = Intent(context, EcosystemBanksActivity::class.java)
        intent.putExtra("amount", amount)
        intent.putExtra("order_id", orderId)
        intent.putExtra("email", email)
        intent.putExtra("merchant_name", merchantName)
        intent.putExtra("remarks",remarks)
        context.startActivity(intent)
    }

    override fun StartDirectPayment(context: Context,amount: String,orderId: String,email: String,remarks: String,refUrl: String,merchnName: String,userName: String,mobile: String, sdkListener: SdkListener, bic: String, paymentMethod: String, accountTokenId: Long) {
        Companion.sdkListener = sdkListener
        // Same extras as StartPayment plus accountTokenId, but the target is DirectPaymentActivity
        // and paymentMethod is not sent.
        val intent = Intent(context, DirectPaymentActivity::class.java)
        intent.putExtra("amount", amount)
        intent.putExtra("order_id", orderId)
        intent.putExtra("bic", bic)
        intent.putExtra("email", email)
        intent.putExtra("remarks",remarks)
        intent.putExtra("", context.getRefUrl())

        intent.putExtra("merchant_name", merchnName)
        intent.putExtra("user_name", userName)
        intent.putExtra("app_id", APP_NAME)
        intent.putExtra("user_mobile", mobile)
        intent.putExtra("", accountTokenId)
        context.startActivity(intent)
    }

    override fun startAccountBinding(
        context: Context,
        amount: String,
        orderId: String,
        email: String,
        merchantName: String,
        remarks: String,
        sdkListener: SdkListener
    ) {
        // Uses the same EcosystemBanksActivity as startStandAloneBankPayment but does not set the
        // companion customer fields, so they keep any values from an earlier standalone payment.
        Companion.sdkListener = sdkListener
        val intent = Intent(context, EcosystemBanksActivity::class.java)
        intent.putExtra("amount", amount)
        intent.putExtra("order_id", orderId)
        intent.putExtra("email", email)
        intent.putExtra("", context.getRefUrl())
        intent.putExtra("merchant_name", merchantName)
        intent.putExtra("remarks",remarks)
        context.startActivity(intent)
    }

    override fun getCustomerProfile(
        context: Context, sdkListener: SdkListener
    ): CustomerProfileResponse? {
        // Returns null when the user is not registered; this method does not store the listener.
        var customerProfileData: CustomerProfileResponse? = null
        if (context.getBooleanData("is_registered")) {
            val custProfileRawJsonString = context.getCustomerProfile()
            val gson = Gson()
            customerProfileData = gson.fromJson(
                custProfileRawJsonString, CustomerProfileResponse::class.java
            )
        }
        return customerProfileData
    }

    /**
     * customerName.toString() turns a null name into the text "null", while an unregistered user
     * gives a real null.
     */
    override fun getCustomerName(
        context: Context, sdkListener: SdkListener
    ): String? {
        var customerName: String? = null
        if (context.getBooleanData("is_registered")) {
            Companion.sdkListener = sdkListener
            val custProfileRawJsonString = context.getCustomerProfile()
            val gson = Gson()
            customerName = gson.fromJson(
                custProfileRawJsonString, CustomerProfileResponse::class.java
            ).customerName.toString()

        }
        return customerName
    }


    override fun getPayId(context: Context, sdkListener: SdkListener): SdkResponse? {
        try {
            // An unregistered user gets a false SdkResponse with empty strings; a registered one
            // gets true with the mobile number as the fourth field, where "" + null becomes
            // "null".
            var sdkResponse: SdkResponse = SdkResponse(false, "", "", "")
            Companion.sdkListener = sdkListener
            if (context.getBooleanData("is_registered")) {
                val custProfileRawJsonString = context.getCustomerProfile()
                val gson = Gson()
                var customerProfileData = gson.fromJson(
                    custProfileRawJsonString, CustomerProfileResponse::class.java
                )
                sdkResponse = SdkResponse(true, "", "", "" + customerProfileData.mobileNo)
                return sdkResponse
            } else return sdkResponse

        } catch (e: Exception) {
            return null
        }

    }


    /**
     * Returns the profile's list itself, or null when the user is not registered or the profile
     * has no list.
     */
    override fun getAddedBankAccounts(
        context: Context, sdkListener: SdkListener
    ): ArrayList<MappedAccount>? {
        var mappedAccounts: ArrayList<MappedAccount>? = null
        Companion.sdkListener = sdkListener
        if (context.getBooleanData("is_registered")) {
            val custProfileRawJsonString = context.getCustomerProfile()
            val gson = Gson()
            val customerProfileData = gson.fromJson(
                    custProfileRawJsonString,
                    CustomerProfileResponse::class.java
                )
            mappedAccounts = customerProfileData.mappedBankAccounts
        }
        return mappedAccounts
    }

    override fun getDefaultPaymentMethod(
        context: Context, sdkListener: SdkListener
    ): MappedAccount? {
        var selectedAccount: MappedAccount? = null

        if (context.getBooleanData("is_registered")) {
            Companion.sdkListener = sdkListener
            val custProfileRawJsonString = context.getCustomerProfile()
            val gson = Gson()
            val customerProfileData = gson.fromJson(
                custProfileRawJsonString,
                CustomerProfileResponse::class.java
            )
            val mappedAccounts = customerProfileData.mappedBankAccounts

            // The first account flagged isDefault wins: for accounts [A(false), B(true), C(true)]
            // the result is B; a null list, an empty list or no flagged account leaves null.
            mappedAccounts?.let {
                for (i in mappedAccounts.indices) {
                    val currentAcc = mappedAccounts[i]
                    if (currentAcc.isDefault) {
                        selectedAccount = currentAcc
                        break
                    }
                }
            }
        }
        return selectedAccount
    }

    /**
     * The returned response reflects only the registration check; the set-default work itself runs
     * in AccountManagement under the "setDefault" intention.
     */
    override fun callSetDefaultAccountApi(bic :String, accountNo: String, accountTokenId: Long, context: Context,
        sdkListener: SdkListener
    ): SdkResponse {
        var sdkResponse = SdkResponse(true, "", "")
        if (context.getBooleanData("is_registered")) {
            Companion.sdkListener = sdkListener
            val intent = Intent(context, AccountManagement::class.java)
            intent.putExtra("AccountTokenId", accountTokenId)
            intent.putExtra("intention", "setDefault")
            context.startActivity(intent)
        } else {
            // When the user is not registered, the listener is not stored and no activity starts.
            sdkResponse = SdkResponse(false, "", "user_not_registered")
        }
        return sdkResponse
    }

    /**
     * A null context counts as unregistered because the safe call yields null, not true; the
     * listener is stored before that check, unlike callSetDefaultAccountApi.
     */
    override fun callDeleteAccountApi(accountTokenId: Long, context: Context?, sdkListener: SdkListener): SdkResponse {
        Companion.sdkListener = sdkListener
        var sdkResponse = SdkResponse(true, "", "")
        if (context?.getBooleanData("is_registered") == true) {
            val intent = Intent(context, AccountManagement::class.java)
            intent.putExtra("intention", "delete")
            intent.putExtra("AccountTokenId", accountTokenId)
            context.startActivity(intent)
        } else {
            sdkResponse = SdkResponse(false, "", "user_not_registered")

        }
        return  sdkResponse
    }

    override fun standaloneCardAdition(context: Context, userName: String, mobileNo: String?, sdkListener: SdkListener) {
        Companion.sdkListener = sdkListener
        // CARD_TOKENIZATION_ONLY marks a card addition without payment: amount and order id are
        // empty, remarks are "no-payment", and bic and the identifiers are fixed or taken from the
        // companion.
        val intent = Intent(context, CardAdditionActivity::class.java)
        intent.putExtra("CARD_TOKENIZATION_ONLY", "true")
        intent.putExtra("amount", "")
        intent.putExtra("", MERCHANT_ID.toString())
        intent.putExtra("APP_ID", APP_NAME)
        intent.putExtra("remarks", "no-payment")
        intent.putExtra("REF_URL", context.getRefUrl())
        intent.putExtra("payee_name", userName)
        intent.putExtra("order_id", "")
        intent.putExtra("bic", "MPGNID")
        intent.putExtra("merchant_name", "")
        intent.putExtra("mobile_no", mobileNo)
        intent.putExtra("user_name", "")
        // mobileNo may be null and is sent under both mobile_no and user_mobile.
        intent.putExtra("user_mobile", mobileNo)
        context.startActivity(intent)
    }

}
