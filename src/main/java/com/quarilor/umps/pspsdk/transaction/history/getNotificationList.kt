/*
 * Returns the user's transaction history to the SDK caller as JSON, registering the user first
 * when needed. onCreate reads the pending-only flag and saves the app name. If "is_registered" is
 * unset, it fetches an app token, then starts NonGUIRegistrationActivity for a result. When that
 * result is RESULT_OK, onActivityResult fetches an access token, sets the flag and calls
 * getHistoryApi. Otherwise it reports an error. getHistoryApi passes a TxnHistoryResponse to
 * onSuccessTxnDetails, which serializes it with Gson and hands it to sendSuccess.
 */
package com.quarilor.umps.pspsdk.transaction.history

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.TxnHistoryResponse
import com.quarilor.umps.pspsdk.registration.NonGUIRegistrationActivity
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getBooleanData
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.pspsdk.utils.saveAppName
import com.quarilor.umps.pspsdk.utils.saveBooleanData
import org.jetbrains.anko.startActivityForResult

class getNotificationList: SdkBaseActivity() {

    companion object : SdkCommonMembers(){
        const val USER_NAME = ""
        const val USER_MOBILE = ""
        /**
         * Intent extra key read into pendingTxnOnly; when absent the flag stays true.
         */
        const val PENDING_TXN_ONLY = "pending_txn_only"
    }
    private var regnTxnId: String? = null
    private var pendingTxnOnly = true

    /**
     * Request code that onActivityResult matches to recognise the registration result.
     */
    private val REQ_CODE_REGISTRATION = 10100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.pendingTxnOnly = intent.getBooleanExtra(PENDING_TXN_ONLY, true)

        saveAppName(this, SDKImplementation.APP_NAME)
        // The flag is set only inside the access-token callback in onActivityResult, so until then
        // every launch repeats registration.
        if (!getBooleanData(this, "is_registered")) {

            // Registration runs once an app token has been fetched
            fetchAppToken {
                // Forwards the caller's extras; simSelection defaults to false and alert to true
                // when missing.
                startActivityForResult<NonGUIRegistrationActivity>(
                    REQ_CODE_REGISTRATION, "app_id" to intent.getStringExtra("app_id"),
                    "user_mobile" to intent.getStringExtra("user_mobile"),
                    "user_name" to intent.getStringExtra("user_name"),
                    "simSelection" to intent.getBooleanExtra("simSelection", false),
                    "alert" to intent.getBooleanExtra("alert", true))

            }
        } else {
            getHistoryApi()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_CODE_REGISTRATION -> {
                if(resultCode == RESULT_OK) {
                    fetchAccessToken {
                        saveBooleanData(this, "is_registered", true)
                        getHistoryApi()
                    }
                } else {
                    // Any result other than RESULT_OK, including a cancel, ends with this error.
                    sendError("User Not Registered")
                }
            }
        }
    }
    private fun getHistoryApi() {
        // The lambda receives the client from callApi and sends the app name, access token, PSP
        // id, locale and pending-only flag; failures go to commonErrorCallback.
        callApi(
            getUserToken(this),
            getPspId(this), getAppName(this),
            {
                it.getTransactionHistoryDetailsAsync(
                    getAppName(this),
                    getAccessToken(this),
                    getPspId(this), getCurrentLocale(this), pendingTxnOnly = pendingTxnOnly
                )
            },
            onSuccess =
            { response -> onSuccessTxnDetails(response)  }, commonErrorCallback = { commonErrorCallback(it)})
    }
    private fun onSuccessTxnDetails(response: CommonResponse?) {
        // Only TxnHistoryResponse is handled; null or any other subtype sends nothing back.
        when (response) {
            is TxnHistoryResponse -> {
                Log.d("getNotificationList", "Transaction history received")

                sendSuccess("getNotificationList",Gson().toJson(response))
            }
        }
    }
}
