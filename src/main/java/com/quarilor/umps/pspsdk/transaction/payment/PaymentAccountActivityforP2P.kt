/*
 * Lets a registered user pick a bank account or a stored card and pay, carrying the payment from
 * account selection to the final status alert. onCreate and onResume load the mapped accounts into
 * a two-column grid and a separate default-account card. The proceed button either posts a card
 * payment and opens McPaymentsWebview, or calls initiateTransaction. A PAY transaction then chains
 * key retrieval, payload decryption, credential submission and, depending on bic, an OTP screen, a
 * bank web page or an OTP challenge screen. txnId, bic and the keys stay in fields between these
 * asynchronous steps, so each step relies on the earlier ones having filled them, and
 * onActivityResult tracks the outcome of child screens.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.security.crypto.MasterKey

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.EcosystemBanksActivity
import com.quarilor.umps.pspsdk.accountSetup.McPaymentsWebview
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.adapter.CrediCardAccountListAdapterforP2P
import com.quarilor.umps.pspsdk.adapter.PaymentAccountListAdapterforP2P
import com.quarilor.umps.pspsdk.adapter.SpaceItemDecoration
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.callbacks.OnPaymentAccountListInteractionListner
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.CreditCardMappedAccount
import com.quarilor.umps.pspsdk.models.CustomerProfileRequest
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.MappedAccount
import com.quarilor.umps.pspsdk.models.Payee
import com.quarilor.umps.pspsdk.models.Payer
import com.quarilor.umps.pspsdk.models.TrackerResponse
import com.quarilor.umps.pspsdk.models.Transaction
import com.quarilor.umps.pspsdk.models.TransactionRequest
import com.quarilor.umps.pspsdk.models.TransactionResponse
import com.quarilor.umps.pspsdk.models.TxnHistoryResponse
import com.quarilor.umps.pspsdk.models.WebApiModelResponse
import com.quarilor.umps.pspsdk.registration.RegistrationActivity
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAccountTokenId
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getBankNameFromBic
import com.quarilor.umps.pspsdk.utils.getBooleanData
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPicassoInstance
import com.quarilor.umps.pspsdk.utils.getPspBaseUrlForBankLogo
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getPspSslConfig
import com.quarilor.umps.pspsdk.utils.getStringData
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.pspsdk.utils.saveAppName
import com.quarilor.umps.spl.models.CredType
import com.quarilor.umps.spl.models.CredentialSubmissionResponse
import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponsePayload
import com.quarilor.umps.spl.models.FetchOtpRetrievalResponsePayload
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.models.WebUrlResponse
import com.quarilor.umps.spl.models.WebUrlResponsePayload
import com.quarilor.umps.spl.transaction.AuthenticateTxnActivity
import com.quarilor.umps.spl.utils.Base64
import com.quarilor.umps.spl.utils.PKIEncryptionDecryptionUtils
import com.quarilor.umps.spl.utils.Result
import com.quarilor.umps.spl.utils.SplApiService
import com.quarilor.umps.spl.utils.SplMessageUtils
import com.quarilor.umps.spl.utils.getSSLConfig
import com.quarilor.umps.spl.utils.getSplKey
import com.quarilor.umps.spl.utils.getPspId as getSplPspId
import com.squareup.picasso.Picasso

import java.io.IOException
import java.net.ConnectException

import kotlinx.android.synthetic.main.activity_payment_account.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.jetbrains.anko.alert
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

import retrofit2.HttpException

/**
 * Implements OnPaymentAccountListInteractionListner so the list adapters can report taps back
 * here; the current choice lives in selectedAccount, selectedCreditcardAccount and the defaultbool
 * flag together.
 */
class PaymentAccountActivityforP2P : SdkBaseActivity(), OnPaymentAccountListInteractionListner{
    /**
     * Built in onCreate with the AES256_GCM scheme under the default alias, before the layout is
     * set.
     */
    private lateinit var masterKey: MasterKey
    /**
     * Set to FINANCIAL_TXN once the user is known to be registered, in onCreate or after
     * registration in onActivityResult; the credential submission steps read it, so they must not
     * run before then.
     */
    private lateinit var transactionType: TransactionType
    /**
     * Backing list for the account grid. After a fetch, index 0 holds the add-new tile inserted by
     * onSuccessMappedAccFetch, and the account flagged as default has been taken out of the list
     * into the separate card.
     */
    private val mappedAccounts: ArrayList<MappedAccount> = ArrayList()
    /**
     * Card entries passed to the same grid adapter; a tap on the default-account card clears their
     * isSelected flags.
     */
    private val creditcardmappedAccounts: ArrayList<CreditCardMappedAccount> = ArrayList()
    /**
     * Copy of txnId taken after the key retrieval that follows initiateTransaction.
     */
    private var txnId_g: String = ""
    /**
     * Reference URL from the REF_URL extra, or SDKImplementation.REFERENCE_URL when that extra is
     * absent.
     */
    var refUrl : String = ""
    /**
     * Transaction id from initTransactionAsync. Because it is lateinit, every key retrieval,
     * submission and tracking step needs initiateTransaction to have succeeded first, which is why
     * onActivityResult checks isInitialized before tracking it.
     */
    internal lateinit var txnId: String
    /**
     * Entry chosen in the grid; right after a fetch it points at the add-new tile until the user
     * picks another entry.
     */
    private var selectedAccount: MappedAccount? = null
    /**
     * Account flagged isDefault in the last fetch; encyDecyFetchOtp falls back to its masked
     * number when selectedAccount has none.
     */
    private var defaultselectedAccount: MappedAccount? = null
    private var selectedCreditcardAccount: CreditCardMappedAccount? = null
    private lateinit var email: String
    private lateinit var remarks: String
    private lateinit var merchName: String
    private lateinit var order_id: String
    private lateinit var apiService: SplApiService
    private lateinit var appId: String
    private lateinit var bic: String
    private lateinit var setResetMpinTxnId:String
    private lateinit var encRetResp: EncryptionKeyRetrievalResponse
    private lateinit var credType: CredType
    private lateinit var mobileNumber: String
    private lateinit var balEnqTxnId:String
    private lateinit var amount: String
    /**
     * True while the default-account card is the active choice. Any grid or card selection sets it
     * false, and a tap on that card or onResume sets it true again.
     */
    private var defaultbool:Boolean =true
    var customerId: String = ""
    var accountTokenId:Long=0L
    /**
     * Token of the default account, sent by initiateTransaction while defaultbool is true; it
     * stays 0 if no fetched account was flagged as default.
     */
    private var defaultaccounttokenid:Long=0L
    /**
     * Filled from the first key retrieval in callRetrieveKeysAfterInitiateTransactionApi and later
     * handed to VerifyWithOTPforPayment; being lateinit, reading it before that retrieval throws.
     */
    private lateinit var kiFromRetrieve:String
    private var comingFrom : Int = 0
    /**
     * Keys kept by encyDecyAfterInitiateTransaction so that tempReceiver can submit credentials
     * later, when the OTP broadcast arrives.
     */
    private var ki_g : String =""
    private lateinit var sessionKeyFromRetrieve:String
    private lateinit var bankKeyFromRetrieve:String
    /**
     * Last raw key-retrieval response. Both load functions write it, and
     * encyDecyAfterInitiateTransaction and encyDecyAfterauthorize decrypt it again.
     */
    private lateinit var resultretrieve: EncryptionKeyRetrievalResponse
    /**
     * Page URL from the web-URL response; an empty string means the bank has not produced one yet,
     * which makes callRequestWebUrl ask again.
     */
    private lateinit var htmlBase64Format : String
    /**
     * First transaction returned by fetchTxnDetails.
     */
    internal lateinit var collectDetails :Transaction
    private  lateinit var userName: String
    private lateinit var userMobile: String
    private var sessionKey_g: String =""
    private var bankKey_g: String =""
    /**
     * Number of repeated web-URL requests made by callRequestWebUrl; it is never reset, so the
     * limit counts across the whole life of the activity.
     */
    private var counter : Int = 0
    private var webView: WebView? = null
    /**
     * Passed unchanged to VerifyWithOTPforPayment; it stays false in this class.
     */
    private var checkbool: Boolean = false
    /**
     * Request codes that route child results in onActivityResult. REQ_CODE_TRANSACTION is shared
     * by the authentication screen, the card web payment, otpAuthActivity and
     * VerifyWithOTPforPayment.
     */
    private val REQ_CODE_VICTORIA = 1122
    private val REQ_CODE_TRANSACTION = 1005
    private val REQ_CODE_APPROVE_COLLECT = 10900
    private val REQ_CODE_ADD_ACCOUNT = 10700
    private val REQ_CODE_BALANCE_ENQUIRY = 10500
    private val REQ_CODE_SET_RESET_MPIN = 10600
    private val REQUEST_CODE_REGISTRATION = 10100
    /**
     * OkHttpClient used only by mcPaymentPostRequestAPI; the SPL calls go through apiService
     * instead.
     */
    private var client = OkHttpClient()

