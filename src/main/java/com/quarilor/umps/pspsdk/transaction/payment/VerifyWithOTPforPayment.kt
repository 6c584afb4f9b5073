/*
 * Runs the payment's OTP step as an activity. Intent extras supply the transaction id and the
 * bank's key, key index and session key; when any of these three is missing, all three are fetched
 * from SPL in the background. Each SPL request is built by SplMessageUtils with a fresh AES key,
 * and spl wraps the call into a Result. The screen's coroutines run these calls under bgDispatcher
 * and come back to uiScope to update views. A six-digit submit first validates the OTP, then
 * submits it as the credential with the key fields as they are at that moment, and on success
 * hands over to transaction tracking. Resend replaces the challenge text and, when the reply
 * carries one, the reference id, while a progress overlay blocks touch during each call.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.utils.Base64
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.spl.models.CredentialSubmissionResponse
import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponsePayload
import com.quarilor.umps.spl.models.FetchOtpRetrievalResponsePayload
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.pinpad.PinTextView
import com.quarilor.umps.spl.pinpad.PinpadView
import com.quarilor.umps.spl.utils.PKIEncryptionDecryptionUtils
import com.quarilor.umps.spl.utils.Result
import com.quarilor.umps.spl.utils.SplApiService
import com.quarilor.umps.spl.utils.SplMessageUtils
import com.quarilor.umps.spl.utils.getPspId
import com.quarilor.umps.spl.utils.getSSLConfig
import com.quarilor.umps.spl.utils.getSplKey
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.alert

/**
 * The OTP step of a payment: the payer types the OTP their bank sent for the challenge shown; it
 * is checked with the bank (through SPL), submitted as the payment credential, and the
 * transaction is then tracked to its result. "Resend" asks the bank for a new OTP.
 *
 * Extras as the payment screens send them: "bankKi" holds the bank's public key and "publicKey"
 * its key index (ki); sessionKey, bic, txn_id, referenceId, otpExpiry, otpChallengeCode.
 */
open class VerifyWithOTPforPayment : SdkBaseActivity(), PinpadView.Callback {

    /**
     * Exact length onPressSubmit accepts: a five- or seven-digit entry only shows the
     * psp_enter_otp toast and sends nothing.
     */
    companion object {
        const val OTP_LENGTH = 6
    }

    var order_id: String? = null
    var txnId: String = ""
    /**
     * bankKey, ki and sessionKey start from the extras and are overwritten only by a complete key
     * reply in retrieveKeys; the validate and credential requests use whatever values are held
     * when they are built.
     */
    protected var bankKey = ""
    protected var ki = ""
    protected var sessionKey = ""
    protected var bic = ""
    protected var referenceId = ""
    protected var appId = ""
    protected var mobileNo = ""
    /**
     * Set by onPressSubmit before validation starts, because loadRetrieveKeysDataValidateOtp reads
     * this field rather than taking the code as a parameter.
     */
    private var otp = ""
    /**
     * Built on first use, so the SSL config is read only when the first SPL call is made; the same
     * service then serves every later call of this screen.
     */
    private val apiService by lazy { SplApiService.create(getSSLConfig()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.psp_activity_verify_otp)
        order_id = intent.getStringExtra("order_id") ?: SDKImplementation.ORDER_ID
        txnId = intent.getStringExtra("txn_id").orEmpty()
        bankKey = intent.getStringExtra("bankKi").orEmpty()
        ki = intent.getStringExtra("publicKey").orEmpty()
        sessionKey = intent.getStringExtra("sessionKey").orEmpty()
        bic = intent.getStringExtra("bic").orEmpty()
        referenceId = intent.getStringExtra("referenceId").orEmpty()
        appId = intent.getStringExtra("app_id") ?: SDKImplementation.APP_NAME
        // An absent mobile_no extra falls back to the stored number, which reads as an empty
        // string when none was saved.
        mobileNo = intent.getStringExtra("mobile_no") ?: getMobileNo()
        // Called before the pinpad is wired so the info text is there from the start; resendOtp
        // calls it again with the new challenge and expiry.
        showChallenge(intent.getStringExtra("otpChallengeCode"), intent.getStringExtra("otpExpiry"))

        val pinpad = findViewById<PinpadView>(R.id.psp_otp_pinpad)
        pinpad.setViewProvider(findViewById<PinTextView>(R.id.psp_txt_otp))
        pinpad.setCallback(this)
        findViewById<Button>(R.id.psp_btn_resend_otp).setOnClickListener { resendOtp() }
        // One missing key starts a fetch of all three; until it finishes, the fields keep their
        // extra values and touch is blocked only while the overlay shows.
        if (bankKey.isEmpty() || ki.isEmpty() || sessionKey.isEmpty()) retrieveKeys()
    }

