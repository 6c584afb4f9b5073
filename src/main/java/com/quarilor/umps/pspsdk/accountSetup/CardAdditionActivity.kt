/*
 * Runs a card entry screen that either links a card (tokenization only) or links a card while
 * paying a merchant collect request (tokenization and payment), chosen by two string intent
 * extras. Setup runs as chained callbacks: an account-details call, or a merchant collect followed
 * by its approval, supplies a transaction id. A key-retrieval response is then decrypted with the
 * SPL public key and a symmetric key to fill the session key, bank key and ki fields. Field
 * listeners validate the card number remotely and enable the pay button only when CVV and expiry
 * also pass local checks. The pay button sends either a card registration or a credential
 * submission followed by a secure web page, and on success both paths end by refreshing the
 * customer profile and reporting to the SDK listener.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.TermsConditionActivity
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.models.AccountDetailsRequestNewapi
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.CollectApproveRequest
import com.quarilor.umps.pspsdk.models.CollectApproveResponse
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.CustomerProfileRequest
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.MerchantCollectRequest
import com.quarilor.umps.pspsdk.models.MerchantCollectResponse
import com.quarilor.umps.pspsdk.models.Payee
import com.quarilor.umps.pspsdk.models.Payer
import com.quarilor.umps.pspsdk.models.TrackAccountDetailsRequest
import com.quarilor.umps.pspsdk.models.TxnHistoryRequest
import com.quarilor.umps.pspsdk.models.TxnHistoryResponse
import com.quarilor.umps.pspsdk.registration.RegistrationActivity
import com.quarilor.umps.pspsdk.utils.Base64
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getBooleanData
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getStringData
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.pspsdk.utils.saveCustomerProfile
import com.quarilor.umps.pspsdk.utils.saveStringData
import com.quarilor.umps.spl.models.CardDetails
import com.quarilor.umps.spl.models.CredType
import com.quarilor.umps.spl.models.CredentialSubmissionResponse
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponsePayload
import com.quarilor.umps.spl.models.RegisterCardDetailResponse
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.models.WebUrlResponse
import com.quarilor.umps.spl.models.WebUrlResponsePayload
import com.quarilor.umps.spl.models.validateCardNumResponse
import com.quarilor.umps.spl.utils.PKIEncryptionDecryptionUtils
import com.quarilor.umps.spl.utils.Result
import com.quarilor.umps.spl.utils.SplApiService
import com.quarilor.umps.spl.utils.SplMessageUtils
import com.quarilor.umps.spl.utils.getDeviceId
import com.quarilor.umps.spl.utils.getImei1
import com.quarilor.umps.spl.utils.getImei2
import com.quarilor.umps.spl.utils.getPspId as getSplPspId
import com.quarilor.umps.spl.utils.getSSLConfig
import com.quarilor.umps.spl.utils.getSplId
import com.quarilor.umps.spl.utils.getSplKey

import java.net.ConnectException
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_card_addition.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.alert
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

import retrofit2.HttpException

/**
 * Implements CardScannerListener, but scanned values reach the form through onActivityResult under
 * REQUEST_CODE_SCAN_CARD, not through onScannedSuccess. Most fields below are shared across
 * asynchronous callbacks. The order in which the network chains finish decides which of them are
 * filled when validation runs or the pay button is pressed.
 */
class CardAdditionActivity : SdkBaseActivity(), CardScannerListener {
    /**
     * Raw text of the card number field, copied only when that field loses focus. validateCard and
     * callRegisterAccountApi send this copy rather than the live field text, so both see the
     * number as it was at the last focus loss.
     */
    private var cardNumber = ""
    private var saveCardBool = true
    /**
     * Filled from the form only in the payment branch of the pay button, where it is serialized to
     * JSON and sent as the credential.
     */
    private var cardDetailsData = CardDetails()
    /**
     * Request code for RegistrationActivity; onActivityResult reports an error on RESULT_CANCELED
     * and recreates the activity on any other result.
     */
    private val REQUEST_CODE_REGISTRATION = 10100
    private lateinit var apiService: SplApiService

    private var amount = ""
    private var order_id = ""
    private var refUrl = ""
    private var remarks = ""
    private var merchantid = ""
    private var appId = ""
    private var merchantName = ""
    /**
     * The default is replaced in onCreate by the BIC extra, which becomes the text "null" when the
     * extra is absent. The collect approval response replaces it again, and a missing bic there
     * becomes an empty string. Whatever it holds at the time goes into key retrieval, card
     * validation, registration, web URL and account-details requests.
     */
    private var bic: String = "MPGNID"
    /**
     * The last merchant collect response, stored when initiateCollectRequest succeeds.
     */
    private var merchantCollectResponse: MerchantCollectResponse? = null
    /**
     * Becomes true only after a successful remote card validation. It returns to false when the
     * card number field regains focus or validation reports an unsupported card. The CVV and
     * expiry watchers do nothing while it is false, so they cannot enable the pay button before
     * validation.
     */
    private var isValidNumber: Boolean = false

    private var username = ""
    /**
     * Must be set before any key retrieval, validation or credential request reads it. onCreate
     * sets it only in the registered branch, and only when one of the two mode extras is "true".
     */
    private lateinit var transactionType: TransactionType
    /**
     * Sent as the bank token id in CollectApproveRequest; it holds 0 as declared.
     */
    private var accountTokenId: Long = 0
    /**
     * Guards handleTokenizationAndPayment so that initiateCollectRequest starts once. Payment mode
     * sets it in onCreate before its own call, so later focus changes go to the second branch of
     * that method.
     */
    private var transactionInitiated = false

    /**
     * Becomes true in EncyDecyAfterInitiateTransaction once the decrypted key payload carries a
     * public key, a ki and a session key. Until then handleTokenizationAndPayment skips card
     * validation.
     */
    private var transactionInitiatedComplete = false
    /**
     * The key-retrieval response, kept so that it can be decrypted again after the initial load
     * and after credential submission. Reading it before it has been assigned throws
     * UninitializedPropertyAccessException. Inside createCredSubmissionReq that exception lands in
     * the catch and returns Result.Error.
     */
    private lateinit var resultretrieve: EncryptionKeyRetrievalResponse
    /**
     * Sent as last6cardDigits in both account-details requests. Its only reassignment is to STANDX
     * in tokenization-only mode, and it is not taken from the entered card number.
     */
    private var cardLast6Digits = "CARDXX"
    /**
     * Set by the account-details success callbacks. callRetrieveKeysAfterInitiateTransactionApi
     * reads its transactionId in tokenization-only mode, so it must be assigned before that call.
     */
    lateinit var tokenizationCommonResponse: CommonResponse

    var mobileNumber = ""

    /**
     * Both mode flags hold intent extras as text. "true" selects a mode, while an absent extra
     * becomes the text "null" through the string template and matches neither comparison.
     */
    var tokenizationAndPayment = ""
    var tokenizationOnly = ""

    /**
     * The transaction id shared by all SPL requests. Payment mode takes it from the collect
     * approval response (empty if missing). Tokenization-only mode takes it from
     * tokenizationCommonResponse, where a null id becomes the text "null".
     */
    private var txnId = ""
    /**
     * These three are filled from the decrypted key-retrieval payload with toString(), so a null
     * payload field is stored as the text "null". They stay empty until that decryption succeeds,
     * and the pay button passes whatever they hold at click time.
     */
    private var sessionKeyFromRetrieve = ""
    private var bankKeyFromRetrieve = ""
    private var kiFromRetrieve = ""
    /**
     * The refUrl from the decrypted web URL payload. An empty value stops the payment flow in
     * callRequestWebUrl with an error and finish().
     */
    private var htmlBase64Format = ""

