/*
 * Shows the payment details and collects the MPIN on the pinpad. On submit it runs two SPL calls
 * off the main thread: a key retrieval whose reply is unwrapped with the stored SPL key, then the
 * MPIN submission built from the bank keys that reply returns. Each call gets its own AES key,
 * saved under NEW_AES_KEY before the request is built. Every failure, local or remote, ends the
 * screen through fail().
 */
package com.quarilor.umps.spl.transaction

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.quarilor.umps.spl.R
import com.quarilor.umps.spl.activity.SplBaseActivity
import com.quarilor.umps.spl.models.CredentialSubmissionResponse
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponsePayload
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.pinpad.PinTextView
import com.quarilor.umps.spl.pinpad.PinpadView
import com.quarilor.umps.spl.utils.Base64
import com.quarilor.umps.spl.utils.PKIEncryptionDecryptionUtils
import com.quarilor.umps.spl.utils.Result
import com.quarilor.umps.spl.utils.SplApiService
import com.quarilor.umps.spl.utils.SplCommonMembers
import com.quarilor.umps.spl.utils.SplMessageUtils
import com.quarilor.umps.spl.utils.getPspId
import com.quarilor.umps.spl.utils.getSSLConfig
import com.quarilor.umps.spl.utils.getSplKey
import java.net.ConnectException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Authorises a transaction with the payer's MPIN: fetches the bank keys for TXN_ID, submits the
 * MPIN encrypted for the bank, and returns RESULT_OK when the SPL server accepts it
 * (RESULT_CANCELED otherwise).
 */
class AuthenticateTxnActivity : SplBaseActivity(), PinpadView.Callback {

    companion object : SplCommonMembers() {
        const val APP_ID = "app_id"
        const val ACCOUNT = "account"
        const val MIN_MPIN_LENGTH = 4
    }

    private lateinit var pinText: PinTextView
    private lateinit var pinpad: PinpadView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.spl_activity_authenticate_txn)
        // Absent extras are dropped rather than shown blank, so extras holding only a payee and an
        // amount give two lines.
        findViewById<TextView>(R.id.spl_txt_txn_details).text = listOfNotNull(
            intent.getStringExtra(PAYEE_NAME),
            intent.getStringExtra(BANK_NAME),
            intent.getStringExtra(ACCOUNT),
            intent.getStringExtra(AMOUNT),
            intent.getStringExtra(NOTE)
        ).joinToString("\n")
        pinText = findViewById(R.id.spl_txt_mpin)
        pinpad = findViewById(R.id.spl_pinpad)
        pinpad.setViewProvider(pinText)
        pinpad.setCallback(this)
    }

    override fun onPressSubmit(passcode: String) {
        // A short MPIN only warns; the pad keeps the digits, so "123" stays and the user can go on
        // typing.
        if (passcode.length < MIN_MPIN_LENGTH) {
            Toast.makeText(this, getString(R.string.spl_enter_mpin), Toast.LENGTH_SHORT).show()
            return
        }
        findViewById<View>(R.id.spl_progress).visibility = View.VISIBLE
        uiScope.launch {
            // The work runs on the IO dispatcher and resumes on the main thread. If the screen is
            // destroyed first, uiScope is cancelled and none of the handling below runs.
            val result = withContext(bgDispatcher) { authorise(passcode) }
            findViewById<View>(R.id.spl_progress).visibility = View.GONE
            when (result) {
                is Result.Success -> if (result.data.commonResponse?.success == true) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // An empty server reason falls back to the generic message.
                    fail(result.data.commonResponse?.errorReason?.ifEmpty { null } ?: getString(R.string.spl_server_error))
                }
                is Result.Error -> fail(
                    getString(if (result.exception.cause is ConnectException || result.exception is ConnectException)
                        R.string.spl_no_internet_connec else R.string.spl_server_error)
                )
            }
        }
    }

    /**
     * Clears the typed MPIN and closes with RESULT_CANCELED, so the caller sees one outcome for
     * every failure.
     */
    private fun fail(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        pinpad.reset()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Each call overwrites NEW_AES_KEY, so after authorise the stored key is the one sent with the
     * MPIN submission.
     */
    private fun freshAesKey(): ByteArray {
        val key = PKIEncryptionDecryptionUtils.generateAes()
        sharedPreferences.edit().putString("NEW_AES_KEY", Base64.getEncoder().encodeToString(key)).apply()
        return key
    }

    private suspend fun authorise(mpin: String): Result<CredentialSubmissionResponse> = try {
        val api = SplApiService.create(getSSLConfig())
        val txnId = intent.getStringExtra(TXN_ID).orEmpty()
        val bic = intent.getStringExtra(BIC).orEmpty()
        val appId = intent.getStringExtra(APP_ID).orEmpty()
        val mobileNo = intent.getStringExtra(MOBILE_NO).orEmpty()
        // A missing type means FINANCIAL_TXN. A value that is not an exact constant name makes
        // valueOf throw, which ends as Result.Error.
        val txnType = intent.getStringExtra(TXN_TYPE)?.let { TransactionType.valueOf(it) } ?: TransactionType.FINANCIAL_TXN

        val keys = api.createRetrieveKeysRequest(
            SplMessageUtils.createAFterInitiateAccountEncryptionKeyRetrievalRequest(
                txnId, freshAesKey(), bic, appId, txnType, this, false, mobileNo, this
            )
        ).await()
        // A refused key request throws here and is caught below, so the user sees the generic or
        // no-connection message, not the server's reason.
        check(keys.commonResponse?.success == true) { keys.commonResponse?.errorReason.orEmpty() }
        val splKey = PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getUrlDecoder().decode(getSplKey()))
            ?: throw IllegalStateException("Device not registered")
        // The reply key is still Base64 text; decodeAndDecrypt decodes it before unwrapping it
        // with the SPL public key.
        val aesKey = PKIEncryptionDecryptionUtils.decodeAndDecrypt(keys.commonResponse?.symmetricKey?.toByteArray(), splKey)
            ?: throw IllegalStateException("Unreadable key reply")
        val payload = Gson().fromJson(
            String(PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(keys.encryptionKeyRetrievalResponsePayloadEnc?.toByteArray(), aesKey)),
            EncryptionKeyRetrievalResponsePayload::class.java
        )
        // Missing bank keys go out as empty strings, and a PSP id in the extras wins over the
        // stored one.
        val response = api.createCredentialSubmissionRequest(
            SplMessageUtils.createCredentialSubmissionAfterInititingAccountRequest(
                txnId, txnType, payload.bankKi.orEmpty(), payload.publicKey.orEmpty(), payload.sessionKey.orEmpty(),
                intent.getStringExtra(PSP_ID) ?: getPspId(), mobileNo, mpin, this, appId, freshAesKey()
            )
        ).await()
        // Returned whatever the server decided; onPressSubmit checks commonResponse.success.
        Result.Success(response)
    } catch (e: Exception) {
        Result.Error(e)
    }
}
