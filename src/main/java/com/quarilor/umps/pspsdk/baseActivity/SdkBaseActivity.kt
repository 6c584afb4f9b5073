package com.quarilor.umps.pspsdk.baseActivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.models.AccessToken
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.AppTokenRequest
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.CustomerProfileRequest
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.DeleteAccountRequest
import com.quarilor.umps.pspsdk.models.SdkResponse
import com.quarilor.umps.pspsdk.models.TrackerResponse
import com.quarilor.umps.pspsdk.models.TransactionTrackingRequest
import com.quarilor.umps.pspsdk.utils.Base64
import com.quarilor.umps.pspsdk.utils.Result
import com.quarilor.umps.pspsdk.utils.SdkApiService
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAccessTokenExpireTime
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getPspSslConfig
import com.quarilor.umps.pspsdk.utils.getStringData
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.pspsdk.utils.getUserTokenExpireTime
import com.quarilor.umps.pspsdk.utils.saveAccessToken
import com.quarilor.umps.pspsdk.utils.saveAccessTokenExpireTime
import com.quarilor.umps.pspsdk.utils.saveCustomerProfile
import com.quarilor.umps.pspsdk.utils.saveUserToken
import com.quarilor.umps.pspsdk.utils.saveUserTokenExpireTime
import com.quarilor.umps.pspsdk.utils.saveUserTokenIssueTime
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.utils.PKIEncryptionDecryptionUtils
import com.quarilor.umps.spl.utils.SplApiService
import com.quarilor.umps.spl.utils.SplMessageUtils
import com.quarilor.umps.spl.utils.getSSLConfig
import java.io.IOException
import java.net.ConnectException
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.okButton
import retrofit2.HttpException

/**
 * Base of the SDK screens: the PSP calls with their token handling, the results every flow ends
 * with, and the account actions AccountManagement runs.
 *
 * Tokens: an app token (AccessToken JSON, AES-sealed under the merchant key) is exchanged for an
 * access token, which is refreshed when 15 s or less of it is left. Calls report a reply through
 * the success callback and a refusal (an HTTP error, its body a CommonResponse) or a network
 * failure through the error callback. The coroutine scope is not tied to the screen, so a screen
 * that closes at once (AccountManagement) still gets its replies to the SDK listener.
 *
 * Results: sendSuccess and sendError answer the screen's caller (activity result plus a
 * "com.quarilor.umps" broadcast to this app) and close the screen.
 */
open class SdkBaseActivity : AppCompatActivity() {

    companion object {
        const val CHANNEL_ID = "quarilor_collect_requests"
        const val NOTIFICATION_ID = 2211
        const val REQ_CODE_NOTIFICATION = 2212
        const val RESULT_ACTION = "com.quarilor.umps"
    }

    val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val bgDispatcher = Dispatchers.IO

    /** Set once an account action (set default, delete) has replied; its profile refresh reports it. */
    var fromDefault = false
    private var accountActionResult: Ref.ObjectRef<SdkResponse>? = null

    /** The SDK's preference file; it also holds the per-request NEW_AES_KEY. */
    @get:JvmName("sdkSharedPreferences")
    val sharedPreferences: SharedPreferences by lazy { getSharedPreferences() }

    fun getSharedPreferences(): SharedPreferences =
        getSharedPreferences(getString(R.string.sdk_shared_pref), Context.MODE_PRIVATE)

    fun sdkApiService(authToken: String? = null): SdkApiService =
        SdkApiService.create(getPspSslConfig(), getAppName(), authToken)

    // ---- results --------------------------------------------------------------------------

    open fun sendSuccess(message: String, data: String) {
        val intent = Intent(RESULT_ACTION).setPackage(packageName)
            .putExtra("status", "true")
            .putExtra("success_reason", message)
            .putExtra("data", data)
        setResult(Activity.RESULT_OK, intent)
        sendBroadcast(intent)
        finish()
    }

    open fun sendError(error_reason: String) {
        val intent = Intent(RESULT_ACTION).setPackage(packageName)
            .putExtra("status", "false")
            .putExtra("error_reason", error_reason)
        setResult(Activity.RESULT_CANCELED, intent)
        sendBroadcast(intent)
        finish()
    }