    /**
     * Shows the progress overlay and blocks touches first; each branch below decides when to lift
     * them. Intent extras, the API service and the policy links are all set up before the
     * registration check, so they are in place again whenever recreate() reruns this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_addition)
        findViewById<View>(R.id.llProgressBar).visibility =
            VISIBLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        tokenizationAndPayment = "${intent.getStringExtra("CARD_TOKENIZATION_AND_PAYMENT")}"
        tokenizationOnly = "${intent.getStringExtra("CARD_TOKENIZATION_ONLY")}"
        // Tokenization-only mode changes only labels and the checkbox here; the flow itself is
        // chosen in the registered branch below.
        if (tokenizationOnly == "true"){
            findViewById<CheckBox>(R.id.saveCardCheckbox).visibility = View.GONE
            findViewById<TextView>(R.id.button_pay_text_view).setTextColor(Color.parseColor("#87241B"))
            findViewById<TextView>(R.id.button_pay_text_view).text =  getString(R.string.link_your_card)
            findViewById<TextView>(R.id.textView7).text =  getString(R.string.by_continuing_you_agree_to_our_link_your_card)

        }
        // Every extra read through a string template becomes the text "null" when it is missing.
        // Later code therefore compares these fields as strings and never sees null.
        username = "${intent.getStringExtra(PAYEE_NAME)}"
        refUrl = "${intent.getStringExtra(REF_URL)}"
        remarks = "${intent.getStringExtra(REMARKS)}"
        order_id = "${intent.getStringExtra(ORDER_ID)}"
        amount = "${intent.getStringExtra(AMOUNT)}"
        merchantid = "${intent.getStringExtra(MERCHANT_ID)}"
        appId = "${intent.getStringExtra(APP_ID)}"
        merchantName = "${intent.getStringExtra(MERCHANT_NAME)}"
        bic = "${intent.getStringExtra(BIC)}"
        mobileNumber = "${intent.getStringExtra(MOBILE_NO)}"
        // Built on each creation with the SSL configuration from getSSLConfig. Every SPL call in
        // this class goes through it: validation, key retrieval, registration, credential
        // submission and the web URL request.
        apiService = SplApiService.Factory.create(getSSLConfig(this@CardAdditionActivity))
        // The pay button starts disabled. Only validateCardDetailsFunc and the field listeners
        // enable it, and only once the card is validated and CVV and expiry pass.
        button_pay_text_view.isEnabled = false
        button_pay_text_view.setTextColor(Color.parseColor("#87241B"))
        button_pay.setBackgroundResource(R.drawable.disabled_button)
        // Both policy URLs come from the psp_sdk preferences with an empty default and are
        // captured once here. Clicks open TermsConditionActivity with the value read at creation.
        var   pref = getSharedPreferences("psp_sdk", Context.MODE_PRIVATE)
        var termConditionUrl = pref.getString("termConditionUrl", "").toString()
        var privacyUrl = pref.getString("privacyUrl", "").toString()
        var termsConditonText =  getString(R.string.terms_amp_conditions)
        var privacyPolicyText = getString(R.string.privacy_policy)
        // The underline spans the whole label, from index 0 to its length.
        var spannableStringConditon = SpannableString(termsConditonText).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
        textView6.text = spannableStringConditon
        textView6.setOnClickListener {
            val urlIntent =
                Intent(this@CardAdditionActivity, TermsConditionActivity::class.java)
            urlIntent.putExtra("title",getString(R.string.terms_amp_conditions) )
            urlIntent.putExtra("url", termConditionUrl)
            startActivity(urlIntent)
        }
        var spannableStringPolicy = SpannableString(privacyPolicyText).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
        textViewPrivacyPolicy.text = spannableStringPolicy
        textViewPrivacyPolicy.setOnClickListener {
            val urlIntent =
                Intent(this@CardAdditionActivity, TermsConditionActivity::class.java)
            urlIntent.putExtra("title", getString(R.string.privacy_policy))
            urlIntent.putExtra("url", privacyUrl)
            startActivity(urlIntent)
        }
      // Unregistered users are sent to RegistrationActivity first, and the result is handled under
      // REQUEST_CODE_REGISTRATION, which starts this screen again. The field listeners are
      // attached only in the else branch.
      if (!getBooleanData(this@CardAdditionActivity, "is_registered")) {
            // RegistrationActivity is started only inside the app-token callback, after the token
            // fetch completes. The extras passed on are read by their own literal keys.
            fetchAppToken {
                startActivityForResult<RegistrationActivity>(
                    REQUEST_CODE_REGISTRATION,
                    "app_id" to intent.getStringExtra("app_id"),
                    "user_mobile" to intent.getStringExtra("user_mobile"),
                    "user_name" to intent.getStringExtra("user_name")
                )
            }
        } else {

            // Registered users can use the screen at once: the overlay shown at the top of
            // onCreate is hidden and touches are allowed again.
            findViewById<View>(R.id.llProgressBar).visibility =
                GONE
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            back_button.setOnClickListener {
                onBackPressed()
            }
            // Tokenization-only is tested first, so when both mode extras are "true" this branch
            // wins and the payment chain never starts. STANDX replaces the CARDXX default for the
            // account-details request.
            if (intent?.getStringExtra("CARD_TOKENIZATION_ONLY") == "true") {
                transactionType = TransactionType.REGISTER_CARD_ACC_DETAIL
                cardLast6Digits = "STANDX"
                handleTokenizationOnly()
            } else if (intent.getStringExtra("CARD_TOKENIZATION_AND_PAYMENT") == "true") {
                // Marking the transaction as initiated before starting it keeps the focus handler
                // from starting a second collect request.
                transactionType = TransactionType.FINANCIAL_TXN
                transactionInitiated = true
                initiateCollectRequest()
            }

            // Hides the keyboard on any touch on the root content view. Returning false leaves the
            // event unconsumed, so it still reaches the view's own touch handling.
            val mainLayout = findViewById<View>(android.R.id.content) as? ViewGroup
            val childView = mainLayout?.getChildAt(0)
            childView?.setOnTouchListener { v, event ->
                hideKeyboard()
                false
            }
            // The CVV and expiry watchers share one rule. While the card is validated, the button
            // is enabled exactly when the CVV has two or more digits and the expiry passes
            // checkDateFormat. Example: with a validated card, CVV "12" and a future "MM/YY"
            // expiry enable it, and deleting a CVV digit disables it again.
            editCVV.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Not used
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Not used
                }

                override fun afterTextChanged(s: Editable?) {
                    if (isValidNumber) {
                        val cvvOk = hasAtLeastTwoDigits(editCVV.text.toString())
                        val checkDate = checkDateFormat(editExpiryDate.text.toString())
                        if (cvvOk && checkDate) {
                            button_pay_text_view.isEnabled = true
                            button_pay.setBackgroundResource(R.drawable.ic_button)
                        } else {
                            button_pay_text_view.isEnabled = false
                            button_pay.setBackgroundResource(R.drawable.disabled_button)
                        }
                    }
                }
            })

            editExpiryDate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Not used
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Not used
                }

                override fun afterTextChanged(s: Editable?) {
                    if (isValidNumber) {
                        val cvvOk = hasAtLeastTwoDigits(editCVV.text.toString())
                        val checkDate = checkDateFormat(editExpiryDate.text.toString())
                        if (cvvOk && checkDate) {
                            button_pay_text_view.isEnabled = true
                            button_pay.setBackgroundResource(R.drawable.ic_button)
                        } else {
                            button_pay_text_view.isEnabled = false
                            button_pay.setBackgroundResource(R.drawable.disabled_button)
                        }
                    }
                    // Typing two characters such as "07" turns the field into "07/" with the
                    // cursor at the end. The setText call fires this watcher again with three
                    // characters, which fails the length test, so the watcher does not recurse.
                    // Input such as "7/" already ends with a slash and is left alone. Deleting
                    // back to two digits adds the slash again.
                    s?.toString()?.let { input ->
                        if (input.length == 2 && !input.endsWith("/")) {
                            // Add a forward slash after the first two digits if not already there
                            val modifiedInput = "$input/"
                            editExpiryDate.setText(modifiedInput)
                            editExpiryDate.setSelection(modifiedInput.length)
                        }
                    }
                }
            })




            // Locks the screen with the overlay and touch block, then sends the card by the path
            // that matches the mode. The overlay stays up while that request chain runs.
            button_pay_text_view.setOnClickListener {
                findViewById<View>(R.id.llProgressBar).visibility=
                    VISIBLE
                this.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                var cardnumber = editCardNumber.text.toString()
                // The month is the text before the first slash and the year the text after it, so
                // "12/34" gives "12" and "34". Without a slash, both calls return the whole text.
                var month = editExpiryDate.text.toString().substringBefore("/")
                var year = editExpiryDate.text.toString().substringAfter("/")
                var cvv = editCVV.text.toString()
                var cardDetails = CardDetails(
                    cardnumber,
                    username,
                    month,
                    year,
                    "",
                    cvv
                )
                // Tokenization-only mode makes a fresh AES key, stores it under NEW_AES_KEY and
                // reads it back before registering. The key sent with the registration is
                // therefore the one now saved for later requests.
                if (intent?.getStringExtra("CARD_TOKENIZATION_ONLY") == "true") {
                    var keY =  PKIEncryptionDecryptionUtils.generateAes()
                    val base64EncodedKey =  Base64.getEncoder().encodeToString(keY)
                    sharedPreferences.edit().putString("NEW_AES_KEY", base64EncodedKey).apply()
                    val sharedPrefsGet: SharedPreferences = sharedPreferences
                    val valGet = sharedPrefsGet.getString("NEW_AES_KEY", "some_default_value")
                    val decodedKey = Base64.getDecoder().decode(valGet)
                    callRegisterAccountApi(bankKeyFromRetrieve, kiFromRetrieve, sessionKeyFromRetrieve, decodedKey)
                } else if (intent.getStringExtra("CARD_TOKENIZATION_AND_PAYMENT") == "true") {
                    cardDetailsData = cardDetails
                    val data = Gson().toJson(cardDetailsData)
                    createCredSubmissionRequest(bankKeyFromRetrieve, kiFromRetrieve, sessionKeyFromRetrieve, data, transactionType)
                }
            }
            editCVV.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    hideKeyboard()
                }
            }

            editExpiryDate.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    hideKeyboard()
                }
            }

            // Leaving the card number field copies its text into cardNumber and updates the brand
            // logo. Once the text has at least 10 characters, it also starts remote validation in
            // the current mode. Regaining focus resets the validation state and disables the
            // button, so each edit is validated afresh.
            editCardNumber.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    cardNumber = editCardNumber.text.toString()
                    hideKeyboard()
                    if (isValidNumber) {
                        val cvvOk = hasAtLeastTwoDigits(editCVV.text.toString())
                        val checkDate = checkDateFormat(editExpiryDate.text.toString())
                        if (cvvOk && checkDate) {
                            button_pay_text_view.isEnabled = true
                            button_pay.setBackgroundResource(R.drawable.ic_button)
                        }
                    }
                    // The logo is chosen by the prefix of the detected type's cardName, tested in
                    // the order below. An unmatched name, including UNKNOWN's, shows the generic
                    // red card logo.
                    val cardName = detectCardType(cardNumber).cardName
                    when {
                        cardName.startsWith("Visa") -> {
                            card_type.setImageResource(R.drawable.visa_logo)
                            card_type.visibility = VISIBLE
                        }
                        cardName.startsWith("Master") -> {
                            card_type.setImageResource(R.drawable.mastercard_logo)
                            card_type.visibility = VISIBLE
                        }
                        cardName.startsWith("JCB") -> {
                            card_type.setImageResource(R.drawable.jcb)
                            card_type.visibility = VISIBLE
                        }
                        cardName.startsWith("America") -> {
                            card_type.setImageResource(R.drawable.amexlogo)
                            card_type.visibility = VISIBLE
                        }
                        cardName.startsWith("Discover") -> {
                            card_type.setImageResource(R.drawable.discoverlog)
                            card_type.visibility = VISIBLE
                        }
                        cardName.startsWith("Dinner") -> {
                            card_type.setImageResource(R.drawable.dinnerlogo)
                            card_type.visibility = VISIBLE
                        }
                        else -> {
                            card_type.setImageResource(R.drawable.cardlogored)
                            card_type.visibility = VISIBLE
                        }
                    }
                    // The 10-character threshold applies to the raw field text, spaces included.
                    // In payment mode, validation may wait for the key chain. In tokenization-only
                    // mode, it is sent at once with whatever keys are already stored.
                    if (cardNumber.length >= 10) {
                        button_pay_text_view.setText(R.string.checking_your_card)
                        button_pay_text_view.setTextColor(Color.parseColor("#87241B"))
                        loading_wave.visibility = VISIBLE
                        if (tokenizationAndPayment == "true") {
                            handleTokenizationAndPayment()
                        } else if (tokenizationOnly == "true") {
                            validateCardDetailsFunc()
                        }
                    }
                } else if (hasFocus) {
                    button_pay_text_view.setText(R.string.link_your_card)
                    button_pay_text_view.setTextColor(Color.parseColor("#87241B"))
                    loading_wave.visibility = GONE
                    validated_card.visibility = GONE
                    card_type.visibility = GONE
                    isValidNumber = false
                    button_pay_text_view.isEnabled = false
                    button_pay.setBackgroundResource(R.drawable.disabled_button)
                }
            }
            scan_card.setOnClickListener {
                val intent = Intent(this, CardScannerActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_SCAN_CARD)
            }
        }
    }

    /**
     * Non-digits are stripped first, so "4111 1111 1111 1111" is matched as 16 digits. The first
     * CardType in declaration order wins if its allowed lengths include that count and one of its
     * prefixes starts the number. Blank input, or no match, gives UNKNOWN.
     */
    fun detectCardType(cardNumber: String): CardType {
        val cleanCardNumber = cardNumber.replace("\\D".toRegex(), "")
        if (cleanCardNumber.isBlank()) {
            return CardType.UNKNOWN
        }
        return CardType.values().firstOrNull {
            it.cardLengths.contains(cleanCardNumber.length) &&
                    it.cardPrefixes.any { prefix -> cleanCardNumber.startsWith(prefix) }
        } ?: CardType.UNKNOWN
    }

