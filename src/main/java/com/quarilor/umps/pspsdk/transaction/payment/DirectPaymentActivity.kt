/*
 * Runs a merchant collect payment from start to finish. It makes sure the user is registered,
 * creates and approves a collect transaction, and then drives the encrypted key-retrieval,
 * credential-submission and bank-page or OTP steps until another screen takes over. onCreate
 * either starts RegistrationActivity, whose result comes back through onActivityResult, or calls
 * initiateCollectRequest, which chains fetchTxnDetails, approveCollectTransaction and
 * onSuccessCollectApprove. The approval response sets txnId and bic, which every later request and
 * branch reads. Each secured request stores a freshly generated AES key under NEW_AES_KEY, and
 * each encrypted response is opened the same way: the key from getSplKey recovers the symmetric
 * key, which then decrypts the payload for Gson or Jackson to parse. Network calls run on
 * bgDispatcher inside coroutines launched on uiScope, and failures go to sendError and the SDK
 * listener.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.McPaymentsWebview
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.accountSetup.WebViewActivity
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.CollectApproveRequest
import com.quarilor.umps.pspsdk.models.CollectApproveResponse
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.MappedAccount
import com.quarilor.umps.pspsdk.models.MerchantCollectRequest
import com.quarilor.umps.pspsdk.models.Payee
import com.quarilor.umps.pspsdk.models.Payer
import com.quarilor.umps.pspsdk.models.Transaction
import com.quarilor.umps.pspsdk.models.TxnHistoryResponse
import com.quarilor.umps.pspsdk.registration.RegistrationActivity
import com.quarilor.umps.pspsdk.utils.Base64
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getBooleanData
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getRefUrl
import com.quarilor.umps.pspsdk.utils.getStringData
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.pspsdk.utils.saveStringData
import com.quarilor.umps.spl.models.CredType
import com.quarilor.umps.spl.models.CredentialSubmissionResponse
import com.quarilor.umps.spl.models.EncryotionOtpFetchRetrievalRequest
import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalRequest
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponsePayload
import com.quarilor.umps.spl.models.FetchOtpRetrievalResponsePayload
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.models.WebUrlRequest
import com.quarilor.umps.spl.models.WebUrlResponse
import com.quarilor.umps.spl.models.WebUrlResponsePayload
import com.quarilor.umps.spl.utils.PKIEncryptionDecryptionUtils
import com.quarilor.umps.spl.utils.Result
import com.quarilor.umps.spl.utils.SplApiService
import com.quarilor.umps.spl.utils.SplMessageUtils
import com.quarilor.umps.spl.utils.getSSLConfig
import com.quarilor.umps.spl.utils.getSplKey

import java.net.ConnectException

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.alert
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.noButton
import org.jetbrains.anko.okButton
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.yesButton

import retrofit2.HttpException

/**
 * Holds the whole payment session in mutable fields that are filled as each step succeeds. A
 * method that reads a lateinit field such as txnId, bic or resultretrieve must only run after the
 * step that assigns it, or Kotlin throws UninitializedPropertyAccessException.
 */
class DirectPaymentActivity : SdkBaseActivity() {
    private lateinit var apiService: SplApiService
    private lateinit var transactionType: TransactionType
    /**
     * The stored mobile number is read once in onCreate and sent in the key, web-URL and OTP
     * requests; it is not read again after registration.
     */
    internal lateinit var mobileNumber: String
    /**
     * Filled from the first decryption of the key-retrieval payload in
     * callRetrieveKeysAfterInitiateTransactionApi and later forwarded as extras to
     * VerifyWithOTPforPayment.
     */
    private lateinit var sessionKeyFromRetrieve: String
    private lateinit var bankKeyFromRetrieve: String
    private lateinit var txnId: String
    private lateinit var remarks : String
    private  lateinit var amount : String
    private var collectDetails: Transaction? = null
    private var selectedAccount: MappedAccount? = null
    private var defaultselectedAccount: MappedAccount? = null
    private lateinit var merchName : String
    private var defaultbool = true
    /**
     * Chooses the approval request form in approveCollectTransaction. True sends the TXN_ID extra
     * as the original id with no merchant fields; false sends the stored merchant reference id and
     * the merchant id.
     */
    var transactionIntiated = false
    /**
     * Last key-retrieval response, set by loadRetrieveKeysDataAFterInitiateTransaction.
     * EncyDecyAfterInitiateTransaction decrypts it again, and so does EncyDecyAfterauthorize after
     * credential submission.
     */
    private lateinit var resultretrieve: EncryptionKeyRetrievalResponse


    /**
     * Request code for the OTP screens. onActivityResult does not check for it, so results sent
     * back from those screens are not acted on here.
     */
    private val REQ_CODE_TRANSACTION = 1005
    /**
     * Request code for RegistrationActivity; a result with this code is the only one
     * onActivityResult handles.
     */
    private val REQUEST_CODE_REGISTRATION = 10100
    private  lateinit var order_id : String
    /**
     * Read from the intent in onCreate with a default of 0 and sent in both forms of the approval
     * request.
     */
    var accountTokenId: Long? =0L
    private lateinit var appId: String
    private lateinit var credType: CredType
    /**
     * Set from the approval response, where null becomes empty. It is then matched exactly and by
     * prefix to pick the post-authorization path and the bank page activity.
     */
    private lateinit var bic: String