    fun hideProgress() {
        findViewById<View?>(R.id.llProgressBar)?.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /** Shows a message the user only acknowledges. */
    fun showError(message: String, title: String) {
        if (isFinishing) return
        alert(message, title) { okButton { it.dismiss() } }.show()
    }

    /**
     * A refused or failed call: the reason is shown, and acknowledging it ends the flow with that
     * reason. A screen already closing just ends the flow.
     */
    open fun commonErrorCallback(response: CommonResponse?) {
        hideProgress()
        val reason = response?.errorReason?.takeIf { it.isNotBlank() } ?: getString(R.string.psp_server_error)
        if (isFinishing) {
            sendError(reason)
            return
        }
        alert(reason, getString(R.string.alert)) {
            okButton { sendError(reason) }
            isCancelable = false
        }.show()
    }

    /** A tracked transaction could not be read; the screen is given back to the user. */
    open fun onTxnTrackingFail(response: CommonResponse) = hideProgress()

    fun sanitizeMobileNo(mobileNo: String): String = mobileNo.filter { it.isDigit() }

    /** Tracking request for txnId, with the merchant transaction it belongs to when known. */
    fun createTxnTrackerRequest(txnId: String) = TransactionTrackingRequest(
        custPSPId = getPspId(),
        accessToken = getAccessToken(),
        transactionId = txnId,
        acquiringSource = AcquiringSource(appName = getAppName()),
        merchantTxnId = getStringData("mrch_txn_id")
    )

    /** Tracking request naming only txnId, for polling while the payer is on the bank's page. */
    fun createTxnTrackerRequestFastResponse(txnId: String) = TransactionTrackingRequest(
        custPSPId = getPspId(),
        accessToken = getAccessToken(),
        transactionId = txnId,
        acquiringSource = AcquiringSource(appName = getAppName())
    )

    // ---- tokens ---------------------------------------------------------------------------

    /** Runs apiCall on a fresh PSP client and waits for it; failures come back as Result.Error. */
    suspend fun <T : Any> loadData(apiCall: (SdkApiService) -> Deferred<T>): Result<T> = try {
        Result.Success(apiCall(sdkApiService()).await())
    } catch (e: Exception) {
        Result.Error(e)
    }

    /** The sealed app token for this merchant, as the server sends it. */
    suspend fun loadAppTokenRequestDataSync(): String {
        val response = sdkApiService().fetchAppTokenAsync(
            AppTokenRequest(SDKImplementation.MERCHANT_ID, SDKImplementation.MERCHANT_KI, AcquiringSource(appName = getAppName()))
        ).await()
        return response.token ?: throw IllegalStateException(response.errorReason ?: "No app token")
    }

    /** A merchant access token, for the calls a merchant makes (its collect requests). */
    suspend fun loadMerchantTokenRequestData(merchantId: String): Result<AccessToken> = loadData { api ->
        api.fetchMerchantTokenAsync(AppTokenRequest(merchantId, SDKImplementation.MERCHANT_KI, AcquiringSource(appName = getAppName())))
    }

    /** Opens the sealed app token with the merchant key and stores it with its validity. */
    private fun openAppToken(sealed: String): AccessToken {
        val key = Base64.getDecoder().decode(SDKImplementation.MERCHANT_KEY)
        val json = String(PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(sealed.toByteArray(StandardCharsets.UTF_8), key), StandardCharsets.UTF_8)
        val token = Gson().fromJson(json, AccessToken::class.java) ?: throw IllegalStateException("Empty app token")
        saveUserToken(token.token)
        saveUserTokenIssueTime(token.issuedAtMillis)
        saveUserTokenExpireTime(token.validTillMillis)
        return token
    }

    /** Fetches a new app token, then hands it to onToken. */
    fun fetchAppToken(onToken: (String) -> Unit) {
        uiScope.launch {
            try {
                val sealed = withContext(bgDispatcher) { appTokenResult() }
                onToken(openAppToken(sealed).token)
            } catch (e: Exception) {
                reportTokenFailure(e)
            }
        }
    }

    /**
     * Makes sure a usable access token is stored (renewing the app token first when it has
     * lapsed), then runs onReady.
     */
    fun fetchAccessToken(onReady: () -> Unit) {
        if (getAccessTokenExpireTime() - System.currentTimeMillis() > 15 * 1000) {
            onReady()
            return
        }
        uiScope.launch {
            try {
                if (getUserToken().isBlank() || getUserTokenExpireTime() <= System.currentTimeMillis()) {
                    openAppToken(withContext(bgDispatcher) { appTokenResult() })
                }
                when (val result = withContext(bgDispatcher) { refreshTokenResult() }) {
                    is Result.Success -> {
                        saveAccessToken(result.data.token ?: "")
                        saveAccessTokenExpireTime(result.data.validTillMillis)
                        onReady()
                    }
                    is Result.Error -> reportTokenFailure(result.exception)
                }
            } catch (e: Exception) {
                reportTokenFailure(e)
            }
        }
    }

    private fun reportTokenFailure(e: Throwable) {
        SDKImplementation.sdkListener?.onResultFailure(e.toString(), "TOKEN_FAILED", null, null)
        sendError(
            when {
                e is ConnectException || e.cause is ConnectException -> "Network Error"
                e is HttpException && e.code() == 401 -> "Unauthorized Access"
                else -> "Server Error"
            }
        )
    }

    // ---- calls ----------------------------------------------------------------------------

    /** An error reply read from an HTTP error body, or one made up for a failure without one. */
    inline fun <reified T : CommonResponse> errorReply(code: String, reason: String?, body: String? = null): T? {
        val gson = Gson()
        return try { gson.fromJson(body, T::class.java) } catch (e: Exception) { null }
            ?: gson.fromJson(gson.toJson(mapOf("success" to false, "errorCode" to code, "errorReason" to reason)), T::class.java)
    }

    /**
     * Runs one call (arrayApiToCall when it yields a call, else apiToCall) and reports its reply.
     * A refusal reports the reply in the error body; a network failure a NETWORK_ERROR reply.
     */
    suspend inline fun <reified T : CommonResponse, S : ArrayList<T>?> executeApiCall(
        arrayApiToCall: (api: SdkApiService) -> Deferred<S?>?,
        apiToCall: (api: SdkApiService) -> Deferred<T?>?,
        successArrayCallback: (responseType: S?) -> Unit,
        successCallback: (responseType: T?) -> Unit,
        errorCallback: (errorResponse: T?) -> Unit
    ) {
        val api = sdkApiService()
        try {
            val arrayCall = arrayApiToCall(api)
            if (arrayCall != null) {
                successArrayCallback(arrayCall.await())
            } else {
                successCallback(apiToCall(api)?.await())
            }
        } catch (e: HttpException) {
            errorCallback(errorReply<T>("HTTP_${e.code()}", e.message(), e.response()?.errorBody()?.string()))
        } catch (e: IOException) {
            errorCallback(errorReply<T>("NETWORK_ERROR", "Network Error"))
        }
    }

    /**
     * The full form: one of apiToCall (a reply) or arrayApiToCall (a list), with the matching
     * success callback; errorCallback gets refusals and failures.
     */
    @JvmName("callApiFull")
    inline fun <reified T : CommonResponse> callApi(
        userToken: String?,
        custPSPId: String?,
        appName: String?,
        noinline apiToCall: ((SdkApiService) -> Deferred<T>)?,
        noinline arrayApiToCall: ((SdkApiService) -> Deferred<ArrayList<T>>)?,
        noinline successCallback: ((T) -> Unit)?,
        noinline successArrayCallback: ((ArrayList<T>) -> Unit)?,
        noinline errorCallback: (CommonResponse) -> Unit
    ) {
        uiScope.launch {
            callApiCoroutine<T, ArrayList<T>?>(
                userToken,
                { api -> arrayApiToCall?.invoke(api) },
                { api -> apiToCall?.invoke(api) },
                { list -> if (list != null) successArrayCallback?.invoke(list) },
                { reply -> if (reply != null) successCallback?.invoke(reply) else errorCallback(errorReply<T>("EMPTY_REPLY", "Empty reply")!!) },
                { reply -> errorCallback(reply ?: errorReply<T>("SERVER_ERROR", "Server Error")!!) },
                custPSPId.orEmpty(),
                appName.orEmpty()
            )
        }
    }

    /*
     * The forms callers use differ only in their parameter names, so each is its own overload of
     * the full form. Kotlin tells overloads apart by type, so each form takes its three token
     * arguments with a different nullability.
     */

    @JvmName("callApiRequestFun")
    inline fun <reified T : CommonResponse> callApi(
        appToken: String?, sessionId: String?, appId: String?,
        noinline requestFun: (SdkApiService) -> Deferred<T>,
        noinline successCallBack: (T) -> Unit,
        noinline errorCallBack: (CommonResponse) -> Unit
    ) = callApi(appToken, sessionId, appId, requestFun, null, successCallBack, null, errorCallBack)

    @JvmName("callApiRequest")
    inline fun <reified T : CommonResponse> callApi(
        accessToken: String, custPSPId: String?, appName: String?,
        noinline request: (SdkApiService) -> Deferred<T>,
        noinline onSuccess: (T) -> Unit,
        noinline onError: (CommonResponse) -> Unit
    ) = callApi(accessToken, custPSPId, appName, request, null, onSuccess, null, onError)

    @JvmName("callApiResponseError")
    inline fun <reified T : CommonResponse> callApi(
        userToken: String?, pspId: String, appName: String?,
        noinline apiCall: (SdkApiService) -> Deferred<T>,
        noinline success: (T) -> Unit,
        noinline responseError: (CommonResponse) -> Unit
    ) = callApi(userToken, pspId, appName, apiCall, null, success, null, responseError)

    @JvmName("callApiTransaction")
    inline fun <reified T : CommonResponse> callApi(
        userToken: String?, pspId: String?, appName: String,
        noinline transaction: SdkApiService.() -> Deferred<T>,
        noinline succcessCallback: (T) -> Unit,
        noinline failureCallback: (CommonResponse) -> Unit
    ) = callApi(userToken, pspId, appName, { api: SdkApiService -> api.transaction() }, null, succcessCallback, null, failureCallback)

    @JvmName("callApiCommonError")
    inline fun <reified T : CommonResponse> callApi(
        userToken: String, pspId: String, appName: String?,
        noinline apiToCall: (SdkApiService) -> Deferred<T>,
        noinline onSuccess: (T) -> Unit,
        noinline commonErrorCallback: (CommonResponse) -> Unit
    ) = callApi(userToken, pspId, appName, apiToCall, null, onSuccess, null, commonErrorCallback)

    @JvmName("callApiMakeCall")
    inline fun <reified T : CommonResponse> callApi(
        userToken: String, pspId: String?, appName: String,
        noinline makeCall: (SdkApiService) -> Deferred<T>,
        noinline onSuccess: (T) -> Unit,
        noinline onException: (CommonResponse) -> Unit
    ) = callApi(userToken, pspId, appName, makeCall, null, onSuccess, null, onException)

    @JvmName("callApiNetworkFailure")
    inline fun <reified T : CommonResponse> callApi(
        userToken: String?, defaultPspId: String, appName: String,
        noinline apiCall: (SdkApiService) -> Deferred<T>,
        noinline onSuccess: (T) -> Unit,
        noinline onNetworkFailure: (CommonResponse) -> Unit
    ) = callApi(userToken, defaultPspId, appName, apiCall, null, onSuccess, null, onNetworkFailure)

    @JvmName("callApiLambda")
    inline fun <reified T : CommonResponse> callApi(
        userToken: String, pspId: String, appName: String,
        noinline requestLambda: (SdkApiService) -> Deferred<T>,
        noinline sucLamda: (T) -> Unit,
        noinline errorLamda: (CommonResponse) -> Unit
    ) = callApi(userToken, pspId, appName, requestLambda, null, sucLamda, null, errorLamda)

    /**
     * The form whose reply may be a list (the bank list) as well as a single reply. It refreshes
     * the access token itself and hands the reply over as it comes.
     */
    @JvmName("callApiInit")
    fun <R : Any> callApi(
        userToken: String?, pspId: String?, appName: String?,
        initFunc: (SdkApiService) -> Deferred<R>,
        successFunc: (R) -> Unit,
        errorFunc: ((CommonResponse) -> Unit)?
    ) {
        fetchAccessToken {
            uiScope.launch {
                try {
                    successFunc(initFunc(sdkApiService()).await())
                } catch (e: HttpException) {
                    errorFunc?.invoke(errorReply<CommonResponse>("HTTP_${e.code()}", e.message(), e.response()?.errorBody()?.string())!!)
                } catch (e: IOException) {
                    errorFunc?.invoke(errorReply<CommonResponse>("NETWORK_ERROR", "Network Error")!!)
                }
            }
        }
    }

    /**
     * Tracks a transaction: the reply goes to successCallback, a failure to onFailedCallback and
     * the SDK listener, then to onTxnTrackingFail.
     */
    @JvmName("callTxnTrackerApiFull")
    fun callTxnTrackerApi(
        requestFun: (SdkApiService) -> Deferred<TrackerResponse>,
        successCallback: (TrackerResponse) -> Unit,
        onFailedCallback: (CommonResponse) -> Unit = TxnTrackerNoOp
    ) {
        val failure = TxnTrackerFailureCallback(onFailedCallback, this)
        fetchAccessToken {
            uiScope.launch {
                try {
                    val reply = requestFun(sdkApiService()).await()
                    TxnTrackerSuccessCallback { successCallback(reply) }.invoke(reply)
                } catch (e: HttpException) {
                    failure(errorReply<CommonResponse>("HTTP_${e.code()}", e.message(), e.response()?.errorBody()?.string())!!)
                } catch (e: IOException) {
                    failure(errorReply<CommonResponse>("NETWORK_ERROR", "Network Error")!!)
                }
            }
        }
    }

    /*
     * The other forms callers use: parameter names of their own, and a request written against
     * the service as receiver. Kotlin tells them apart by arity and by the failure callback's
     * nullability.
     */

    @JvmName("callTxnTrackerApiLambda")
    fun callTxnTrackerApi(
        requestLambda: (SdkApiService) -> Deferred<TrackerResponse>,
        sucLamda: (TrackerResponse) -> Unit
    ) = callTxnTrackerApi(requestFun = requestLambda, successCallback = sucLamda)

    @JvmName("callTxnTrackerApiTransaction")
    fun callTxnTrackerApi(
        transaction: SdkApiService.() -> Deferred<TrackerResponse>,
        succcessCallback: (TrackerResponse) -> Unit,
        failureCallback: ((CommonResponse) -> Unit)?
    ) = callTxnTrackerApi(
        requestFun = { api -> api.transaction() },
        successCallback = succcessCallback,
        onFailedCallback = failureCallback ?: TxnTrackerNoOp
    )

    /** A call made with a merchant access token, such as the merchant's collect request. */
    @JvmName("callMerchantApiNetworkFailure")
    fun <T : CommonResponse> callMerchantApi(
        merchantId: String,
        apiCall: (SdkApiService) -> Deferred<T>,
        onsuccess: (T) -> Unit,
        onNetworkFailure: (CommonResponse) -> Unit
    ) {
        uiScope.launch {
            try {
                val token = withContext(bgDispatcher) { loadMerchantTokenResult(merchantId) }
                if (token is Result.Error) throw token.exception
                onsuccess(apiCall(sdkApiService((token as Result.Success).data.token)).await())
            } catch (e: HttpException) {
                onNetworkFailure(errorReply<CommonResponse>("HTTP_${e.code()}", e.message(), e.response()?.errorBody()?.string())!!)
            } catch (e: IOException) {
                onNetworkFailure(errorReply<CommonResponse>("NETWORK_ERROR", "Network Error")!!)
            }
        }
    }

    @JvmName("callMerchantApiResponseError")
    fun <T : CommonResponse> callMerchantApi(
        merchantId: String?,
        apiCall: (SdkApiService) -> Deferred<T>,
        success: (T) -> Unit,
        responseError: (CommonResponse) -> Unit
    ) = callMerchantApi(merchantId.orEmpty(), apiCall = apiCall, onsuccess = success, onNetworkFailure = responseError)

    // ---- device and accounts ----------------------------------------------------------------

    /** Asks SPL whether this device is still registered for mobile. */
    open suspend fun loadDeviceData(mobile: String, appId: String, context: Context, activity: Activity):
            com.quarilor.umps.spl.utils.Result<EncryptionKeyRetrievalResponse> = try {
        val aesKey = PKIEncryptionDecryptionUtils.generateAes()
        getSharedPreferences().edit().putString("NEW_AES_KEY", Base64.getEncoder().encodeToString(aesKey)).apply()
        val request = SplMessageUtils.createDeviceRegistrationRequest(aesKey, appId, TransactionType.FINANCIAL_TXN, context, mobile, activity)
        com.quarilor.umps.spl.utils.Result.Success(SplApiService.create(getSSLConfig(context)).checkDeviceRegistrationAsync(request).await())
    } catch (e: Exception) {
        com.quarilor.umps.spl.utils.Result.Error(e)
    }

    /**
     * Tells the SDK listener whether the device is still the registered one: success with "true"
     * when it is, "false" when the server says it is not or the check fails, so the caller goes on
     * to registration.
     */
    fun checkDeviceRegistration(mobile: String, context: Context, activity: Activity) = uiScope.launch {
        when (val result = withContext(bgDispatcher) { deviceRegistrationResult(mobile, context, activity) }) {
            is com.quarilor.umps.spl.utils.Result.Success -> SDKImplementation.sdkListener?.onResultSuccess(
                null, null, (result.data.commonResponse?.success == true).toString(), mobile
            )
            is com.quarilor.umps.spl.utils.Result.Error -> SDKImplementation.sdkListener?.onResultSuccess(null, null, "false", mobile)
        }
    }

    /** Makes accountTokenId the primary account; the refreshed profile then reports the result. */
    fun setDefaultAccountApi(bic: String, accountNo: String, accountTokenId: Long) {
        val response = Ref.ObjectRef<SdkResponse>().apply { element = SdkResponse(false, "", "") }
        accountActionResult = response
        fetchAccessToken {
            callApi(
                userToken = getUserToken(), pspId = getPspId(), appName = getAppName(),
                requestLambda = setDefaultAccountApiCall(bic, accountTokenId),
                sucLamda = setDefaultAccountSuccess(accountTokenId, response),
                errorLamda = setDefaultAccountFailure(response)
            )
        }
    }

    /** Removes the account accountTokenId; the refreshed profile then reports the result. */
    fun DeleteAccountApi(accountTokenId: Long) {
        val response = Ref.ObjectRef<SdkResponse>().apply { element = SdkResponse(false, "", "") }
        accountActionResult = response
        fetchAccessToken {
            callApi(
                userToken = getUserToken(), pspId = getPspId(), appName = getAppName(),
                requestLambda = { api ->
                    api.deleteAccountAsync(
                        DeleteAccountRequest(
                            custPSPId = getPspId(), accessToken = getAccessToken(),
                            acquiringSource = AcquiringSource(appName = getAppName()),
                            requestedLocale = getCurrentLocale(), accountTokenIds = arrayListOf(accountTokenId)
                        )
                    )
                },
                sucLamda = {
                    response.element = SdkResponse(true, "", "")
                    fromDefault = true
                    fetchAddedBankAcList()
                },
                errorLamda = {
                    response.element = SdkResponse(false, it.errorReason, it.errorCode)
                    fromDefault = true
                    fetchAddedBankAcList()
                    commonErrorCallback(it)
                }
            )
        }
    }

    /**
     * Refreshes the stored customer profile. After an account action it then tells the SDK
     * listener how that action went.
     */
    open fun fetchAddedBankAcList() {
        fetchAccessToken {
            callApi(
                userToken = getUserToken(), pspId = getPspId(), appName = getAppName(),
                requestLambda = { api ->
                    api.fetchCustomerDetailsAsync(
                        CustomerProfileRequest(getAccessToken(), getPspId(), getCurrentLocale(), AcquiringSource(appName = getAppName()))
                    )
                },
                sucLamda = { profile ->
                    saveCustomerProfile(Gson().toJson(profile))
                    onProfileRefreshed(profile)
                    reportAccountAction()
                },
                errorLamda = { reportAccountAction() }
            )
        }
    }

    /** The stored profile has just been refreshed. */
    protected open fun onProfileRefreshed(profile: CustomerProfileResponse) = Unit

    private fun reportAccountAction() {
        val result = accountActionResult?.element ?: return
        if (!fromDefault) return
        fromDefault = false
        accountActionResult = null
        if (result.success) {
            SDKImplementation.sdkListener?.onResultSuccess(null, null, "SUCCESS", getMobileNo())
        } else {
            SDKImplementation.sdkListener?.onResultFailure(result.errorReason ?: "", result.errorCode ?: "", null, getMobileNo())
        }
    }
}