    /**
     * Counts digit characters anywhere in the text: "1a2" has 2 digits and passes, "7" has 1 and
     * fails. No upper bound and no all-digits check is applied.
     */
    fun hasAtLeastTwoDigits(inputString: String): Boolean {
        val digitRegex = "\\d".toRegex()

        val digitCount = digitRegex.findAll(inputString).count()

        return digitCount >= 2
    }

    /**
     * There are three states. If the transaction is not initiated, the collect request starts. If
     * it is initiated and its keys are ready, the card is validated. If it is initiated but the
     * keys are not ready, nothing happens here; EncyDecyAfterInitiateTransaction starts validation
     * later if the card number field then holds 10 or more characters and is not focused.
     */
    private fun handleTokenizationAndPayment() {
        if (!transactionInitiated) {
            transactionInitiated = true // Set the flag
            initiateCollectRequest()
        } else if (transactionInitiated && transactionInitiatedComplete) {// the transaction has been initiated and its keys retrieved
            validateCardDetailsFunc()
        }

    }


    /**
     * Starts the tokenization-only chain with an account-details request. On success it stores the
     * response and moves on to key retrieval. Errors go to the SDK listener's failure callback
     * when either mode flag is "true", then to commonErrorCallback.
     */
    private fun handleTokenizationOnly() {
        callApi(getUserToken(), getPspId(), getAppName(), { sdkApiService ->
            val pspId = getPspId()
            val acessToken = getAccessToken()
            val source = AcquiringSource(appName = getAppName())
            val email = intent.getStringExtra(EMAIL)
            sdkApiService.initiateAccDetailAsyncNew(
                AccountDetailsRequestNewapi(
                    pspId,
                    acessToken,
                    null,
                    source,
                    null,
                    bic = bic,
                    last6cardDigits = cardLast6Digits,
                    email = email
                )
            )
        }, success = {
            tokenizationCommonResponse = it
            callRetrieveKeysAfterInitiateTransactionApi()
        }, responseError = {
            if (tokenizationAndPayment == "true") {
                SDKImplementation.sdkListener!!.onResultFailure(
                    it.errorReason.toString(), it.errorCode.toString(),
                    null, this@CardAdditionActivity.getMobileNo()
                )
            } else if (tokenizationOnly == "true") {
                SDKImplementation.sdkListener!!.onResultFailure(
                    it.errorReason.toString(), it.errorCode.toString(),
                    null, this@CardAdditionActivity.getMobileNo()
                )
            }
            commonErrorCallback(it)
        })
    }

