/*
 * Binds a bank account in three steps, with the `banks` list as the only state shared between
 * steps. First it makes sure the user is registered, running RegistrationActivity for a result
 * when the stored flag is not set. Then it loads the ecosystem's active banks into `banks`, which
 * BankAdapter shows. A tap sends the row's BIC to `initiateAccDetailAsyncNew`, and the returned
 * transaction id drives `openBindingPage`. That method fetches and decrypts the bank's page URL
 * off the main thread, opens McPaymentsWebview and finishes. Each failure is reported to
 * `SDKImplementation.sdkListener` and `sendError`.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.adapter.SpaceItemDecoration
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.callbacks.OnEcosystemBankItemSlectionListener
import com.quarilor.umps.pspsdk.models.AccountDetailsRequestNewapi
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.EcosystemBankRequest
import com.quarilor.umps.pspsdk.models.EcosystemBankResponse
import com.quarilor.umps.pspsdk.registration.RegistrationActivity
import com.quarilor.umps.pspsdk.utils.Base64
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getBooleanData
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getUserName
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.models.WebUrlResponsePayload
import com.quarilor.umps.spl.utils.PKIEncryptionDecryptionUtils
import com.quarilor.umps.spl.utils.SplApiService
import com.quarilor.umps.spl.utils.SplMessageUtils
import com.quarilor.umps.spl.utils.getSSLConfig
import com.quarilor.umps.spl.utils.getSplKey
import java.net.ConnectException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

/**
 * Binds a bank account: lists the active banks of the ecosystem, starts a binding for the one
 * picked and opens that bank's binding page (McPaymentsWebview, "ADD_CARD"), which tracks the
 * binding and, when an amount was given, goes on to pay from the new account.
 */
class EcosystemBanksActivity : SdkBaseActivity(), OnEcosystemBankItemSlectionListener {

    /**
     * Keys of the extras this screen reads from its intent. `REQUEST_CODE_REGISTRATION` matches
     * the RegistrationActivity result in `onActivityResult`.
     */
    companion object : SdkCommonMembers() {
        const val AMOUNT = "amount"
        const val ORDER_ID = "order_id"
        const val EMAIL = "email"
        const val MERCHANT_NAME = "merchant_name"
        const val REMARKS = "remarks"
        private const val REQUEST_CODE_REGISTRATION = 10100
    }