    private var checkbool = false
    private var defaultaccounttokenid = 0L
    /**
     * Holds the refUrl string from the decrypted web-URL payload, which is passed unchanged as the
     * Seamless_url extra.
     */
    private lateinit var htmlBase64Format: String
    private  lateinit var kiFromRetrieve : String
    private lateinit var encRetResp: EncryptionKeyRetrievalResponse
    private lateinit var email : String
    /**
     * Keys for the intent extras this activity reads from its own intent and puts on the intents
     * it starts.
     */
    companion object : SdkCommonMembers() {
        const val TRANSACTION_TYPE = "transaction_type"
        const val TXN_TYPE = "txn_type"
        const val BENE_ID = "bene_id"
        const val NOTE = "note"
        const val BANK_NAME = "Bank_name"
        const val ACCOUNT_NO = "account_no"
        const val USER_NAME = "name"
        const val PAYEE_NAME = "payee_name"
        const val REMARKS = "remarks"
        const val BIC = "bic"
        const val AMOUNT = "amount"
        const val EMAIL = "email"
        const val ORDER_ID = "order_id"
        const val TXN_ID = "txn_id"
        const val INITIATOR_ACCOUNT_ID = "intitiator_account_id"
        const val REF_URL = ""
        const val MERCHANT_NAME = "merchant_name"
        const val APP_ID = "APP_ID"
        const val ACCOUNT_TOKEN_ID = ""
        const val PSP_ID = "psp_id"
        const val MOBILE_NO = "mobile_no"
        const val TXN_TYPE_PAY = "PAY"
    }

    /**
     * These keys are kept by EncyDecyAfterInitiateTransaction so that tempReceiver can submit the
     * OTP later with the same bank key, ki and session key. They stay empty until that decryption
     * finds all three.
     */
    private var ki_g = ""
    private var sessionKey_g = ""
    private var bankKey_g = ""
    private var txnId_g = ""

    /**
     * Reads the payment extras first, because both the registration path and
     * initiateCollectRequest depend on amount, order_id, remarks and merchName. The string
     * templates turn a missing extra into the text "null" rather than null, so these lateinit
     * fields are always assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_direct_payment_acitvity)
        val username:String = "${intent.getStringExtra(USER_NAME)}"
        amount = "${intent.getStringExtra(AMOUNT)}"
        order_id = "${intent.getStringExtra(ORDER_ID)}"
        email = "${intent.getStringExtra(EMAIL)}"
        remarks = "${intent.getStringExtra(REMARKS)}"
        merchName ="${intent.getStringExtra(MERCHANT_NAME)}"

        // One API client is built per activity with the SSL configuration, and every key, web-URL
        // and credential request goes through it.
        apiService = SplApiService.Factory.create(getSSLConfig(this@DirectPaymentActivity))
        appId = SDKImplementation.APP_NAME
        transactionType = TransactionType.FINANCIAL_TXN
        mobileNumber = getMobileNo(this@DirectPaymentActivity)
        accountTokenId = intent.getLongExtra(ACCOUNT_TOKEN_ID, 0)
        // An unregistered device registers first. The collect request then starts from
        // onActivityResult, but only after a registration result that is not cancelled.
        if (!getBooleanData(this@DirectPaymentActivity, "is_registered")) {
            fetchAppToken { token ->
                startActivityForResult<RegistrationActivity>(
                    REQUEST_CODE_REGISTRATION,
                    "app_id" to appId.toString(),
                    "user_mobile" to mobileNumber,
                    "user_name" to username,
                )
            }
        } else {
            // A user_mobile extra that differs from the stored number wipes both preference files
            // and re-registers with the caller's app id, mobile and name. A missing extra compares
            // as the text "null" here.
            if ("${intent.getStringExtra("user_mobile")}" != getMobileNo(this@DirectPaymentActivity)) {
                val sharedPref: SharedPreferences = getSharedPreferences(
                    getString(R.string.spl_shared_pref), Context.MODE_PRIVATE
                )
                val sdkSharedPref: SharedPreferences = getSharedPreferences(
                    getString(R.string.sdk_shared_pref), Context.MODE_PRIVATE
                )
                // commit writes synchronously, so the cleared state is saved before fetchAppToken
                // and registration run.
                sdkSharedPref.edit().clear().commit()
                sharedPref.edit().clear().commit()
                fetchAppToken { token ->
                    startActivityForResult<RegistrationActivity>(
                        REQUEST_CODE_REGISTRATION,
                        "app_id" to intent.getStringExtra("app_id"),
                        "user_mobile" to intent.getStringExtra("user_mobile"),
                        "user_name" to intent.getStringExtra("user_name")
                    )
                }
            } else {
                // A registered device with the same user goes straight to the merchant collect
                // request.
                initiateCollectRequest()
            }

        }
        // When registration is started, the collect request waits for its result instead.
    }

    /**
     * Creates the merchant COLLECT transaction with a single payee carrying the whole amount, and
     * the payer's stored mobile. The value stored under mrch_txn_id is sent as requestId, and the
     * returned transactionId then overwrites that key.
     */
    private fun initiateCollectRequest() {
        val txnId = "${intent.getStringExtra("")}"
        val payees = arrayListOf<Payee>()
        payees.add(Payee(amount = amount))
        callMerchantApi(
            SDKImplementation.MERCHANT_ID,
            apiCall = { sdkApiService ->
                sdkApiService.initiateMerchantTransactionAsync(
                    MerchantCollectRequest(
                        merchantId = SDKImplementation.MERCHANT_ID,
                        merchantName = merchName,
                        requestId = getStringData(
                            this@DirectPaymentActivity, "mrch_txn_id"
                        ),
                        transactionType = "COLLECT",
                        pspId = "APP",
                        payer = Payer(
                            mobile = getMobileNo(this@DirectPaymentActivity),

                            appId = SDKImplementation.APP_NAME
                        ),
                        payees = payees,
                        remarks = remarks,
                        referenceUrl = getRefUrl(this@DirectPaymentActivity),
                        orderId = order_id,
                        merchantOrderId = SDKImplementation.ORDER_ID
                    )
                )
            },
            onsuccess = {
                saveStringData(this@DirectPaymentActivity, "mrch_txn_id", it.transactionId)
                if (getStringData(this@DirectPaymentActivity, "mrch_txn_id").isNullOrBlank().not()) {
                    // A non-blank saved id continues to the history lookup. If the id came back
                    // blank, the lookup runs only when the caller passed orig_txn_id, after
                    // showing the approval layout; otherwise nothing further happens and no error
                    // is raised.
                    fetchTxnDetails(it.transactionId.toString())
                } else if (intent.hasExtra("orig_txn_id")) {
                    findViewById<ConstraintLayout>(R.id.collect_approval_root).visibility = View.VISIBLE
                    fetchTxnDetails(it.transactionId.toString())
                }
            },
            onNetworkFailure = {
                SDKImplementation.sdkListener?.onResultFailure(it.errorReason.toString(),
                    it.errorCode.toString(),
                    null,
                    mobileNumber)
                finish()
                Unit
            }
        )
    }