    /**
     * Starts the payment chain with a COLLECT request that carries a single payee with the intent
     * amount. On success the returned transactionId is saved as mrch_txn_id, replacing any earlier
     * value, and the collect is approved. An error reason, when present, goes to sendError.
     */
    private fun initiateCollectRequest() {
        val payeeList: MutableList<Payee> = ArrayList()
        payeeList.add(
            Payee(
                amount = amount,
            )
        )
        callMerchantApi(merchantid, { sdkApiService ->
            val merchantTxnId = getStringData("mrch_txn_id")
            val payer = Payer(getMobileNo(), appId = appId)
            val referenceUrl = SDKImplementation.REFERENCE_URL
            val merchantOrderId = SDKImplementation.ORDER_ID
            val orderMerchantName = intent.getStringExtra(MERCHANT_NAME).toString()
            sdkApiService.initiateMerchantTransactionAsync(
                MerchantCollectRequest(
                    merchantid,
                    orderMerchantName,
                    merchantTxnId,
                    "COLLECT",
                    "APP",
                    payer, payeeList,
                    remarks,
                    order_id,
                    referenceUrl = referenceUrl,
                    merchantOrderId = merchantOrderId
                )
            )

        }, success = {
            saveStringData("mrch_txn_id", it.transactionId)
            merchantCollectResponse = it
            approveCollectTransaction()
        }, responseError = {
            it.errorReason?.let { sendError(it) }
        }
        )
    }

