/*
 * Decides on launch whether the user must register with the PSP SDK before a payment is
 * initialised. It then routes the init result either to a debit call or to a screen for choosing a
 * payment method. onCreate builds both view models over one PaymentRepository. It compares the
 * SDK's stored pay id with PaymentLib.phone to choose between showing the start button,
 * re-registering, or calling initPayment at once. startRegistration wraps SDK registration and
 * sends the same init request on success. Observers write payment, discount and config data back
 * into PaymentLib and the "TaraSDK" preferences, and pass a debit response on to
 * StatusTimerActivity.
 */
package com.quarilor.umps.paymentlib.views

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.example.example.DebitRequest
import com.google.gson.Gson
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.R
import com.quarilor.umps.paymentlib.SavedMethodScreen
import com.quarilor.umps.paymentlib.data.ApiRoutes
import com.quarilor.umps.paymentlib.data.PaymentService
import com.quarilor.umps.paymentlib.data.models.CustomerDetails
import com.quarilor.umps.paymentlib.data.models.DebitResponse
import com.quarilor.umps.paymentlib.data.models.PaymentInitData
import com.quarilor.umps.paymentlib.data.models.PaymentMethod
import com.quarilor.umps.paymentlib.data.models.PaymentMethodType
import com.quarilor.umps.paymentlib.data.repository.PaymentRepository
import com.quarilor.umps.paymentlib.data.viewmodel.MainViewModel
import com.quarilor.umps.paymentlib.data.viewmodel.MyViewModelFactory
import com.quarilor.umps.paymentlib.data.viewmodel.PaymentInitViewModel
import com.quarilor.umps.paymentlib.data.viewmodel.PaymentInitViewModelFactory
import com.quarilor.umps.paymentlib.databinding.ActivityOnboardingBinding
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class OnboardingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Created in onCreate and used by startRegistration, so startRegistration must not run before
     * onCreate has assigned it.
     */
    lateinit var viewModel: PaymentInitViewModel
    /**
     * Assigned later in onCreate than the init observers are registered, and read by the
     * init-response observer, so it must be set before an init response arrives.
     */
    lateinit var mainViewModel: MainViewModel
    /**
     * Holds the channel sent to redirectToStatus; it is set from the init response's
     * paymentChannel and then replaced by the debit response's channel.
     */
    lateinit var method:PaymentMethod
    private val TAG = "OnboardingActivity"
    /**
     * Filled by the privacyUrl observer and read only when the privacy link is tapped, so a tap
     * shows whatever value the last config delivery set.
     */
    var privacyUrl: String = ""
    /**
     * Filled by the termsConditionUrl observer and read when the terms link is tapped.
     */
    var termCondition: String = ""
    /**
     * Starts from the stored preference but is recomputed from the SDK pay id in onCreate before
     * it is used.
     */
    var isFirstTime = true
    /**
     * Sent to initPayment as the payment type; onCreate sets it from PaymentLib.directPaymentType,
     * and it stays null when no direct type is given.
     */
    var paymentType: String? = ""
    /**
     * Registers the user with the PSP SDK unless it already holds a pay id for this phone. Every
     * successful path ends in the same viewModel.initPayment call, and every registration failure
     * goes to PaymentLib.paymentListener. When isReRegistration is true, SDK data is cleared and
     * registration runs without checking the pay id.
     */
    fun startRegistration(context: Context,firstName:String,lastName:String,phone:String, isReRegistration: Boolean) {
        // Replaces whatever SDK instance PaymentLib held, so every later call in this method and
        // elsewhere uses this new instance.
        PaymentLib.rtpImplementation = SDKImplementation()

        if (!isReRegistration) {
            // The pay id is taken from the synchronous return value; the listener callbacks are
            // left empty and play no part in the result.
            val data = PaymentLib.rtpImplementation!!.getPayId(context, object : SdkListener {
                override fun onResultSuccess(result: String?, data: String?, error: String?, message: String?) {
                }

                override fun onResultFailure(result: String?, data: String?, error: String?, message: String?) {
                }

            })
            // A stored pay id whose data equals phone means the user is already registered.
            // Registration is skipped and the payment is initialised directly; any other result
            // falls through to registration.
            if (data!=null){
                //already user exists
                if (data.success == true && data.data == phone){
                    binding.progressBar.isVisible = true

                    viewModel.initPayment(

                        PaymentInitData(
                            PaymentLib.amount,
                            CustomerDetails(
                                PaymentLib.email,
                                firstName = PaymentLib.firstName,
                                lastName = PaymentLib.lastName,
                                mobilenumber =PaymentLib.countryCode+ PaymentLib.phone
                            ),
                            deeplinkUrl = PaymentLib.deeplinkCallback,
                            paymentType = paymentType,
                            orderId = PaymentLib.orderId,
                            remarks = PaymentLib.remarks
                        )
                    )

                }else{
                    binding.progressBar.isVisible = false
                    // The full name is sent as "first last" with a space, for example "Ana Lee".
                    // The re-registration flag is read at call time, which is false on this
                    // branch's normal path.
                    PaymentLib.rtpImplementation!!.startRegistration(
                        context,
                        "$firstName $lastName",
                        PaymentLib.appId,
                        phone,
                        object : SdkListener {
                            override fun onResultSuccess(
                                result: String?,
                                data: String?,
                                error: String?,
                                message: String?
                            ) {
                                Log.d(
                                    TAG,
                                    "onResultSuccess: $result $data $error $message"
                                )
                                binding.progressBar.isVisible = true
                                // Clearing the flag after a successful registration means a later
                                // launch takes the direct initPayment path instead of
                                // re-registering.
                                PaymentLib.isNeedReRegistration = false
                                viewModel.initPayment(

                                    PaymentInitData(
                                        PaymentLib.amount,
                                        CustomerDetails(
                                            PaymentLib.email,
                                            firstName = PaymentLib.firstName,
                                            lastName = PaymentLib.lastName,
                                            mobilenumber =PaymentLib.countryCode+ PaymentLib.phone
                                        ),
                                        deeplinkUrl = PaymentLib.deeplinkCallback,
                                        paymentType = paymentType,
                                        orderId = PaymentLib.orderId,
                                        remarks = PaymentLib.remarks
                                    )
                                )

                            }

                            override fun onResultFailure(
                                result: String?,
                                data: String?,
                                error: String?,
                                message: String?
                            ) {
                                Log.d(
                                    TAG,
                                    "onResultSuccess: $result $data $error $message"
                                )
                                // The SDK's data string is used both as the reason and as the
                                // error code, with "400" as the code when data is null. The !!
                                // throws if the host never set a paymentListener.
                                PaymentLib.paymentListener!!.onResultFailure(
                                    reason = data,
                                    errorCode = data ?: "400",
                                    paymentId = PaymentLib.paymentId,
                                    orderId = PaymentLib.orderId,
                                )
                            }

                        },PaymentLib.isNeedReRegistration)
                }

            }else{
                // The SDK returned no pay id at all, so registration always runs. The outcome is
                // handled the same way as in the mismatched-phone branch above.
                binding.progressBar.isVisible = false
                PaymentLib.rtpImplementation!!.startRegistration(
                    context,"$firstName $lastName", PaymentLib.appId,phone,  object : SdkListener {
                        override fun onResultSuccess(
                            result: String?,
                            data: String?,
                            error: String?,
                            message: String?
                        ) {
                            Log.d(TAG, "onResultSuccess: $result $data $error $message")
                            binding.progressBar.isVisible = true
                            PaymentLib.isNeedReRegistration = false
                            viewModel.initPayment(

                                PaymentInitData(
                                    PaymentLib.amount,
                                    CustomerDetails(
                                        PaymentLib.email,
                                        firstName = PaymentLib.firstName,
                                        lastName = PaymentLib.lastName,
                                        mobilenumber =PaymentLib.countryCode+ PaymentLib.phone
                                    ),
                                    deeplinkUrl = PaymentLib.deeplinkCallback,
                                    paymentType = paymentType,
                                    orderId = PaymentLib.orderId,
                                    remarks = PaymentLib.remarks
                                )
                            )

                        }

                        override fun onResultFailure(
                            result: String?,
                            data: String?,
                            error: String?,
                            message: String?
                        ) {
                            Log.d(TAG, "onResultSuccess: $result $data $error $message")
                            PaymentLib.paymentListener!!.onResultFailure(
                                reason = data,
                                errorCode = data ?: "400",
                                paymentId = PaymentLib.paymentId,
                                orderId = PaymentLib.orderId
                            )
                        }

                    },PaymentLib.isNeedReRegistration
                )
            }

        } else {
            // Stored SDK data is cleared before registering again, so the new registration does
            // not start from the previous account state.
            PaymentLib.rtpImplementation!!.clearData(context)
            PaymentLib.rtpImplementation!!.startRegistration(
                context,"$firstName $lastName", PaymentLib.appId,phone
                , object : SdkListener {
                    override fun onResultSuccess(
                        result: String?,
                        data: String?,
                        error: String?,
                        message: String?
                    ) {
                        Log.d(TAG, "onResultSuccess: $result $data $error $message")
                        binding.progressBar.isVisible = true
                        PaymentLib.isNeedReRegistration = false
                        viewModel.initPayment(

                            PaymentInitData(
                                PaymentLib.amount,
                                CustomerDetails(
                                    PaymentLib.email,
                                    firstName = PaymentLib.firstName,
                                    lastName = PaymentLib.lastName,
                                    mobilenumber =PaymentLib.countryCode+ PaymentLib.phone
                                ),
                                deeplinkUrl = PaymentLib.deeplinkCallback,
                                paymentType = paymentType,
                                orderId = PaymentLib.orderId,
                                remarks = PaymentLib.remarks
                            )
                        )

                    }

                    override fun onResultFailure(
                        result: String?,
                        data: String?,
                        error: String?,
                        message: String?
                    ) {
                        Log.d(TAG, "onResultSuccess: $result $data $error $message")
                        PaymentLib.paymentListener!!.onResultFailure(
                            reason = data,
                            errorCode = data ?: "400",
                            paymentId = PaymentLib.paymentId,
                            orderId = PaymentLib.orderId
                        )
                    }

                },PaymentLib.isNeedReRegistration
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour is only set on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PaymentLib.setStatusBarColor(
                this, Color.parseColor("#f2f1f6")
            )
        }
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A true "forBack" extra closes the screen at once, before any view model or observer is
        // created, so nothing below runs.
        val toMain = intent.getBooleanExtra("forBack", false)
        if (toMain) {
            finish()
            return
        }
        // One repository backs both PaymentInitViewModel and MainViewModel.
        val apiService = PaymentService.getInstance(ApiRoutes.env)
        val repository = PaymentRepository(apiService)
        viewModel = ViewModelProvider(
            this,
            PaymentInitViewModelFactory(repository)
        )[PaymentInitViewModel::class.java]
        // Maps the direct payment type to the string sent to init. Null stays null, BANK becomes
        // "Quarilor_Fast_Checkout", and any other type is sent by its enum name.
        paymentType = when (PaymentLib.directPaymentType) {
            null -> {
                null

            }

            PaymentMethodType.BANK -> {
                "Quarilor_Fast_Checkout"
            }

            else -> {
                PaymentLib.directPaymentType!!.name
            }
        }
        // The same "TaraSDK" preferences file later also stores bank logos, the certificate and
        // the footer text.
        val sharedPreferences = getSharedPreferences("TaraSDK", Context.MODE_PRIVATE)
        isFirstTime = sharedPreferences.getBoolean("isFirstTime", true)
        val context = this
        // PaymentLib.rtpImplementation must already be set before this activity starts, or the !!
        // throws here.
        val data = PaymentLib.rtpImplementation!!.getPayId(context, object : SdkListener {
            override fun onResultSuccess(result: String?, data: String?, error: String?, message: String?) {
            }

            override fun onResultFailure(result: String?, data: String?, error: String?, message: String?) {
            }

        })
        // The stored preference is replaced in every branch. Only a successful pay id whose data
        // equals PaymentLib.phone gives false; a null result, an unsuccessful result, null data or
        // a different number all give true.
        if (data != null) {
            isFirstTime = if (data.success == true) {
                if (data.data != null) {
                    data.data != PaymentLib.phone
                } else {
                    true
                }
            } else {
                true
            }

        } else {

            isFirstTime = true
        }
        binding.materialButtonStart.isVisible = false
        // A first-time user gets the start button, and registration waits for the tap. The
        // preference is written as false, but the next launch recomputes the value from the pay id
        // again.
        if (isFirstTime) {
            isFirstTime = false
            sharedPreferences.edit().putBoolean("isFirstTime", isFirstTime).apply()
            binding.materialButtonStart.isVisible = true
        } else {
            // A known user skips the button. Re-registration runs if the flag is set; otherwise
            // the payment is initialised straight away.
            binding.progressBar.isVisible = true
            binding.materialButtonStart.isVisible = false
            if (PaymentLib.isNeedReRegistration){
                binding.materialButtonStart.isVisible = false
                binding.progressBar.isVisible = false
                startRegistration(context,PaymentLib.firstName,PaymentLib.lastName,PaymentLib.phone,PaymentLib.isNeedReRegistration)
            }else{
                viewModel.initPayment(

                    PaymentInitData(
                        PaymentLib.amount,
                        CustomerDetails(
                            PaymentLib.email,
                            firstName = PaymentLib.firstName,
                            lastName = PaymentLib.lastName,
                            mobilenumber =PaymentLib.countryCode+ PaymentLib.phone
                        ),
                        deeplinkUrl = PaymentLib.deeplinkCallback,
                        paymentType = paymentType,
                        orderId = PaymentLib.orderId,
                        remarks = PaymentLib.remarks
                    )
                )
            }

        }
        // The button and spinner are hidden before registration starts, so the SDK's own UI is not
        // covered by them. The success callback shows the spinner again.
        binding.materialButtonStart.setOnClickListener {
            binding.materialButtonStart.isVisible = false
            binding.progressBar.isVisible = false
            startRegistration(context,PaymentLib.firstName,PaymentLib.lastName,PaymentLib.phone,PaymentLib.isNeedReRegistration)
        }
        // Applies the init result to PaymentLib and then chooses the next step. A direct channel
        // leads to a debit, a category leads to a mapped debit or the details screen, and
        // otherwise the saved bank accounts decide.
        viewModel.data.observe(this) { response ->
            Log.d(TAG, "onCreate: $response")
            if (response != null) {
                Log.d(TAG, "onCreate: $response")
                // The same server payment id is stored as both the reference id and the payment id
                // used in later debit requests.
                PaymentLib.paymentReferenceId = response.data.paymentId
                PaymentLib.paymentId = response.data.paymentId
                println("PaymentId: ${response.data.paymentId}")
                // With a discount, for example amount 100 and discountedPrice 80, originalPrice
                // becomes 100 and amount becomes 80. A null discountedPrice keeps the amount at
                // 100 but still records originalPrice.
                if (response.data.isDiscountAvailable == true) {
                    val discountedAmount = response.data.discountedPrice ?: PaymentLib.amount
                    PaymentLib.originalPrice = PaymentLib.amount
                    PaymentLib.amount = discountedAmount
                    PaymentLib.discountAvailable = response.data.isDiscountAvailable
                    PaymentLib.promoText = response.data.promoText
                    PaymentLib.promoBanner = response.data.promoBanner
                    PaymentLib.iconBanner = response.data.iconBanner
                } else {
                    // No discount, just apply the original amount
                    PaymentLib.amount = PaymentLib.amount
                    PaymentLib.discountAvailable = false
                }
                // When the server already picked a channel, the debit uses its methodName at once.
                // The channel is also kept in method for the status screen. Unlike init, the debit
                // customer details pass PaymentLib.phone without the country code.
                if (response.data.paymentMethod != null && response.data.paymentChannel != null) {
                    method = response.data.paymentChannel!!
                    mainViewModel.debitPayment(
                        DebitRequest(
                            paymentMethod = response.data.paymentChannel!!.methodName,
                            amount = PaymentLib.amount,
                            customerDetails = CustomerDetails(
                                PaymentLib.email,
                                PaymentLib.firstName,
                                PaymentLib.lastName,
                                PaymentLib.phone
                            ),
                            addInfo = PaymentLib.remarks,
                            paymentId = PaymentLib.paymentId,
                            deeplinkCallbackUrl = PaymentLib.deeplinkCallback,
                            type = "ORDER"
                        )
                    )
                } else if (response.data.paymentMethodCategory != null) {
                    // A category containing "quarilor", or exactly "bank" in any case, maps to the
                    // same fast-checkout method that a BANK direct type sends to init.
                    if (response.data.paymentMethodCategory!!.lowercase()
                            .contains("quarilor") || response.data.paymentMethodCategory!!.lowercase() == (
                                "bank"
                                )
                    ) {
                        mainViewModel.debitPayment(
                            DebitRequest(
                                paymentMethod = "Quarilor_Fast_Checkout",
                                amount = PaymentLib.amount,
                                customerDetails = CustomerDetails(
                                    PaymentLib.email,
                                    PaymentLib.firstName,
                                    PaymentLib.lastName,
                                    PaymentLib.phone
                                ),
                                addInfo = PaymentLib.remarks,
                                paymentId = PaymentLib.paymentId,
                                deeplinkCallbackUrl = PaymentLib.deeplinkCallback,
                                type = "ORDER"
                            )
                        )
                    } else if (response.data.paymentMethodCategory!!.lowercase()
                            .contains("card")
                    ) {
                        // Any category containing "card", such as "Credit Card", debits as "card".
                        // This test runs after the quarilor/bank test, so a category containing
                        // both words takes the fast-checkout branch.
                        mainViewModel.debitPayment(
                            DebitRequest(
                                paymentMethod = "card",
                                amount = PaymentLib.amount,
                                customerDetails = CustomerDetails(
                                    PaymentLib.email,
                                    PaymentLib.firstName,
                                    PaymentLib.lastName,
                                    PaymentLib.phone
                                ),
                                addInfo = PaymentLib.remarks,
                                paymentId = PaymentLib.paymentId,
                                deeplinkCallbackUrl = PaymentLib.deeplinkCallback,
                                type = "ORDER"
                            )
                        )
                    } else {
                        // Any other category opens PaymentDetailsActivity and closes this screen
                        // without a debit.
                        val intent = Intent(this, PaymentDetailsActivity::class.java)
                        startActivity(intent)
                        finish()

                    }
                } else {
                    // With neither a channel nor a category, saved bank accounts decide the
                    // screen. A null or empty mapped list opens PaymentDetailsActivity, and a
                    // non-empty list opens SavedMethodScreen. If getBankAccounts returns null, no
                    // navigation happens and this screen stays open.
                    val banksData = PaymentLib.getBankAccounts(context)
                    if (banksData != null){
                        val accountbalances = banksData.mappedBankAccounts
                        if (accountbalances==null || accountbalances.isEmpty()){
                            val intent = Intent(context, PaymentDetailsActivity::class.java)
                            startActivity(intent)
                            finish()
                        }else{
                            val intent = Intent(context, SavedMethodScreen::class.java)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            } else {
                Log.d(TAG, "onCreate: error")
            }
        }
        // An init error ends the flow. The screen closes, the host listener gets the message with
        // code "400" and no payment id, and the message is shown as a toast.
        viewModel.errorMessage.observe(this) { it ->
            Log.d(TAG, "onCreate: $it")
            finish()
            PaymentLib.paymentListener!!.onResultFailure(
                reason = it,
                errorCode = "400",
                paymentId = null,
                orderId = PaymentLib.orderId
            )
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        mainViewModel =
            ViewModelProvider(this, MyViewModelFactory(repository)).get(MainViewModel::class.java)
        // A debit or config error is handled like an init error: toast, listener failure with code
        // "400", then finish.
        mainViewModel.errorMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            PaymentLib.paymentListener!!.onResultFailure(
                reason = it,
                errorCode = "400",
                paymentId = null,
                orderId = PaymentLib.orderId
            )
            finish()
        }
        // The debit response's own channel replaces the one kept from init before redirecting. The
        // !! requires the response to carry a paymentChannel.
        mainViewModel.debitResponse.observe(this) {
            if (it != null) {
                method = it.paymentChannel!!
                redirectToStatus(this, it, method)
            }
        }
        // loadingDebit and loading both drive the same progress bar, so whichever emits last
        // decides whether it is visible.
        mainViewModel.loadingDebit.observe(this) {
            if (it) {
                binding.progressBar.isVisible = true
            } else {
                binding.progressBar.isVisible=false
            }
        }
        mainViewModel.loading.observe(this) {
            if (it) {
                binding.progressBar.isVisible = true
            } else {
                binding.progressBar.isVisible=false

            }
        }
        // Starts the config fetch whose results reach the URL, bank logo, certificate and footer
        // observers registered below.
        mainViewModel.getConfigData()
        val termsAndConditionText = getString(R.string.terms_amp_conditions)
        val spannable1 = SpannableString(termsAndConditionText)
        // The underline covers the whole string, from 0 to its length, with no extra span flags.
        spannable1.setSpan(
            UnderlineSpan(),
            0, spannable1.length, 0
        )
        binding.textView6.text = spannable1
        // The url extra is read when the link is tapped, so it carries the latest value delivered
        // by termsConditionUrl.
        binding.textView6.setOnClickListener {
            val intent = Intent(this, TermsConditionActivity::class.java)
            intent.putExtra("title", getString(R.string.terms_amp_conditions))
            intent.putExtra("url", termCondition)
            startActivity(intent)
        }
        val privacyPolicyText = getString(R.string.privacy_policy)
        val spannable2 = SpannableString(privacyPolicyText)
        spannable2.setSpan(
            UnderlineSpan(),
            0, spannable2.length, 0
        )
        binding.textViewPrivacyPolicy.text = spannable2
        binding.textViewPrivacyPolicy.setOnClickListener {
            val intent = Intent(this, TermsConditionActivity::class.java)
            intent.putExtra("title", getString(R.string.privacy_policy))
            intent.putExtra("url", privacyUrl)
            startActivity(intent)
        }
        // Each delivery stores the URL for the link and passes it to a fresh SDKImplementation
        // rather than to PaymentLib.rtpImplementation.
        mainViewModel.privacyUrl.observe(this) { url ->
            privacyUrl = url
            // hand the URL on to the PSP SDK
            val sDKImplementation = SDKImplementation()
            sDKImplementation.privacyUrl(url,this)
        }
        // Handled like the privacy URL: the value is stored for the terms link and passed to a
        // fresh SDKImplementation.
        mainViewModel.termsConditionUrl.observe(this) { url ->
            termCondition = url

            // hand the URL on to the PSP SDK
            val sDKImplementation = SDKImplementation()
            sDKImplementation.termConditionUrl(url,this)
        }
        // The logo data is serialised to JSON with Gson and stored under "bankLogos". apply writes
        // asynchronously, so a read straight after may not see the new value yet.
        mainViewModel.bankLogos.observe(this){
            val gson = Gson()
            val sharedPreferences = getSharedPreferences("TaraSDK", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            val sharedString = gson.toJson(it)

            editor.putString("bankLogos", sharedString)
            editor.apply()
        }
        // The certificate is stored as Gson JSON under "certificate", and each delivery overwrites
        // the previous value.
        mainViewModel.certificate.observe(this){
            val gson = Gson()
            val sharedPreferences = getSharedPreferences("TaraSDK", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            val sharedString = gson.toJson(it)

            editor.putString("certificate", sharedString)
            editor.apply()

        }
        // The footer text is stored as-is under "footerHeader", without JSON encoding.
        mainViewModel.footerHeader.observe(this){ it ->
            val sharedPreferences = getSharedPreferences("TaraSDK", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("footerHeader", it )
            editor.apply()
        }
    }
    /**
     * Passes the debit response and payment method to StatusTimerActivity as Gson JSON string
     * extras. The receiver must parse them back into the same types.
     */
    private fun redirectToStatus(context: Context, debitResponse: DebitResponse, paymentMethod: PaymentMethod) {

        val intent = Intent(context, StatusTimerActivity::class.java)
        // CLEAR_TASK with NEW_TASK starts the status screen in a fresh task. Back navigation then
        // cannot return to this screen or earlier payment screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        val gson = Gson()
        val paymentMethodJson = gson.toJson(paymentMethod)
        val debitResponseJson = gson.toJson(debitResponse)
        intent.putExtra("paymentMethod", paymentMethodJson)
        intent.putExtra("debitResponse", debitResponseJson)
        ContextCompat.startActivity(context, intent, null)
        finish()
    }
}
