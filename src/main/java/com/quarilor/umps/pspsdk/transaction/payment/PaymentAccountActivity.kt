/*
 * onCreate sets up the two-column grid and, for a payer not yet registered, fetches an app token
 * and starts RegistrationActivity for a result. Once registered, onResume draws the cached profile
 * at once and then fetches the bound accounts, and onProfileRefreshed redraws with the profile it
 * receives. accounts, cards and selectedAccount are shared with PaymentAccountListAdapter, which
 * calls back through the listener overrides. pay() passes the chosen account to
 * SDKImplementation.StartDirectPayment, and the overridden startActivity adds TXN_ID to every
 * intent launched from here.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.EcosystemBanksActivity
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.accountSetup.SdkListener
import com.quarilor.umps.pspsdk.adapter.PaymentAccountListAdapter
import com.quarilor.umps.pspsdk.adapter.SpaceItemDecoration
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.callbacks.OnPaymentAccountListInteractionListner
import com.quarilor.umps.pspsdk.models.CreditCardMappedAccount
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.MappedAccount
import com.quarilor.umps.pspsdk.registration.RegistrationActivity
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getBooleanData
import com.quarilor.umps.pspsdk.utils.getCustomerProfile
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPicassoInstance
import com.quarilor.umps.pspsdk.utils.getPspSslConfig
import com.quarilor.umps.pspsdk.utils.getRefUrl
import com.quarilor.umps.pspsdk.utils.saveAppName
import kotlinx.android.synthetic.main.activity_payment_account.*
import org.jetbrains.anko.intentFor

/**
 * Lets the payer pick the bank account to pay from (the primary one is picked to start with), or
 * add one, then runs the payment from it through DirectPaymentActivity. A payer not registered
 * yet registers first.
 */
class PaymentAccountActivity : SdkBaseActivity(), OnPaymentAccountListInteractionListner {

    companion object : SdkCommonMembers() {
        const val AMOUNT = "amount"
        const val ORDER_ID = "order_id"
        const val BIC = "bic"
        const val NAME = "name"
        const val EMAIL = "email"
        const val REMARKS = "remarks"
        const val REF_URL = "REF_URL"
        const val MERCHANT_NAME = "merchant_name"
        const val USER_NAME = "user_name"
        const val APP_ID = "app_id"
        const val USER_MOBILE = "user_mobile"
        const val TXN_ID = "txn_id"
        /**
         * Only this code is matched in onActivityResult; other results are ignored.
         */
        private const val REQUEST_CODE_REGISTRATION = 10100

        /** Stands for the caller on paths no SDK call started (a collect approved from history or its notification, a card added from the manage screen). */
        object NoListener : SdkListener {
            /**
             * Both callbacks do nothing, so paths with no host listener still pass a non-null one.
             */
            override fun onResultSuccess(orderId: String?, payId: String?, message: String?, mobile: String?) = Unit
            override fun onResultFailure(errorDescription: String?, errorCode: String?, orderId: String?, mobile: String?) = Unit
        }
    }