    /**
     * Uses the window token of the focused view, or of a new detached View when nothing has focus,
     * and then clears focus. Clearing focus on the card number field fires its focus-loss handler,
     * so a touch elsewhere can start card validation.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = currentFocus
        if (view == null) {
            view = View(this)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /**
     * Runs validateCard on the background dispatcher and updates the tick or cross, the label and
     * the button in uiScope. A success flag of true marks the card valid and false marks it
     * unsupported. A null flag or a Result.Error changes none of these views. Touches are
     * re-enabled at the end in every case.
     */
    private fun validateCardDetailsFunc() = uiScope.launch {
        val result = withContext(bgDispatcher) { validateCard() }
        if (result is Result.Success) {
            if (result.data.commonResponse?.success == true) {
                isValid.setImageResource(R.drawable.green_tick)
                isValidText.text =
                    "Card Validation Successful"
                validated_card.visibility = VISIBLE
                this@CardAdditionActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                button_pay_text_view.setText(R.string.link_your_card)
                loading_wave.visibility = GONE
                isValidNumber = true
                button_pay_text_view.setTextColor(Color.parseColor("#FFFFFF"))
                val cvvOk = hasAtLeastTwoDigits(editCVV.text.toString())
                val checkDate = checkDateFormat(editExpiryDate.text.toString())

                // The button is enabled here only if CVV and expiry already pass; otherwise the
                // field watchers enable it once they do.
                if (cvvOk && checkDate) {
                    button_pay_text_view.isEnabled = true
                    button_pay.setBackgroundResource(R.drawable.ic_button)
                }
            } else if (result.data.commonResponse?.success == false) {
                isValid.setImageResource(R.drawable.invid_redcross)
                isValidText.text =
                    "Sorry,card not supported"
                button_pay_text_view.isEnabled = false
                button_pay.setBackgroundResource(R.drawable.disabled_button)
                validated_card.visibility = VISIBLE
                isValidNumber = false
                this@CardAdditionActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                button_pay_text_view.setTextColor(Color.parseColor("#87241B"))
                button_pay_text_view.setText(R.string.link_your_card)
                loading_wave.visibility = GONE
            }
        }
        this@CardAdditionActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Needs the key-retrieval fields and NEW_AES_KEY to be filled first, because they are sent as
     * they stand. A failed call is returned as Result.Error.
     */
    internal suspend fun validateCard(): Result<validateCardNumResponse> {
        val sharedPrefsGet: SharedPreferences = sharedPreferences
        val valGet = sharedPrefsGet.getString("NEW_AES_KEY", "some_default_value")
        var deviceId = getDeviceId(this)
        var imei1 = getImei1(this).toString()
        var imei2 = getImei2(this).toString()

        // Decodes the saved Base64 text into the raw key bytes sent with the request. NEW_AES_KEY
        // is overwritten by key retrieval, the tokenization-only pay button, credential submission
        // and the web URL request, so this is the key from whichever of these ran last.
        var decodedKey: ByteArray = Base64.getDecoder().decode(valGet)
        var mobileNumber = getMobileNo()
        var splId = getSplId()
        var pspId = getSplPspId()
        val validateCardNumRequest =
            SplMessageUtils.ValidateCardNumberRequest(
                txnId,
                decodedKey,
                sessionKeyFromRetrieve,
                appId,
                deviceId,
                imei1,
                imei2,
                mobileNumber,
                splId,
                pspId,
                bic, cardNumber, kiFromRetrieve, bankKeyFromRetrieve,
                transactionType
            )

        // Only the await sits inside the try. An exception while building the request above
        // propagates to validateCardDetailsFunc rather than becoming Result.Error.
        return try {
            val response = apiService.validateCardNumAsync(validateCardNumRequest).await()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Refreshes the access token, then fetches history for the collect response's transaction.
     * onSuccessTxnDetails approves the collect when that history is not empty.
     */
    private fun fetchTxnDetails(merchantCollectResponse: MerchantCollectResponse) {

        fetchAccessToken {
            callApi(
                getUserToken(), getPspId(), getAppName(),
                { sdkApiService ->
                    sdkApiService.fetchTxnHistoryAsync(
                        TxnHistoryRequest(
                            getPspId(),
                            getAccessToken(),
                            merchantCollectResponse.transactionId,
                            AcquiringSource(appName = getAppName())
                        )
                    )
                },
                success = {
                    onSuccessTxnDetails(it)
                },
                responseError = {
                    commonErrorCallback(it)
                }
            )
        }
    }

    /**
     * Runs the default back handling first, then reports the cancellation to the SDK listener in
     * either known mode. With neither flag "true", nothing is reported.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (tokenizationAndPayment == "true") {
            SDKImplementation.sdkListener!!.onResultFailure(
                "CANCELLED BY USER", "CANCELLED BY USER",
                null, this@CardAdditionActivity.getMobileNo()
            )
        } else if (tokenizationOnly == "true") {
            SDKImplementation.sdkListener!!.onResultFailure(
                "CACELLED BY USER", "CANCELLED BY USER",
                null, this@CardAdditionActivity.getMobileNo()
            )
        }
    }

    /**
     * A null or empty transaction list shows a non-cancelable alert whose OK button finishes the
     * activity; the alert is skipped if the activity is already finishing. A non-empty list goes
     * on to approval, and responses of other types are ignored.
     */
    internal fun onSuccessTxnDetails(response: CommonResponse) {
        if (response is TxnHistoryResponse) {
            if (response.transactionList.isNullOrEmpty()) {
                if (!isFinishing) {
                    alert(resources.getString(R.string.search_again),
                        resources.getString(R.string.trans_not_found)
                    ) {
                        positiveButton(android.R.string.ok) {
                            finish()
                        }
                        setCancelable(false)
                    }.show()
                }
            } else {
                approveCollectTransaction()
            }
        }
    }

    /**
     * Sends the approval for the collect. originalTxnId is used only when no mrch_txn_id is
     * stored: then it is the orig_txn_id extra, or txnId if that extra is missing. When
     * mrch_txn_id is present, originalTxnId is null and the merchant transaction id is sent
     * instead. Success leads to onSuccessCollectApprove.
     */
    private fun approveCollectTransaction() {
        val merchantTxnId = getStringData("mrch_txn_id")
        val originalTxnId =
            if (merchantTxnId == null) intent.getStringExtra("orig_txn_id") ?: txnId else null

        callApi(
            getUserToken(), getPspId(), getAppName(), { sdkApiService ->
                val source = AcquiringSource(appName = getAppName())
                val pspId = getPspId()
                val acessToken = getAccessToken()
                val curLocale = this@CardAdditionActivity.getCurrentLocale()
                sdkApiService.collectApprovalRequestAsync(
                    CollectApproveRequest(
                        pspId,
                        acessToken,
                        originalTxnId,
                        source,
                        curLocale,
                        amount, true,
                        accountTokenId,//Bank Token Id
                        merchantTxnId, merchantid, true
                    )
                )
            }, success = {
                onSuccessCollectApprove(it)
            }, responseError = {
                if (tokenizationAndPayment == "true") {
                    SDKImplementation.sdkListener!!.onResultFailure(
                        it.errorReason.toString(), it.errorCode.toString(),
                        null, this@CardAdditionActivity.getMobileNo()
                    )
                } else if (tokenizationOnly == "true") {
                    SDKImplementation.sdkListener!!.onResultFailure(
                        it.errorReason.toString(), it.errorCode.toString(),
                        null, this@CardAdditionActivity.getMobileNo()
                    )
                }
                commonErrorCallback(it)
            }
        )
    }

    /**
     * Takes the transaction id and BIC from the approval, each becoming empty if missing, and
     * starts key retrieval, which sends both. Responses of any other type stop the chain silently.
     */
    private fun onSuccessCollectApprove(response: CommonResponse) {
        if (response is CollectApproveResponse) {
            txnId = response.transactionId ?: ""
            bic = response.bic ?: ""
            var registerAccountResponse = com.quarilor.umps.spl.models.CommonResponse()
            callRetrieveKeysAfterInitiateTransactionApi()
        }
    }

    /**
     * Loads the key-retrieval response and decrypts it. The SPL public key, decoded from URL-safe
     * Base64, decrypts the response's symmetric key, which then AES-decrypts the payload JSON into
     * the session key, bank key and ki fields. EncyDecyAfterInitiateTransaction then repeats the
     * decryption on the stored response to mark the keys ready. A false success flag or a missing
     * common response is reported as a device validation failure.
     */
    private fun callRetrieveKeysAfterInitiateTransactionApi() =
        uiScope.launch {
            // Tokenization-only mode takes the transaction id from the account-details response
            // stored just before; payment mode already has it from onSuccessCollectApprove.
            if (tokenizationOnly == "true") {
                txnId = tokenizationCommonResponse.transactionId.toString()
            }
            val result = withContext(bgDispatcher) { loadRetrieveKeysDataAFterInitiateTransaction() }
            if (result is Result.Success) {
                if (result != null) {
                    if (result.data != null && result.data.commonResponse != null) {
                        if (result.data.commonResponse?.success == true) {
                            val loadedKey =
                                PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getUrlDecoder().decode(getSplKey()))
                            if (loadedKey != null) {
                                val symmetricKey = result.data.commonResponse?.symmetricKey
                                val symetricDecrypted =
                                    PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                                        symmetricKey?.toByteArray(), loadedKey
                                    )
                                if (symetricDecrypted != null) {
                                    val result =
                                        PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                                            result.data.encryptionKeyRetrievalResponsePayloadEnc?.toByteArray(),
                                            symetricDecrypted
                                        )
                                    val jsResult =
                                        Gson().fromJson(
                                            String(result),
                                            EncryptionKeyRetrievalResponsePayload::class.java
                                        )
                                    // These are stored before the null check below, and toString
                                    // turns a missing payload field into the text "null".
                                    sessionKeyFromRetrieve = jsResult.sessionKey.toString()
                                    bankKeyFromRetrieve = jsResult.publicKey.toString()
                                    kiFromRetrieve = jsResult.bankKi.toString()

                                    if (jsResult != null) {
                                        val resetfromat = jsResult.resetCredentialFormat
                                        var creType: CredType = CredType.REGISTER_ACCOUNT
                                        // Readiness is decided from resultretrieve, the same
                                        // response just decrypted, and it gates card validation in
                                        // payment mode.
                                        EncyDecyAfterInitiateTransaction(resultretrieve)
                                        Log.e("paymntAccountActivity", "callRetrieveKeysAfterInitiateTransactionApi,1497")
                                    }
                                }
                            }
                        } else {
                            sendError("Device Validation Failed")
                        }
                    } else {
                        sendError("Device Validation Failed")
                    }

                }
            } else if (result is Result.Error) {
                // A ConnectException, itself or as the cause, is reported as no connection. Every
                // other error is reported as a server error.
                if (result.exception is ConnectException || result.exception.cause is ConnectException) {
                    // A connection error is both shown in a dialog and passed to sendError.
                    val message = resources.getString(R.string.spl_no_internet_connec)
                    showError(
                        resources.getString(R.string.spl_no_internet_connec),
                        resources.getString(R.string.internet_connec)
                    )
                    sendError(message)
                } else {
                    sendError("Server Error")
                }
            }
        }

