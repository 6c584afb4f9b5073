/*
 * Runs a registration flow for an SDK caller with no screen of its own, reporting every outcome
 * through SDKImplementation.sdkListener. onCreate checks the mobile extra, then callVerifyBySim
 * either reports an existing registration or clears both preference stores and calls the init API
 * with a fresh app token. A successful init stores regnTxnId and launches
 * NonGUIDeviceRegistrationActivity for a result. On RESULT_OK, onActivityResult saves the caller's
 * details and calls the tracker API, stores the returned psp id and mobile, and then fetches the
 * customer profile. The profile is saved as JSON before success is reported and the activity
 * finishes; regnTxnId survives recreation through the saved instance state.
 */
package com.quarilor.umps.pspsdk.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.CustomerProfileRequest
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.RegistrationInitiateRequest
import com.quarilor.umps.pspsdk.models.RegistrationInitiateResponse
import com.quarilor.umps.pspsdk.models.TrackerResponse
import com.quarilor.umps.pspsdk.utils.SdkApiService
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.pspsdk.utils.saveAppName
import com.quarilor.umps.pspsdk.utils.saveBooleanData
import com.quarilor.umps.pspsdk.utils.saveCustomerProfile
import com.quarilor.umps.pspsdk.utils.saveMobileNo
import com.quarilor.umps.pspsdk.utils.saveUserName
import com.quarilor.umps.pspsdk.utils.savePspId
import com.quarilor.umps.spl.registration.NonGUIDeviceRegistrationActivity
import org.jetbrains.anko.internals.AnkoInternals

/*
1. callVerifyBySim-> init reg api
2. callSplForRegistration
3. onActivityResult -> callTxnTrackerApi
4. fetchAddedBankAcList -> access token -> customer profile api call
 */
internal class NonGUIRegistrationActivity : SdkBaseActivity() {

    /**
     * Links the device registration launch in callSplForRegistration to its result in
     * onActivityResult; both places must use this same value.
     */
    private val REQ_CODE_REGISTRATION = 10100
    private var selectedSimId: Int = 1
    /**
     * Holds the mobile extra, set only after onCreate has found it non-blank.
     */
    private var sendsmsmobilenumber: String? = null
    /**
     * Set from the init response and read by the tracker request; it is lateinit because it exists
     * only after that response arrives.
     */
    private lateinit var regnTxnId: String

    companion object : SdkCommonMembers() {
        const val USER_NAME = "user_name"
        const val APP_ID = "app_id"
        const val USER_MOBILE = "user_mobile"
        const val skipSIMSelection="simSelection"
        const val skipSMSAlert="alert"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_registration_no_gui)
        // Restores the transaction id so the tracker call still works if the activity was
        // recreated while the device registration screen was open.
        savedInstanceState?.getString("regn_txn_id")?.let { regnTxnId = it }
        try {
            // isNullOrBlank also covers a missing extra; in that case toString() on the null extra
            // reports the text "null" as the mobile.
            if (intent.getStringExtra(USER_MOBILE).isNullOrBlank()) {
                SDKImplementation.sdkListener?.onResultFailure("back", "back", intent.getStringExtra(USER_MOBILE).toString(), null)
            } else {
                sendsmsmobilenumber = intent.getStringExtra(USER_MOBILE).toString()
                callVerifyBySim()
            }

        } catch (e: java.lang.Exception) {
            // Any exception while starting the flow is logged and turned into a generic sendError.
            e.printStackTrace()
            Log.e("<<exception>>", "" + e)
            val stackTraceString = Log.getStackTraceString(e)
            Log.e("<<trace>>", stackTraceString)
            sendError("Something Went Wrong")
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check is needed because reading an uninitialised lateinit throws; before the init
        // API succeeds there is nothing to save.
        if (this::regnTxnId.isInitialized) outState.putString("regn_txn_id", regnTxnId)
    }