    /**
     * Reads the payment details from the intent and blocks input behind the progress overlay. It
     * then either sends an unregistered user to RegistrationActivity or prepares apiService, and
     * finally wires up the account grid and the two click handlers. The whole body sits inside one
     * try, and the listed exceptions are only logged, so a failure part way through leaves the
     * screen partly set up.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "IntentReset")
    @RequiresApi(Build.VERSION_CODES.M)
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            masterKey = MasterKey.Builder(this, MasterKey.DEFAULT_MASTER_KEY_ALIAS).setKeyScheme(
                MasterKey.KeyScheme.AES256_GCM).build()
            setContentView(R.layout.activity_payment_account)
            refUrl = if(intent.getStringExtra(REF_URL) == null){
                SDKImplementation.REFERENCE_URL
            } else{
                intent.getStringExtra(REF_URL).toString()
            }
            txt_orderid.visibility = View.GONE
            txt_orderidvalue.visibility = View.GONE
            // The visible overlay plus FLAG_NOT_TOUCHABLE keeps taps off the screen until a
            // callback clears the flag; later loading steps raise and clear the same pair.
            llProgressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            // With no collect JSON, each detail comes from its own extra.
            if(intent.getStringExtra(COLLECT_DETAILS).isNullOrBlank()){
                amount = intent.getStringExtra(AMOUNT).toString()
                order_id = intent.getStringExtra(ORDER_ID).toString()
                email = intent.getStringExtra(EMAIL).toString()
                remarks = intent.getStringExtra(REMARKS).toString()
                merchName = intent.getStringExtra(MERCHANT_NAME).toString()
                userName = intent.getStringExtra(USER_NAME).toString()
                userMobile = intent.getStringExtra(USER_MOBILE).toString()
            }else{
                // A collect request carries a Transaction as JSON, so amount, remarks and
                // counterpart name come from it, while the order, email and user fields still come
                // from extras.
                val transaction = Gson().fromJson(intent.getStringExtra(COLLECT_DETAILS), Transaction::class.java)
                amount =  transaction.amount.toString()
                remarks = transaction.remarks.toString()
                merchName =  transaction.counterpartName.toString()
                order_id = intent.getStringExtra(ORDER_ID).toString()
                email = intent.getStringExtra(EMAIL).toString()
                userName = intent.getStringExtra(USER_NAME).toString()
                userMobile = intent.getStringExtra(USER_MOBILE).toString()
            }

            // The app name is saved only when the app_id, user_name and user_mobile extras are all
            // non-blank.
            if(!intent.getStringExtra("app_id").isNullOrBlank() && !intent.getStringExtra(
                    "user_name").isNullOrBlank() && !intent.getStringExtra("user_mobile").isNullOrBlank())
            {
                saveAppName(this, intent.getStringExtra("app_id").toString())
            }

            // Unregistered users are sent to RegistrationActivity once fetchAppToken completes;
            // its result comes back to onActivityResult under REQUEST_CODE_REGISTRATION.
            if(!getBooleanData(this, "is_registered"))
            {
                // With no stored user token, the freshly fetched token and all the payment details
                // are forwarded; with a stored token, only the identity extras and that stored
                // token are sent.
                if(getUserToken(this).isNullOrBlank()){
                    fetchAppToken {
                        llProgressBar.visibility = View.GONE
                        window.clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                        startActivityForResult<RegistrationActivity>(
                            REQUEST_CODE_REGISTRATION,
                            "user_name" to getStringData(this, "user_name"),
                            "app_id" to SDKImplementation.APP_NAME,
                            "user_mobile" to getMobileNo(this),
                            USER_TOKEN to it,
                            AMOUNT to amount,
                            ORDER_ID to order_id,
                            EMAIL to email,
                            MERCHANT_NAME to merchName,
                            REMARKS to remarks
                        )
                    }
                } else {
                    fetchAppToken {
                        llProgressBar.visibility = View.GONE
                        window.clearFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                        startActivityForResult<RegistrationActivity>(
                            REQUEST_CODE_REGISTRATION,
                            "user_name" to getStringData(this, "user_name"),
                            "app_id" to SDKImplementation.APP_NAME,
                            "user_mobile" to getMobileNo(this),
                            USER_TOKEN to getUserToken(this)
                        )
                    }
                }
            }
            else
            {
                // Registered users get the SPL client, app name and FINANCIAL_TXN type here; the
                // registration branch sets the same three fields later, in onActivityResult.
                apiService =
                    SplApiService.Factory.create(this.getSSLConfig())
                appId = SDKImplementation.APP_NAME
                transactionType = TransactionType.FINANCIAL_TXN
            }

            // Two-column grid for the account tiles.
            val layoutManager = GridLayoutManager(this, 2)
            val dividerItemDecoration = DividerItemDecoration(this, layoutManager.orientation)
            comingFrom = intent.getIntExtra(COMING_FROM, 0)

            mobileNumber = getMobileNo(this)
            // The amount is shown exactly as received, behind an Rp prefix, so "150000" displays
            // as Rp 150000.
            txt_payment_amt.text = "Rp "+ amount
            val layoutManagerForcc = GridLayoutManager(this, 2)
            val dividerItemDecorationForcc = DividerItemDecoration(this, layoutManager.orientation)
            val adapter =  CrediCardAccountListAdapterforP2P(creditcardmappedAccounts, mappedAccounts, this)
            rv_acc_list_container.layoutManager = layoutManager
            rv_acc_list_container.addItemDecoration(SpaceItemDecoration(10))
            val picasso:Picasso = this.getPicassoInstance(this.getPspSslConfig())
            // Both lists and this activity as listener go to the adapter; later changes to the
            // lists reach the grid only through notifyDataSetChanged.
            val accountListAdapter = PaymentAccountListAdapterforP2P(mappedAccounts,creditcardmappedAccounts,this,picasso,this.getAccessToken(),this.getAppName(),this.getPspId())
            rv_acc_list_container.adapter = accountListAdapter
            // Tapping the default card makes it the active choice again and clears isSelected on
            // every account and card entry, so only this card shows as chosen.
            my_default_account_cardView.setOnClickListener(
                View.OnClickListener {
                    defaultbool = true
                    my_default_account_cardView.foreground = getDrawable(R.drawable.selectorgrid)
                    for (i in 0 until mappedAccounts.size)
                    {
                        mappedAccounts[i].isSelected = false
                    }
                    for (i in 0 until creditcardmappedAccounts.size)
                    {
                        creditcardmappedAccounts[i].isSelected = false
                    }
                    rv_acc_list_container.adapter!!.notifyDataSetChanged()

                }
            )
            // Proceed rules: a selected card, with the default card not active, starts the card
            // web payment; a grid account that is not selected while the default card is not
            // active gets a prompt; anything else calls initiateTransaction.
            button_proceed.setOnClickListener {
                if(selectedCreditcardAccount != null) {
                    if (selectedCreditcardAccount!!.isSelected && !defaultbool) {
                        // The card payment result comes back through McPaymentsWebview under
                        // REQ_CODE_TRANSACTION.
                        mcPaymentPostRequestAPI("https://dev.payments.example/v0.1/wallet/payments/mcpayment/request/payment",selectedCreditcardAccount!!)
                    }
                    else if( !selectedAccount!!.isSelected  && !defaultbool)
                    {
                        Toast.makeText(
                            this,
                            "Please Select a Card to Proceed",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else {
                        initiateTransaction()
                        Log.e("comming from1 ", "Sam")
                    }
                }
                else if( !selectedAccount!!.isSelected  && !defaultbool)
                {
                    Toast.makeText(
                        this,
                        "Please Select a Card to Proceed",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else {
                    // For registered users the overlay is raised here and stays up until a later
                    // callback clears it.
                    initiateTransaction()
                    if (getBooleanData(this, "is_registered")) {
                        llProgressBar.visibility = View.VISIBLE
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                    }
                }
            }
        } catch (e: NullPointerException) {
            Log.e("NullPointerExn", "PAA")
        } catch (e: IllegalArgumentException) {
            Log.e("IllegalArgumentExn", "PAA")
        } catch (e: NoSuchMethodException) {
            Log.e("NoSuchMethodExn", "PAA")
        } catch (e: WindowManager.BadTokenException) {
            Log.e("BadTokenExn", "PAA")
        }
    }
    /**
     * Member extension that keeps only ASCII digits, so "+62 812-3456" becomes "628123456".
     */
    fun String.digitsOnly(): String {
        return replace("""[^0-9]""".toRegex(), "")
    }
    /**
     * Starts a transaction on the server with the chosen account token and, for PAY, a single
     * payee built from the intent. On success it stores txnId and, for PAY only, continues with
     * key retrieval; other types stop once txnId is set.
     */
    private fun initiateTransaction() {
        llProgressBar.visibility = View.VISIBLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        var remarksText: String? = intent.getStringExtra(NOTE)

        // Token choice: while the default card is active, defaultaccounttokenid is used; otherwise
        // it is the selected entry's token, or the stored one from getAccountTokenId when nothing
        // is selected. A selected entry with a null token throws here.
        if (defaultbool) {
            accountTokenId = defaultaccounttokenid
        } else {
            accountTokenId = if (selectedAccount == null) {
                getAccountTokenId(this)
            } else {
                selectedAccount?.accountTokenId!!
            }
        }

        // A blank or missing note is sent as "-".
        if(remarksText.isNullOrBlank()) { remarksText = "-" }
        var payeeList: ArrayList<Payee>? = null
        // payer is never assigned, so it is sent as null for every type.
        var payer: Payer? = null
        // TRANSACTION_TYPE is compared ignoring case, so "pay" matches too. The payee's bic is
        // filled from the APP_ID extra, which must be present, and the mobile number is reduced to
        // digits.
        if (intent.getStringExtra(TRANSACTION_TYPE).equals(TXN_TYPE_PAY, true)) {
            val beneficiaryId = intent.getStringExtra(BENE_ID)
            val amount = intent.getStringExtra(AMOUNT).toString()
            val mobileNo = intent.getStringExtra(MOBILE_NO).toString().digitsOnly()
            val accNumber = intent.getStringExtra(TARGET_SELF_ACCOUNT_ID)
            val appId = intent.getStringExtra(APP_ID)!!
            payeeList = arrayListOf(
                Payee(
                    amount = amount,
                    beneficiaryId = beneficiaryId,
                    mobileNumber = mobileNo,
                    bic = appId,
                    targetSelfAccountId = accNumber,
                )
            )
        }

        // callApi gets the user token, PSP id and app name; the server's answer arrives in
        // sucLamda, and failures go to commonErrorCallback.
        this@PaymentAccountActivityforP2P.callApi(
            getUserToken(this),
            getPspId(),
            getAppName(),
            requestLambda = { sdkApiService ->
                sdkApiService.initTransactionAsync(
                    TransactionRequest(
                        getPspId(),
                        getAccessToken(),
                        AcquiringSource(null,null,null,getAppName(),null),
                        getCurrentLocale(),
                        intent.getStringExtra(TRANSACTION_TYPE),
                        payeeList,
                        payer,
                        accountTokenId.toString(),
                        remarksText,
                        intent.getStringExtra(MERCHANT_TXN_ID)
                    )
                )
            },
            sucLamda = { commonResponse: CommonResponse ->
                if (commonResponse is TransactionResponse) {
                    // A missing transactionId becomes an empty string, so txnId is always
                    // initialised after a success.
                    txnId = commonResponse.transactionId.orEmpty()
                    if (intent.getStringExtra(TRANSACTION_TYPE).equals(TXN_TYPE_PAY, true)) {
                        // bic comes from the response and later decides which authorisation path
                        // the flow takes.
                        bic = commonResponse.bic.toString()
                        callRetrieveKeysAfterInitiateTransactionApi()
                    }
                }
            },
            errorLamda = {
                commonErrorCallback(it)
            }
        )
    }