    /**
     * Looks up the transaction just created, flagged as a credential transaction in the current
     * locale, and passes the response to onSuccessTxnDetails. Failures are reported to the SDK
     * listener first and then to commonErrorCallback.
     */
    private fun fetchTxnDetails(txnId: String) {
        callApi(
            userToken = getUserToken(this@DirectPaymentActivity),
            defaultPspId = getPspId(this@DirectPaymentActivity),
            appName = getAppName(this@DirectPaymentActivity),
            apiCall = { sdkApiService ->
                sdkApiService.getTransactionHistoryDetailsAsync(
                    appId = getAppName(
                        this@DirectPaymentActivity
                    ),
                    userToken = getAccessToken(this@DirectPaymentActivity),
                    pspId = getPspId(this@DirectPaymentActivity),
                    locale = getCurrentLocale(this@DirectPaymentActivity),
                    txnId = txnId,
                    isCredTxn = true
                )
            },
            onSuccess = {
                onSuccessTxnDetails(it)
            },
            onNetworkFailure = {
                SDKImplementation.sdkListener?.onResultFailure(it.errorReason.toString(),
                    it.errorCode.toString(),
                    null,
                    mobileNumber)
                commonErrorCallback(it)
            }
        )
    }

    private fun onSuccessTxnDetails(response: CommonResponse) {
        // Only a TxnHistoryResponse is acted on; any other response type falls through the when
        // and the flow stops.
        when (response) {
            is TxnHistoryResponse -> {
                when {
                    response.transactionList.isNotEmpty() -> {
                        // Only the first entry is kept, and approval goes ahead whether the list
                        // holds one transaction or many.
                        collectDetails = response.transactionList[0]
                        val approverBic = if (selectedAccount != null) selectedAccount?.bic.toString() else ""
                        // The id sent for approval comes from the TXN_ID extra, not from the
                        // transaction found by the lookup.
                        approveCollectTransaction("${intent.getStringExtra(TXN_ID)}", approverBic)
                    }
                    else -> {
                        // No dialog is attached once the activity is finishing; otherwise the
                        // alert's OK button closes the activity.
                        if (isFinishing.not()) {
                            alert(
                                resources.getString(R.string.search_again),
                                resources.getString(R.string.trans_not_found)
                            ) {
                                okButton { finish() }
                            }.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the collect approval in one of two forms and passes a success to
     * onSuccessCollectApprove. originalTxnId is set only when no mrch_txn_id is stored. For
     * example, with nothing stored and no orig_txn_id extra, it falls back to the txnId argument;
     * with an id stored, the false branch sends null as originalTxnId and the stored id as
     * merchantRefId.
     */
    private fun approveCollectTransaction(txnId: String, bic: String) {
        val resultMerchRefId = getStringData(this@DirectPaymentActivity, "mrch_txn_id")
        var originalTxnId: String? = null
        if (resultMerchRefId == null) {
            originalTxnId = intent.getStringExtra("orig_txn_id") ?: txnId
        }

        if (transactionIntiated) {
            callApi(
                userToken = getUserToken(this@DirectPaymentActivity),
                defaultPspId = getPspId(this@DirectPaymentActivity),
                appName = getAppName(this@DirectPaymentActivity),
                apiCall = { sdkApiService ->
                    sdkApiService.collectApprovalRequestAsync(
                        CollectApproveRequest(
                            pspId = getPspId(this@DirectPaymentActivity),
                            accessToken = getAccessToken(this@DirectPaymentActivity),
                            originalTxnId = "${intent.getStringExtra(TXN_ID)}",
                            acquiringSource = AcquiringSource(
                                appId = getAppName(this@DirectPaymentActivity)
                            ),
                            locale = getCurrentLocale(this@DirectPaymentActivity),
                            isCollectTxnLogged = true,
                            amount = "${intent.getStringExtra(AMOUNT)}",
                            accountTokenId = accountTokenId!!,
                        )
                    )
                },
                onSuccess = {
                    onSuccessCollectApprove(it)
                },
                onNetworkFailure = {
                    SDKImplementation.sdkListener?.onResultFailure(it.errorReason.toString(),
                        it.errorCode.toString(),
                        null,
                        mobileNumber)
                    commonErrorCallback(it)
                }
            )
        } else {
            callApi(
                userToken = getUserToken(this@DirectPaymentActivity),
                defaultPspId = getPspId(this@DirectPaymentActivity),
                appName = getAppName(this@DirectPaymentActivity),
                apiCall = { sdkApiService ->
                    sdkApiService.collectApprovalRequestAsync(
                        CollectApproveRequest(
                            pspId = getPspId(this@DirectPaymentActivity),
                            accessToken = getAccessToken(this@DirectPaymentActivity),
                            originalTxnId = originalTxnId,
                            acquiringSource = AcquiringSource(
                                appId = getAppName(this@DirectPaymentActivity)
                            ),
                            locale = getCurrentLocale(this@DirectPaymentActivity),
                            isCollectTxnLogged = true,
                            amount = "${intent.getStringExtra(AMOUNT)}",
                            accountTokenId = accountTokenId!!,
                            merchantRefId = resultMerchRefId,
                            merchantId = SDKImplementation.MERCHANT_ID
                        )
                    )
                },
                onSuccess = {
                    onSuccessCollectApprove(it)
                },
                onNetworkFailure = {
                    SDKImplementation.sdkListener?.onResultFailure(it.errorReason.toString(),
                        it.errorCode.toString(),
                        null,
                        mobileNumber)
                    commonErrorCallback(it)
                }
            )
        }
    }

    /**
     * Saves the approved transaction id and bic, which every later request and routing decision
     * reads, then starts key retrieval. A response of any other type ends the flow with no
     * callback.
     */
    private fun onSuccessCollectApprove(response: CommonResponse) {
        Log.e("initiatorAccountId",accountTokenId.toString())
        when (response) {
            is CollectApproveResponse -> {
                txnId = response.transactionId ?: ""
                bic = response.bic ?: ""
                callRetrieveKeysAfterInitiateTransactionApi()
            }
        }
    }

    /**
     * Unregisters the OTP receiver that EncyDecyAfterInitiateTransaction registers when bic is
     * exactly VICNID.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this@DirectPaymentActivity).unregisterReceiver(tempReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()


    }

    /**
     * The base onBackPressed is never called. Back only opens a confirmation in which yes finishes
     * the activity and no dismisses the dialog.
     */
    override fun onBackPressed() {
        alert(
            getString(R.string.dialog_go_back),
            getString(R.string.alert)
        ) {
            yesButton { finish() }
            noButton { it.dismiss() }
        }.show()

    }

    /**
     * Fetches the transaction's key set on bgDispatcher and handles the outcome in uiScope. On
     * success it opens the response: the URL-safe Base64 key from getSplKey recovers the symmetric
     * key, that key decrypts the payload with AES, and Gson parses it. The session key, bank key
     * and ki are saved for the OTP screen, then EncyDecyAfterInitiateTransaction continues from
     * the same response.
     */
    private fun callRetrieveKeysAfterInitiateTransactionApi() = uiScope.launch {
        Log.e("paymntAccountActivity", "callRetrieveKeysAfterInitiateTransactionApi,1464")
        when (val result = withContext(bgDispatcher) { loadRetrieveKeysDataAFterInitiateTransaction() }) {
            is Result.Success -> {
                //Success
                encRetResp = result.data
                // decrypt sym key with ppk
                encRetResp.commonResponse?.let {
                    if (it?.success == true) {
                        // If the public key or the symmetric key cannot be recovered, return@let
                        // leaves the block with Unit. The elvis below therefore does not fire, and
                        // the flow stops without sendError.
                        val publicKey = PKIEncryptionDecryptionUtils.convertPublicKey(
                            publicKeyBytes = Base64.getUrlDecoder().decode(getSplKey(this@DirectPaymentActivity))
                        ) ?: return@let
                        val decodedAesKey = PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                            symKey = encRetResp.commonResponse?.symmetricKey?.toByteArray(),
                            publicKey = publicKey
                        ) ?: return@let

                        val result = PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                            encMsg = encRetResp.encryptionKeyRetrievalResponsePayloadEnc?.toByteArray(),
                            aesKeyBytes = decodedAesKey
                        )

                        //decrypt the payload for retrieve Key
                        val resultE_1 = Gson().fromJson(
                            String(result),
                            EncryptionKeyRetrievalResponsePayload::class.java
                        )
                        // toString turns a missing value into the text "null" rather than failing.
                        sessionKeyFromRetrieve = resultE_1.sessionKey.toString()
                        bankKeyFromRetrieve = resultE_1.publicKey.toString()
                        kiFromRetrieve = resultE_1.bankKi.toString()
                        resultE_1?.let {
                            it.resetCredentialFormat
                            credType = CredType.REGISTER_ACCOUNT
                            // Passes resultretrieve, the same object just decrypted, because the
                            // next step decrypts it itself and keeps its keys for the receiver.
                            EncyDecyAfterInitiateTransaction(resultretrieve)
                            Log.e("paymntAccountActivity", "callRetrieveKeysAfterInitiateTransactionApi,1497")


                        }
                    } else {
                        // A response whose success flag is not true, or one with no commonResponse
                        // at all, is reported as a device validation failure.
                        sendError("Device Validation Failed")
                    }
                } ?: sendError("Device Validation Failed")

            }
            is Result.Error -> {
                //Failure
                if (result.exception is ConnectException || result.exception.cause is ConnectException) {
                    // A ConnectException, thrown directly or as the cause, shows the no-internet
                    // dialog and is reported; any other error is reported as a server error.
                    showError(
                        resources.getString(R.string.spl_no_internet_connec),
                        resources.getString(R.string.internet_connec))
                    sendError(resources.getString(R.string.spl_no_internet_connec))
                } else {
                    sendError("Server Error")

                }
            }
        }


    }

    /**
     * Sends the post-initiation key request for txnId and bic with consent false, using a newly
     * generated AES key. The key is written under NEW_AES_KEY and read straight back; apply
     * updates the in-memory preferences at once, so the read sees the new key before the disk
     * write ends.
     */
    internal suspend fun loadRetrieveKeysDataAFterInitiateTransaction(): Result<EncryptionKeyRetrievalResponse> {
        getSharedPreferences().edit()
            .putString(
                "NEW_AES_KEY",
                Base64.getEncoder()
                    .encodeToString(PKIEncryptionDecryptionUtils.generateAes())
            )
            .apply()
        val aesKeyBytes = getSharedPreferences().getString(
            "NEW_AES_KEY",
            "some_default_value"
        )
        // Any exception from building or sending the request becomes Result.Error.
        return try {
            var decodedAesKeyBytes = Base64.getDecoder().decode(aesKeyBytes)
            val request: EncryptionKeyRetrievalRequest =
                SplMessageUtils.createAFterInitiateAccountEncryptionKeyRetrievalRequest(
                    txnId = txnId,
                    aesKeyBytes = decodedAesKeyBytes,
                    appId = SDKImplementation.APP_NAME,
                    transactionType = TransactionType.FINANCIAL_TXN,
                    context = this@DirectPaymentActivity,
                    consent = false,
                    mobileNo = mobileNumber,
                    bic = bic , context2 = this@DirectPaymentActivity
                )
            val result = apiService.createRetrieveKeysRequest(request)
            // Kept in a field because EncyDecyAfterInitiateTransaction and EncyDecyAfterauthorize
            // decrypt it later.
            resultretrieve = result.await()
            txnId_g = txnId
            Result.Success(resultretrieve)
        } catch (e: HttpException) {
            Result.Error(e)

        } catch (e: Exception) {
            Result.Error(e)
        }
    }


    /**
     * Requests the bank page URL, opens it in the activity that matches the bic prefix, and then
     * finishes. The window ignores touches while loadWebUrl runs, and the flag is cleared once it
     * returns a Result. The payload is opened the same way as the key response but parsed with
     * Jackson's ObjectMapper.
     */
    private suspend fun callRequestWebUrl() {
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        val result = withContext(bgDispatcher) { loadWebUrl() }
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val mapper = ObjectMapper()
        when (result) {
            is Result.Success -> {
                Log.d("COnnect New Acount", "Sudhir callRetrieveKeysApi:Result success: ")
                //Success
                val webUrlResponse: WebUrlResponse? = result.data
                // decrypt sym key with ppk
                webUrlResponse?.commonResponse?.let {
                    if (webUrlResponse?.commonResponse?.success == true) {
                        // As in callRetrieveKeysAfterInitiateTransactionApi, a failed public or
                        // symmetric key recovery returns Unit from let. Neither failure branch
                        // below then runs, and the touch block has already been cleared.
                        val publicKey = PKIEncryptionDecryptionUtils.convertPublicKey(
                            publicKeyBytes = Base64.getUrlDecoder()
                                .decode(com.quarilor.umps.spl.utils.getSplKey(this@DirectPaymentActivity))
                        ) ?: return@let
                        val decodedAesKey = PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                            symKey = webUrlResponse!!.commonResponse?.symmetricKey?.toByteArray(),
                            publicKey = publicKey
                        ) ?: return@let
                        val result = PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                            encMsg = webUrlResponse.requestWebUrlResponsePayloadEnc?.toByteArray(),
                            aesKeyBytes = decodedAesKey
                        )
                        Log.e("<<response_data>>", result.toString())

                        //decrypt the payload for retrieve Key
                        val resultE_1 = mapper.readValue(
                            String(result),
                            WebUrlResponsePayload::class.java
                        )
                        Log.e("<<response_data>>", "" + resultE_1)

                        // A null refUrl becomes "" and fails the empty check below.
                        var seamless = resultE_1.refUrl?.toString() ?: ""
                        htmlBase64Format = seamless
                        if (htmlBase64Format != "") {
                            // A bic matching none of these prefixes reports an error and closes
                            // this activity.
                            when {
                                // MPGNID opens WebViewActivity with only the URL, transaction id
                                // and order id. FSPNID and BDINID both open McPaymentsWebview with
                                // the same extras, adding txn_code, bic_code and amount.
                                bic.startsWith("MPGNID") -> {
                                    startActivity<WebViewActivity>(
                                        "Seamless_url" to htmlBase64Format,
                                        "TXN_ID" to txnId,
                                        ORDER_ID to order_id
                                    )
                                    // Each routing branch finishes this activity right after
                                    // starting the page activity, so the bank page replaces this
                                    // screen.
                                    finish()
                                }
                                bic.startsWith("FSPNID") -> {
                                    startActivity<McPaymentsWebview>(
                                        "Seamless_url" to htmlBase64Format,
                                        "txn_code" to "MERCH_PAYMENT",
                                        "bic_code" to bic,
                                        AMOUNT to amount,
                                        "TXN_ID" to txnId.toString(),
                                        ORDER_ID to "${intent.getStringExtra(ORDER_ID)}"

                                    )
                                    finish()
                                }

                                bic.startsWith("BDINID") -> {
                                    startActivity<McPaymentsWebview>(
                                        "Seamless_url" to htmlBase64Format,
                                        "txn_code" to "MERCH_PAYMENT",
                                        "bic_code" to bic,
                                        AMOUNT to amount,
                                        "TXN_ID" to txnId.toString(),
                                        ORDER_ID to "${intent.getStringExtra(ORDER_ID)}"

                                    )
                                    finish()
                                }
                                else -> {
                                    sendError("Unsupported Bank")
                                    finish()
                                }
                            }
                        } else {
                            sendError("Bank Url Not Received")
                            finish()
                        }
                    } else {
                        // Device validation failures notify the listener with code
                        // DEVICE_VALIDATION_FAILED and then call sendError. Unlike the routing
                        // branches above, this branch does not call finish itself.
                        SDKImplementation.sdkListener?.onResultFailure("Device Validation Failed",
                            "DEVICE_VALIDATION_FAILED",
                            null,
                            null)
                        sendError("Device Validation Failed")
                    }
                } ?: run {
                    SDKImplementation.sdkListener?.onResultFailure("Device Validation Failed",
                        "DEVICE_VALIDATION_FAILED",
                        null,
                        null)
                    sendError("Device Validation Failed")
                }


            }
            is Result.Error -> {
                //Failure
                if (result.exception is ConnectException || result.exception.cause is ConnectException) {
                    // For connection failures, the exception message is passed as both the reason
                    // and the code.
                    SDKImplementation.sdkListener?.onResultFailure(result.exception.message.toString(), result.exception.message.toString(), null, null)
                    sendError("Network Error")
                } else {
                    SDKImplementation.sdkListener?.onResultFailure("Server Error", "SERVER_ERROR", null, null)
                    sendError("Server Error")

                }
            }
        }


    }

    /**
     * Requests the secure page URL for txnId and bic with consent true and a newly generated AES
     * key. Exceptions from building, sending or awaiting the request notify the listener with
     * SERVER_ERROR and are returned as Result.Error.
     */
    private suspend fun loadWebUrl(): Result<WebUrlResponse> {
        Log.d("Connect New Acount", "Sudhir loadRetrieveKeysData:: ")
        getSharedPreferences().edit()
            .putString(
                "NEW_AES_KEY",
                Base64.getEncoder()
                    .encodeToString(PKIEncryptionDecryptionUtils.generateAes())
            )
            .apply()
        val aesKeyBytes = getSharedPreferences().getString(
            "NEW_AES_KEY",
            "some_default_value"
        )
        return try {
            val decodedAesKeyBytes = Base64.getDecoder().decode(aesKeyBytes)
            val request: WebUrlRequest = SplMessageUtils.createWebUrlRequest(
                txnId = txnId,
                aesKeyBytes = decodedAesKeyBytes,
                transactionType = TransactionType.SECURE_PAGE_URL,
                appId = appId,
                bic = bic,
                consent = true,
                mobileNo = mobileNumber,
                context = this@DirectPaymentActivity, context2 = this@DirectPaymentActivity
            )
            val result =  apiService.webUrlRequestAsync(request)
            val resultE = result.await()
            Log.e("<<<Response>>>", Gson().toJson(result))
            Log.d("Connect New Acount", "Sudhir Result Success::")

            Result.Success(resultE)
        } catch (e: HttpException) {

            SDKImplementation.sdkListener?.onResultFailure(e.message(), "SERVER_ERROR", null, null)

            Result.Error(e)
        }catch (e: Exception) {
            SDKImplementation.sdkListener?.onResultFailure(e.message, "SERVER_ERROR", null, null)

                Result.Error(e)
        }
    }


    /**
     * Decrypts the key response again and moves to credential submission only when the bank key,
     * ki and session key are all present. A null response, an unrecoverable key or a missing value
     * stops here without an error. An exact VICNID bic registers the receiver before
     * otpAuthActivity starts, so the OTP broadcast has a listener; any other bic submits at once
     * with the literal credential block shown below.
     */
    private fun EncyDecyAfterInitiateTransaction(response: EncryptionKeyRetrievalResponse?) {
        response?.let {
            val publicKey =
                PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getUrlDecoder()
                    .decode(getSplKey(this@DirectPaymentActivity))) ?: return@let

            val decodedAesKey = PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                symKey = it.commonResponse?.symmetricKey?.toByteArray(),
                publicKey = publicKey
            ) ?: return@let

            //decrypt the payload for synced Key
            val result = PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                encMsg = it.encryptionKeyRetrievalResponsePayloadEnc?.toByteArray(),
                aesKeyBytes = decodedAesKey
            )
            //decrypt the payload for retrieve Key
            val resultE = Gson().fromJson(String(result),
                EncryptionKeyRetrievalResponsePayload::class.java)
            resultE?.let {
                //create the cred submission request
                val credType = resultE.resetCredentialFormat
                val bankKi = resultE.bankKi
                val bankKey = resultE.publicKey
                val sessionKey = resultE.sessionKey
                if (bankKey != null && bankKi != null && sessionKey != null) {
                    bankKey_g = bankKey
                    ki_g = bankKi
                    sessionKey_g = sessionKey
                    if (bic == "VICNID") {
                        // the OTP screen reports back through tempReceiver
                        LocalBroadcastManager.getInstance(this@DirectPaymentActivity).registerReceiver(
                            tempReceiver, IntentFilter("DirectPaymentActivity")
                        )
                        startActivityForResult(
                            Intent(this, otpAuthActivity::class.java), REQ_CODE_TRANSACTION
                        )
                    } else {
                        createCredSubmissionRequest(
                            bankKey,
                            bankKi,
                            sessionKey,
                            "999999",
                            transactionType
                        )
                    }
                }

            }
        }
    }

    /**
     * Runs createCredSubmissionReq on bgDispatcher and sets RESULT_OK, without finishing, when it
     * returns non-null data. The next step has already been launched from inside
     * createCredSubmissionReq by then. Both error cases report Network Error.
     */
    private fun createCredSubmissionRequest(
        bankKey: String,
        ki: String,
        sessionKey: String,
        mpin: String,
        txnType: TransactionType
    ) = uiScope.launch {
        val result = withContext(bgDispatcher) {
            createCredSubmissionReq(
                bankKey, ki, sessionKey, mpin, txnType
            )
        }
        when (result) {
            is Result.Success -> {
                Log.e("resultdatapayment",result.data.toString())
                if(result.data != null){
                    setResult(Activity.RESULT_OK)
                }

            }
            is Result.Error -> {
                if (result.exception.cause is ConnectException) {
                    sendError("Network Error")
                } else {
                    sendError("Network Error")
                }
            }
        }
    }

    /**
     * Receives the OTP screen's local broadcast. Missing extras become the text "null" through
     * toString, so only an action of exactly validate_otp submits, using the keys saved in the _g
     * fields with the OTP as the credential block.
     */
    private val tempReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.getStringExtra("action").toString()
            val otp = intent?.getStringExtra("otp").toString()
            if (action == "validate_otp") {
                createCredSubmissionRequest(
                    bankKey_g,
                    ki_g,
                    sessionKey_g,
                    otp,
                    TransactionType.FINANCIAL_TXN
                )
            }
        }
    }


    /**
     * Submits the credential block for txnId with the given bank key, ki and session key, under a
     * new AES key. After the response arrives, it decrypts resultretrieve, not the submission
     * response, to start the post-authorization step; exceptions from that step also come back as
     * Result.Error.
     */
    internal suspend fun createCredSubmissionReq(
        bankKey: String, ki: String, sessionKey: String, mpin: String, txnType: TransactionType
    ): Result<CredentialSubmissionResponse> {
        Log.e("inside ","1612 create credntial submissionReq")
        try {
            // The preference write sits inside try here, so a failure while generating or storing
            // the key is also returned as Result.Error.
            getSharedPreferences().edit()
                .putString(
                    "NEW_AES_KEY",
                    Base64.getEncoder().encodeToString(
                        PKIEncryptionDecryptionUtils.generateAes()
                    )
                )
                .apply()
            val aesKeyBytes = getSharedPreferences().getString(
                "NEW_AES_KEY",
                "some_default_value"
            )
            val result = apiService.createCredentialSubmissionRequest(
                request = SplMessageUtils.createCredentialSubmissionAfterInititingAccountRequest(
                    txnId = txnId,
                    transactionType = txnType,
                    ki = ki!!,
                    publicKey = bankKey,
                    pspId = com.quarilor.umps.spl.utils.getPspId(
                        this@DirectPaymentActivity
                    ),
                    mobileNo = getMobileNo(this@DirectPaymentActivity),
                    sessionKey = sessionKey!!,
                    cred_blk = mpin,
                    context = this@DirectPaymentActivity,
                    appId = appId,
                    aesKeyBytes = Base64.getDecoder().decode(aesKeyBytes),
                )
            )
            val resultE =  result.await()
            EncyDecyAfterauthorize(resultretrieve)
            return Result.Success(resultE)
        }catch (e: HttpException) {
            return Result.Error(e)
        }catch (e: Exception) {
            return Result.Error(e)
        }
    }

    /**
     * Decrypts the stored key response once more and, when all three keys are present, launches
     * the post-authorization step with an empty credential block. Nothing happens if any key is
     * missing.
     */
    private fun EncyDecyAfterauthorize(response: EncryptionKeyRetrievalResponse?) {
        Log.e("inside","1731 EncyDecyAfterauthorize")
        response?.let {
            val publicKey =
                PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getUrlDecoder()
                    .decode(getSplKey(this@DirectPaymentActivity))) ?: return@let

            val decodedAesKey = PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                symKey = it.commonResponse?.symmetricKey?.toByteArray(),
                publicKey = publicKey
            ) ?: return@let

            //decrypt the payload for synced Key
            val result = PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                encMsg = it.encryptionKeyRetrievalResponsePayloadEnc?.toByteArray(),
                aesKeyBytes = decodedAesKey
            )

            //decrypt the payload for retrieve Key
            val resultE = Gson().fromJson(String(result),
                EncryptionKeyRetrievalResponsePayload::class.java)
            resultE?.let {
                //create the cred submission request
                val credType = resultE.resetCredentialFormat
                val bankKi = resultE.bankKi
                val bankKey = resultE.publicKey
                val sessionKey = resultE.sessionKey
                if (bankKey != null && bankKi != null && sessionKey != null) {
                    createCredSubmissionAfterAuthorizeRequest(
                        bankKey,
                        bankKi,
                        sessionKey,
                        "",
                        transactionType
                    )
                }

            }
        }
        Log.e("outside","1777 EncyDecyAfterauthorize")
    }

    /**
     * Chooses the last step from bic, and order matters because the exact VICNID test runs before
     * the prefix tests. VICNID only sets RESULT_OK, the three listed prefixes and every unmatched
     * bic go to the web URL flow, and a PLNNID01 prefix fetches an OTP challenge. For example,
     * "PLNNID01AB" takes the OTP path, while "PLNNID02" goes to callRequestWebUrl, whose routing
     * reports Unsupported Bank when a URL comes back.
     */
    private fun createCredSubmissionAfterAuthorizeRequest(
        bankKey: String,
        ki: String,
        sessionKey: String,
        mpin: String,
        txnType: TransactionType
    ) = uiScope.launch {
        if(bic == "VICNID"){
            setResult(Activity.RESULT_OK)
        }else if (bic.startsWith("FSPNID") || bic.startsWith("MPGNID") || bic.startsWith("BDINID")){
            callRequestWebUrl()
        }else if(bic.startsWith("PLNNID01")){
            val result = withContext(bgDispatcher) {
                createCredSubmissionReqAfterAuthorize(
                    bankKey, ki, sessionKey, mpin, txnType
                )
            }
            when (result) {
                is Result.Success -> {
                    setResult(Activity.RESULT_OK)
                }
                is Result.Error -> {
                    if (result.exception is ConnectException || result.exception.cause is ConnectException) {
                        sendError("Network Error")
                    } else {
                       sendError("Server Error")

                    }
                }
            }
        }else{

            callRequestWebUrl()
        }
    }

    /**
     * Returns Result.Error when commonResponse.success is not true.
     */
    internal suspend fun createCredSubmissionReqAfterAuthorize(
        bankKey: String, ki: String, sessionKey: String, mpin: String, txnType: TransactionType
    ): Result<EncryptionFetchOtpRetrievalResponse> {
        // Requests an OTP challenge for a PURCHASE financial transaction, sending the session key
        // and bic under a newly generated AES key; this preference write is outside the try.
        getSharedPreferences().edit()
            .putString(
                "NEW_AES_KEY",
                Base64.getEncoder().encodeToString(
                    PKIEncryptionDecryptionUtils.generateAes()
                )
            )
            .apply()
        val aesKeyBytes = getSharedPreferences().getString(
            "NEW_AES_KEY",
            "some_default_value"
        )
        try {
            val decodedAesKeyBytes = Base64.getDecoder().decode(aesKeyBytes)
            val request: EncryotionOtpFetchRetrievalRequest =
                SplMessageUtils.createFetchOtpEncryptionKeyRetrievalRequest(
                    txnId,
                    decodedAesKeyBytes,
                    sessionKey,
                    bic,
                    appId,
                    TransactionType.FINANCIAL_TXN,
                    this@DirectPaymentActivity,
                    "PURCHASE",
                    mobileNumber,
                    this@DirectPaymentActivity
                )
            val result = apiService.createfetchOtpChallengeRequest(request)

            val resultE = result.await()
            // EncyDecyFetchOtp runs before Success is returned, so the OTP screen is started and
            // this activity finished from inside this call. A success flag that is not true
            // becomes Result.Error.
            if (resultE.commonResponse?.success == true) {
                EncyDecyFetchOtp(response = resultE)
            } else {
                return Result.Error(Exception("Failed to Retrieve OTP Response"))
            }

            return Result.Success(resultE)
        }catch (e: HttpException) {
            return Result.Error(e)
        }catch (e: Exception) {
            return Result.Error(e)
        }
    }

    /**
     * Decrypts the OTP challenge payload and, when its bank key, ki and session key are present,
     * opens VerifyWithOTPforPayment. The key extras come from the fields set during the first key
     * retrieval, while the reference id, expiry and challenge code come from this payload.
     */
    private fun EncyDecyFetchOtp(response: EncryptionFetchOtpRetrievalResponse?) {
        response?.let {
            val publicKey =
                PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getUrlDecoder()
                    .decode(getSplKey(this@DirectPaymentActivity))) ?: return@let

            val decodedAesKey = PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                symKey = it.commonResponse?.symmetricKey?.toByteArray(),
                publicKey = publicKey
            ) ?: return@let

            //decrypt the payload for synced Key
            val result = PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                encMsg = it.fetchOtpCodeResponsePayloadEnc?.toByteArray(),
                aesKeyBytes = decodedAesKey
            )

            //decrypt the payload for retrieve Key
            val resultE = Gson().fromJson(String(result),
                FetchOtpRetrievalResponsePayload::class.java)
            resultE?.let {

                val bankKi = resultE.bankKi
                val bankKey = resultE.publicKey
                val sessionKey = resultE.sessionKey
                val otpExpiry = resultE.otpExpiry
                val otpChallengeCode = resultE.otpChallengeCode
                val referenceId = resultE.referenceId
                if (bankKey != null && bankKi != null && sessionKey != null) {
                    val otpIntent = intentFor<VerifyWithOTPforPayment>(
                        "bankKi" to bankKeyFromRetrieve,
                        "sessionKey" to sessionKeyFromRetrieve,
                        "publicKey" to kiFromRetrieve,
                        "maskedcardnumber" to "",
                        AMOUNT to amount,
                        BIC to bic,
                        "app_id" to appId,
                        "mobile_no" to sanitizeMobileNo(mobileNumber),
                        "checkbool" to checkbool,
                        "txn_id" to txnId,
                        ORDER_ID to order_id,
                        "referenceId" to referenceId,
                        "otpExpiry" to otpExpiry,
                        "otpChallengeCode" to otpChallengeCode
                    )
                    // SINGLE_TOP combined with CLEAR_TOP reuses an existing
                    // VerifyWithOTPforPayment on the back stack instead of stacking a second one.
                    otpIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    otpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // This activity finishes right after, so RESULT_OK is what its own caller
                    // receives. The REQ_CODE_TRANSACTION result is not handled here.
                    startActivityForResult(otpIntent, REQ_CODE_TRANSACTION)
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            }
        }
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0 is Activity.RESULT_CANCELED. Any other code calls onRestart directly and then starts
        // the collect request; onCreate is not run again.
        if (requestCode == REQUEST_CODE_REGISTRATION) {
            if (resultCode == 0) {
                // A cancelled registration is reported, and the collect request never starts.
                sendError(resources.getString(R.string.registration_failed))
            } else {
                onRestart()
                initiateCollectRequest()
            }

        }
    }
}
