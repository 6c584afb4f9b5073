/*
 * Reuses the payment OTP screen and overrides two of its hooks. When keys are missing, an alert
 * hands recovery to RetrieveKeysAfterInitiateAlert. Once credentials are submitted, a transaction
 * id is chosen and `fetchTxnDetails` looks it up in the history API. An empty result offers a
 * retry or cancel, while a found transaction is reported to the SDK listener before a final alert.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.models.TxnHistoryResponse
import com.quarilor.umps.pspsdk.transaction.payment.VerifyWithOTPforPayment
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getStringData
import com.quarilor.umps.pspsdk.utils.getUserToken
import org.jetbrains.anko.alert

/**
 * The OTP step of an account setup that pays at once: the same OTP handling as a payment, after
 * which the merchant transaction (mrch_txn_id, or the original txn id) is looked up to confirm it.
 */
class VerifyWithOTP : VerifyWithOTPforPayment() {

    override fun onKeysUnavailable() {
        alert(getString(R.string.psp_keys_unavailable), getString(R.string.alert), RetrieveKeysAfterInitiateAlert(this)).show()
    }

    override fun onCredentialsSubmitted() {
        val merchantTxnId = getStringData("mrch_txn_id")
        // Id precedence is a stored merchant id that is not blank, then the "orig_txn_id" extra,
        // then the inherited `txnId`. For example, a stored "" falls through to the extra.
        fetchTxnDetails(if (merchantTxnId.isNullOrBlank()) intent.getStringExtra("orig_txn_id") ?: txnId else merchantTxnId)
    }

    /** Shows the transaction's outcome; a transaction not found yet can be looked up again. */
    fun fetchTxnDetails(txnId: String?) {
        // A null id is sent as "".
        callApi(
            userToken = getUserToken(), pspId = getPspId(), appName = getAppName(),
            requestLambda = { api ->
                api.getTransactionHistoryDetailsAsync(getAppName(), getAccessToken(), getPspId(), getCurrentLocale(), txnId.orEmpty(), true)
            },
            sucLamda = { response: TxnHistoryResponse ->
                hideProgress()
                if (response.transactionList.isEmpty()) {
                    // The dialog cannot be dismissed, so the user must choose: OK goes to
                    // SuccessTxnDetailsRetryListener and Cancel to
                    // SuccessTxnDetailsFinishListener.
                    alert(getString(R.string.search_again), getString(R.string.trans_not_found)) {
                        positiveButton(android.R.string.ok, SuccessTxnDetailsRetryListener(this@VerifyWithOTP))
                        negativeButton(android.R.string.cancel, SuccessTxnDetailsFinishListener(this@VerifyWithOTP))
                        setCancelable(false)
                    }.show()
                } else {
                    // Only the first listed transaction's id is reported, paired with the
                    // inherited `order_id`.
                    SDKImplementation.sdkListener?.onResultSuccess(order_id, response.transactionList[0].transactionId, "Payment Successful", "")
                    // OK on this dialog goes to the finish listener, and the dialog cannot be
                    // dismissed otherwise.
                    alert(getString(R.string.payment_complete), getString(R.string.success)) {
                        positiveButton(android.R.string.ok, SuccessTxnDetailsFinishListener(this@VerifyWithOTP))
                        setCancelable(false)
                    }.show()
                }
            },
            errorLamda = this::commonErrorCallback
        )
    }
}
