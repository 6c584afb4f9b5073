/*
 * Shows one pending collect request from the intent's transaction id and lets the user approve it
 * (by moving to the payment screen) or decline it (through a rejection call). onCreate checks the
 * stored registration flag and the incoming mobile number. Depending on them it refreshes the app
 * token, clears both preference stores or launches NonGUIRegistrationActivity for a result.
 * onResume and onRestart then fetch the transaction details once registered. onSuccessTxnDetails
 * fills the views and sets waitingForApproval, which decides what the approve button does. A
 * "CollectActivityIsActive" preference is written true on create and false on stop and destroy.
 */
package com.quarilor.umps.pspsdk.transaction.collectApprove

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.CollectRejectionRequest
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.Transaction
import com.quarilor.umps.pspsdk.models.TxnHistoryResponse
import com.quarilor.umps.pspsdk.registration.NonGUIRegistrationActivity
import com.quarilor.umps.pspsdk.transaction.payment.PaymentAccountActivity
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getBooleanData
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getFormattedDate
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.pspsdk.utils.saveBooleanData
import com.quarilor.umps.pspsdk.utils.saveUserToken

import kotlinx.android.synthetic.main.activity_txn_collect_approve.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

@Suppress("DEPRECATION")
class CollectApproveActivity : SdkBaseActivity() {
    /**
     * Keys for intent extras read by this activity. The companion also inherits whatever
     * SdkCommonMembers provides.
     */
    companion object : SdkCommonMembers() {
        const val ORIG_TXN_ID: String = "orig_txn_id"
        const val MRCH_TXN_ID: String = "mrch_txn_id"
        const val MERCHANT_NAME: String = "merchName"
        const val ORDER_ID: String = "order_id"
        const val REMARKS: String = "remarks"
        const val EMAIL = ""
        const val NOTIFICATION_ID = ""
    }