    private fun showChallenge(challengeCode: String?, expiry: String?) {
        // Each piece becomes one line and absent ones are dropped: the masked card number only
        // when non-empty, the amount when present, challenge and expiry wrapped in their string
        // resources. With no card extra, amount "100", challenge "A7" and no expiry, the text is
        // two lines: "100", then the formatted challenge.
        findViewById<TextView>(R.id.psp_txt_otp_info).text = listOfNotNull(
            intent.getStringExtra("maskedcardnumber")?.takeIf { it.isNotEmpty() },
            intent.getStringExtra("amount"),
            challengeCode?.let { getString(R.string.psp_challenge_code, it) },
            expiry?.let { getString(R.string.psp_otp_expiry, it) }
        ).joinToString("\n")
    }

    private fun showProgress(show: Boolean) {
        findViewById<View>(R.id.llProgressBar).visibility = if (show) View.VISIBLE else View.GONE
        // FLAG_NOT_TOUCHABLE stops the window taking touches, so submit and resend cannot be
        // pressed again mid-call; each failure path hides the overlay, while a successful
        // credential submission leaves it shown.
        if (show) window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /** A fresh AES key for one request, kept as NEW_AES_KEY like the other SDK screens do. */
    private fun newAesKey(): ByteArray {
        val key = PKIEncryptionDecryptionUtils.generateAes()
        // Every request built here overwrites the stored value, so NEW_AES_KEY holds the key of
        // the last request, in standard Base64.
        getSharedPreferences().edit().putString("NEW_AES_KEY", Base64.getEncoder().encodeToString(key)).apply()
        return key
    }

    /** Opens an SPL reply: its AES key is unwrapped with the SPL key, then the payload. */
    private fun <T> openReply(symmetricKey: String?, payloadEnc: String?, type: Class<T>): T? {
        // The SPL key is read as URL-safe Base64. When the wrapped AES key cannot be opened, the
        // method returns null before the payload is touched; otherwise the decrypted bytes become
        // a String that Gson maps onto type.
        val splKey = PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getUrlDecoder().decode(getSplKey()))
        val aesKey = PKIEncryptionDecryptionUtils.decodeAndDecrypt(symmetricKey?.toByteArray(), splKey) ?: return null
        return Gson().fromJson(String(PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(payloadEnc?.toByteArray(), aesKey)), type)
    }

    /**
     * Any Exception thrown while building, sending or awaiting a request becomes Result.Error, so
     * callers branch on the Result instead of catching.
     */
    private suspend fun <T : Any> spl(call: suspend () -> T): Result<T> = try {
        Result.Success(call())
    } catch (e: Exception) {
        Result.Error(e)
    }

    /** The bank's keys for txnId, when the opening screen did not pass them. */
    suspend fun loadRetrieveKeysDataAFterInitiateTransaction(): Result<EncryptionKeyRetrievalResponse> = spl {
        apiService.createRetrieveKeysRequest(
            SplMessageUtils.createAFterInitiateAccountEncryptionKeyRetrievalRequest(
                txnId, newAesKey(), bic, appId, TransactionType.FINANCIAL_TXN, this, false, mobileNo, this
            )
        ).await()
    }

    /** Checks the typed OTP with the bank for the current challenge. */
    suspend fun loadRetrieveKeysDataValidateOtp(): Result<EncryptionFetchOtpRetrievalResponse> = spl {
        // Sends the typed otp with referenceId, which resendOtp may have replaced, and the current
        // ki and bankKey, under action VALIDATE.
        apiService.validateOtpRequest(
            SplMessageUtils.createValidateOtpRequest(
                txnId, newAesKey(), bic, referenceId, otp, ki, bankKey, "VALIDATE", appId,
                TransactionType.FINANCIAL_TXN, this, mobileNo, this
            )
        ).await()
    }

    /** Asks the bank for a new OTP challenge. */
    suspend fun createRefreshOtp(): Result<EncryptionFetchOtpRetrievalResponse> = fetchOtp("REFRESH", sessionKey)

    /** Asks the bank for the OTP challenge of an authorised payment. */
    suspend fun createCredSubmissionReqAfterAuthorize(
        bankKey: String, ki: String, sessionKey: String, mpin: String, txnType: TransactionType
    ): Result<EncryptionFetchOtpRetrievalResponse> = fetchOtp("PURCHASE", sessionKey)

    /**
     * The only difference between resend and the authorised-payment fetch is the action, REFRESH
     * or PURCHASE, handed to the request builder.
     */
    private suspend fun fetchOtp(action: String, sessionKey: String) = spl {
        apiService.createfetchOtpChallengeRequest(
            SplMessageUtils.createFetchOtpEncryptionKeyRetrievalRequest(
                txnId, newAesKey(), sessionKey, bic, appId, TransactionType.FINANCIAL_TXN, this, action, mobileNo, this
            )
        ).await()
    }

    /** Submits mpin (here the OTP) as the payment credential, encrypted for the bank. */
    suspend fun createCredSubmissionReq(
        bankKey: String, ki: String, sessionKey: String, mpin: String, txnType: TransactionType
    ): Result<CredentialSubmissionResponse> = spl {
        // On this screen mpin carries the OTP; getPspId supplies the customer's PSP id, and this
        // request also gets its own fresh AES key.
        apiService.createCredentialSubmissionRequest(
            SplMessageUtils.createCredentialSubmissionAfterInititingAccountRequest(
                txnId, txnType, ki, bankKey, sessionKey, getPspId(), mobileNo, mpin, this, appId, newAesKey()
            )
        ).await()
    }

