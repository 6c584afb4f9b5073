/*
 * Lists the customer's mapped bank accounts and cards and routes taps to add, set-primary or
 * delete actions. Each adapter is handed the same `accounts` and `cards` lists, which `show`
 * refills in place before notifying both RecyclerViews. `onResume` first shows the cached profile,
 * then shows progress and calls `fetchAddedBankAcList`, and `onProfileRefreshed` hides progress
 * and redraws. Position-based callbacks start the add flows, while callbacks that carry an entry
 * open `askAction` for that entry's token.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.adapter.ManageCreditCardListAdapter
import com.quarilor.umps.pspsdk.adapter.PaymentAccountListAdapterforP2P
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.callbacks.OnAccountListInteractionListner
import com.quarilor.umps.pspsdk.callbacks.OnPaymentAccountListInteractionListner
import com.quarilor.umps.pspsdk.models.CreditCardMappedAccount
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.MappedAccount
import com.quarilor.umps.pspsdk.transaction.payment.PaymentAccountActivity
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getCustomerProfile
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPicassoInstance
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getPspSslConfig
import com.quarilor.umps.pspsdk.utils.getUserName
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

/**
 * The customer's bank accounts and cards: pick one to make it primary or remove it, or add a new
 * account (EcosystemBanksActivity) or card (CardAdditionActivity). Row 0 of each list is its
 * "add" tile.
 */
class ManageAccountActivity : SdkBaseActivity(), OnAccountListInteractionListner, OnPaymentAccountListInteractionListner {

    /**
     * `USER_NAME` is read as an intent extra when card addition starts; the stored user name is
     * the fallback.
     */
    companion object : SdkCommonMembers() {
        const val USER_NAME = "user_name"
        const val APP_ID = "app_id"
        const val USER_MOBILE = "user_mobile"
        /** Placeholder that stands in row 0 for the "add" tiles. */
        private const val ADD_TILE = "+ ADD NEW"
    }

    /**
     * Passed to the adapters by reference, so these lists must be changed in place, never
     * replaced.
     */
    private val accounts = ArrayList<MappedAccount>()
    private val cards = ArrayList<CreditCardMappedAccount>()
    /**
     * Keeps the MappedAccount behind each card, so a card's BIC can be found again from its token
     * in `onSetCreditCardAccount`.
     */
    private val cardAccounts = ArrayList<MappedAccount>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.psp_activity_manage_account)
        findViewById<RecyclerView>(R.id.psp_rv_accounts).apply {
            layoutManager = LinearLayoutManager(this@ManageAccountActivity)
            // This adapter receives both lists, as does the card adapter below.
            adapter = PaymentAccountListAdapterforP2P(
                accounts, cards, this@ManageAccountActivity, getPicassoInstance(getPspSslConfig()),
                getAccessToken(), getAppName(), getPspId()
            )
        }
        findViewById<RecyclerView>(R.id.psp_rv_cards).apply {
            layoutManager = LinearLayoutManager(this@ManageAccountActivity)
            adapter = ManageCreditCardListAdapter(cards, accounts, this@ManageAccountActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // A cached profile is drawn at once so the lists are not blank while the refresh runs.
        // With no cache, nothing is drawn here.
        getCustomerProfile()?.let { show(Gson().fromJson(it, CustomerProfileResponse::class.java)) }
        // Progress is hidden in `onProfileRefreshed`.
        findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
        fetchAddedBankAcList()
    }

    override fun onProfileRefreshed(profile: CustomerProfileResponse) {
        hideProgress()
        show(profile)
    }

    /** Bank accounts go to the first list; every other kind of entry is a card. */
    private fun show(profile: CustomerProfileResponse?) {
        // A null profile or null account list leaves only the two add tiles.
        val mapped = profile?.mappedBankAccounts.orEmpty()
        accounts.clear()
        accounts.add(MappedAccount().apply { addnew = ADD_TILE })
        // Entries whose cardType is null or "ACCOUNT" are bank accounts, and the default one
        // starts selected. For example, types null, "ACCOUNT" and "VISA" put the first two here
        // and the third among the cards.
        accounts.addAll(mapped.filter { it.cardType == null || it.cardType == "ACCOUNT" }.onEach { it.isSelected = it.isDefault })
        cards.clear()
        cards.add(CreditCardMappedAccount(maskedCardNumber = ADD_TILE))
        cardAccounts.clear()
        // The exact complement of the filter above, so each mapped entry appears in exactly one
        // list.
        mapped.filter { it.cardType != null && it.cardType != "ACCOUNT" }.forEach {
            cardAccounts.add(it)
            // The card token is the account token id as a string, or null when that id is null.
            cards.add(CreditCardMappedAccount(it.maskedAccountNumber, it.accountTokenId?.toString(), it.bankName).apply { isSelected = it.isDefault })
        }
        findViewById<RecyclerView>(R.id.psp_rv_accounts).adapter?.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.psp_rv_cards).adapter?.notifyDataSetChanged()
    }

    /** Primary or remove, for the account or card with this token. */
    private fun askAction(label: String?, bic: String?, tokenId: Long?) {
        // An entry without a token can be neither set primary nor deleted, so no dialog opens.
        if (tokenId == null) return
        // The positive button sets the entry as primary and the negative button deletes it; both
        // use the same token.
        alert(label.orEmpty(), getString(R.string.manage_accounts)) {
            positiveButton(getString(R.string.set_primary)) { setDefaultAccountApi(bic.orEmpty(), label.orEmpty(), tokenId) }
            negativeButton(getString(R.string.delete)) { DeleteAccountApi(tokenId) }
        }.show()
    }

    override fun onSetDefaultAccount(position: Int) {
        // Tapping the account add tile opens bank binding with an empty amount.
        startActivity<EcosystemBanksActivity>(EcosystemBanksActivity.AMOUNT to "")
    }

    override fun onSetDefaultAccount(mappedAccount: MappedAccount) =
        askAction(mappedAccount.maskedAccountNumber, mappedAccount.bic, mappedAccount.accountTokenId)

    override fun onSetCreditCardAccount(position: Int) {
        // Card addition needs a listener, so NoListener stands in when the SDK has none.
        val listener = SDKImplementation.sdkListener ?: PaymentAccountActivity.Companion.NoListener
        SDKImplementation().standaloneCardAdition(this, intent.getStringExtra(USER_NAME) ?: getUserName(), getMobileNo(), listener)
    }

    override fun onSetCreditCardAccount(creditcardmappedAccount: CreditCardMappedAccount) {
        // Cards are matched to their accounts by the token string. With no match the BIC is null,
        // and `askAction` turns it into "".
        val account = cardAccounts.firstOrNull { it.accountTokenId?.toString() == creditcardmappedAccount.token }
        // A token that is not a number parses to null, so no dialog opens.
        askAction(creditcardmappedAccount.maskedCardNumber, account?.bic, creditcardmappedAccount.token?.toLongOrNull())
    }

    override fun onSetDeleteAccount(position: Int) {
        // An out-of-range position or an account without a token does nothing.
        accounts.getOrNull(position)?.accountTokenId?.let { DeleteAccountApi(it) }
    }
}