    /*
    1. Check user name validation
    2. If no psp id is stored, or the stored mobile no differs, clear the
       shared prefs and call the Registration Init API
        on success
            a) Call SPL
            OnActivityResult
            b) Call txnTracker API with the regn txnId
            c) Save mobile no&psp id to sharedPref
            d) Call customerprofile API
    3. Otherwise report the user as already registered
     */
    private fun callVerifyBySim() {

        // A blank user name is reported as a "back" failure, if a listener is set, and then as an
        // error.
        if (!isValidData()) {
            when {
                SDKImplementation.sdkListener != null -> {
                    SDKImplementation.sdkListener?.onResultFailure(
                        "back", "back", intent.getStringExtra(
                            USER_MOBILE
                        ).toString(), null
                    )
                }
            }
            sendError("Null Username")
            return
        }

        // An empty stored psp id means registration never completed, so the flow starts at the app
        // token fetch.
        if (TextUtils.isEmpty(getPspId(this@NonGUIRegistrationActivity)))
            fetchAppToken { initRegistrationApi(it) }
        else {
            // Exact string comparison between the raw extra and the stored mobile; any difference
            // counts as a different user.
            if(intent.getStringExtra(USER_MOBILE).toString()!=getMobileNo(this@NonGUIRegistrationActivity)){
                val sharedPref = getSharedPreferences(getString(R.string.spl_shared_pref), MODE_PRIVATE)
                val sdkSharedPref = getSharedPreferences(getString(R.string.sdk_shared_pref), MODE_PRIVATE)

                // commit() writes synchronously, so both stores are empty before the token fetch
                // and init call begin.
                sdkSharedPref.edit().clear().commit()
                sharedPref.edit().clear().commit()
                fetchAppToken { initRegistrationApi(it) }
            }else{
                // The listener must be set here, because !! throws if it is null.
                SDKImplementation.sdkListener!!.onResultSuccess(
                    "",
                    getMobileNo(this@NonGUIRegistrationActivity),
                    "Your Tara Id has been created Successfully",
                    getMobileNo(this@NonGUIRegistrationActivity)
                )
                sendSuccess(resources.getString(R.string.already_registered),"")
                finish()

            }
        }
    }

    /**
     * The parameter is the app token from fetchAppToken; the session id is null because no psp id
     * exists yet.
     */
    private fun initRegistrationApi(it: String) {
        callApi(
            appToken = it,
            sessionId = null,
            appId = intent.getStringExtra(APP_ID).toString(),
            requestFun = { sdkApiService: SdkApiService ->
                sdkApiService.initRegistrationAsync(
                    RegistrationInitiateRequest(
                        getAccessToken(this@NonGUIRegistrationActivity),
                        AcquiringSource(
                            appName = intent.getStringExtra(APP_ID).toString()
                        ),
                        getCurrentLocale(this@NonGUIRegistrationActivity),
                        intent.getStringExtra(USER_NAME).toString()
                    )
                )
            },
            successCallBack = { res: CommonResponse ->
                onRegistrationInitSuccess(res)
            },
            errorCallBack = { res: CommonResponse ->
                commonErrorCallback(res)
            })
    }

    /**
     * Worked cases: a missing extra skips the let block and returns true; "  " is blank and
     * returns false.
     */
    private fun isValidData(): Boolean {
        intent?.apply {
            // a missing user name passes; only an empty or blank one fails
            getStringExtra(USER_NAME)?.let {
                if (it.isEmpty() || it.isBlank())
                    return false
            }
        }
        return true
    }

    /**
     * Continues only when both transactionId and sessionKey are present; otherwise nothing further
     * happens and no result is reported.
     */
    private fun onRegistrationInitSuccess(res: CommonResponse) {
        if (res is RegistrationInitiateResponse) {
            res.transactionId?.let { txnId ->
                res.sessionKey?.let {
                    regnTxnId = txnId
                    callSplForRegistration(txnId, it)
                }
            }
        }
    }

