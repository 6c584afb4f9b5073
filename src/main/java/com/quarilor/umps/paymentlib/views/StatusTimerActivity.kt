/*
 * Runs the waiting screen for a payment that has already been created. It parses the selected
 * PaymentMethod and the DebitResponse passed as JSON extras, then shows instructions, a QR code, a
 * web view or an SDK flow that fits the method, and counts down ten minutes. On every tick whose
 * seconds value is a multiple of five, it asks PubSubViewModel for the payment status, and the
 * LiveData observer set up in onCreate moves to the success or failed screen once the status
 * becomes SUCCESS or FAILED. SDK failure callbacks and the timeout also lead to the failed screen,
 * and confirming the cancel dialog returns to OnboardingActivity. The timer, pubSubViewModel,
 * paymentMethod and debitResponse are shared by all these paths and are set in onCreate before any
 * tick or callback is handled.
 */
package com.quarilor.umps.paymentlib.views

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarilor.umps.paymentlib.CancelPaymentDialogListener
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.R
import com.quarilor.umps.paymentlib.SucessActivity
import com.quarilor.umps.paymentlib.Utils
import com.quarilor.umps.paymentlib.data.PaymentService
import com.quarilor.umps.paymentlib.data.models.DebitResponse
import com.quarilor.umps.paymentlib.data.models.PaymentMethod
import com.quarilor.umps.paymentlib.data.models.PaymentMethodType
import com.quarilor.umps.paymentlib.data.repository.PaymentRepository
import com.quarilor.umps.paymentlib.data.viewmodel.PubSubViewModel
import com.quarilor.umps.paymentlib.data.viewmodel.PubSubViewModelFactory
import com.quarilor.umps.paymentlib.databinding.ActivityStatusTimerBinding
import com.quarilor.umps.pspsdk.accountSetup.SdkListener
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * Also acts as the CancelPaymentDialogListener for the dialog opened by both the back icon and the
 * system back button.
 */
class StatusTimerActivity : AppCompatActivity(), CancelPaymentDialogListener {
    /**
     * Assigned near the end of onCreate, after the timer has started; onTick reads it, so it must
     * be set before the first tick is handled.
     */
    lateinit var pubSubViewModel: PubSubViewModel

    /**
     * Set to true in onCreate, onStart, onResume and onRestart, and set to false in onStop and
     * onDestroy.
     */
    var isActivityRunning = false;

    /**
     * Created by startCountDownTimer in onCreate. The status observer, markPaymentFailed and
     * onPositiveButtonClicked cancel it through !!, so they depend on onCreate having run.
     */
    var timer: CountDownTimer? = null
    internal val TAG = "StatusTimerActivity"

    var projectId = "your-gcp-project-id"
    /**
     * onCreate appends debitResponse.paymentReferenceId, so the final value differs for each
     * payment reference.
     */
    var subId = "tara-payment-topic-sub-"
    var topicName = "tara-payment-topic"
    private val scope = "https://www.googleapis.com/auth/cloud-platform"


    /**
     * Both are parsed from intent extras in onCreate and then read by redirectToNextStep, the
     * timer and the result screens.
     */
    lateinit var paymentMethod: PaymentMethod
    lateinit var debitResponse: DebitResponse

    var isFromPrimaryMethod = false

    var bottomSheetDialog: BottomSheetDialog? = null


    var methodJson =
        "{\"channelLogoUrl\":\"https://img.example/app/icons/5609_APP_ICON_1675251413838.png\",\"id\":\"359aeb9f-06cf-428f-8b4f-58ae629fd253\",\"isActive\":true,\"isLinkable\":false,\"isPopular\":false,\"langType\":{\"en\":\"Virtual Account\",\"id\":\"Virtual Account\"},\"logoUrl\":\"https://img.example/app/icons/17203_APP_ICON_1673545924383.\",\"name\":\"VA_PERMATA\",\"orderBy\":0,\"pg\":\"MCPAYMENT\",\"type\":\"VA\"}"
    var debitJson =
        "{\"statusMessage\":\"ACTIVE\",\"statusCode\":201,\"transactionId\":\"c6de9aec-637a-4200-ad1c-8c5a4aff758d\",\"paymentReferenceId\":\"b4008591-3a5e-421a-ab7e-44e46be8b9c5\",\"amount\":90000,\"transactionTime\":null,\"expiredTime\":\"2023-06-08T00:16:19.265+07:00\",\"remarks\":null,\"pg\":\"mcpayment\",\"payment_id\":null,\"paymentCode\":\"7888001084546975\",\"deeplinkUrl\":null,\"generateQrCodeUrl\":null,\"redirectAppUrl\":null,\"redirectHttpUrl\":null,\"getStatusUrl\":null,\"rtpregistered\":false}"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //check for android 6.0 and above
        if (Build.VERSION.SDK_INT >= 23) {
            PaymentLib.setStatusBarColor(this, Color.parseColor("#f2f1f6"))
        }
        val binding = ActivityStatusTimerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backIcon.setOnClickListener {
            // The activity passes itself as the dialog listener, so confirming the dialog lands in
            // onPositiveButtonClicked; PaymentLib.paymentListener must already be set, because of
            // the !!.
            Utils().showCancelPaymentDialog(this, PaymentLib.paymentListener!!, this)
        }

