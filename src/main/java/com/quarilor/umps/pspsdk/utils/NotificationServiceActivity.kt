/*
 * Checks whether a transaction is still waiting for the user's approval. If it is, the code either
 * opens the collect-approval screen directly or posts a notification that opens it.
 * checkWaitingforApproval stores the message, transaction ID and context in lateinit fields,
 * fetches the transaction's history details and passes the response to onSuccessTxnDetails, which
 * picks the path. Those fields must be set by that call before any other method here runs. An
 * empty result, or a transaction not awaiting approval, finishes the activity.
 */
package com.quarilor.umps.pspsdk.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationManagerCompat.IMPORTANCE_HIGH

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.Transaction
import com.quarilor.umps.pspsdk.models.TxnHistoryResponse
import com.quarilor.umps.pspsdk.transaction.collectApprove.CollectApproveActivity

import kotlinx.coroutines.launch

class NotificationServiceActivity : SdkBaseActivity() {
    private lateinit var getcontext: Context
    private lateinit var messagetext: String
    private lateinit var transactionID: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The await suspends only this coroutine, so onSuccessTxnDetails runs once the deferred
     * response completes; if the request fails, the exception surfaces from the launched job and
     * no path is taken.
     */
    fun checkWaitingforApproval(txnId: String, message: String, context: Context) = uiScope.launch {
        messagetext = message
        transactionID = txnId
        getcontext = context
        var sdkApiService = SdkApiService.create(getPspSslConfig(context), "notificationData")
        val transactionsAsync = sdkApiService.getTransactionHistoryDetailsAsync(getAppName(context), getAccessToken(context), getPspId(context), getCurrentLocale(context),txnId, true)
        val result = transactionsAsync.await()
        onSuccessTxnDetails(result)
    }

    /**
     * Response types other than TxnHistoryResponse fall through the when with no action, so the
     * activity is neither finished nor shown anything.
     */
    fun onSuccessTxnDetails(response: CommonResponse) {

        when (response) {

            is TxnHistoryResponse -> {


                // Only the first entry of the list is examined; an empty list ends the activity.
                if (response.transactionList.isEmpty()) {
                    finish()
                } else {
                    val transactionDetails: Transaction =
                        response.transactionList[0]

                    if (transactionDetails.waitingForApproval) {
                        // The stored flag picks the path: if the collect screen is marked active
                        // it is opened at once, otherwise a notification is posted.
                        if (getBooleanData(getcontext, "CollectActivityIsActive")) showCollectScreen(transactionID)
                        else addNotification(messagetext, transactionID, true)
                    } else {
                        finish()
                    }
                }

            }

        }
    }
    fun addNotification(message: String, txnId: String, show: Boolean) {
        val builder = NotificationCompat.Builder(getcontext, CHANNEL_ID).setSmallIcon(R.drawable.add_card)
            .setContentTitle("Collect Request").setContentText(message).setAutoCancel(true)
            .setChannelId(CHANNEL_ID)

        // Carries the same extras as showCollectScreen, so tapping the notification opens
        // CollectApproveActivity for this transaction.
        val scheduledIntent = Intent(getcontext, CollectApproveActivity::class.java)
        scheduledIntent.putExtra("orig_txn_id", txnId)
        scheduledIntent.putExtra("user_mobile", getMobileNo(getcontext))
        scheduledIntent.putExtra("", NOTIFICATION_ID)
        // With the fixed request code, FLAG_UPDATE_CURRENT makes a later notification overwrite
        // the earlier pending intent's extras, so a tap opens the latest transaction.
        builder.setContentIntent(
            PendingIntent.getActivity(
                getcontext,
                REQ_CODE_NOTIFICATION,
                scheduledIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        // The fixed ID makes each new notification replace the previous one; the channel must exist
        // first (Android 8 and later drop a notification on a channel never created).
        NotificationManagerCompat.from(getcontext).run {
            createNotificationChannel(NotificationChannelCompat.Builder(CHANNEL_ID, IMPORTANCE_HIGH).setName("Collect Request").build())
            notify(NOTIFICATION_ID, builder.build())
        }
    }

    fun showCollectScreen(txnId: String) {
        val intent = Intent(getcontext, CollectApproveActivity::class.java)
        intent.putExtra("orig_txn_id", txnId)
        intent.putExtra("user_mobile", getMobileNo(getcontext))
        intent.putExtra("", NOTIFICATION_ID)
        // NEW_TASK lets the start succeed when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getcontext.startActivity(intent)
    }
}