    private fun callSplForRegistration(txnId: String, sessionKey: String) {
        Log.e("onRegSuccess", "Start")
        // The extras carry the session key and transaction id from the init response; the result
        // comes back to onActivityResult with REQ_CODE_REGISTRATION.
        startActivityForResult(
            AnkoInternals.createIntent(
                this@NonGUIRegistrationActivity as Context,
                NonGUIDeviceRegistrationActivity::class.java,
                arrayOf(
                    Pair(
                        "app_id",
                        intent.getStringExtra(APP_ID).toString()
                    ),
                    Pair("psp_org_id", "INDE1"),
                    Pair("session_key", sessionKey),
                    Pair(
                        "mobile_mumber",
                        intent.getStringExtra(USER_MOBILE).toString()
                    ),
                    Pair("regn_txn_id", txnId)
                )
            ),
            REQ_CODE_REGISTRATION
        )
        Log.e("onRegSuccess", "End")

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result code other than RESULT_OK, ends the flow here
        // without a listener call.
        if (requestCode == REQ_CODE_REGISTRATION) {//sdk
            if (resultCode == Activity.RESULT_OK) {
                // Saved before the tracker call because fetchAddedBankAcList later reads the app
                // name back through getAppName.
                saveAppName(
                    this@NonGUIRegistrationActivity,
                    intent.getStringExtra(APP_ID).toString()
                )
                saveUserName(
                    this@NonGUIRegistrationActivity,
                    intent.getStringExtra(USER_NAME).toString()
                )
                // The sanitized mobile stored here is overwritten with the tracker's mobileNumber
                // once that call succeeds.
                saveMobileNo(
                    this@NonGUIRegistrationActivity,
                    sanitizeMobileNo(intent.getStringExtra(USER_MOBILE).toString())
                )

                callTxnTrackerApi(
                    requestFun = { sdkApiService: SdkApiService ->
                        sdkApiService.trackRegistrationAsync(createTxnTrackerRequest(regnTxnId))
                    },
                    successCallback = { res: CommonResponse ->
                        if (res is TrackerResponse) {
                            // The registered flag, psp id and mobile are stored only when both
                            // mobileNumber and pspId are non-null.
                            res.mobileNumber?.let { mobileNo ->
                                res.pspId?.let {
                                    saveBooleanData(
                                        this@NonGUIRegistrationActivity,
                                        "is_registered",
                                        true
                                    )
                                    savePspId(
                                        this@NonGUIRegistrationActivity,
                                        it
                                    )

                                    saveMobileNo(
                                        this@NonGUIRegistrationActivity,
                                        mobileNo
                                    )

                                    // Set before the profile fetch, so the caller receives
                                    // RESULT_OK whenever finish() later runs.
                                    setResult(Activity.RESULT_OK)

                                    // Gets an access token first; fetchAddedBankAcList then
                                    // fetches one again before calling the API.
                                    fetchAccessToken {
                                        fetchAddedBankAcList()
                                    }

                                }
                            }
                        }
                    })
            }
        }
    }

    /// fetches added bank accounts if available
    override fun fetchAddedBankAcList() {
        //fetching token for the customerProfile API call
        fetchAccessToken {
            // The user token is the app token and the stored psp id is the session id, both saved
            // earlier in onActivityResult.
            callApi(
                appToken = getUserToken(this@NonGUIRegistrationActivity),
                sessionId = getPspId(this@NonGUIRegistrationActivity),
                appId = getAppName(this@NonGUIRegistrationActivity),
                requestFun = { sdkApiService: SdkApiService ->
                    sdkApiService.fetchCustomerDetailsAsync(
                        CustomerProfileRequest(
                            getAccessToken(this@NonGUIRegistrationActivity),
                            getPspId(this@NonGUIRegistrationActivity),
                            getCurrentLocale(this@NonGUIRegistrationActivity),
                            AcquiringSource(appName = getAppName(this@NonGUIRegistrationActivity))
                        )
                    )
                },
                successCallBack = { res: CommonResponse ->
                    onSuccessMappedAccFetch(res)

                },
                errorCallBack = { res: CommonResponse ->
                    commonErrorCallback(res)
                })
        }
    }


    /**
     * super is not called, so back only notifies the listener and does not close the activity.
     */
    override fun onBackPressed() {
        SDKImplementation.sdkListener?.onResultFailure(
            "back", "back", intent.getStringExtra(
                USER_MOBILE
            ).toString(), null
        )
    }


    /**
     * Only a CustomerProfileResponse is saved, reported and finishes the activity; both mobile
     * arguments come from the stored mobile number.
     */
    internal fun onSuccessMappedAccFetch(result: CommonResponse) {
        if (result is CustomerProfileResponse) {

            // Gson serialises the whole response object into the string that saveCustomerProfile
            // stores.
            val mapperAccString = Gson().toJson(result)
            saveCustomerProfile(this@NonGUIRegistrationActivity, mapperAccString)
            SDKImplementation.sdkListener!!.onResultSuccess(
                "",
                getMobileNo(this@NonGUIRegistrationActivity),
                "Your Tara Id has been created Successfully",
                getMobileNo(this@NonGUIRegistrationActivity)
            )
            finish()


        }
        // Runs for any response type, so the progress view is hidden and touches are enabled again
        // even when the activity does not finish.
        findViewById<View>(R.id.llProgressBar).visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

}