    /**
     * Builds the register-account request from the given keys and card data and awaits it. The
     * tracking call runs whether or not the response reports success. The result is Success
     * whenever the call returns, and any exception becomes Result.Error.
     */
    internal suspend fun loadAccountDetailsData(
        bankKey: String,
        ki: String,
        sessiionKey: String,
        symKey: ByteArray,
        mobileNo: String,
        acNo: String,
        cardNo: String,
        cardExpMn: String,
        cardExpYr: String,
        cvv: String,
        benefName: String
    ): Result<RegisterCardDetailResponse> {
        return try {
            val registerAccountRequest =
                SplMessageUtils.createRegisterAccountRequest(
                    txnId,
                    symKey,
                    ki,
                    bankKey,
                    sessiionKey,
                    appId,
                    getDeviceId(this),
                    getImei1(this),
                    getImei2(this),
                    mobileNo,
                    getSplId(),
                    getSplPspId(),
                    acNo,
                    cardNo,
                    cardExpMn,
                    cardExpYr,
                    cvv,
                    benefName, bic
                )

            val response = apiService.registerCardDetailRequest(registerAccountRequest).await()
            val status= response.commonResponse
            if (status?.success == true) {
                TrackAccountDetails()
            } else {
                TrackAccountDetails()
            }
            Result.Success(response)

        } catch (e: HttpException) {
            Result.Error(e)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Registers the card on the background dispatcher with the expiry and CVV read at click time.
     * cardNumber is passed as both the account number and the card number. Success only sets
     * RESULT_OK; finishing and reporting come from the tracking chain started in
     * loadAccountDetailsData. A ConnectException, whether thrown directly or as the cause, is
     * shown as a network error, and anything else as a server error.
     */
    private fun callRegisterAccountApi(
        bankKey: String,
        ki: String,
        sessionKey: String,
        sessionKeyAES: ByteArray
    ) = uiScope.launch {
        val accountDetailsMessageResult =
            withContext(bgDispatcher) {
                loadAccountDetailsData(
                    bankKey,
                    ki,
                    sessionKey,
                    sessionKeyAES,
                    mobileNumber,
                    cardNumber,
                    cardNumber,
                    editExpiryDate.text.toString().substringBefore("/"),
                    editExpiryDate.text.toString().substringAfter("/"),
                    editCVV.text.toString(),
                    username
                )
            }
        if (accountDetailsMessageResult is Result.Success) {
            setResult(Activity.RESULT_OK)

        } else if (accountDetailsMessageResult is Result.Error) {
            if (accountDetailsMessageResult.exception is ConnectException || accountDetailsMessageResult.exception.cause is ConnectException) {
                Toast.makeText(this@CardAdditionActivity, "Network Error", Toast.LENGTH_SHORT).show()
                sendError("Network Error")
            } else {
                Toast.makeText(this@CardAdditionActivity, "Server Error", Toast.LENGTH_SHORT).show()
                sendError("Server Error")
            }
        }
    }

    /**
     * A fresh AES key is generated and saved for every key-retrieval request. The response is kept
     * in resultretrieve for the later decryption steps. A failed call is returned as Result.Error.
     */
    suspend fun loadRetrieveKeysDataAFterInitiateTransaction(): Result<EncryptionKeyRetrievalResponse> {
        return try {
            // The key is written with apply() and read straight back. SharedPreferences updates
            // its in-memory copy at apply(), so the read already sees the new key.
            var keY =
                PKIEncryptionDecryptionUtils.generateAes()
            val base64EncodedKey = Base64.getEncoder().encodeToString(keY)
            sharedPreferences.edit().putString("NEW_AES_KEY", base64EncodedKey)
                .apply()
            val sharedPrefsGet: SharedPreferences = sharedPreferences
            val valGet = sharedPrefsGet.getString("NEW_AES_KEY", "some_default_value")
            var decodedKey: ByteArray = Base64.getDecoder().decode(valGet)
            var new = SDKImplementation.APP_NAME.toString()
            val retrieveKeyRequest =
                SplMessageUtils.createAFterInitiateAccountEncryptionKeyRetrievalRequest(
                    txnId,
                    decodedKey,
                    bic,
                    new,
                    transactionType, this, false, mobileNumber, this
                )
            val response =
                apiService.createRetrieveKeysRequest(retrieveKeyRequest).await() //create retrieve key request
            resultretrieve = response
            Result.Success(resultretrieve)
        } catch (e: HttpException) {
            Result.Error(e)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Decrypts the stored key-retrieval response again and, when its payload has a public key, a
     * ki and a session key, marks the keys ready. If the card number field already holds 10 or
     * more characters and is not focused, validation starts here. This covers a user who left the
     * field before the keys arrived. A null response or a failed step leaves the flag false.
     */
    private fun EncyDecyAfterInitiateTransaction(result: EncryptionKeyRetrievalResponse?) {
        if (result != null) {
            var loadedKey = PKIEncryptionDecryptionUtils.convertPublicKey(
                Base64.getUrlDecoder().decode(
                    getSplKey()
                )
            )
            if (loadedKey != null) {
                var symKey = result.commonResponse?.symmetricKey
                var decodedCred = PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                    symKey?.toByteArray(),
                    loadedKey
                ) // decoding and decrypting the symmetric key
                if (decodedCred != null) {
                    val resultC =
                        PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                            result?.encryptionKeyRetrievalResponsePayloadEnc?.toByteArray(),
                            decodedCred
                        )
                    val jsResult = Gson().fromJson(
                        String(resultC),
                        EncryptionKeyRetrievalResponsePayload::class.java
                    )
                    if (jsResult != null) {
                        val bankKi = jsResult.bankKi
                        var resetFormat = jsResult.resetCredentialFormat
                        var bankPublicKey = jsResult.publicKey
                        var sessionKey = jsResult.sessionKey
                        if (bankPublicKey != null && bankKi != null && sessionKey != null) {
                            transactionInitiatedComplete = true
                            if (findViewById<EditText>(R.id.editCardNumber).text.toString().length >= 10 && !findViewById<EditText>(
                                    R.id.editCardNumber
                                ).hasFocus()
                            ) {
                                validateCardDetailsFunc()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Submits the serialized card on the background dispatcher. Success with non-null data sets
     * RESULT_OK, and the web page step is started from inside createCredSubmissionReq. Every
     * error, whatever its cause, is reported as a network error.
     */
    private fun createCredSubmissionRequest(
        bankKey: String, ki: String, sessionKey: String, mpin: String, txnType: TransactionType
    ) = uiScope.launch {
        val accountDetailsMessageResult =
            withContext(bgDispatcher) {
                createCredSubmissionReq(
                    bankKey,
                    ki, sessionKey, mpin, txnType
                )
            }
        if (accountDetailsMessageResult is Result.Success) {
            Log.e("resultdatapayment", accountDetailsMessageResult.data.toString())
            if (accountDetailsMessageResult.data != null) {
                setResult(Activity.RESULT_OK)
            }
        } else if (accountDetailsMessageResult is Result.Error) {
            if (accountDetailsMessageResult.exception.cause is ConnectException) {
                sendError("Network Error")
            } else
                sendError("Network Error")
        }
    }

    /**
     * Generates and stores a new AES key, submits the credential with the given keys and, after
     * the call returns, decrypts resultretrieve again to decide whether to request the web URL. An
     * exception at any step, including an unset resultretrieve, returns Result.Error and skips the
     * web URL step.
     */
    internal suspend fun createCredSubmissionReq(
        bankKey: String,
        ki: String,
        sessionKey: String,
        mpin: String,
        txnType: TransactionType
    )
            : Result<CredentialSubmissionResponse> {
        Log.e("inside ", "1612 create credntial submissionReq")
        return try {
            val keY =
                PKIEncryptionDecryptionUtils.generateAes()
            val base64EncodedKey = Base64.getEncoder().encodeToString(keY)
            sharedPreferences.edit().putString("NEW_AES_KEY", base64EncodedKey)
                .apply()
            val valGet = sharedPreferences.getString("NEW_AES_KEY", "some_default_value")
            val decodedKey = Base64.getDecoder().decode(valGet)

            val pspId = getSplPspId()
            val mobileNo = getMobileNo()
            val credentialSubmissionRequest =
                SplMessageUtils.createCredentialSubmissionAfterInititingAccountRequest(
                    txnId, txnType, ki, bankKey,
                    sessionKey, pspId, mobileNo, mpin, this, appId, decodedKey
                )
            val response =
                apiService.createCredentialSubmissionRequest(credentialSubmissionRequest).await()
            EncyDecyAfterauthorize(resultretrieve)
            Result.Success(response)

        } catch (e: HttpException) {
            Result.Error(e)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Runs the same decryption as EncyDecyAfterInitiateTransaction on the stored key-retrieval
     * response. When the payload has a public key, a ki and a session key, it launches the web URL
     * request as a new coroutine in uiScope. That request is independent of the credential
     * submission call that invoked this method.
     */
    private fun EncyDecyAfterauthorize(result: EncryptionKeyRetrievalResponse?) {
        Log.e("inside", "1731 EncyDecyAfterauthorize")
        if (result != null) {
            val loadedKey =
                PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getUrlDecoder().decode(getSplKey()))
            if (loadedKey != null) {
                val symKey = result.commonResponse?.symmetricKey
                val decodedCred = PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                    symKey?.toByteArray(),
                    loadedKey
                )
                if (decodedCred != null) {
                    val resultC =
                        PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                            result?.encryptionKeyRetrievalResponsePayloadEnc?.toByteArray(),
                            decodedCred
                        )
                    val jsResult = Gson().fromJson(
                        String(resultC),
                        EncryptionKeyRetrievalResponsePayload::class.java
                    )
                    if (jsResult != null) {
                        val bankKi = jsResult.bankKi
                        var resetFormat = jsResult.resetCredentialFormat
                        var bankPublicKey = jsResult.publicKey //BANK PUBLIC KEY
                        var sessionKey = jsResult.sessionKey
                        if (bankPublicKey != null && bankKi != null && sessionKey != null) {
                            WebRequestRequestFunc()
                        }
                    }
                }
            }
        }
        Log.e("outside", "1777 EncyDecyAfterauthorize")

    }

    private fun WebRequestRequestFunc() = uiScope.launch {
        callRequestWebUrl()
    }

    /**
     * Blocks touches and loads the web URL response on the background dispatcher. It decrypts the
     * response with the same two-step scheme as key retrieval but parses the payload with Jackson
     * instead of Gson. A non-empty refUrl opens WebViewActivity for a result under 1611, with the
     * URL, the transaction id and the order id; an empty one reports an error and finishes.
     */
    private suspend fun callRequestWebUrl() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        val result = withContext(bgDispatcher) { loadWebUrl() }
        var mapper = ObjectMapper()
        if (result is Result.Success) {
            Log.d("COnnect New Acount", "Alex callRetrieveKeysApi:Result success: ")
            if (result != null) {
                if (result.data != null && result.data.commonResponse != null) {
                    if (result.data.commonResponse?.success == true) {
                        val loadedKey =
                            PKIEncryptionDecryptionUtils.convertPublicKey(
                                Base64.getUrlDecoder().decode(
                                    getSplKey()
                                )
                            )
                        if (loadedKey != null) {
                            val symmetricKey = result.data.commonResponse?.symmetricKey
                            val symetricDecrypted = PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                                symmetricKey?.toByteArray(),
                                loadedKey
                            )
                            if (symetricDecrypted != null) {
                                val result =
                                    PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                                        result.data.requestWebUrlResponsePayloadEnc?.toByteArray(),
                                        symetricDecrypted
                                    )
                                Log.e("<<response_data>>", result.toString())
                                val jsResult = mapper.readValue(
                                    String(result),
                                    WebUrlResponsePayload::class.java
                                )
                                Log.e("<<response_data>>", "" + jsResult)
                                htmlBase64Format = jsResult.refUrl?.toString() ?: ""
                                if (htmlBase64Format != "") {
                                    var reqIntent =
                                        intentFor<WebViewActivity>(
                                            "Seamless_url" to htmlBase64Format,
                                            "TXN_ID" to txnId.toString(),
                                            "order_id" to order_id
                                        )
                                    startActivityForResult(reqIntent, 1611)
                                } else {
                                    sendError("Bank Url Not Received")
                                    finish()
                                }
                            }
                        }
                    } else {
                        sendError("Device Validation Failed")
                    }
                } else {
                    sendError("Device Validation Failed")
                }

            }
        } else if (result is Result.Error) {
            if (result.exception is ConnectException || result.exception.cause is ConnectException) {
                val message = "Network Error"
                sendError(message)
            } else {
                sendError("Server Error")
            }
        }
    }

    /**
     * Handles four request codes. Web page success hides the form and starts the post-payment
     * profile and account-details chain, while web page cancellation reports a payment failure and
     * finishes. Registration recreates the screen unless it was cancelled. A scan fills the card
     * number and expiry, then focuses the card number field so validation runs when the user
     * leaves it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1611 is the request code used to start WebViewActivity in callRequestWebUrl; a result
        // other than OK or CANCELED from it is ignored.
        if (requestCode == 1611 && resultCode == RESULT_OK)  {
            button_pay.visibility = View.INVISIBLE
            cardDetails.visibility = View.INVISIBLE
            back_button.visibility = View.INVISIBLE
            policies.visibility = View.INVISIBLE
            findViewById<View>(R.id.llProgressBar).visibility =
                VISIBLE
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            tittleOfPage.visibility = View.INVISIBLE
            TokenizationAfterPayment()
        } else if (requestCode == 1611 && resultCode == RESULT_CANCELED) {
            button_pay.visibility = View.INVISIBLE
            cardDetails.visibility = View.INVISIBLE
            back_button.visibility = View.INVISIBLE
            tittleOfPage.visibility = View.INVISIBLE
            policies.visibility = View.GONE
            findViewById<View>(R.id.llProgressBar).visibility =
                VISIBLE
            SDKImplementation.sdkListener!!.onResultFailure(
                "Payment Failure", "PAYMENT_FAILED",
                null, this@CardAdditionActivity.getMobileNo()
            )
            finish()
        } else if (requestCode == REQUEST_CODE_REGISTRATION) {
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    sendError(resources.getString(R.string.registration_failed))
                }
                else -> {
                    // After recreate(), onCreate reads is_registered again to choose its branch.
                    recreate()
                }
            }
        } else if (requestCode == REQUEST_CODE_SCAN_CARD) {
            if (resultCode == Activity.RESULT_OK) {
                val cardNumber = data?.getStringExtra("cardNumber")
                val expiryDate = data?.getStringExtra("expiryDate")
                findViewById<EditText>(R.id.editCardNumber).setText(cardNumber)
                findViewById<EditText>(R.id.editExpiryDate).setText(expiryDate)
            }
            // Focus is requested even when the scan is cancelled. Gaining focus resets the
            // validation state through the card number focus handler.
            findViewById<EditText>(R.id.editCardNumber).requestFocus()
        }
    }

    /**
     * Generates and saves a new AES key for the secure page URL request, replacing the key from
     * key retrieval. The key is created outside the try, so only failures in building or awaiting
     * the request become Result.Error.
     */
    private suspend fun loadWebUrl(): Result<WebUrlResponse> {
        Log.d("Connect New Acount", "Alex loadRetrieveKeysData:: ")
        val keY = PKIEncryptionDecryptionUtils.generateAes()
        val base64EncodedKey = Base64.getEncoder().encodeToString(keY)
        sharedPreferences.edit().putString("NEW_AES_KEY", base64EncodedKey)
            .apply()
        val valGet = sharedPreferences.getString("NEW_AES_KEY", "some_default_value")
        return try {
            val retrieveKeyRequest = SplMessageUtils.createWebUrlRequest(
                txnId,
                Base64.getDecoder().decode(valGet),
                bic,
                appId,
                TransactionType.SECURE_PAGE_URL, this, true, mobileNumber, this
            )
            val response = apiService.webUrlRequestAsync(retrieveKeyRequest)
            val awaitedResponse = response.await()
            Log.e("<<<Response>>>", "" + Gson().toJson(response))
            Log.d("Connect New Acount", "Alex Result Success::")
            Result.Success(awaitedResponse)

        } catch (e: HttpException) {
            Result.Error(e)
        } catch (e: java.lang.Exception) {
            Result.Error(e)

        }
    }

    /**
     * Refreshes the customer profile, saves it and hands it to onSuccessMappedAccFetch, which
     * saves it again, reports success and finishes. Both the registration chain and the
     * post-payment chain end here.
     */
    override fun fetchAddedBankAcList() {
        callApi(getUserToken(), getPspId(), getAppName(), { sdkApiService ->
            sdkApiService.fetchCustomerDetailsAsync(
                CustomerProfileRequest(
                    getAccessToken(),
                    getPspId(),
                    getCurrentLocale(),
                    AcquiringSource(appName = getAppName())
                )
            )
        }, success = {
            val response = Gson().toJson(it as CustomerProfileResponse)
            this@CardAdditionActivity.saveCustomerProfile(response)
            onSuccessMappedAccFetch(it)
        }, responseError = {
            commonErrorCallback(it)
        })

    }

    /**
     * Payment mode reports success with only the status text. Tokenization-only mode passes the
     * response's error reason and error code fields. The activity finishes for any
     * CustomerProfileResponse, even when neither mode flag is "true".
     */
    private fun onSuccessMappedAccFetch(response: CommonResponse) {
        if (response is CustomerProfileResponse) {
            val json = Gson().toJson(response)
            this@CardAdditionActivity.saveCustomerProfile(json)
            if (tokenizationAndPayment == "true") {
                SDKImplementation.sdkListener?.onResultSuccess(
                    null,
                    null, "Success",
                    this@CardAdditionActivity.getMobileNo()
                )
            } else if (tokenizationOnly == "true") {
                SDKImplementation.sdkListener?.onResultSuccess(
                    response.errorReason,
                    response.errorCode, null,
                    this@CardAdditionActivity.getMobileNo()
                )
            }
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * First step after the web page returns OK. It fetches the customer profile only as a gate and
     * ignores the response, then initiates account details; errors go to commonErrorCallback.
     */
    fun TokenizationAfterPayment() {
        callApi(getUserToken(), getPspId(), getAppName(), { sdkApiService ->
            sdkApiService.fetchCustomerDetailsAsync(
                CustomerProfileRequest(
                    getAccessToken(),
                    getPspId(),
                    getCurrentLocale(),
                    AcquiringSource(appName = getAppName())
                )
            )
        }, success = {
            initiaAccountdetailsApi()
        }, responseError = {
            commonErrorCallback(it)
        })
    }

    /**
     * Repeats the account-details request from tokenization-only mode with the current bic and
     * cardLast6Digits, stores the response, then refreshes the customer profile to end the flow.
     */
    fun initiaAccountdetailsApi() {
        callApi(getUserToken(), getPspId(), getAppName(), { sdkApiService ->
            val pspId = getPspId()
            val acessToken = getAccessToken()
            val source = AcquiringSource(appName = getAppName())
            val email = intent.getStringExtra(EMAIL)
            sdkApiService.initiateAccDetailAsyncNew(
                AccountDetailsRequestNewapi(
                    pspId,
                    acessToken,
                    null,
                    source,
                    null,
                    bic = bic,
                    last6cardDigits = cardLast6Digits,
                    email = email
                )
            )

        }, success = {
            tokenizationCommonResponse = it
            fetchAddedBankAcList()
        }, responseError = {
            commonErrorCallback(it)
        })

    }

    /**
     * Tracks the registration by txnId, using the device's default language. Success refreshes the
     * profile. An error reports failure to the SDK listener in either mode, finishes, and then
     * passes the error to commonErrorCallback.
     */
    fun TrackAccountDetails() {
        callApi(getUserToken(), getPspId(), getAppName(), { sdkApiService ->
            sdkApiService.trackAccountDetailsApi(
                TrackAccountDetailsRequest(
                    getPspId(),
                    getAccessToken(), txnId,
                    AcquiringSource(appName = getAppName()), null, null,
                    Locale.getDefault().language
                )
            )

        }, success = {
            fetchAddedBankAcList()
        }, responseError = {
            if (tokenizationAndPayment == "true") {
                SDKImplementation.sdkListener?.onResultFailure(
                    it.errorReason,
                    it.errorCode, null,
                    this@CardAdditionActivity.getMobileNo()
                )
            } else if (tokenizationOnly == "true") {
                SDKImplementation.sdkListener?.onResultFailure(
                    it.errorReason,
                    it.errorCode, null,
                    this@CardAdditionActivity.getMobileNo()
                )
            }
            finish()
            commonErrorCallback(it)
        })

    }

    /**
     * Accepts exactly two digits, a slash and two digits. The month must be 1 to 12, and the
     * two-digit year must be later than the current two-digit year, or equal to it with the month
     * not yet past. Example: if the current month is 6, "06/YY" with this year's two digits passes
     * and "05/YY" fails. "13/99" fails on the month whatever the year.
     */
    fun checkDateFormat(dateString: String): Boolean {
        val regexPattern = Pattern.compile("^\\d{2}/\\d{2}$")
        val matcher = regexPattern.matcher(dateString)
        if (matcher.matches()) {
            // The pattern guarantees two ASCII digit groups, so both toInt calls succeed here.
            val (month, year) = dateString.split("/").map { it.toInt() }
            val calendar = Calendar.getInstance()
            // Taking the year modulo 100 keeps its last two digits, which matches the two-digit
            // year in the input.
            val currentYear = calendar.get(Calendar.YEAR) % 100
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            if (month in 1..12) {
                if (year > currentYear || (year == currentYear && month >= currentMonth)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The arguments of this CardScannerListener callback are unused, because scan results are read
     * in onActivityResult.
     */
    override fun onScannedSuccess(cardNumber: String, expiry: String, success: Boolean) {
        // Scanned card data is not written to the log
    }

    /**
     * Holds the extra keys used to read the intent in onCreate, plus the scan request code; it
     * also inherits from SdkCommonMembers.
     */
    companion object : SdkCommonMembers() {
        const val ACCOUNT_NO = "account_no"
        const val AMOUNT = "amount"
        const val APP_ID = "APP_ID"
        const val BANK_NAME = "Bank_name"
        const val BENE_ID = "bene_id"
        const val BIC = "bic"
        const val CARD_TOKENIZATION_AND_PAYMENT = ""
        const val CARD_TOKENIZATION_ONLY = ""
        const val EMAIL = "email"
        const val INITIATOR_ACCOUNT_ID = "intitiator_account_id"
        const val MERCHANT_ID = ""
        const val MERCHANT_NAME = "merchant_name"
        const val MOBILE_NO = "mobile_no"
        const val NOTE = "note"
        const val ORDER_ID = "order_id"
        const val PAYEE_NAME = "payee_name"
        const val PSP_ID = "psp_id"
        const val REF_URL = "REF_URL"
        const val REMARKS = "remarks"

        /**
         * Request code to Scan the card details from.
         */
        const val REQUEST_CODE_SCAN_CARD = 123
        const val TRANSACTION_TYPE = "transaction_type"
        const val TXN_ID = "txn_id"
        const val TXN_TYPE = "txn_type"
        const val TXN_TYPE_PAY = "PAY"
    }
}