    /**
     * Loads the details of one transaction and hands them to onSuccessTxnDetails; errors go to
     * commonErrorCallback.
     */
    @SuppressLint("IntentReset")
    internal fun fetchTxnDetails(txnId: String?) {
        this@PaymentAccountActivityforP2P.callApi(
            getUserToken(this),
            getPspId(),
            getAppName(),
            requestLambda = { sdkApiService ->
                sdkApiService.getTransactionHistoryDetailsAsync(
                    getAppName(),
                    getAccessToken(),
                    getPspId(),
                    getCurrentLocale(),
                    txnId,
                    true
                )
            },
            sucLamda = {
                onSuccessTxnDetails(it)
            },
            errorLamda = {
                commonErrorCallback(it)
            }
        )
    }

    /**
     * An empty list shows an alert that can only be left by retrying with the txnId field or by
     * finishing. Otherwise the overlay is cleared and the first entry is kept in collectDetails.
     */
    private fun onSuccessTxnDetails(it: CommonResponse) {
        if (it is TxnHistoryResponse) {
            if (it.transactionList.isEmpty()) {
                alert(
                    resources.getString(R.string.search_again),
                    resources.getString(R.string.trans_not_found)
                ) {
                    positiveButton(android.R.string.ok) { fetchTxnDetails(txnId) }
                    negativeButton(android.R.string.cancel) { finish() }
                    isCancelable = false
                }.show()
            } else {
                llProgressBar.visibility = View.GONE
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                collectDetails = it.transactionList[0]
                if(selectedAccount != null)
                {
                    val bic = selectedAccount?.bic.toString()
                }
            }
        }
    }