    /**
     * Written only by `loadBanks`, which clears it and refills it with active banks. Read directly
     * by BankAdapter, so every change must be followed by a notify on the list's adapter.
     */
    private val banks = ArrayList<EcosystemBankResponse>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.psp_activity_ecosystem_banks)
        val list = findViewById<RecyclerView>(R.id.psp_rv_banks)
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(SpaceItemDecoration(10))
        // The adapter is attached before any data arrives, so the list starts empty until
        // `loadBanks` succeeds.
        list.adapter = BankAdapter()
        // Unregistered users register first. Banks load here or, after a successful registration,
        // in `onActivityResult`.
        if (getBooleanData("is_registered")) {
            loadBanks()
        } else {
            // The token from `fetchAppToken` goes to registration. Stored name and mobile that are
            // empty fall back to the SDKImplementation values through `ifEmpty`.
            fetchAppToken { token ->
                startActivityForResult(
                    Intent(this, RegistrationActivity::class.java)
                        .putExtra(RegistrationActivity.USER_NAME, getUserName().ifEmpty { SDKImplementation.USERNAME })
                        .putExtra(RegistrationActivity.APP_ID, SDKImplementation.APP_NAME)
                        .putExtra(RegistrationActivity.USER_MOBILE, getMobileNo().ifEmpty { SDKImplementation.MOBILE })
                        .putExtra(USER_TOKEN, token),
                    REQUEST_CODE_REGISTRATION
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_REGISTRATION) {
            // Any result other than RESULT_OK, including the user backing out, ends in the
            // registration_failed error instead of a bank list.
            if (resultCode == Activity.RESULT_OK) loadBanks() else sendError(getString(R.string.registration_failed))
        }
    }

    private fun showProgress() {
        findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
        // While progress shows, the window ignores touches, so a second bank cannot be tapped
        // during a call. Passing the flag as both value and mask changes only that bit.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun loadBanks() {
        showProgress()
        // The bank request reuses the stored PSP id, access token and locale. The app name is sent
        // both to `callApi` and inside AcquiringSource.
        callApi(
            userToken = getUserToken(), pspId = getPspId(), appName = getAppName(),
            initFunc = { api ->
                api.fetchEcosystemBankListAsync(
                    EcosystemBankRequest(getPspId(), getAccessToken(), getCurrentLocale(), AcquiringSource(appName = getAppName()))
                )
            },
            successFunc = { list ->
                hideProgress()
                banks.clear()
                banks.addAll(list.filter { it.active })
                findViewById<RecyclerView>(R.id.psp_rv_banks).adapter?.notifyDataSetChanged()
            },
            errorFunc = this::commonErrorCallback
        )
    }

    /**
     * A bank without a BIC cannot be bound, so the tap is ignored and no progress is shown.
     */
    override fun onBankListItemClick(bankItem: EcosystemBankResponse) {
        val bic = bankItem.bic ?: return
        showProgress()
        // Only the BIC and the email extra identify this binding; the other request fields are
        // null. On error the SDK listener hears the reason and code before the common handler
        // runs.
        callApi(
            userToken = getUserToken(), pspId = getPspId(), appName = getAppName(),
            requestLambda = { api ->
                api.initiateAccDetailAsyncNew(
                    AccountDetailsRequestNewapi(
                        getPspId(), getAccessToken(), null, AcquiringSource(appName = getAppName()), null,
                        bic = bic, last6cardDigits = null, email = intent.getStringExtra(EMAIL)
                    )
                )
            },
            sucLamda = { response -> openBindingPage(response.transactionId.orEmpty(), bic) },
            errorLamda = {
                SDKImplementation.sdkListener?.onResultFailure(it.errorReason, it.errorCode, null, getMobileNo())
                commonErrorCallback(it)
            }
        )
    }

    /** Asks SPL for the bank's binding page for txnId and opens it. */
    private fun openBindingPage(txnId: String, bic: String) = uiScope.launch {
        // One try covers the network call, both decryptions and the launch, so any exception
        // becomes a BINDING_FAILED report.
        try {
            // Network and cryptography run on `bgDispatcher`; the block yields only the page URL
            // for the main thread.
            val page = withContext(bgDispatcher) {
                // A fresh AES key is generated for each request and passed into the SPL request
                // builder.
                val aesKey = PKIEncryptionDecryptionUtils.generateAes()
                val response = SplApiService.create(getSSLConfig()).webUrlRequestAsync(
                    SplMessageUtils.createWebUrlRequest(
                        txnId, aesKey, bic, SDKImplementation.APP_NAME, TransactionType.SECURE_PAGE_URL,
                        this@EcosystemBanksActivity, true, getMobileNo(), this@EcosystemBanksActivity
                    )
                ).await()
                // A missing commonResponse or `success != true` throws IllegalStateException
                // carrying errorReason. That is not a ConnectException, so the catch reports
                // "Server Error".
                check(response.commonResponse?.success == true) { response.commonResponse?.errorReason.orEmpty() }
                // The SPL public key is stored as URL-safe Base64 and is decoded before use.
                val splKey = PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getUrlDecoder().decode(getSplKey()))
                // The reply's symmetric key is decrypted with the SPL key. It is what unlocks the
                // encrypted payload on the next step.
                val replyKey = PKIEncryptionDecryptionUtils.decodeAndDecrypt(response.commonResponse?.symmetricKey?.toByteArray(), splKey)
                // The decrypted payload is parsed as JSON, and a null refUrl becomes "".
                Gson().fromJson(
                    String(PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(response.requestWebUrlResponsePayloadEnc.toByteArray(), replyKey)),
                    WebUrlResponsePayload::class.java
                ).refUrl.orEmpty()
            }
            hideProgress()
            // Without a URL there is nothing to open, so the error is sent and the web view is not
            // started.
            if (page.isEmpty()) {
                sendError("Bank Url Not Received")
                return@launch
            }
            // TXN_CODE "ADD_CARD" marks this as a binding. A missing amount extra is sent as "",
            // while order id and email pass through even when null.
            startActivity<McPaymentsWebview>(
                McPaymentsWebview.SEAMLESSURL to page,
                McPaymentsWebview.TXN_CODE to "ADD_CARD",
                McPaymentsWebview.BIC_CODE to bic,
                McPaymentsWebview.AMOUNT to intent.getStringExtra(AMOUNT).orEmpty(),
                McPaymentsWebview.TXN_ID to txnId,
                McPaymentsWebview.ORDER_ID to intent.getStringExtra(ORDER_ID),
                McPaymentsWebview.EMAIL to intent.getStringExtra(EMAIL)
            )
            // Finishing removes the bank list, so leaving the web view does not return here.
            finish()
        } catch (e: Exception) {
            // The cause is checked as well, so a ConnectException wrapped by another exception
            // still reads as "Network Error". Anything else, such as the failed check above, reads
            // as "Server Error".
            val reason = if (e is ConnectException || e.cause is ConnectException) "Network Error" else "Server Error"
            SDKImplementation.sdkListener?.onResultFailure(reason, "BINDING_FAILED", null, getMobileNo())
            sendError(reason)
        }
    }

    /**
     * Leaving by back reports "CANCELLED BY USER" as both reason and code before the screen
     * closes.
     */
    override fun onBackPressed() {
        SDKImplementation.sdkListener?.onResultFailure("CANCELLED BY USER", "CANCELLED BY USER", null, getMobileNo())
        super.onBackPressed()
    }

    /**
     * Inner class, so it reads the activity's `banks` directly rather than holding a copy.
     */
    private inner class BankAdapter : RecyclerView.Adapter<BankAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.psp_txt_item_title)
            val detail: TextView = view.findViewById(R.id.psp_txt_item_detail)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.psp_list_item, parent, false))

        override fun getItemCount() = banks.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bank = banks[position]
            // A bank with no name is titled by its BIC.
            holder.name.text = bank.bankName ?: bank.bic
            holder.detail.text = bank.bic
            // Each row captures its own bank, so the tap handler gets that entry even after the
            // list is reloaded.
            holder.itemView.setOnClickListener { onBankListItemClick(bank) }
        }
    }
}