    /**
     * Progress is hidden before the reply is inspected, so every outcome leaves the overlay off.
     * The payload is opened only when commonResponse.success is true. An Error, a refusal, a
     * failed decryption or a payload lacking any of the three keys all lead to onKeysUnavailable
     * and leave the fields unchanged.
     */
    private fun retrieveKeys() = uiScope.launch {
        showProgress(true)
        val result = withContext(bgDispatcher) { retrieveKeysAfterInitiateResult() }
        showProgress(false)
        val reply = (result as? Result.Success)?.data
        val keys = reply?.takeIf { it.commonResponse?.success == true }?.let {
            openReply(it.commonResponse?.symmetricKey, it.encryptionKeyRetrievalResponsePayloadEnc, EncryptionKeyRetrievalResponsePayload::class.java)
        }
        if (keys?.publicKey == null || keys.bankKi == null || keys.sessionKey == null) {
            onKeysUnavailable()
            return@launch
        }
        // The reply's publicKey fills bankKey and its bankKi fills ki, the same crossing as the
        // bankKi and publicKey extras read in onCreate.
        bankKey = keys.publicKey
        ki = keys.bankKi
        sessionKey = keys.sessionKey
    }

    /** The bank's keys could not be had; the payer can only acknowledge and leave. */
    protected open fun onKeysUnavailable() {
        alert(getString(R.string.psp_keys_unavailable), getString(R.string.alert), RetrieveKeysAfterInitiateAlert(this)).show()
    }

    /**
     * Follows the shape of retrieveKeys: progress off first, then the reply opened only on
     * success. Any failure shows psp_server_error and keeps the previous challenge text and
     * referenceId.
     */
    private fun resendOtp() = uiScope.launch {
        showProgress(true)
        val result = withContext(bgDispatcher) { refreshOtpResult() }
        showProgress(false)
        val reply = (result as? Result.Success)?.data
        val challenge = reply?.takeIf { it.commonResponse?.success == true }?.let {
            openReply(it.commonResponse?.symmetricKey, it.fetchOtpCodeResponsePayloadEnc, FetchOtpRetrievalResponsePayload::class.java)
        }
        if (challenge == null) {
            Toast.makeText(this@VerifyWithOTPforPayment, getString(R.string.psp_server_error), Toast.LENGTH_SHORT).show()
            return@launch
        }
        // A reply without a referenceId keeps the old one, and the next validation sends whichever
        // is held.
        challenge.referenceId?.let { referenceId = it }
        showChallenge(challenge.otpChallengeCode, challenge.otpExpiry)
    }

    override fun onPressSubmit(passcode: String) {
        // Only the length is checked here; whether the digits are right is decided by the bank
        // during validation.
        if (passcode.length != OTP_LENGTH) {
            Toast.makeText(this, getString(R.string.psp_enter_otp), Toast.LENGTH_SHORT).show()
            return
        }
        otp = passcode
        uiScope.launch {
            showProgress(true)
            val validation = withContext(bgDispatcher) { retrieveKeysResult() }
            // A Result.Error and a refusal both land in the failure branch. With an Error,
            // accepted is null, so the handler gets code OTP_INVALID and the psp_otp_invalid text;
            // an empty errorReason also falls back to that text.
            val accepted = (validation as? Result.Success)?.data?.commonResponse
            if (accepted?.success != true) {
                showProgress(false)
                OtpErrorHandler(this@VerifyWithOTPforPayment)(
                    CommonResponse(false, accepted?.errorCode ?: "OTP_INVALID", accepted?.errorReason?.ifEmpty { null } ?: getString(R.string.psp_otp_invalid))
                )
                return@launch
            }
            // Reached only after validation passes, with the OTP as the credential and the key
            // fields as they stand now.
            when (val submitted = withContext(bgDispatcher) { createCredSubmissionResult(bankKey, ki, sessionKey, otp, TransactionType.FINANCIAL_TXN) }) {
                is Result.Success -> if (submitted.data.commonResponse?.success == true) onCredentialsSubmitted() else {
                    showProgress(false)
                    // An empty or missing reason falls back to psp_server_error; a transport
                    // failure sends the fixed "Network Error" text instead.
                    sendError(submitted.data.commonResponse?.errorReason?.ifEmpty { null } ?: getString(R.string.psp_server_error))
                }
                is Result.Error -> {
                    showProgress(false)
                    sendError("Network Error")
                }
            }
        }
    }

    /** The OTP went through: follow the transaction to its result. */
    protected open fun onCredentialsSubmitted() {
        // The progress overlay from onPressSubmit is still showing when this starts; the three
        // handler objects are built on this activity and passed to callTxnTrackerApi.
        callTxnTrackerApi(ValidateOtpTracker(this), ValidateOtpResult(this), ValidateOtpFailure(this))
    }
}