    /**
     * On every resume of a registered user, the default card is selected again and the account
     * list is fetched after a token refresh, so the grid is rebuilt each time the screen returns.
     */
    override fun onResume() {
        super.onResume()

        if (getBooleanData(this, "is_registered")) {
            defaultbool=true
            my_default_account_cardView.foreground = getDrawable(R.drawable.selectorgrid)
            fetchAppToken {
                fetchAddedBankAcList()
            }
        }
    }
    /**
     * Rebuilds the grid from a CustomerProfileResponse. When there are no accounts, the proceed
     * button is hidden; otherwise the list becomes the add-new tile followed by the server
     * accounts, and the account flagged isDefault is shown in the default card and taken out of
     * the grid.
     */
    private fun onSuccessMappedAccFetch(it: CommonResponse) {
        llProgressBar.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if(it is CustomerProfileResponse){
            if (it.mappedBankAccounts.isNullOrEmpty()){
                button_proceed.isEnabled = false
                button_proceed.visibility = View.GONE
            }else{
                if (!it.mappedBankAccounts .isNullOrEmpty()) {
                    button_proceed.isEnabled = true
                    button_proceed.visibility = View.VISIBLE
                    txt_other_bank_accounts.visibility = View.VISIBLE
                    rv_acc_list_container.visibility = View.VISIBLE
                    mappedAccounts.clear()
                    // First entry is the "add new account" tile
                    selectedAccount = MappedAccount()
                    // selectedAccount now refers to this tile, so the proceed check reads the
                    // tile's isSelected until another entry is chosen.
                    selectedAccount!!.addnew = "ADD New"
                    mappedAccounts.add(0,selectedAccount!!)
                    mappedAccounts.addAll(it.mappedBankAccounts!!)
                    val picasso:Picasso = this.getPicassoInstance(this.getPspSslConfig())
                    if (mappedAccounts.isNotEmpty()) {
                        // Move the default account out of the list into the default card
                        for (i in 1..mappedAccounts.size) {
                            // The loop starts at 1 to skip the tile; the i < size guard covers the
                            // last pass, where i equals the size.
                            if (i < mappedAccounts.size && mappedAccounts[i].isDefault) {
                                defaultselectedAccount=mappedAccounts[i]
                                // This is the token initiateTransaction sends while the default
                                // card is active.
                                defaultaccounttokenid = mappedAccounts[i].accountTokenId!!
                                var selected_bic_code: List<String> = emptyList()
                                // A masked number in the form name#digits shows only the part
                                // after '#': "BANK # 1234" splits into BANK and 1234 and displays
                                // 1234. A value without '#' is shown whole.
                                if(mappedAccounts[i].maskedAccountNumber!!.contains("#")){
                                    selected_bic_code = mappedAccounts[i].maskedAccountNumber!!.split("#").map { it.trim() }
                                    txt_debitcard_no.text = selected_bic_code[1]
                                }
                                else{
                                    txt_debitcard_no.text = mappedAccounts[i].maskedAccountNumber
                                }
                                // The bank logo is fetched by BIC through the PSP logo URL, with
                                // an empty BIC passed when it is null, and a placeholder is shown
                                // while it loads.
                                picasso.load(
                                    getPspBaseUrlForBankLogo(
                                        mappedAccounts[i].bic
                                            ?: "",
                                        getAccessToken(),
                                        getAppName(),
                                        getPspId()
                                    )
                                )
                                    .placeholder(R.drawable.ic_bank_place_holder)
                                    .into(img_bank_logo)
                                txt_bank_name.text = mappedAccounts[i].bankName
                                // Taking the default account out of the grid keeps it from
                                // appearing both in the card and in the list.
                                mappedAccounts.removeAt(i)
                            }
                        }
                        rv_acc_list_container.adapter!!.notifyDataSetChanged()
                    }
                }

            }
        }
    }
    /**
     * Requests the customer profile with the current access token, PSP id, locale and app name.
     * The overlay stays up until onSuccessMappedAccFetch or commonErrorCallback runs; this is
     * called from onResume and after REQ_CODE_ADD_ACCOUNT.
     */
    override fun fetchAddedBankAcList() {
        llProgressBar.visibility = View.VISIBLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        this@PaymentAccountActivityforP2P.callApi(
            getUserToken(this),
            getPspId(),
            getAppName(),
            requestLambda = { sdkApiService ->
                sdkApiService.fetchCustomerDetailsAsync(
                    CustomerProfileRequest(
                        getAccessToken(),
                        getPspId(),
                        getCurrentLocale(),
                        AcquiringSource(null,null,null,getAppName(),null)
                    )
                )
            },
            sucLamda = {
                onSuccessMappedAccFetch(it)
            },
            errorLamda = {
                commonErrorCallback(it)
            }
        )
    }

    /**
     * Opens AuthenticateTxnActivity for txnId, with the bank name derived from bic and the payee,
     * account, amount and note copied from this activity's intent; its result comes back under
     * REQ_CODE_TRANSACTION.
     */
    private fun callSplForTransaction(bic: String) {
        startActivityForResult<AuthenticateTxnActivity>(
            REQ_CODE_TRANSACTION,
            "app_id" to getAppName(),
            BIC to bic,
            TXN_ID to txnId,
            MOBILE_NO to getMobileNo(this),
            PSP_ID to getPspId(),
            "TXN_TYPE" to TransactionType.FINANCIAL_TXN.name,
            "bank_name" to getBankNameFromBic(bic),
            PAYEE_NAME to intent.getStringExtra(PAYEE_NAME),
            "account" to intent.getStringExtra(ACCOUNT_NO),
            AMOUNT to intent.getStringExtra(AMOUNT),
            NOTE to intent.getStringExtra(NOTE)
        )
    }

    /**
     * Routes child results by request code. The tracking branches raise the overlay, call
     * callTxnTrackerApi with the id from the matching step, and on a TrackerResponse show an alert
     * unless the activity is finishing. Any combination not matched below, such as
     * REQ_CODE_TRANSACTION with a result other than OK, finishes the activity.
     */
    @SuppressLint("IntentReset")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("<<resultCOde>>", "$resultCode")
        Log.e("<<requestcode>>", "$requestCode")
        // A cancelled registration reports an error. Any other result sets up the SPL client and
        // type and calls onRestart directly.
        if(requestCode==REQUEST_CODE_REGISTRATION){
            if(resultCode==Activity.RESULT_CANCELED)
                sendError(resources.getString(R.string.registration_failed))
            else {
                apiService =
                    SplApiService.Factory.create(this.getSSLConfig())
                appId = SDKImplementation.APP_NAME
                transactionType = TransactionType.FINANCIAL_TXN
                onRestart()
            }
        }
        // The card web payment starts no SPL transaction, so it has no txnId to track here.
        else if (requestCode == REQ_CODE_TRANSACTION && resultCode == RESULT_OK && ::txnId.isInitialized) {

            Log.e("REQ_CODE","REQ_CODE_APPROVE_COLLECT_P2P")
            Log.e("code", "$requestCode $resultCode")

            llProgressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            // Tracks txnId; confirming the alert returns RESULT_OK to the caller and closes this
            // screen.
            this@PaymentAccountActivityforP2P.callTxnTrackerApi(
                requestLambda = { sdkApiService ->
                    sdkApiService.trackTransactionAsync(createTxnTrackerRequest(txnId))
                },
                sucLamda = { result ->
                    llProgressBar.visibility = View.GONE
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                    if (result is TrackerResponse && !isFinishing) {
                        alert(
                            resources.getString(R.string.payment_complete),
                            resources.getString(R.string.success)
                        ) {
                            positiveButton(android.R.string.ok) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }.show()
                    }
                }
            )
        }
        else if(requestCode == REQ_CODE_APPROVE_COLLECT && resultCode == RESULT_OK) {
            llProgressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            this@PaymentAccountActivityforP2P.callTxnTrackerApi(
                requestLambda = { sdkApiService ->
                    sdkApiService.trackTransactionAsync(createTxnTrackerRequest(txnId))
                },
                sucLamda = { result ->
                    llProgressBar.visibility = View.GONE
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                    if (result is TrackerResponse && !isFinishing) {
                        alert(
                            resources.getString(R.string.collect_approve),
                            resources.getString(R.string.trn_cmplt)
                        ) {
                            positiveButton(android.R.string.ok) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }.show()
                    }
                }
            )
        }
        else if (requestCode == REQ_CODE_APPROVE_COLLECT && resultCode == RESULT_CANCELED)
        {
            alert(
                resources.getString(R.string.transaction_in_pro),
                resources.getString(R.string.tran_status)
            ) {
                positiveButton(android.R.string.ok) { finish() }
                isCancelable = false
            }.show()
        }
        else if (requestCode == REQ_CODE_BALANCE_ENQUIRY && resultCode == RESULT_OK) {
            llProgressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            this@PaymentAccountActivityforP2P.callTxnTrackerApi(
                requestLambda = { sdkApiService ->
                    sdkApiService.trackBalanceEnquiryAsync(createTxnTrackerRequest(balEnqTxnId))
                },
                sucLamda = { result ->
                    llProgressBar.visibility = View.GONE
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    if (result is TrackerResponse && !isFinishing) {
                        alert(
                            resources.getString(R.string.ledger_bal) + ": " + result.ledgerBalance + "\n\n" + resources.getString(
                                R.string.avail_bal
                            ) + ": " + result.availableBalance,
                            resources.getString(R.string.avail_bal)
                        ) {
                            positiveButton(android.R.string.ok) { finish() }
                        }.show()
                    }
                }
            )
        }
        else if (requestCode == REQ_CODE_SET_RESET_MPIN && resultCode == RESULT_OK) {
            llProgressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )

