/*
 * Declares the SDK's public surface: setup, registration with or without a screen, several payment
 * flows, account management, lookups and clearing stored data. Every method takes an Android
 * Context. Most also take an SdkListener for reporting results. The lookup methods also return a
 * value, and a null there means there is nothing to return.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.Context
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.MappedAccount
import com.quarilor.umps.pspsdk.models.SdkResponse
import java.util.ArrayList

interface MyLibraryInterface {

    /**
     * Takes the environment, the merchant credentials, the app id, a reference URL and a locale as
     * plain strings.
     */
    fun initSDK(
        environment: String,
        merchantKi: String,
        merchantId: String,
        merchantKey: String,
        appId: String,
        refUrl: String,
        locale: String,
        context: Context
    )

    /**
     * isRe_registration defaults to false, so callers doing a first registration can leave it out.
     */
    fun startRegistration(
        context: Context,
        firstName: String,
        appId: String, phone: String,
        sdkListener: SdkListener,
        isRe_registration: Boolean = false
    )


    /**
     * Takes the amount and orderId as strings, with the payer's name and mobile, and reports
     * through sdkListener.
     */
    fun startStandAloneBankPayment(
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
    )


    /**
     * Takes a bic and merchantId in addition to the usual amount, order and payee details.
     */
    fun cardTokenizationAndPayment(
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

    )

    /**
     * The stored profile, or null while the user is not registered.
     */
    fun getCustomerProfile(context: Context, sdkListener: SdkListener): CustomerProfileResponse?


    fun StartPayment (
        context: Context,
        amount: String,
        orderId: String,
        email: String,
        remarks: String,
        refUrl: String,
        merchnName: String,
        userName: String,
        mobile: String,
        sdkListener: SdkListener,
        bic: String,
        paymentMethod: String
    )

    /**
     * Has the same parameters as StartPayment plus accountTokenId, which picks an account that has
     * already been added.
     */
    fun StartDirectPayment (
        context: Context,
        amount: String,
        orderId: String,
        email: String,
        remarks: String,
        refUrl: String,
        merchnName: String,
        userName: String,
        mobile: String,
        sdkListener: SdkListener,
        bic: String,
        paymentMethod: String,
        accountTokenId: Long,

    )

    /**
     * Unlike the other account calls, this one takes a nullable Context, and it returns an
     * SdkResponse directly as well as taking the listener.
     */
    fun callDeleteAccountApi(accountTokenId: Long, context: Context?, sdkListener: SdkListener): SdkResponse


    /**
     * Names the account by bic, accountNo and accountTokenId together.
     */
    fun callSetDefaultAccountApi(
        bic: String,
        accountNo: String,
        accountTokenId: Long,
        context: Context,
        sdkListener: SdkListener
    ): SdkResponse


    /**
     * A null result is separate from an empty list.
     */
    fun getAddedBankAccounts(context: Context, sdkListener: SdkListener): ArrayList<MappedAccount>?


    fun getDefaultPaymentMethod(context: Context, sdkListener: SdkListener): MappedAccount?


    fun standaloneCardAdition(
        context: Context,
        userName: String,
        mobileNo: String?,
        sdkListener: SdkListener
    )

    /**
     * The nullable SdkResponse allows for there being no pay id to return.
     */
    fun getPayId(context: Context, sdkListener: SdkListener): SdkResponse?

    fun startAccountBinding(context: Context,amount: String,orderId: String,email: String,merchantName:String,remarks:String , sdkListener: SdkListener)

    /**
     * Takes the same arguments as startRegistration except isRe_registration.
     */
    fun startNoGUIRegistration(context: Context,firstName: String,appId: String,phone: String, sdkListener: SdkListener)

    /**
     * Takes a String value with a Context and returns nothing.
     */
    fun privacyUrl(value: String, context: Context)

    /**
     * Has the same shape as privacyUrl.
     */
    fun termConditionUrl(value: String, context: Context)

    /**
     * Needs only a Context, with no listener.
     */
    fun clearData(context: Context)

    /**
     * The nullable return allows for there being no name to return.
     */
    fun getCustomerName(context: Context, sdkListener: SdkListener): String?

    fun checkDevice(context: Context,mobile: String, sdkListener: SdkListener)


}