    /**
     * Assigned only in onSuccessTxnDetails. callPayment runs only when waitingForApproval is true,
     * which is set in the same branch that assigns this, so it is initialised by then.
     */
    private lateinit var collectDetails: Transaction
    /**
     * Assigned only in the pending-approval branch and read by callRejectCollectApi as the id of
     * the request to reject.
     */
    private lateinit var transactionID: String
    /**
     * Starts false, so the approve button only closes the screen until a pending transaction has
     * been loaded.
     */
    private var waitingForApproval = false
    /**
     * Matched in onActivityResult to recognise the result of the registration screen.
     */
    private val REQUEST_CODE_REGISTRATION = 10100
    private lateinit var notificationManager: NotificationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Written before super.onCreate and kept true until onStop or onDestroy writes false.
        saveBooleanData(this, "CollectActivityIsActive", true)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_txn_collect_approve)
        // The spinner stays up and the details stay hidden until a fetch result decides what to
        // show.
        llProgressBar.visibility = View.VISIBLE
        collect_details_container.visibility = View.INVISIBLE

        // Three paths. An unregistered user gets a token and then registration. A different mobile
        // number gets a wiped session, a token and then registration. The same registered user
        // only refreshes the token.
        if (!getBooleanData(this, "is_registered")) {
            fetchAppToken {
                showRegistrationDialogNoGUI()
            }
        } else if (intent.getStringExtra("user_mobile").toString() != getMobileNo(this)) {
            // A different user is signing in: drop the stored session before registering again
            val spl = getSharedPreferences(getString(R.string.spl_shared_pref), Context.MODE_PRIVATE)
            val sdk = getSharedPreferences(
                    getString(R.string.sdk_shared_pref),
                            Context.MODE_PRIVATE
                    )
            // commit() writes synchronously, so both stores are already empty before the new token
            // is saved into them.
            sdk.edit().clear().commit()
            spl.edit().clear().commit()
            fetchAppToken {
                saveUserToken(this, it)
                showRegistrationDialogNoGUI()

            }
        } else {
            // No registration here. The details are loaded by onResume, which follows onCreate.
            fetchAppToken {
                saveUserToken(this, it)

            }

        }

        btn_approve.setOnClickListener {
            // Before a pending transaction is loaded, or for one already processed, approve just
            // closes the screen.
            if (!waitingForApproval) {
                finish()
            } else callPayment()
        }

        btn_decline.setOnClickListener {
            // The spinner is shown before the confirmation dialog, so cancelling has to restore
            // the view.
            llProgressBar.visibility = View.VISIBLE

            alert("Do You want to decline the request?", "Are you Sure!!") {
                positiveButton(android.R.string.ok) {
                    callRejectCollectApi()
                }
                negativeButton(android.R.string.no) {
                    // onResume is called directly to fetch the details again. When a transaction
                    // comes back, that fetch hides the spinner.
                    onResume()

                    it.dismiss()
                }
                // The dialog cannot be dismissed by back or an outside touch, so the user must
                // pick one of the two buttons.
                isCancelable = false
            }.show()

        }
    }


    override fun onRestart() {
        super.onRestart()
        // Returning to this activity re-reads the transaction, so a status changed elsewhere is
        // shown.
        if (getBooleanData(this,"is_registered")) fetchTxnDetails(intent.getStringExtra(ORIG_TXN_ID).toString())

    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so this is where a
        // registered user's details are first loaded.
        if (getBooleanData(this,"is_registered")) fetchTxnDetails(intent.getStringExtra(ORIG_TXN_ID).toString())
     }

    fun fetchTxnDetails(txnId:String) {

        // Uses the stored user token, PSP id and app name. The result goes to onSuccessTxnDetails
        // and errors go to commonErrorCallback.
        callApi(
                getUserToken(this),
                getPspId(this),
                getAppName(this),

                makeCall = {
                    it.getTransactionHistoryDetailsAsync(
                            getAppName(this),
                            getAccessToken(this),
                            getPspId(this),
                            getCurrentLocale(this),
                            txnId,
                            true
                    )
                },
                onSuccess = {
                    onSuccessTxnDetails(it)

                },
                onException = { commonErrorCallback(it) })
    }

    @SuppressLint("SetTextI18n")
    private fun onSuccessTxnDetails(response: CommonResponse) {
        // Any other response type is ignored, which leaves the spinner visible.
        if (response is TxnHistoryResponse) {
            // An empty list means the id matched nothing, so the user is told and the screen
            // closes.
            if (response.transactionList.isEmpty() ) {
                llProgressBar.visibility = View.GONE
                Toast.makeText(this, "no transaction found", Toast.LENGTH_SHORT).show()

                finish()

            } else {
                // Clears the notification that opened this screen. If the intent carries no id
                // under that key, 2211 is used.
                notificationManager.cancel(intent.getIntExtra(NOTIFICATION_ID, 2211))

                // Only the first transaction in the list is considered.
                if (response.transactionList[0].waitingForApproval) {

                    waitingForApproval = true
                    // Concatenating with "" turns the id into a String.
                    transactionID = "" + response.transactionList[0].transactionId
                    collectDetails = response.transactionList[0]
                    txt_expire_at.text = getFormattedDate(this, collectDetails.expiringAt)
                    txt_requested_by.text = collectDetails.counterpartName
                    txt_amount.text = collectDetails.amount

                    collect_details_container.visibility = View.VISIBLE
                    llProgressBar.visibility = View.GONE
                } else if (!response.transactionList[0].waitingForApproval) {
                    waitingForApproval = false
                    collectDetails = response.transactionList[0]
                    txtTitle4.text="Already Processed Transaction"
                    txt_expire_at.visibility=View.GONE
                    lbl_expire_at.visibility=View.GONE
                    txt_requested_by.text = collectDetails.counterpartName
                    txt_amount.text = collectDetails.amount
                    btn_decline.visibility=View.GONE
                    btn_approve.text="CLOSE"
                    collect_details_container.visibility = View.VISIBLE
                    llProgressBar.visibility = View.GONE
                }
            }
        }

    }

    private fun callPayment() {
        Log.e("<<collectDetails>>", "" + collectDetails.transactionId)
        // Passes amount, counterpart name and remarks to PaymentAccountActivity. This screen then
        // finishes, so back does not return to it.
        startActivity(
                intentFor<PaymentAccountActivity>(
                        "txn_id" to collectDetails.transactionId,
                        "APP_ID" to SDKImplementation.APP_NAME,
                        "mobile_no" to getMobileNo(this),
                        "psp_id" to getPspId(this),
                        "email" to intent.getStringExtra(EMAIL),
                        "amount" to collectDetails.amount,
                        "merchant_name" to collectDetails.counterpartName,
                        "payee_name" to collectDetails.counterpartName,
                        "remarks" to collectDetails.remarks,
                        "user_mobile" to getMobileNo(this)
                )
        )
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful registration, onRestart runs at once and again once the new app token
        // arrives. Each call fetches the details if the registered flag is now set.
        if (requestCode == REQUEST_CODE_REGISTRATION && resultCode == Activity.RESULT_OK) {
            fetchAppToken {
                onRestart()
            }
            onRestart()
        } else if (requestCode == REQUEST_CODE_REGISTRATION && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled registration is reported through sendError instead of loading any
            // details.
            sendError("Registration Failed")
        }
    }


    /**
     * Rejects the request whose id was stored in transactionID, with reversal false.
     */
    fun callRejectCollectApi() {

        callApi(
                getUserToken(this),
                getPspId(this),
                getAppName(this),
                makeCall = {
                    it.collectRejectionRequestAsync(
                            CollectRejectionRequest(
                                    acquiringSource = AcquiringSource(

                                            appId = getAppName(this)
                                    ),
                                    pspId = getPspId(this),
                                    accessToken = getAccessToken(this),
                                    transactionId = transactionID,
                                    reversal = false,
                                    mrchTxnId = "mrchTxnId"
                            )
                    )
                },
                onSuccess = {
                    llProgressBar.visibility = View.GONE
                    sendError(resources.getString(R.string.collect_request_rejected))

                },
                onException = { commonErrorCallback(it) })
        // finish() is called right after callApi is invoked, not inside onSuccess.
        finish()
    }

    private fun showRegistrationDialogNoGUI() {
        // The registration screen gets the user name, the app id and the sanitised mobile number
        // from this intent. Its result comes back in onActivityResult under
        // REQUEST_CODE_REGISTRATION.
        startActivityForResult<NonGUIRegistrationActivity>(
               REQUEST_CODE_REGISTRATION,
                "user_name" to intent.getStringExtra("user_name"),
                "app_id" to SDKImplementation.APP_NAME,
                "user_mobile" to sanitizeMobileNo(intent.getStringExtra("user_mobile").toString())
        )
    }


    override fun onStop() {
        super.onStop()
        // Resets the flag set in onCreate once the activity is no longer visible.
        saveBooleanData(this, "CollectActivityIsActive", false)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Writes the same reset again on destroy.
        saveBooleanData(this, "CollectActivityIsActive", false)

    }


}
