/*
 * Drives one bank-account registration through a chain of steps that share the activity's fields.
 * onCreate starts retrieveKeys, whose decrypted reply fills bankKey, ki and
 * sessionKeyFromRetrieve. The button then runs registerAccount, which needs those keys and hands a
 * successful reply to EncyDecyNewAction. The public steps createCredSubmissionReqAfterAuthorize
 * and callRegisterAccountConfirmApi carry the flow on. Where an OTP is asked for,
 * AddAccountReceiver rejoins the chain, either confirming at once or first checking the OTP
 * against referenceId. Each request runs on bgDispatcher and every result is handled on uiScope.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.TrackAccountDetailsRequest
import com.quarilor.umps.pspsdk.utils.Base64
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.spl.models.ConfirmRegisterCardDetailResponse
import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponsePayload
import com.quarilor.umps.spl.models.FetchOtpRetrievalResponsePayload
import com.quarilor.umps.spl.models.RegisterCardDetailResponse
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.utils.PKIEncryptionDecryptionUtils
import com.quarilor.umps.spl.utils.Result
import com.quarilor.umps.spl.utils.SplApiService
import com.quarilor.umps.spl.utils.SplMessageUtils
import com.quarilor.umps.spl.utils.getDeviceId
import com.quarilor.umps.spl.utils.getImei1
import com.quarilor.umps.spl.utils.getImei2
import com.quarilor.umps.spl.utils.getSSLConfig
import com.quarilor.umps.spl.utils.getSplId
import com.quarilor.umps.spl.utils.getSplKey
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.alert
import com.quarilor.umps.spl.utils.getPspId as getSplPspId

/**
 * Registers a bank account with the payer's bank for the binding TXN_ID. The bank's keys are
 * fetched first; the account and card details typed here are sent encrypted for the bank, which
 * answers with the name it holds. The registration is then confirmed, after an OTP where the bank
 * asks for one (EncyDecyNewAction decides), tracked, and the refreshed profile ends the flow.
 */
class AddAccount : SdkBaseActivity() {

    /**
     * Intent extra keys the caller uses to pass the binding's transaction id, bank code, app id, a
     * prefilled account and the mobile number.
     */
    companion object : SdkCommonMembers() {
        const val TXN_ID = "txn_id"
        const val BIC = "bic"
        const val APP_ID = "app_id"
        const val ACCOUNT = "account"
        const val MOBILE_NO = "mobile_no"
    }

    var txnId = ""
    var bic = ""
    var appId = ""
    var mobileNumber = ""
    var accountNumber = ""
    var cardDigits = ""
    var cardExpiryMM = ""
    var cardExpiryYY = ""
    var cardPin = ""
    var fullName = ""
    /**
     * bankKey, ki and sessionKey stay empty until retrieveKeys succeeds; registerAccount refuses
     * to send anything while bankKey is empty.
     */
    var bankKey = ""
    var ki = ""
    var sessionKey = ""
    var sessionKeyFromRetrieve = ""
    var symmetricKey_g: ByteArray? = null
    var registeredName_g: String? = null
    /**
     * Null until the bank issues an OTP challenge; it decides whether an incoming OTP is confirmed
     * directly or validated first.
     */
    private var referenceId: String? = null
    private val apiService by lazy { SplApiService.create(getSSLConfig()) }