        // The caller must pass extras: paymentMethod and debitResponse as JSON strings, plus the
        // flags and values that choose the start path below.
        val extras = intent.extras!!
        val paymentmethod1 = extras.getString("paymentMethod")
        val debitResponse1 = extras.getString("debitResponse")

        val fromPrimaryMethod = extras.getBoolean("isFromPrimaryMethod")
        val directRTP = extras.getBoolean("directRTP")
        // Bundle.getLong returns 0 when the key is absent; accountTokenId and bicCode are only
        // used on the directRTP path, where bicCode must be non-null.
        val accountTokenId = extras.getLong("accountTokenId")
        val bicCode = extras.getString("bicCode")


        val service: PaymentService = PaymentService.getInstance(PaymentLib.env)
        val repository = PaymentRepository(service)


        val gson = Gson()
        // TypeToken captures the target type for Gson; malformed JSON in either extra makes Gson
        // throw here, before any payment starts.
        val paymentMethodType = object : TypeToken<PaymentMethod>() {}.type

        val debitResponseType = object : TypeToken<DebitResponse>() {}.type
        val methodJson: PaymentMethod = gson.fromJson(
            paymentmethod1,
            paymentMethodType
        )



        val debitResponseJson: DebitResponse = gson.fromJson(
            debitResponse1,
            debitResponseType
        )


        paymentMethod = methodJson
        debitResponse = debitResponseJson

        Log.d(TAG, "onCreate: JSON $paymentmethod1")
        Log.d(TAG, "onCreate: JSON $debitResponse1")
        Log.d(TAG, "onCreate: $paymentMethod")
        Log.d(TAG, "onCreate: $debitResponse")


        // Example: a paymentReferenceId of abc turns subId into tara-payment-topic-sub-abc.
        subId += debitResponse.paymentReferenceId


        binding.textViewTimer.text = "00:00"
        // 1000 * 60 * 10 = 600000 ms, a ten-minute countdown that ticks once per second; the label
        // shows 00:00 until the first tick replaces it.
        startCountDownTimer(1000 * 60 * 10, binding.textViewTimer)



        // Clears any fragment still in the container, for instance one the FragmentManager
        // restored after the activity was recreated, before a path below may add a new one.
        removeFragment(binding)
        binding.vaLayout.visibility = View.GONE

        // Exactly one start path is taken: the saved default source, a direct RTP with the passed
        // bic and account token, or the type-based dispatch in redirectToNextStep. If
        // fromPrimaryMethod is set but no default source exists, no payment is started and only
        // the timer and polling run.
        if (fromPrimaryMethod) {

            var primarySource = PaymentLib.getDefaultPaymentMethod(this)

            if (primarySource != null && primarySource.isDefault) {

                //change UI
                binding.vaLayout.visibility = View.GONE
                binding.textViewDescription.text =
                    getString(R.string.complete_payment_on_sdk, paymentMethod.name!!.replace("_", " "))

                if (primarySource.cardType == "ACCOUNT") {
                    startPaymentUsingPrimarySource(this, primarySource!!.bic!!, primarySource.accountTokenId!!)
                } else {
                    startPaymentUsingPrimarySource(this, primarySource!!.bic!!, primarySource.accountTokenId!!)
                }

            }
        } else if (directRTP) {

            //change UI
            binding.vaLayout.visibility = View.GONE
            binding.textViewDescription.text =
                getString(R.string.complete_payment_on_sdk, paymentMethod.name!!.replace("_", " "))

            startPaymentUsingPrimarySource(this, bicCode!!, accountTokenId)
        } else {
            redirectToNextStep(binding)
        }