            this@PaymentAccountActivityforP2P.callTxnTrackerApi(
                requestLambda =
                { sdkApiService ->
                    sdkApiService.trackResetCredRequestAsync(createTxnTrackerRequest(setResetMpinTxnId))
                },
                sucLamda ={ result ->
                    llProgressBar.visibility = View.GONE
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    if (result is TrackerResponse && !isFinishing) {
                        alert(
                            resources.getString(R.string.mpin_succ),
                            resources.getString(R.string.trn_cmplt)
                        ) {
                            positiveButton(android.R.string.ok) { finish() }
                            negativeButton(android.R.string.cancel) {}
                        }.show()
                    }
                }
            )
        }
        else if(requestCode == REQ_CODE_ADD_ACCOUNT) {
            llProgressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            if (!this.isFinishing) {
                fetchAddedBankAcList()
            }
        } else {
            finish()
        }
    }

    /**
     * Handles a grid tap: it drops the default-card choice, opens EcosystemBanksActivity when the
     * entry's addnew text is "+ ADD NEW", and records the entry as selectedAccount before
     * redrawing.
     */
    override fun onSetDefaultAccount(mappedAccount: MappedAccount) {
        if(defaultbool){
            defaultbool = false
        }
        if(mappedAccount.addnew == "+ ADD NEW")
        {
            val intent =intentFor<EcosystemBanksActivity>(AMOUNT to amount, ORDER_ID to order_id, EMAIL to email, MERCHANT_NAME to merchName, REMARKS to remarks)
            // CLEAR_TOP together with SINGLE_TOP reuses an EcosystemBanksActivity already in the
            // task instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        selectedAccount = mappedAccount
        rv_acc_list_container.adapter!!.notifyDataSetChanged()

    }

    /**
     * The position-based variant always opens EcosystemBanksActivity with the payment details,
     * whatever the position.
     */
    override fun onSetDefaultAccount(position: Int) {
        rv_acc_list_container.adapter!!.notifyDataSetChanged()

        val intent =intentFor<EcosystemBanksActivity>(AMOUNT to amount, ORDER_ID to order_id, EMAIL to email, MERCHANT_NAME to merchName, REMARKS to remarks)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }


    override fun onSetDeleteAccount(position: Int) {
        Log.e("","")
    }

    /**
     * Records the tapped card and drops the default-card choice; the proceed button then checks
     * the card's own isSelected flag.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSetCreditCardAccount(creditcardmappedAccount: CreditCardMappedAccount) {
        if(defaultbool){
            defaultbool = false
        }
        selectedCreditcardAccount = creditcardmappedAccount
        rv_acc_list_container.adapter!!.notifyDataSetChanged()

    }

    override fun onSetCreditCardAccount(position: Int) {

    }

    /**
     * Posts the card's registration id, masked number, amount and remarks to url, then opens
     * McPaymentsWebview with the returned seamless_url. Only remarks goes through Gson, which
     * quotes and escapes it; the other values are placed into the JSON text as they are. OkHttp
     * calls back on a background thread, so the toasts are posted with runOnUiThread.
     */
    fun mcPaymentPostRequestAPI(url :String, creditcardmappedAccount: CreditCardMappedAccount)
    {
        // callbackResponsePk must be non-null, or this throws before any request is sent.
        val json = "{\"register_id\":\"${creditcardmappedAccount.callbackResponsePk!!.mcPaymentCardId}\"," +
                "\"return_url\":\"https://dev.payments.example/v0.1/wallet/payments/mcpayment/payment/callback\"," +
                "\"token\":\"${creditcardmappedAccount.maskedCardNumber}\",\"amount\":\"$amount\"," +
                "\"description\":${Gson().toJson(remarks)}}"
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
        val body: RequestBody = RequestBody.create(JSON, json)
        val request: Request = Request.Builder()
            .url(url)
            .post(body)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    Toast.makeText(
                        this@PaymentAccountActivityforP2P,
                        resources.getString(R.string.spl_no_internet_connec),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // A null body parses to null, so it ends, like a response without data, with the
            // Server Error toast.
            override fun onResponse(call: Call, response: Response) {
                // The body can only be consumed once
                val responseData = response.body?.string()
                println(responseData)
                val responseCommonDataResponse=  GsonBuilder().create().fromJson(responseData, WebApiModelResponse::class.java)
                val dataSub = responseCommonDataResponse?.data
                if (dataSub == null) {
                    runOnUiThread {
                        Toast.makeText(this@PaymentAccountActivityforP2P, "Server Error", Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                Log.d("Alex","mcPaymentPostRequestAPI Response Status ::"+dataSub.seamless_url)

                startActivityForResult(
                    intentFor<McPaymentsWebview>("Seamless_url" to dataSub.seamless_url),
                    REQ_CODE_TRANSACTION
                )
            }
        })
    }
    /**
     * First step after a PAY transaction is initiated. It fetches keys on bgDispatcher, decrypts
     * the payload on uiScope, keeps the session key, public key and bank ki in the FromRetrieve
     * fields, then continues through encyDecyAfterInitiateTransaction. A response without success
     * reports Device Validation Failed; connection failures show a dialog and report, and other
     * errors report Server Error.
     */
    @SuppressLint("IntentReset")
    private fun callRetrieveKeysAfterInitiateTransactionApi() = uiScope.launch {
        Log.e("paymntAccountActivity","callRetrieveKeysAfterInitiateTransactionApi,1464")
        llProgressBar.visibility = View.VISIBLE
        when (val result = withContext(bgDispatcher) { loadRetrieveKeysDataAFterInitiateTransaction() }) {
            is Result.Success -> {
                encRetResp = result.data

                if (encRetResp.commonResponse != null && encRetResp.commonResponse!!.success == true) {
                    // The getSplKey value is URL-safe Base64. Once decoded and passed through
                    // convertPublicKey, it decrypts the response's symmetricKey, and that result
                    // decrypts the payload with decodeAndDecryptByAes; the later decrypt steps in
                    // this class repeat the same chain.
                    val privateKey = PKIEncryptionDecryptionUtils.convertPublicKey(
                        Base64.getUrlDecoder().decode(getSplKey())
                    )
                    if (privateKey != null) {
                        val k = PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                            encRetResp.commonResponse?.symmetricKey?.toByteArray(),
                            privateKey
                        ) ?:return@launch

                        val byteArr = PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                            encRetResp.encryptionKeyRetrievalResponsePayloadEnc?.toByteArray(),
                            k
                        )
                        val gson = Gson()
                        val data = String(byteArr)
                        val response_data = gson.fromJson(data, EncryptionKeyRetrievalResponsePayload::class.java)
                        // String templates turn a null field into the text "null", so these three
                        // fields always hold a string, even when the payload lacks a value.
                        sessionKeyFromRetrieve = "${response_data.sessionKey}"
                        bankKeyFromRetrieve = "${response_data.publicKey}"
                        kiFromRetrieve = "${response_data.bankKi}"
                        if(response_data != null){
                            val format = response_data.resetCredentialFormat
                            credType = CredType.REGISTER_ACCOUNT
                            // encyDecyAfterInitiateTransaction receives resultretrieve, the same
                            // response that was just decrypted, and decrypts it again to choose
                            // the next step.
                            encyDecyAfterInitiateTransaction(resultretrieve)
                            Log.e("paymntAccountActivity","callRetrieveKeysAfterInitiateTransactionApi,1497")
                        }
                    }
                } else {
                    sendError("Device Validation Failed")
                }
            }
            is Result.Error -> {
                if (result.exception is ConnectException || result.exception.cause is ConnectException)
                {
                    showError(resources.getString(R.string.spl_no_internet_connec),resources.getString(
                        R.string.internet_connec
                    ))
                    sendError(resources.getString(R.string.spl_no_internet_connec))
                }
                else{
                    sendError("Server Error")
                }

            }
        }

    }
    /**
     * Generates a fresh AES key, stores it Base64-encoded in shared preferences under NEW_AES_KEY,
     * reads it back and passes the decoded bytes to the request builder along with txnId and bic.
     * The awaited response is kept in resultretrieve. Only HttpException and IOException become
     * Result.Error; any other exception propagates to the caller.
     */
    internal suspend fun loadRetrieveKeysDataAFterInitiateTransaction(): Result<EncryptionKeyRetrievalResponse> {
        try {
            getSharedPreferences().edit().putString("NEW_AES_KEY", Base64.getEncoder().encodeToString(PKIEncryptionDecryptionUtils.generateAes())).apply()
            val aesKey = getSharedPreferences().getString("NEW_AES_KEY", "some_default_value")
            val deferred =
                apiService.createRetrieveKeysRequest(
                    SplMessageUtils.createAFterInitiateAccountEncryptionKeyRetrievalRequest(
                        txnId, Base64.getDecoder().decode(aesKey),
                        bic, SDKImplementation.APP_NAME, TransactionType.FINANCIAL_TXN,this,false,mobileNumber,this
                    )
                )
            resultretrieve =  deferred.await()
            txnId_g= txnId
            return Result.Success(resultretrieve)
        } catch (e: HttpException) {
            return Result.Error(e)
        } catch (e: IOException) {
            return Result.Error(e)
        }
    }

    /**
     * Asks for the bank-hosted page URL, opens McPaymentsWebview with it and finishes. An empty
     * URL triggers another request by recursion: with counter starting at 0, requests are made at
     * counter 0 through 20, 21 in all, and if the request at 20 still returns empty, Bank Url Not
     * Received is reported. Jackson, not Gson, maps this decrypted payload.
     */
    @SuppressLint("SuspiciousIndentation")
    private suspend fun callRequestWebUrl() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

        val result = withContext(bgDispatcher) { loadWebUrl() }
        // Touch is re-enabled as soon as the response is back, before any of the decisions below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val mapper = ObjectMapper()
        when (result) {
            is Result.Success -> {

            Log.d("COnnect New Acount", "Alex callRetrieveKeysApi:Result success: ")
            val reqPayloadResponse = result.data

            if (reqPayloadResponse != null && reqPayloadResponse.commonResponse != null && reqPayloadResponse.commonResponse!!.success == true) {
                val privateKey = PKIEncryptionDecryptionUtils.convertPublicKey(
                    Base64.getUrlDecoder().decode(getSplKey())
                )
                // A missing key or symmetricKey ends the call without any message.
                if (privateKey == null) return
                val k = PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                    reqPayloadResponse.commonResponse?.symmetricKey?.toByteArray(),
                    privateKey
                ) ?: return
                val byteArr = PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                    reqPayloadResponse.requestWebUrlResponsePayloadEnc?.toByteArray(),
                    k
                )
                Log.e("<<response_data>>","${byteArr}")
                val data = String(byteArr)
                val response_data = mapper.readValue(data, WebUrlResponsePayload::class.java)
                Log.e("<<response_data>>","${response_data}")
                htmlBase64Format = response_data.refUrl?.toString() ?: ""
                if (htmlBase64Format!="" && counter<=20){
                    Log.e("<<counter>>","${counter}")
                    // The web view gets the page URL plus bic, amount and txnId under these
                    // literal keys, and this activity then closes.
                    startActivity(intentFor<McPaymentsWebview>("Seamless_url" to htmlBase64Format, "txn_code" to "MERCH_PAYMENT", "bic_code" to bic, "amount" to amount,"TXN_ID" to txnId))
                    finish()
                }
                else if (counter >=20){
                    sendError("Bank Url Not Received")
                    finish()
                }
                else{
                    // Ask again until the bank returns a page URL
                    counter++
                   callRequestWebUrl()
                }

            } else {
                sendError("Device Validation Failed")
            }
        }
            is Result.Error -> {
            if (result.exception is ConnectException || result.exception.cause is ConnectException)
                sendError("Network Error")
            else{
                sendError("Server Error")
            }

        }
    }

    }

    /**
     * Same fresh-AES-key pattern as the key retrieval load, but with request type SECURE_PAGE_URL,
     * and every Throwable is turned into Result.Error.
     */
    private suspend fun loadWebUrl(): Result<WebUrlResponse> {
        Log.d("Connect New Acount", "Alex loadRetrieveKeysData:: ")
        getSharedPreferences().edit().putString("NEW_AES_KEY", Base64.getEncoder().encodeToString(PKIEncryptionDecryptionUtils.generateAes())).apply()
        val aesKey = getSharedPreferences().getString("NEW_AES_KEY", "some_default_value")
        try {
            val deferred = apiService.webUrlRequestAsync(
                SplMessageUtils.createWebUrlRequest(
                    txnId, Base64.getDecoder().decode(aesKey),
                    bic, appId, TransactionType.SECURE_PAGE_URL,this,true,mobileNumber,this
                )
            )
            val response  = deferred.await()
            Log.e("<<<Response>>>",Gson().toJson(deferred))
            Log.d("Connect New Acount", "Alex Result Success::")
            return Result.Success(response)
        } catch (e: Throwable) {

            return Result.Error(e)
        }
    }
    /**
     * Decrypts the key retrieval response and, when bank key, ki and session key are all present,
     * stores them in the _g fields and picks the path by bic. VICNID opens otpAuthActivity and
     * waits for the OTP broadcast; any other bic submits credentials at once with an empty mpin.
     * If any value is missing, the flow stops without a message.
     */
    private fun encyDecyAfterInitiateTransaction(response: EncryptionKeyRetrievalResponse?)
    {
        if (response != null) {
            val privateKey = PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getUrlDecoder().decode(getSplKey()))
            if (privateKey != null) {
                val k = PKIEncryptionDecryptionUtils.decodeAndDecrypt(response.commonResponse?.symmetricKey?.toByteArray(),privateKey) ?: return
                val byteArr = PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                    response.encryptionKeyRetrievalResponsePayloadEnc?.toByteArray(),
                    k
                )
                val gson = Gson()
                val data = String(byteArr)
                val response_data = gson.fromJson(data, EncryptionKeyRetrievalResponsePayload::class.java)
                if(response_data != null){
                    val bankKi:String? = response_data.bankKi
                    val format = response_data.resetCredentialFormat
                    val bankKey:String? = response_data.publicKey
                    val sessionKey:String? = response_data.sessionKey
                    if(bankKey != null && bankKi != null && sessionKey != null) {
                        bankKey_g=bankKey
                        ki_g=bankKi
                        sessionKey_g = sessionKey

                        // This bank authorizes with an OTP entered on a separate screen
                        if (bic == "VICNID"){
                            // Unregistering first prevents a double registration when this path
                            // runs again. The filter action is this class's simple name, so the
                            // OTP screen has to broadcast on that action.
                            LocalBroadcastManager.getInstance(this).unregisterReceiver(tempReceiver)
                            LocalBroadcastManager.getInstance(this).registerReceiver(tempReceiver, IntentFilter(PaymentAccountActivityforP2P::class.java.simpleName))
                            // The OTP screen's own result comes back under REQ_CODE_TRANSACTION.
                            startActivityForResult(Intent(this, otpAuthActivity::class.java), REQ_CODE_TRANSACTION)
                        }
                        else {
                            createCredSubmissionRequest(
                                bankKey,
                                bankKi,
                                sessionKey,
                                "",
                                transactionType
                            )


                        }
                    }
                }
            }
        }
    }
    /**
     * Receives the OTP screen's local broadcast. Only the validate_otp action continues,
     * submitting credentials with the stored _g keys and the OTP in place of the mpin; a missing
     * extra becomes the text "null" through toString.
     */
    private val tempReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.getStringExtra("action").toString()
            val otp = intent?.getStringExtra("otp").toString()

            if (action == "validate_otp") {
                llProgressBar.visibility=View.VISIBLE
                createCredSubmissionRequest(bankKey_g, ki_g, sessionKey_g, otp, TransactionType.FINANCIAL_TXN)
            }
        }
    }
    /**
     * Submits credentials on bgDispatcher and, for a non-null response, sets RESULT_OK without
     * finishing; the next step has already been launched from inside createCredSubmissionReq.
     * Every failure is reported with the same Network Error text.
     */
    private fun createCredSubmissionRequest(bankKey:String, ki:String,
                                            sessionKey:String, mpin: String,
                                            txnType: TransactionType) = uiScope.launch {
        when (val result = withContext(bgDispatcher) {
            createCredSubmissionReq(
                bankKey,
                ki,
                sessionKey,
                mpin,
                txnType
            )
        }) {
            is Result.Success -> {
                val credResponse = result.data
                Log.e("resultdatapayment",credResponse.toString())
                if (result.data != null)
                    setResult(Activity.RESULT_OK)
            }
            is Result.Error -> {
                if ( result.exception.cause is ConnectException)
                    sendError("Network Error")
                else{
                    sendError("Network Error")
                }
            }
        }

    }
    /**
     * Sends the credential submission with a fresh AES key and waits for the reply. It then
     * decrypts resultretrieve again through encyDecyAfterauthorize, which launches the
     * post-authorisation step before this function returns. resultretrieve must already have been
     * set by an earlier key retrieval.
     */
    internal suspend fun createCredSubmissionReq(bankKey:String,ki:String,sessionKey:String,mpin: String, txnType: TransactionType): Result<CredentialSubmissionResponse> {
        Log.e("inside " , "1612 create credntial submissionReq")
        try {
            getSharedPreferences().edit().putString("NEW_AES_KEY", Base64.getEncoder().encodeToString(PKIEncryptionDecryptionUtils.generateAes())).apply()
            val aesKey = getSharedPreferences().getString("NEW_AES_KEY", "some_default_value")


            val deferred =
                apiService.createCredentialSubmissionRequest(
                    SplMessageUtils.createCredentialSubmissionAfterInititingAccountRequest(
                        txnId,
                        txnType,
                        ki,
                        bankKey,sessionKey,
                        getSplPspId() ,getMobileNo(this),mpin,this,appId, Base64.getDecoder().decode(aesKey)
                    )
                )
            val responseData = deferred.await()
            val response = resultretrieve
            encyDecyAfterauthorize(response)
            return Result.Success(responseData)
        } catch (e: Throwable) {
            return Result.Error(e)
        }
    }

    /**
     * Second key retrieval for an authorised transaction, which decrypts the payload and continues
     * with encyDecyAfterauthorize. Only connection failures are reported, as A152; other errors
     * and unsuccessful responses end without a message.
     */
    @SuppressLint("IntentReset")
    private fun callRetrieveKeysAfterauthorize() = uiScope.launch {
        Log.e("inside " , "1699 callRetrieveKeysDataAfterauthorize")
        llProgressBar.visibility = View.VISIBLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        val result = withContext(bgDispatcher) { loadRetrieveKeysDataAfterauthorize() }
        llProgressBar.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        when (result) {
            is Result.Success -> {
                encRetResp = result.data
                if (encRetResp.commonResponse != null && encRetResp.commonResponse!!.success == true) {
                    val privateKey = PKIEncryptionDecryptionUtils.convertPublicKey(
                        Base64.getUrlDecoder().decode(getSplKey())
                    )
                    if (privateKey != null) {
                        val k = PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                            encRetResp.commonResponse?.symmetricKey?.toByteArray(),
                            privateKey
                        )
                        if (k != null) {
                            val byteArr = PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                                encRetResp.encryptionKeyRetrievalResponsePayloadEnc?.toByteArray(),
                                k
                            )
                            val gson = Gson()
                            val data = String(byteArr)
                            val response_data = gson.fromJson(data, EncryptionKeyRetrievalResponsePayload::class.java)
                            if(response_data != null){
                                val format = response_data.resetCredentialFormat
                                credType = CredType.REGISTER_ACCOUNT
                                encyDecyAfterauthorize(resultretrieve)
                            }
                        }
                    }
                }
            }
            is Result.Error -> {
                if (result.exception is ConnectException || result.exception.cause is ConnectException)
                {
                    showError(resources.getString(R.string.spl_no_internet_connec),resources.getString(
                        R.string.internet_connec
                    ))
                    sendError(("A152"))
                }
            }
        }
        Log.e("outside " , "1699 callRetrieveKeysDataAfterauthoriz")
    }
    /**
     * Same fresh-AES-key pattern with the after-authorise request builder; the response replaces
     * resultretrieve.
     */
    internal suspend fun loadRetrieveKeysDataAfterauthorize(): Result<EncryptionKeyRetrievalResponse> {
        Log.e("inside" , "1700 loadRetrieveKeysDataAfterauthorize")
        try {
            getSharedPreferences().edit().putString("NEW_AES_KEY", Base64.getEncoder().encodeToString(PKIEncryptionDecryptionUtils.generateAes())).apply()
            val aesKey = getSharedPreferences().getString("NEW_AES_KEY", "some_default_value")
            val deferred =
                apiService.createRetrieveKeysRequest(
                    SplMessageUtils.createAfterauthorizeAccountEncryptionKeyRetrievalRequest(
                        txnId, Base64.getDecoder().decode(aesKey),
                        bic, appId, TransactionType.FINANCIAL_TXN,this,false,getMobileNo(this),this
                    )
                )
            resultretrieve =  deferred.await()
            Log.e("<<<Response>>>",Gson().toJson(deferred))
            val response = resultretrieve
            return Result.Success(response)
        } catch (e: Throwable) {
            return Result.Error(e)
        }
    }
    /**
     * Decrypts a key retrieval response and, with bank key, ki and session key all present, starts
     * createCredSubmissionAfterAuthorizeRequest with an empty mpin; otherwise nothing follows.
     */
    private fun encyDecyAfterauthorize(response: EncryptionKeyRetrievalResponse?)
    {
        Log.e("inside" , "1731 EncyDecyAfterauthorize")
        if (response != null) {
            val privateKey = PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getUrlDecoder().decode(getSplKey()))
            if (privateKey != null) {
                val k = PKIEncryptionDecryptionUtils.decodeAndDecrypt(response.commonResponse?.symmetricKey?.toByteArray(),privateKey)
                if (k != null) {
                    val byteArr = PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                        response.encryptionKeyRetrievalResponsePayloadEnc?.toByteArray(),
                        k
                    )
                    val gson = Gson()
                    val data = String(byteArr)
                    val response_data = gson.fromJson(data, EncryptionKeyRetrievalResponsePayload::class.java)
                    if(response_data != null){
                        val bankKi:String? = response_data.bankKi
                        val format = response_data.resetCredentialFormat
                        val bankKey:String? = response_data.publicKey
                        val sessionKey:String? = response_data.sessionKey
                        if(bankKey != null && bankKi != null && sessionKey != null) {
                            createCredSubmissionAfterAuthorizeRequest(bankKey, bankKi, sessionKey, "", transactionType)
                        }
                    }
                }
            }

        }
        Log.e("outside" , "1777 EncyDecyAfterauthorize")
    }
    /**
     * Final branch by bic. VICNID is reached here after the OTP broadcast and only sets RESULT_OK.
     * Banks not handled by the two checks request an OTP challenge, and a null result reports
     * Authorization Failed.
     */
    private fun createCredSubmissionAfterAuthorizeRequest(bankKey:String,
                                                          ki:String,
                                                          sessionKey:String,
                                                          mpin: String,
                                                          txnType :TransactionType) = uiScope.launch {
        if(bic == "VICNID")
        {
            setResult(Activity.RESULT_OK)
            return@launch
        }
        // These banks authorize on a bank-hosted web page
        if (bic.startsWith("FSPNID")){
            callRequestWebUrl()
            return@launch
        }
        when (val result = withContext(bgDispatcher) {
            createCredSubmissionReqAfterAuthorize(bankKey,ki,sessionKey,mpin,txnType)
        }) {
            is Result.Success -> {
                if (result.data != null)
                    setResult(Activity.RESULT_OK)
                else
                    sendError("Authorization Failed")
            }
            is Result.Error -> {
                if (result.exception is ConnectException || result.exception.cause is ConnectException)
                    sendError("Network Error")
                else{
                    sendError("Server Error")
                }
            }
        }

    }
    /**
     * Requests an OTP challenge for PURCHASE using the session key. A response without success
     * becomes Result.Error; otherwise encyDecyFetchOtp runs, still in the background context,
     * before Result.Success is returned.
     */
    internal suspend fun createCredSubmissionReqAfterAuthorize(bankKey:String, ki:String,
                                                              sessionKey:String,mpin: String,
                                                              txnType: TransactionType): Result<EncryptionFetchOtpRetrievalResponse> {
        try {
            getSharedPreferences().edit().putString("NEW_AES_KEY", Base64.getEncoder().encodeToString(PKIEncryptionDecryptionUtils.generateAes())).apply()
            val aesKey = getSharedPreferences().getString("NEW_AES_KEY", "some_default_value")
            val deferred =
                apiService.createfetchOtpChallengeRequest(
                    SplMessageUtils.createFetchOtpEncryptionKeyRetrievalRequest(
                        txnId, Base64.getDecoder().decode(aesKey),
                        sessionKey,bic, appId, TransactionType.FINANCIAL_TXN,this,"PURCHASE",mobileNumber,this
                    )
                )
            val responseData = deferred.await()
            if (responseData.commonResponse?.success == true){
                encyDecyFetchOtp(responseData)
            }
            else{
                return Result.Error(Exception("Failed to Retrieve OTP Response"))
            }
            return Result.Success(responseData)
        }
        catch (e: Throwable)
        {
            return Result.Error(e)
        }
    }
    /**
     * Decrypts the OTP challenge and opens VerifyWithOTPforPayment with the reference id, expiry
     * and challenge code. The keys it passes are the FromRetrieve fields from the first retrieval,
     * under the extra names shown. The masked number comes from selectedAccount, or from
     * defaultselectedAccount when selectedAccount has none, and selectedAccount itself must be
     * non-null.
     */
    private fun encyDecyFetchOtp(dataRes:EncryptionFetchOtpRetrievalResponse?)
    {
        if (dataRes != null)
        {
            Log.e("<<fetchotpresult>>",dataRes.toString())
            val privateKey = PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getUrlDecoder().decode(getSplKey()))
            if (privateKey != null) {
                val k = PKIEncryptionDecryptionUtils.decodeAndDecrypt(dataRes.commonResponse?.symmetricKey?.toByteArray(),privateKey) ?: return
                val byteArr = PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                    dataRes.fetchOtpCodeResponsePayloadEnc?.toByteArray(),k
                )

                val gson = Gson()
                val data = String(byteArr)
                val response_data = gson.fromJson(data, FetchOtpRetrievalResponsePayload::class.java)
                if(response_data!= null)
                {
                    val bankKi:String? = response_data.bankKi
                    val bankKey:String? = response_data.publicKey
                    val sessionKey:String? =response_data.sessionKey
                    val otpExpiry:String? = response_data.otpExpiry
                    val otpChallengeCode:String? = response_data.otpChallengeCode
                    val referenceId = response_data.referenceId
                    if (bankKey != null && bankKi != null && sessionKey != null) {
                        val selc = selectedAccount
                        var split : List<String>
                        if(selc!!.maskedAccountNumber != null) {
                            split = selectedAccount!!.maskedAccountNumber!!.split("#").map { it.trim() }
                        }else{
                            split = defaultselectedAccount!!.maskedAccountNumber!!.split("#").map { it.trim() }
                        }
                        val intent = intentFor<VerifyWithOTPforPayment>(
                            "bankKi" to bankKeyFromRetrieve,
                            "sessionKey" to sessionKeyFromRetrieve,
                            "publicKey" to kiFromRetrieve,
                            "maskedcardnumber" to split.getOrElse(1) { split[0] },
                            "bic" to bic,
                            "app_id" to appId,
                            MOBILE_NO to mobileNumber,
                            "checkbool" to checkbool,
                            TXN_ID to txnId,
                            "referenceId" to referenceId,
                            "otpExpiry" to otpExpiry,
                            "otpChallengeCode" to otpChallengeCode
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivityForResult(intent, REQ_CODE_TRANSACTION)
                        // RESULT_OK is set for the caller as soon as the OTP screen is started.
                        setResult(Activity.RESULT_OK)
                    }
                }
            }
        }
    }
    /**
     * Empty override: the back key does nothing, so the screen closes only through the finish
     * calls in these flows.
     */
    override fun onBackPressed() {
    }
    /**
     * Pairs with the receiver registration in encyDecyAfterInitiateTransaction.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tempReceiver)
        super.onDestroy()
    }
    /**
     * Intent extra keys and values shared with the callers and with the screens started here.
     */
    companion object: SdkCommonMembers() {
        const val COLLECT_DETAILS = "collect_details"
        const val AMOUNT = "amount"
        const val ORDER_ID = "order_id"
        const val REMARKS = "remarks"
        const val TRANSACTION_TYPE = "transaction_type"
        /**
         * Only this transaction type, matched ignoring case, continues past initiateTransaction
         * into key retrieval.
         */
        const val TXN_TYPE_PAY = "PAY"
        const val BIC = "bic"
        const val ACCOUNT_NO = "account_no"
        const val BANK_NAME = "Bank_name"
        const val PAYEE_NAME = "payee_name"
        const val NOTE = "note"
        const val BENE_ID = "bene_id"
        const val MOBILE_NO = "mobile_no"
        const val TARGET_SELF_ACCOUNT_ID = "target_self_account_id"
        const val APP_ID = "APP_ID"
        const val TXN_TYPE = "txn_type"
        const val WALLET_BAL = "wallet_bal"
        const val PSP_ID = "psp_id"
        const val TXN_ID = "txn_id"
        const val INITIATOR_ACCOUNT_ID = "intitiator_account_id"
        const val LOGIN_TOKEN = "login_token"
        const val EMAIL = "email"
        const val MERCHANT_NAME = "merchant_name"
        const val USER_NAME = "usr_name"
        const val USER_MOBILE = "usr_mobile"
        const val MERCHANT_TXN_ID = "merchant_txn_id"
        const val PAYMENT_STATUS = "payment_status"
        const val REF_URL = "REF_URL"
    }
}
