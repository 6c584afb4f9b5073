/*
 * Runs a bank-account linking step: on the proceed button it loads the customer profile,
 * optionally shows already-mapped accounts in a dialog, then loads the ecosystem bank list. If the
 * bank named by the BIC extra is active, it requests account details and hands the returned
 * transaction id to AddAccount. Each network step goes through callApi with a success callback
 * that starts the next step, so the order is: profile, then optionally the dialog, then the bank
 * list, then account details. The screen is blocked with a progress overlay and non-touchable
 * window flags from the first request until account details arrive.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.adapter.PaymentAccountListAdapter_
import com.quarilor.umps.pspsdk.adapter.SpaceItemDecoration
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.models.AccountDetailsRequestNewapi
import com.quarilor.umps.pspsdk.models.AccountDetailsResponse
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.CustomerProfileRequest
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.EcosystemBankRequest
import com.quarilor.umps.pspsdk.models.EcosystemBankResponse
import com.quarilor.umps.pspsdk.models.MappedAccount
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPicassoInstance
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getPspSslConfig
import com.quarilor.umps.pspsdk.utils.getUserToken
import java.util.ArrayList
import kotlinx.coroutines.launch
import org.jetbrains.anko.intentFor

/**
 * Screen reached with BOTH, BIC and EMAIL extras; the keys are declared in the companion object.
 */
class UserProfileActivity : SdkBaseActivity() {

    /**
     * Nothing reassigns this, so the account-details request always carries "CARDXX" in this
     * field.
     */
    private var cardLast6Digits = "CARDXX"

    /**
     * The button either starts the whole fetch chain or just closes the screen, depending on the
     * BOTH extra.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing BOTH extra defaults to true, so callers that omit it get the full flow.
        val both = intent.getBooleanExtra(BOTH, true)
        setContentView(R.layout.activity_user_profile)
        findViewById<Button>(R.id.btn_profile_proceed).setOnClickListener {
            if (both) {
                fetchAddedBankAcList()
            } else {
                finish()
            }

        }
    }

    /**
     * Entry point of the chain, run from the proceed button; it blocks input, then requests the
     * customer profile once an access token is available.
     */
    override fun fetchAddedBankAcList() {
        findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE makes the window ignore touches; within this class it is cleared only
        // in onSuccessInitAccDetailsFetch, so other paths leave the window blocked here.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // The profile call is nested in fetchAccessToken's callback so that getAccessToken() in
        // the request reads the token that was just fetched.
        this@UserProfileActivity.fetchAccessToken {
            this@UserProfileActivity.callApi(
                userToken = getUserToken(),
                pspId = getPspId(),
                appName = getAppName(),
                initFunc = {
                    it.fetchCustomerDetailsAsync(
                        CustomerProfileRequest(
                            accessToken = getAccessToken(),
                            custPSPId = getPspId(),
                            requestedLocale = getCurrentLocale(),
                            acquiringSource = AcquiringSource(appName = getAppName())
                        )
                    )
                },
                successFunc = this@UserProfileActivity::onSuccessMappedAccFetch,
                errorFunc = this::commonErrorCallback
            )
        }
    }


    /**
     * Branches on the profile result: with no mapped accounts it goes straight to the bank list,
     * otherwise it shows them first. A result of any type other than CustomerProfileResponse
     * matches no branch and ends the chain silently.
     */
    private fun onSuccessMappedAccFetch(result: CommonResponse) {
        when (result) {
            is CustomerProfileResponse -> {
                // Both a null and an empty mapped-account list take this path.
                if (result.mappedBankAccounts.isNullOrEmpty()) {
            callApi(
                userToken = getUserToken(),
                pspId = getPspId(),
                appName = getAppName(),
                initFunc = {
                    it.fetchEcosystemBankListAsync(
                        EcosystemBankRequest(
                            pspId = getPspId(),
                            accessToken = getAccessToken(),
                            defaultLocale = getCurrentLocale(),
                            acquiringSource = AcquiringSource(appName = getAppName())
                        )
                    )
                },
                successFunc = this::onSuccessBankListLoading,
                errorFunc = this::commonErrorCallback
                )
                }
                else {
                    if (result.mappedBankAccounts.size == 0){
                        callApi(
                            userToken = getUserToken(),
                            pspId = getPspId(),
                            appName = getAppName(),
                            initFunc = {
                                it.fetchEcosystemBankListAsync(
                                    EcosystemBankRequest(
                                        pspId = getPspId(),
                                        accessToken = getAccessToken(),
                                        defaultLocale = getCurrentLocale(),
                                        acquiringSource = AcquiringSource(appName = getAppName())
                                    )
                                )
                            },
                            successFunc = this::onSuccessBankListLoading,
                            errorFunc = this::commonErrorCallback

                        )
                    }
                    else {
                        // An empty MappedAccount is put at the head of the list, so two mapped
                        // accounts reach the adapter as three items.
                        showbanks((arrayListOf(MappedAccount()) + result.mappedBankAccounts) as ArrayList<MappedAccount>)
                    }
                }
            }
        }
    }