        Log.d(TAG, "onCreate: " + subId)
        Log.d(TAG, "onCreate: " + subId)
        //pubsub
        pubSubViewModel = ViewModelProvider(this, PubSubViewModelFactory(repository)).get(
            PubSubViewModel::class.java
        )

        isActivityRunning = true

        // The observer acts only when httpStatus is OK or SUCCESS. SUCCESS stops the timer and
        // opens the success screen, FAILED opens the failed screen, and PENDING or any other
        // status leaves the timer polling. In those responses data must be non-null, because of
        // the !!.
        pubSubViewModel.getTransactionStatusLiveData().observe(this) { responseModel ->
            Log.d(
                TAG,
                "onCreate: " + responseModel
            )
            if (responseModel != null) {
                if (responseModel.httpStatus == "OK" || responseModel.httpStatus == "SUCCESS") {
                    if (responseModel.data!!.paymentStatus == "SUCCESS") {
                        timer!!.cancel()
                        showBottomSheetDialogSuccess(
                            responseModel.data!!.paymentId,
                            responseModel.data!!.paymentStatus,
                            PaymentLib.orderId, "Payment Success"
                        )
                        // Runs after the result helper has already called finish(), so it only
                        // clears the container while the activity winds down.
                        removeFragment(binding)
                    } else if (responseModel.data!!.paymentStatus == "FAILED") {
                        timer!!.cancel()

                        showBottomSheetDialogFailed(
                            responseModel.data!!.paymentId,
                            responseModel.data!!.paymentStatus,
                            PaymentLib.orderId,
                            "Payment FAILED"
                        )
                        removeFragment(binding)
                    } else if (responseModel.data!!.paymentStatus == "PENDING") {
                    }
                }
            }
        }


    }

    /**
     * Back never leaves this screen directly; it opens the same cancel dialog as the back icon.
     */
    override fun onBackPressed() {


        Utils().showCancelPaymentDialog(this, PaymentLib.paymentListener!!, this)

    }


    override fun onStart() {
        super.onStart()
        isActivityRunning = true
    }

    override fun onStop() {
        super.onStop()
        isActivityRunning = false
    }

    override fun onResume() {
        super.onResume()
        isActivityRunning = true

    }

    override fun onDestroy() {
        // Cancelling here stops further ticks and onFinish, which would otherwise keep polling and
        // open the failed screen after this activity is gone.
        timer?.cancel()
        super.onDestroy()
        isActivityRunning = false
    }

    /**
     * Removes whatever fragment occupies fragmentContainerView, if there is one. commit is
     * asynchronous, so the removal takes effect on a later pass of the main thread.
     */
    fun removeFragment(binding: ActivityStatusTimerBinding) {
        val frag = supportFragmentManager.findFragmentById(
            binding.fragmentContainerView.id
        )
        frag?.let {
            val trans = supportFragmentManager.beginTransaction()
            trans.remove(it)
            trans.commit()
        }




    }

    /**
     * Chooses the UI by a case-insensitive substring match of paymentMethod.type against each type
     * name, in a fixed order: QRIS, VA, EMoney, netbanking, fast checkout, card, then a fallback.
     * The first match wins, so a type string that contains two of these names is handled by the
     * earlier branch.
     */
    fun redirectToNextStep(binding: ActivityStatusTimerBinding) {
        //check if the payment method is VA,QRIS or RTP,EWALLET ,NETBANKING then perform the action


        if (paymentMethod.type!!.toString().lowercase()
                .contains(PaymentMethodType.QRIS.toString().lowercase())
        ) {

            //change UI
            binding.vaLayout.visibility = View.GONE
            binding.textViewDescription.text = getString(R.string.scan_the_qr_code)


            //check if the deeplink is not null or empty
            if (debitResponse.deeplinkUrl?.toString().isNullOrEmpty()) {
                //change UI

                binding.imageViewQR.visibility = View.GONE
                Log.d(TAG, "redirectToNextStep: deeplinkUrl is null or empty")
            } else {
                //change UI
                binding.imageViewQR.visibility = View.VISIBLE
                // NO_CACHE makes Picasso skip its disk cache lookup, so the QR image is fetched
                // fresh every time.
                Picasso.get()
                    .load(debitResponse.deeplinkUrl?.toString())
                    .networkPolicy(NetworkPolicy.NO_CACHE)

                    .into(binding.imageViewQR)
            }
        } else if (paymentMethod.type!!.toString().lowercase()
                .contains(PaymentMethodType.VA.toString().lowercase())
        ) {
            //change UI

            binding.vaLayout.visibility = View.VISIBLE
            binding.textViewDescription.text = getString(R.string.description_va)
            binding.textViewDescription.gravity = Gravity.CENTER
            binding.textViewDescription.textAlignment = View.TEXT_ALIGNMENT_CENTER
            // Example: VA_PERMATA becomes VA PERMATA once the underscore is swapped, and
            // replaceFirst then drops the first VA, leaving PERMATA with a leading space.
            binding.textViewBankName.text = paymentMethod.name.toString().replace("_", " ").uppercase()
                .replaceFirst("VA", "")
            // Falls back to transactionId when paymentCode is null, and to an empty string when
            // both are null.
            binding.textViewAccountNumber.text =
                debitResponse.paymentCode?.toString() ?: debitResponse.transactionId ?: ""

            binding.textViewAmountVA.text =
                Utils.currencyFormatter(debitResponse.amount.toDouble())

            // Each of the three VA fields copies its own displayed text to the clipboard when
            // tapped and confirms with a toast.
            binding.textViewAccountNumber.setOnClickListener {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    getString(R.string.account_number),
                    binding.textViewAccountNumber.text.toString()
                )

                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    this,
                    getString(R.string.account_number_copied),
                    Toast.LENGTH_SHORT
                ).show()
            }

            binding.textViewBankName.setOnClickListener {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    getString(R.string.bank_name),
                    binding.textViewBankName.text.toString()
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    this,
                    getString(R.string.bank_name_copied),
                    Toast.LENGTH_SHORT
                ).show()
            }

            binding.textViewAmountVA.setOnClickListener {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    getString(R.string.amount),
                    binding.textViewAmountVA.text.toString()
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    this,
                    getString(R.string.amount_copied),
                    Toast.LENGTH_SHORT
                ).show()
            }


        } else if (paymentMethod.type!!.toString().lowercase()
                .contains(PaymentMethodType.EMoney.toString().lowercase())
        ) {
            //change UI

            binding.vaLayout.visibility = View.GONE
            binding.textViewDescription.text =
                getString(R.string.payment_instructions, paymentMethod.name!!.replace("_", " "))
            binding.textViewDescription.gravity = Gravity.CENTER
            binding.textViewDescription.textAlignment = View.TEXT_ALIGNMENT_CENTER

            // The instruction text depends on whether a QR image is available; one of these
            // branches always replaces the text set just above.
            if (debitResponse.generateQrCodeUrl?.toString().isNullOrEmpty()) {
                //change UI
                binding.imageViewQR.visibility = View.GONE
                binding.textViewDescription.text = getString(
                    R.string.payment_instructions_1,
                    paymentMethod.name!!.replace("_", " ")
                )
                Log.d(TAG, "redirectToNextStep: deeplinkUrl is null or empty")
            } else {
                binding.textViewDescription.text =
                    getString(
                        R.string.payment_instructions,
                        paymentMethod.name!!.replace("_", " ")
                    )
                binding.imageViewQR.visibility = View.VISIBLE
                Picasso.get()
                    .load(debitResponse.generateQrCodeUrl?.toString())
                    .networkPolicy(NetworkPolicy.NO_CACHE)

                    .into(binding.imageViewQR)
            }


            //open intent to navigate to the payment app
            var url =
                debitResponse.deeplinkUrl?.toString().takeIf {
                    !it.isNullOrEmpty()
                } ?: debitResponse.redirectHttpUrl?.toString()
                    .takeIf { !it.isNullOrEmpty() }
                ?: debitResponse.redirectAppUrl?.toString()

            // url is the first non-empty value of deeplinkUrl and redirectHttpUrl; otherwise it is
            // redirectAppUrl as it stands, which may still be null or empty.
            Log.d(TAG, "redirectToNextStep" + url)
            // An ActivityNotFoundException from openLinkInCustomTab becomes a toast asking the
            // user to install the payment app; the timer keeps running either way.
            try {
                Utils.openLinkInCustomTab(
                    this,
                    url,
                    binding,
                    supportFragmentManager,
                    getString(R.string.install_payment_app, paymentMethod.name)
                )


            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    getString(R.string.install_payment_app, paymentMethod.name),
                    Toast.LENGTH_SHORT
                ).show()
                e.printStackTrace()
            }
        } else if (paymentMethod.type!!.toString().lowercase()
                .contains(PaymentMethodType.netbanking.toString().lowercase())
        ) {

            //change UI

            binding.vaLayout.visibility = View.GONE

            binding.textViewDescription.text =
                getString(R.string.payment_instructions, paymentMethod.name!!.replace("_", " "))

            binding.textViewDescription.gravity = Gravity.CENTER
            binding.textViewDescription.textAlignment = View.TEXT_ALIGNMENT_CENTER



            if (debitResponse.generateQrCodeUrl?.toString().isNullOrEmpty()) {
                //change UI

                binding.imageViewQR.visibility = View.GONE
                Log.d(TAG, "redirectToNextStep: deeplinkUrl is null or empty")
            } else {
                //change UI
                binding.imageViewQR.visibility = View.VISIBLE
                Picasso.get()
                    .load(debitResponse.generateQrCodeUrl?.toString())
                    .networkPolicy(NetworkPolicy.NO_CACHE)

                    .into(binding.imageViewQR)
            }
            // Unlike the EMoney branch, this chain skips only null values, not empty strings, and
            // prefers redirectAppUrl over redirectHttpUrl. At least one of the three must be
            // non-null, because of url!! below.
            var url =
                debitResponse.deeplinkUrl?.toString()
                    ?: debitResponse.redirectAppUrl?.toString()
                    ?: debitResponse.redirectHttpUrl?.toString()


            openWebViewFragment(url!!, binding)
        } else if (
            paymentMethod.type!!.toString().lowercase()
                .contains("Quarilor_Fast_Checkout".lowercase())
            || paymentMethod.type!!.toString().lowercase()
                .contains("Quarilor_Fast_Checkout".lowercase().replace("_", " "))
        ) {
            // Matches "quarilor_fast_checkout" written either with underscores or with spaces.
            binding.vaLayout.visibility = View.GONE
            binding.textViewDescription.text =
                getString(R.string.complete_payment_on_sdk, "Bank Account")
            // The fast checkout flow passes only paymentId and amount to the SDK, unlike the
            // primary-source path; its failures come back through markPaymentFailed.
            startPaymentUsingRTP(this)

        } else if (
            paymentMethod.type!!.toString().lowercase()
                .contains(PaymentMethodType.card.toString().lowercase())
            || paymentMethod.type!!.toString().lowercase()
                .contains(PaymentMethodType.card.toString().lowercase().replace("_", " "))
        ) {
            binding.vaLayout.visibility = View.GONE
            binding.textViewDescription.text =
                getString(R.string.complete_payment_on_sdk, paymentMethod.name!!.replace("_", " "))

            startPaymentUsingCard(this)

        } else {
            //open webview
            Log.d(TAG, "redirectToNextStep: No method found")
            binding.vaLayout.visibility = View.GONE
            binding.textViewDescription.text =
                getString(R.string.payment_instructions, paymentMethod.name!!.replace("_", " "))


            // The fallback prefers redirectHttpUrl, then redirectAppUrl. With neither, only a log
            // is written and the screen shows just the instructions and the timer.
            var urlOpen = debitResponse.redirectHttpUrl?.toString()
                ?: debitResponse.redirectAppUrl?.toString() ?: ""
            if (urlOpen.length > 0) {
                openWebViewFragment(
                    urlOpen, binding
                )
            }else{
                Log.d(TAG, "redirectToNextStep:No url found")
            }
        }
    }

    /**
     * Hands the url to CommonWebViewFragment through its arguments and replaces whatever the
     * container holds, so only one web view is shown at a time.
     */
    private fun openWebViewFragment(url: String, binding: ActivityStatusTimerBinding) {
        val bundle1 = Bundle()
        val myFragmentis = CommonWebViewFragment()
        var transaction = supportFragmentManager.beginTransaction()

        bundle1.putString("url", url)
        myFragmentis.arguments = bundle1
        transaction.replace(binding.fragmentContainerView.id, myFragmentis)
        transaction.setReorderingAllowed(true)
        transaction.commit()
    }


    /**
     * min is a duration in milliseconds. The timer counts it down in one-second steps, writes
     * mm:ss into tv_timer, and polls the payment status on ticks whose seconds value is a multiple
     * of five.
     */
    private fun startCountDownTimer(min: Long, tv_timer: TextView) {
        timer = object : CountDownTimer(min, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 594000 ms left gives 594 % 60 = 54 seconds and 594000 / 60000 = 9
                // minutes, shown as 09:54; 595000 ms gives 55 seconds and triggers a poll.
                val seconds = (millisUntilFinished / 1000).toInt() % 60
                val minutes = (millisUntilFinished / (1000 * 60) % 60).toInt()
                val hours = (millisUntilFinished / (1000 * 60 * 60) % 24)
                tv_timer.text = String.format("%02d:%02d", minutes, seconds)
                // poll the payment status every 5 seconds
                if (seconds % 5 == 0) {
                    pubSubViewModel.getPaymentStatus(debitResponse.paymentReferenceId)
                }
            }

            // On timeout the reported status is PENDING. The reason contains no cancel words, so
            // the failed screen shows the amount-failed message.
            override fun onFinish() {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.time_out),
                    Toast.LENGTH_LONG
                ).show()

                showBottomSheetDialogFailed(
                    PaymentLib.paymentId, "PENDING",
                    PaymentLib.orderId, "Payment failed due to timeout"
                )
            }
        }.start()
    }


    override fun onRestart() {
        super.onRestart()
        isActivityRunning = true
    }


    /**
     * Registered in a field initializer, which meets the rule that activity result callers must be
     * registered before the activity starts. The callback only logs, and it treats RESULT_OK and 1
     * the same way.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            Log.d(TAG, "startForResult: resultCode" + result.resultCode)
            Log.d(TAG, "startForResult: data" + result.data)
            if (result.resultCode == Activity.RESULT_OK ||
                result.resultCode == 1
            ) {
                // the result is only logged
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                // nothing to do when cancelled
            }
        }


    /**
     * Posts to the main looper, so cancelling the timer and opening the failed screen run on the
     * main thread whatever thread the SDK callback uses. reason becomes errorDescription, so any
     * cancel words in it select the cancelled message.
     */
    internal fun markPaymentFailed(reason: String) {

        val hand = Handler(Looper.getMainLooper())
        hand.post(object : Runnable {
            override fun run() {
                timer!!.cancel()
                showBottomSheetDialogFailed(
                    PaymentLib.paymentId,
                    "FAILED",
                    PaymentLib.orderId,
                    reason
                )
            }
        })

    }


    /**
     * Reports success to PaymentLib.paymentListener first, then replaces this screen with
     * SucessActivity; the message handed to that activity is built from PaymentLib.amount.
     */
    private fun showBottomSheetDialogSuccess(
        paymentId: String?,
        paymentStatus: String?,
        orderId: String?,
        errorDescription: String?
    ) {


        PaymentLib.paymentListener!!.onResultSuccess(paymentId, orderId, null)
        //move to success activity
        val intent = Intent(this, SucessActivity::class.java)
        intent.putExtra("paymentId", paymentId)
        intent.putExtra("paymentStatus", paymentStatus)
        intent.putExtra("orderId", orderId)
        // CLEAR_TOP removes the activities above an existing SucessActivity in the task, and
        // finish() below then ends this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(
            "errorDescription",
            "All Done! Your payment of ${Utils.currencyFormatter(PaymentLib.amount)} is successful. Now Enjoy your order !"
        )
        startActivity(intent)
        finish()

    }

    internal fun showBottomSheetDialogFailed(
        paymentId: String?,
        paymentStatus: String?,
        orderId: String?,
        errorDescription: String?
    ) {
        // The failure is always reported with code 400 before navigation. errorDescription must be
        // non-null, because of the !! checks below.
        PaymentLib.paymentListener!!.onResultFailure(errorDescription, "400", paymentId, orderId)
        //move to failed activity
        val intent = Intent(this, FailedActivity::class.java)
        intent.putExtra("paymentId", paymentId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("paymentStatus", paymentStatus)
        intent.putExtra("orderId", orderId)
        // Example: User cancelled lowercases to user cancelled and matches the first test, giving
        // the cancelled message; Payment FAILED matches none of the tests and gets the
        // amount-failed message. errorReason always carries the original text.
        if (errorDescription!!.toString().lowercase()
                .contains("cancelled")
            || errorDescription!!.contains("back")
            || errorDescription!!.contains("back pressed")
            || errorDescription!!.contains("cancel")
        ) {
            intent.putExtra(
                "errorDescription",
                "Oops! Payment cancelled."
            )
            intent.putExtra(
                "errorReason",
                errorDescription
            )  //errorDescription is equal to cancel reason
        } else {
            intent.putExtra(
                "errorDescription",
                "Oops! Your payment of ${Utils.currencyFormatter(PaymentLib.amount)} is failed. Please try again."
            )

            intent.putExtra(
                "errorReason",
                errorDescription
            )
        }
        startActivity(intent)
        finish()
    }


    /**
     * Confirming the cancel dialog stops the countdown and returns to OnboardingActivity with
     * forBack set, then finishes this screen; this method does not report to paymentListener
     * itself.
     */
    override fun onPositiveButtonClicked() {
        timer!!.cancel()
        var intentOnboarding = Intent(this, OnboardingActivity::class.java)
        intentOnboarding.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentOnboarding.putExtra("forBack", true)
        startActivity(intentOnboarding)
        finish()
    }

    /**
     * Declining the dialog leaves the payment, the timer and the polling running.
     */
    override fun onNegativeButtonClicked() {

    }

    /**
     * Success needs no action in this callback, because the status observer handles it. On failure
     * a non-empty accountid becomes the reason; otherwise status is used and must be non-null.
     */
    fun startPaymentUsingRTP(context: Context) {




        Log.d(TAG, "startPaymentUsingRTP: " + PaymentLib.amount)
        PaymentLib.startRTPPaymentDirectStandlone(
            context,
            PaymentLib.paymentId,
            PaymentLib.amount,
            object : SdkListener {
                override fun onResultFailure(accountid: String?, status: String?, message: String?, url: String?) {
                    Log.d(TAG, "onResultFailure: $accountid $status $message $url")
                    if (accountid != null && accountid.length > 0) {
                        markPaymentFailed(accountid)
                    } else {
                        markPaymentFailed(status!!)
                    }
                }

                override fun onResultSuccess(accountid: String?, status: String?, message: String?, url: String?) {
                }
            }
        )


    }

    /**
     * Handles failures the same way as startPaymentUsingRTP, but
     * PaymentLib.startRTPPaymentPrimarySource also receives the bic and accountId of the chosen
     * source.
     */
    fun startPaymentUsingPrimarySource(
        context: Context,
        bic: String,
        accountId: Long,
    ) {

        Log.d(TAG, "startPaymentUsingRTP: " + PaymentLib.amount)
        PaymentLib.startRTPPaymentPrimarySource(
            context,
            PaymentLib.paymentId,
            PaymentLib.amount,
            object : SdkListener {
                override fun onResultFailure(accountid: String?, status: String?, message: String?, url: String?) {
                    Log.d(TAG, "onResultFailure: $accountid $status $message $url")
                    if (accountid != null && accountid.length > 0) {
                        markPaymentFailed(accountid)
                    } else {
                        markPaymentFailed(status!!)
                    }
                }

                override fun onResultSuccess(accountid: String?, status: String?, message: String?, url: String?) {
                }
            },
            bic,
            accountId
        )


    }

    /**
     * Calls getBankAccounts and then starts the card flow for PaymentLib.paymentId and amount.
     * Success is only logged, and completion comes from status polling; failures go through
     * markPaymentFailed, as on the RTP paths.
     */
    fun startPaymentUsingCard(context: Context) {
        Log.d(TAG, "startPaymentUsingCard: " + PaymentLib.amount)

        PaymentLib.getBankAccounts(context)




        PaymentLib.startDirectCardPayment(
            context,
            PaymentLib.paymentId,
            PaymentLib.amount,
            object : SdkListener {
                override fun onResultSuccess(accountid: String?, status: String?, message: String?, url: String?) {
                    Log.d(TAG, "onResultSuccess: $accountid $status $message $url")
                }

                override fun onResultFailure(accountid: String?, status: String?, message: String?, url: String?) {
                    Log.d(TAG, "onResultFailure: $accountid $status $message $url")
                    if (accountid != null && accountid.length > 0) {
                        markPaymentFailed(accountid)
                    } else {
                        markPaymentFailed(status!!)
                    }
                }
            }
        )


    }


}