    /**
     * After show() runs, index 0 is always the blank "add account" tile, so the adapter's
     * positions index straight into this list.
     */
    private val accounts = ArrayList<MappedAccount>()
    private val cards = ArrayList<CreditCardMappedAccount>()
    /**
     * The user's pick; it survives a redraw when an account with the same accountTokenId is still
     * bound.
     */
    private var selectedAccount: MappedAccount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_account)
        txt_payment_amt.text = intent.getStringExtra(AMOUNT)
        txt_orderid.text = getString(R.string.psp_order_id)
        txt_orderidvalue.text = intent.getStringExtra(ORDER_ID)
        my_default_account_cardView.visibility = View.GONE
        rv_acc_list_container.layoutManager = GridLayoutManager(this, 2)
        rv_acc_list_container.addItemDecoration(SpaceItemDecoration(10))
        // The adapter holds these same lists, so show() only changes their contents and notifies
        // it.
        rv_acc_list_container.adapter = PaymentAccountListAdapter(accounts, cards, this, getPicassoInstance(getPspSslConfig()), this)
        intent.getStringExtra(APP_ID)?.let { saveAppName(it) }
        button_proceed.setOnClickListener { pay() }
        // Registration runs on top of this screen; onResume fetches accounts only once the
        // "is_registered" flag is set.
        if (!getBooleanData("is_registered")) {
            showProgress()
            // The registration screen starts only after the app token arrives, and its token goes
            // along as USER_TOKEN.
            fetchAppToken { token ->
                startActivityForResult(
                    intentFor<RegistrationActivity>(
                        RegistrationActivity.USER_NAME to intent.getStringExtra(USER_NAME),
                        RegistrationActivity.APP_ID to SDKImplementation.APP_NAME,
                        RegistrationActivity.USER_MOBILE to intent.getStringExtra(USER_MOBILE),
                        USER_TOKEN to token
                    ),
                    REQUEST_CODE_REGISTRATION
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (getBooleanData("is_registered")) {
            // The cached profile JSON is drawn first, so the list has content while the fresh
            // fetch runs.
            getCustomerProfile()?.let { show(Gson().fromJson(it, CustomerProfileResponse::class.java)) }
            showProgress()
            fetchAddedBankAcList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-OK registration result is reported, through sendError.
        if (requestCode == REQUEST_CODE_REGISTRATION && resultCode != Activity.RESULT_OK) {
            sendError(getString(R.string.registration_failed))
        }
    }

    private fun showProgress() {
        llProgressBar.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE makes the whole window ignore taps while loading.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onProfileRefreshed(profile: CustomerProfileResponse) {
        hideProgress()
        show(profile)
    }

    /** Row 0 is the "add account" tile; the primary account starts selected. */
    private fun show(profile: CustomerProfileResponse?) {
        val mapped = profile?.mappedBankAccounts.orEmpty()
        accounts.clear()
        // The blank placeholder has every field null, including accountTokenId, so pay() and the
        // account menus skip it.
        accounts.add(MappedAccount())
        accounts.addAll(mapped)
        val keep = selectedAccount?.accountTokenId
        // Choice order: the previous pick if it is still bound, else the primary account, else the
        // first one, else none. Example: if the earlier pick was token 7 and is now gone, and
        // token 3 is primary, token 3 is picked.
        selectedAccount = mapped.firstOrNull { it.accountTokenId == keep } ?: mapped.firstOrNull { it.isDefault } ?: mapped.firstOrNull()
        // isSelected is transient screen state that the adapter shows; only the chosen account is
        // flagged here.
        selectedAccount?.isSelected = true
        // With no bound accounts, nothing is selected and the proceed button stays disabled.
        button_proceed.isEnabled = selectedAccount != null
        rv_acc_list_container.adapter?.notifyDataSetChanged()
    }

    private fun pay() {
        val account = selectedAccount
        val tokenId = account?.accountTokenId
        // This guard also catches the add tile, whose accountTokenId is null.
        if (account == null || tokenId == null) {
            Toast.makeText(this, getString(R.string.psp_select_account), Toast.LENGTH_SHORT).show()
            return
        }
        // The intent's REF_URL and USER_MOBILE take precedence over the stored values; the
        // listener falls back to NoListener, so StartDirectPayment always gets one.
        SDKImplementation().StartDirectPayment(
            this,
            intent.getStringExtra(AMOUNT).orEmpty(),
            intent.getStringExtra(ORDER_ID).orEmpty(),
            intent.getStringExtra(EMAIL).orEmpty(),
            intent.getStringExtra(REMARKS).orEmpty(),
            intent.getStringExtra(REF_URL) ?: getRefUrl(),
            intent.getStringExtra(MERCHANT_NAME).orEmpty(),
            intent.getStringExtra(USER_NAME).orEmpty(),
            intent.getStringExtra(USER_MOBILE) ?: getMobileNo(),
            SDKImplementation.sdkListener ?: NoListener,
            account.bic.orEmpty(),
            intent.getStringExtra(NAME).orEmpty(),
            tokenId
        )
        // This screen closes right after handing the payment over.
        finish()
    }

    /** StartDirectPayment starts the payment through here: the collect it approves (TXN_ID, from CollectApproveActivity) goes with it. */
    override fun startActivity(intent: Intent) {
        // Every intent started from this activity gets TXN_ID, EcosystemBanksActivity included;
        // the value is null when this screen was opened without one.
        super.startActivity(intent.putExtra(TXN_ID, this.intent.getStringExtra(TXN_ID)))
    }

    /** Row 0 adds an account; on another row this is the menu's "set as primary". */
    override fun onSetDefaultAccount(position: Int) {
        // Position 0 leaves for bank binding, carrying the order details, and closes this screen.
        if (position == 0) {
            startActivity(
                intentFor<EcosystemBanksActivity>(
                    EcosystemBanksActivity.AMOUNT to intent.getStringExtra(AMOUNT),
                    EcosystemBanksActivity.ORDER_ID to intent.getStringExtra(ORDER_ID),
                    EcosystemBanksActivity.EMAIL to intent.getStringExtra(EMAIL),
                    EcosystemBanksActivity.MERCHANT_NAME to intent.getStringExtra(MERCHANT_NAME),
                    EcosystemBanksActivity.REMARKS to intent.getStringExtra(REMARKS)
                )
            )
            finish()
            return
        }
        // getOrNull ignores a position that is no longer in the list.
        val account = accounts.getOrNull(position) ?: return
        // Accounts without an accountTokenId cannot be made primary and are skipped.
        account.accountTokenId?.let { setDefaultAccountApi(account.bic.orEmpty(), account.maskedAccountNumber.orEmpty(), it) }
    }

    override fun onSetDefaultAccount(mappedAccount: MappedAccount) {
        // Picking a concrete account enables the button straight away, without waiting for a
        // redraw.
        selectedAccount = mappedAccount
        button_proceed.isEnabled = true
    }

    override fun onSetDeleteAccount(position: Int) {
        val account = accounts.getOrNull(position) ?: return
        // The selection is cleared when its account is deleted, so pay() cannot use a removed
        // token; the next show() falls back to the primary account.
        if (account == selectedAccount) selectedAccount = null
        // The delete call runs only for accounts that have a token id.
        account.accountTokenId?.let { DeleteAccountApi(it) }
    }

    /** Card payments go through CardAdditionActivity, not this list. */
    override fun onSetCreditCardAccount(position: Int) = Unit

    override fun onSetCreditCardAccount(creditcardmappedAccount: CreditCardMappedAccount) = Unit

    override fun onBackPressed() {
        // Cancellation is reported with the stored mobile number and no order id.
        SDKImplementation.sdkListener?.onResultFailure("CANCELLED BY USER", "CANCELLED BY USER", null, getMobileNo())
        super.onBackPressed()
    }
}