    /**
     * Builds and shows the mapped-accounts dialog on uiScope. Continue resumes the chain with the
     * bank list, and Cancel reports success instead.
     */
    private fun showbanks(mappedAccount: ArrayList<MappedAccount>) = uiScope.launch {

        val inflater = this@UserProfileActivity.layoutInflater

        val builder: AlertDialog.Builder = AlertDialog.Builder(this@UserProfileActivity)
        val view = inflater.inflate(R.layout.addedbank, null)
        val rvAccListContainer = view.findViewById<RecyclerView>(R.id.rv_acc_list_container)

        // The adapter's second list is always empty from this screen.
        val fillerList = arrayListOf<com.quarilor.umps.pspsdk.models.CreditCardMappedAccount>()

        rvAccListContainer.layoutManager =
            GridLayoutManager(this@UserProfileActivity, 1)
        rvAccListContainer.addItemDecoration(SpaceItemDecoration(10))
        val picassoInstance =
            getPicassoInstance(this@UserProfileActivity, getPspSslConfig(this@UserProfileActivity))
        // The adapter receives the activity and session values alongside the list; how it uses
        // them is up to the adapter.
        rvAccListContainer.adapter =
            PaymentAccountListAdapter_(
                mappedAccount,
                fillerList,
                picassoInstance,
                getAccessToken(),
                getAppName(),
                getPspId(),this@UserProfileActivity
            )
        val btnContinue = view.findViewById<Button>(R.id.button_continue_alert)
        val btnCancel = view.findViewById<Button>(R.id.cancel_button_alert)

        builder.setView(view)

        val dialog = builder.create()

        // With both cancel paths disabled, the dialog closes only through its Continue button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        // Dismisses the dialog before the request so it does not stay over the progress overlay.
        btnContinue.setOnClickListener {
            dialog.dismiss()
            this@UserProfileActivity.callApi(
                userToken = getUserToken(),
                pspId = getPspId(),
                appName = getAppName(),
                initFunc = {
                    it.fetchEcosystemBankListAsync(
                        EcosystemBankRequest(
                            pspId = getPspId(),
                            accessToken = getAccessToken(),
                            defaultLocale = getCurrentLocale(),
                            acquiringSource = AcquiringSource(appName = getAppName())
                        )
                    )
                },
                successFunc = this@UserProfileActivity::onSuccessBankListLoading,
                errorFunc = this@UserProfileActivity::commonErrorCallback
                )
        }
        btnCancel.setOnClickListener {
            // Reports "ACCOUNT_ADDED" with an empty payload without dismissing the dialog in this
            // handler.
            sendSuccess("ACCOUNT_ADDED", "")
        }

    }

    // Collects the BICs of the active banks and hands them to returnback
    private fun sortlist(
        banklist: ArrayList<EcosystemBankResponse>,
        returnback: (ArrayList<String>) -> Unit
    ) = uiScope.launch {
        val bics = arrayListOf<String>()

        banklist.forEach {
            if (it.active) {

                // The string template turns a null bic into the text "null" rather than skipping
                // it.
                bics.add("${it.bic}")

            }
        }
        // The callback runs inside the launched coroutine, after the whole list has been filtered.
        returnback(bics)
    }

    /**
     * Checks that the requested bank is active before starting account details.
     */
    private fun onSuccessBankListLoading(result: ArrayList<out CommonResponse>) {
        // The result is cast unchecked, on the assumption that the bank-list call returns
        // EcosystemBankResponse items.
        sortlist(result as ArrayList<EcosystemBankResponse>) {
            // For example, if the active banks have BICs A and B and the BIC extra is B, the
            // request proceeds. A missing BIC extra gives null, which the string list never
            // contains, so it ends in "Invalid Bank".
            if (it.contains(intent.getStringExtra(BIC))) {

                this@UserProfileActivity.callApi(
                    userToken = getUserToken(),
                    pspId = getPspId(),
                    appName = getAppName(),
                    initFunc = {
                        it.initiateAccDetailAsyncNew(
                            AccountDetailsRequestNewapi(
                                getPspId(),
                                getAccessToken(),
                                null,
                                AcquiringSource(appName = getAppName()),
                                null,
                                intent.getStringExtra(BIC),
                                cardLast6Digits,
                                email = intent.getStringExtra(EMAIL)
                            )
                        )
                    },
                    successFunc = this@UserProfileActivity::onSuccessInitAccDetailsFetch,
                    errorFunc = this@UserProfileActivity::commonErrorCallback
                )
            } else {
                this@UserProfileActivity.sendError("Invalid Bank")
            }
        }
    }

    /**
     * On AccountDetailsResponse it unblocks the UI and opens AddAccount with the transaction id.
     * Other response types fall through with the overlay still shown.
     */
    private fun onSuccessInitAccDetailsFetch(response: CommonResponse) {
        when (response) {
            is AccountDetailsResponse -> {

                findViewById<View>(R.id.llProgressBar).visibility = View.GONE
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                // CLEAR_TOP with SINGLE_TOP reuses an AddAccount already on the back stack and
                // drops the activities above it. The extras pass the transaction id, the BIC and
                // session values, with REGISTER_CARD_ACC_DETAIL as the transaction type.
                startActivity(
                    intentFor<AddAccount>(
                        "txn_id" to response.transactionId,
                        "bic" to intent.getStringExtra(BIC).toString(),
                        "" to false,
                        "app_id" to getAppName(),
                        "account" to "null",
                        "mobile_no" to getMobileNo(),
                        "psp_id" to getPspId(),
                        "TXN_TYPE" to TransactionType.REGISTER_CARD_ACC_DETAIL.name
                    ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                // Finishes this screen so Back from AddAccount does not return here.
                finish()
            }
        }
    }

    /**
     * Intent extra keys for this screen. Of these, only BOTH, BIC and EMAIL are read in this
     * class.
     */
    companion object:SdkCommonMembers() {
        const val BOTH = "both"
        const val AMOUNT = "amount"
        const val REMARKS = "remarks"
        const val MERCHANT_NAME = "merchant_name"
        const val ORDER_ID = "order_id"
        const val BIC = "bic"
        const val EMAIL = "email"
    }

    /**
     * Leaving the body empty without calling super means the back button does nothing while this
     * screen is shown.
     */
    override fun onBackPressed() {

    }
}