    /** The OTP screen's answer: confirms directly, or first checks it against the bank's challenge. */
    val AddAccountReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts without an otp extra are ignored and leave the receiver registered. The
            // first OTP unregisters it, so each challenge takes a single answer.
            val otp = intent?.getStringExtra("otp") ?: return
            LocalBroadcastManager.getInstance(this@AddAccount).unregisterReceiver(this)
            val challenge = referenceId
            if (challenge == null) {
                callRegisterAccountConfirmApi(registeredName_g.orEmpty(), sessionKeyFromRetrieve, symmetricKey_g, otp)
            } else {
                validateOtp(challenge, otp)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.psp_activity_add_account)
        txnId = intent.getStringExtra(TXN_ID).orEmpty()
        bic = intent.getStringExtra(BIC).orEmpty()
        // Missing extras fall back to the stored app name and mobile number. An account extra that
        // is the literal text null is treated as absent.
        appId = intent.getStringExtra(APP_ID) ?: getAppName()
        mobileNumber = intent.getStringExtra(MOBILE_NO) ?: getMobileNo()
        intent.getStringExtra(ACCOUNT)?.takeIf { it != "null" }?.let { findViewById<EditText>(R.id.psp_edit_account_number).setText(it) }
        findViewById<Button>(R.id.psp_btn_add_account).setOnClickListener { registerAccount() }
        // Fetching keys at creation lets them arrive before the payer presses the button. A press
        // before they arrive fails the bankKey check in registerAccount.
        retrieveKeys()
    }

    private fun showProgress(show: Boolean) {
        findViewById<View>(R.id.llProgressBar).visibility = if (show) View.VISIBLE else View.GONE
        // FLAG_NOT_TOUCHABLE blocks all touches while a request is in flight, so the button cannot
        // start a second request at the same time.
        if (show) window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    private fun newAesKey(): ByteArray {
        val key = PKIEncryptionDecryptionUtils.generateAes()
        // Every call makes a fresh key and overwrites the previous one stored under NEW_AES_KEY,
        // so only the latest request's key remains in preferences.
        getSharedPreferences().edit().putString("NEW_AES_KEY", Base64.getEncoder().encodeToString(key)).apply()
        return key
    }

    private fun <T> openReply(symmetricKey: String?, payloadEnc: String?, type: Class<T>): T? {
        // The reply is opened in two layers. The SPL public key, decoded from URL-safe Base64,
        // decrypts the reply's symmetric key; that AES key then decrypts the payload, which Gson
        // parses into type. If the key layer yields null, the method returns null.
        val splKey = PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getUrlDecoder().decode(getSplKey()))
        val aesKey = PKIEncryptionDecryptionUtils.decodeAndDecrypt(symmetricKey?.toByteArray(), splKey) ?: return null
        return Gson().fromJson(String(PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(payloadEnc?.toByteArray(), aesKey)), type)
    }

    private suspend fun <T : Any> spl(call: suspend () -> T): Result<T> = try {
        Result.Success(call())
    } catch (e: Exception) {
        // Any exception from the call, whether network or parsing, becomes Result.Error, so the
        // callers branch on the result rather than catching.
        Result.Error(e)
    }

    /** The bank's keys for this binding. */
    suspend fun loadRetrieveKeysData(): Result<EncryptionKeyRetrievalResponse?> = spl {
        apiService.createRetrieveKeysRequest(
            SplMessageUtils.createAFterInitiateAccountEncryptionKeyRetrievalRequest(
                txnId, newAesKey(), bic, appId, TransactionType.REGISTER_CARD_ACC_DETAIL, this, true, mobileNumber, this
            )
        ).await()
    }

    /** Sends the account and card details, encrypted for the bank. */
    suspend fun loadAccountDetailsData(
        bankKey: String, ki: String, sessionKey: String, symmetricKey: ByteArray?, mobileNumber: String,
        accountNumber: String, cardDigits: String, cardExpiryMM: String, cardExpiryYY: String, cardPin: String, fullName: String
    ): Result<RegisterCardDetailResponse?> = spl {
        apiService.registerCardDetailRequest(
            SplMessageUtils.createRegisterAccountRequest(
                txnId, symmetricKey, ki, bankKey, sessionKey, appId, getDeviceId(this), getImei1(this, this),
                getImei2(this, this), mobileNumber, getSplId(), getSplPspId(), accountNumber, cardDigits,
                cardExpiryMM, cardExpiryYY, cardPin, fullName, bic
            )
        ).await()
    }

    /** Confirms the registration under the bank's name for the account, with the OTP if one was asked. */
    suspend fun loadAccountDetailsConirmData(
        registeredName: String, sessionKey: String, symmetricKey: ByteArray?, mobileNumber: String, otp: String
    ): Result<ConfirmRegisterCardDetailResponse?> = spl {
        apiService.confirmRegisterCardDetailRequest(
            SplMessageUtils.createConfirmRegisterAccountRequest(txnId, symmetricKey, sessionKey, registeredName, otp, appId, mobileNumber, this)
        ).await()
    }

    /** Checks an OTP against the bank's challenge referenceId. */
    suspend fun loadRetrieveKeysDataValidateOtp(
        referenceId: String, otpEnteredText: String, bankKey: String, session_key: String, action_Id: String
    ): Result<EncryptionFetchOtpRetrievalResponse?> = spl {
        // The ki sent here is the field set by retrieveKeys, not a parameter, so this call depends
        // on keys already having been retrieved.
        apiService.validateOtpRequest(
            SplMessageUtils.createValidateOtpRequest(
                txnId, newAesKey(), bic, referenceId, otpEnteredText, ki, bankKey, action_Id, appId,
                TransactionType.REGISTER_CARD_ACC_DETAIL, this, mobileNumber, this
            )
        ).await()
    }

    private fun retrieveKeys() = uiScope.launch {
        showProgress(true)
        val reply = (withContext(bgDispatcher) { RetrieveKeysCall(this@AddAccount)() } as? Result.Success)?.data
        showProgress(false)
        // A reply counts only when it is a Result.Success whose commonResponse reports success;
        // anything else leaves keys null and ends in the error below.
        val keys = reply?.takeIf { it.commonResponse?.success == true }?.let {
            openReply(it.commonResponse?.symmetricKey, it.encryptionKeyRetrievalResponsePayloadEnc, EncryptionKeyRetrievalResponsePayload::class.java)
        }
        if (keys?.publicKey == null || keys.bankKi == null || keys.sessionKey == null) {
            sendError("Device Validation Failed")
            return@launch
        }
        bankKey = keys.publicKey
        ki = keys.bankKi
        sessionKey = keys.sessionKey
        // The same session key is stored twice. sessionKeyFromRetrieve is the copy that the
        // registration, validation and confirmation calls read.
        sessionKeyFromRetrieve = keys.sessionKey
    }

    private fun registerAccount() {
        accountNumber = text(R.id.psp_edit_account_number)
        cardDigits = text(R.id.psp_edit_card_digits)
        cardExpiryMM = text(R.id.psp_edit_expiry_mm)
        cardExpiryYY = text(R.id.psp_edit_expiry_yy)
        cardPin = text(R.id.psp_edit_card_pin)
        fullName = text(R.id.psp_edit_full_name)
        // Only the account number, the full name and the presence of the bank's key are checked
        // here. The card digits, expiry and PIN are sent as typed, even when empty.
        if (accountNumber.isEmpty() || fullName.isEmpty() || bankKey.isEmpty()) {
            showError(getString(R.string.psp_fill_account_details), getString(R.string.alert))
            return
        }
        uiScope.launch {
            showProgress(true)
            val symmetricKey = newAesKey()
            when (val result = withContext(bgDispatcher) { RegisterAccountCall(this@AddAccount, bankKey, ki, sessionKeyFromRetrieve, symmetricKey)() }) {
                is Result.Success -> {
                    showProgress(false)
                    val reply = result.data
                    // An errorReason that is empty becomes null, so the generic server-error text
                    // is shown instead of a blank alert.
                    if (reply?.commonResponse?.success == true) EncyDecyNewAction(reply, this@AddAccount)()
                    else showError(reply?.commonResponse?.errorReason?.ifEmpty { null } ?: getString(R.string.psp_server_error), getString(R.string.alert))
                }
                is Result.Error -> sendError("Server Error")
            }
        }
    }

    /** The bank wants an OTP for its own challenge: fetch it, then ask the payer. */
    fun createCredSubmissionReqAfterAuthorize(sessionKey: String) = uiScope.launch {
        showProgress(true)
        val reply = withContext(bgDispatcher) {
            spl {
                apiService.createfetchOtpChallengeRequest(
                    SplMessageUtils.createFetchOtpEncryptionKeyRetrievalRequest(
                        txnId, newAesKey(), sessionKey, bic, appId, TransactionType.REGISTER_CARD_ACC_DETAIL,
                        this@AddAccount, "ACCOUNT_BINDING", mobileNumber, this@AddAccount
                    )
                ).await()
            }
        }
        showProgress(false)
        // As in retrieveKeys, the challenge is decrypted only from a successful reply, and its
        // referenceId is required before the payer is asked for anything.
        val challenge = (reply as? Result.Success)?.data?.takeIf { it.commonResponse?.success == true }?.let {
            openReply(it.commonResponse?.symmetricKey, it.fetchOtpCodeResponsePayloadEnc, FetchOtpRetrievalResponsePayload::class.java)
        }
        if (challenge?.referenceId == null) {
            sendError("Failed to Retrieve OTP Response")
            return@launch
        }
        referenceId = challenge.referenceId
        LocalBroadcastManager.getInstance(this@AddAccount).unregisterReceiver(AddAccountReceiver)
        // Unregistering first keeps the receiver registered only once, even when this step runs
        // again. LocalBroadcastManager ignores an unregister for a receiver it does not hold.
        LocalBroadcastManager.getInstance(this@AddAccount).registerReceiver(AddAccountReceiver, IntentFilter("AddAccount"))
        startActivityForResult(
            Intent(this@AddAccount, otpAuthActivityAddAccount::class.java)
                .putExtra(otpAuthActivityAddAccount.BIC, bic)
                .putExtra(otpAuthActivityAddAccount.OTP_CHALLENGE_CODE, challenge.otpChallengeCode),
            0
        )
    }

    private fun validateOtp(challenge: String, otp: String) = uiScope.launch {
        showProgress(true)
        val reply = withContext(bgDispatcher) {
            RetrieveKeysValidateOtpCall(this@AddAccount, challenge, otp, bankKey, sessionKeyFromRetrieve, "VALIDATE")()
        }
        showProgress(false)
        // A valid OTP is passed on to confirmation as entered. Any failure, including a
        // Result.Error, shows only the invalid-OTP alert.
        if ((reply as? Result.Success)?.data?.commonResponse?.success == true) {
            callRegisterAccountConfirmApi(registeredName_g.orEmpty(), sessionKeyFromRetrieve, symmetricKey_g, otp)
        } else {
            showError(getString(R.string.psp_otp_invalid), getString(R.string.alert))
        }
    }

    /** Confirms the registration; once the bank confirms, the binding is tracked to its end. */
    fun callRegisterAccountConfirmApi(registeredName: String, sessionKey: String, symmetricKey: ByteArray?, otp: String) = uiScope.launch {
        showProgress(true)
        val reply = withContext(bgDispatcher) {
            ConfirmRegisterAccountCall(this@AddAccount, registeredName, sessionKey, symmetricKey, otp)()
        }
        // The progress stays shown on success, because tracking and the profile refresh follow. On
        // failure, the SDK listener hears ACCOUNT_NOT_CONFIRMED with the mobile number before the
        // screen reports the error.
        if ((reply as? Result.Success)?.data?.commonResponse?.success != true) {
            showProgress(false)
            val reason = (reply as? Result.Success)?.data?.commonResponse?.errorReason?.ifEmpty { null } ?: "Authorization Failed"
            SDKImplementation.sdkListener?.onResultFailure(reason, "ACCOUNT_NOT_CONFIRMED", null, mobileNumber)
            sendError(reason)
            return@launch
        }
        callApi(
            userToken = getUserToken(), pspId = getPspId(), appName = getAppName(),
            requestLambda = { api ->
                api.trackAccountDetailsApi(
                    TrackAccountDetailsRequest(getPspId(), getAccessToken(), txnId, AcquiringSource(appName = getAppName()), null, bic, getCurrentLocale())
                )
            },
            sucLamda = { tracked ->
                if (tracked.success) fetchAddedBankAcList()
                else commonErrorCallback(tracked)
            },
            errorLamda = this@AddAccount::commonErrorCallback
        )
    }

    override fun onProfileRefreshed(profile: CustomerProfileResponse) {
        showProgress(false)
        // The SDK listener hears ACCOUNT_ADDED before sendSuccess passes on the bank's registered
        // name, or an empty name when none was stored.
        SDKImplementation.sdkListener?.onResultSuccess(null, null, "ACCOUNT_ADDED", mobileNumber)
        sendSuccess("ACCOUNT_ADDED", registeredName_g.orEmpty())
    }

    override fun onBackPressed() {
        alert(getString(R.string.dialog_go_back), getString(R.string.alert)) {
            // Only a confirmed yes leaves, through BackPressedCancelListener; no just dismisses
            // the dialog, and the flow stays where it was.
            positiveButton(android.R.string.yes, BackPressedCancelListener(this@AddAccount))
            negativeButton(android.R.string.no, BackPressedDismissAction)
        }.show()
    }

    override fun onDestroy() {
        // The receiver may still be registered if the screen closes while an OTP is pending, so it
        // is dropped here before the activity goes.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(AddAccountReceiver)
        super.onDestroy()
    }
}
