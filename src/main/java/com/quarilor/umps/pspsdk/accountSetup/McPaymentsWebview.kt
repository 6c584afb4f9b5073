/*
 * Runs the web step of card binding and merchant payment. It reads the target URL and transaction
 * data from the launching intent, shows the page in a WebView behind a progress overlay, and
 * checks the transaction once the flow reaches a callback page. For ADD_CARD, an inline inspecting
 * client watches page loads and request bodies. Reaching a callback page leads to Track(false),
 * which fetches the bound account details and, when an amount was passed in, starts a direct
 * payment with the first mapped account. For MERCH_PAYMENT, the client comes from
 * mcPaymentsOnCreateWebViewClient, a 210-second window is opened, and Track() polls the tracker
 * every five seconds while the status stays pending. closeWebViewATimer is the shared stop step:
 * it sets dontCallTrack and clears trackAgain so later page events and pending polls end, and most
 * outcomes are reported to SDKImplementation.sdkListener before the activity finishes.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast

import com.acsbendi.requestinspectorwebview.RequestInspectorWebViewClient
import com.acsbendi.requestinspectorwebview.WebViewRequest
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.CustomerProfileRequest
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.TrackAccountDetailsRequest
import com.quarilor.umps.pspsdk.models.TrackAccountDetailsResponse
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.decodeString
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.pspsdk.utils.saveCustomerProfile

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import org.jetbrains.anko.alert

class McPaymentsWebview : SdkBaseActivity() {
    /**
     * Keys for the intent extras read in onCreate and by the tracking calls; the companion also
     * inherits from SdkCommonMembers.
     */
    companion object : SdkCommonMembers() {
        const val SEAMLESSURL: String= "Seamless_url"
        const val TXN_CODE: String= "txn_code"
        const val AMOUNT: String= "amount"
        const val BIC_CODE: String = "bic_code"
        const val EMAIL = "email"
        const val ORDER_ID= "order_id"
        const val TXN_ID = "TXN_ID"
    }
    /**
     * Ticks counted by startTimeCounter, one per second; closeWebViewATimer resets it to 0.
     */
    private var counterTimer: Int=0
    /**
     * Count of pending tracker replies, incremented on each "P" status and reset by
     * closeWebViewATimer. The ADD_CARD page logic in onCreate uses a local counter of the same
     * name, not this field.
     */
    private var counter: Int=0
    //URL
    private lateinit var faspaypaymenturl:String
    private lateinit var txncode : String
    lateinit var webView: WebView
    /**
     * Holds the visible five-minute countdown so closeWebViewATimer can cancel it.
     */
    var timer: CountDownTimer? = null
    var textViewTimer: TextView?=null
    var labelWebView: TextView?=null
   /**
    * Once true, Track does nothing. The first Track(false) and closeWebViewATimer set it, so
    * repeated callback events lead to only one lookup.
    */
   private var dontCallTrack: Boolean=false
    var saveUrl :String=""
    var txnId :String=""
    /**
     * Decides whether a pending ("P") tracker reply schedules another poll. It is cleared when the
     * 210-second window ends or the web view is closed; after that, a pending reply becomes a
     * failure in Track and a retry prompt in TrackCard.
     */
    private var trackAgain = true
    private var amount: String =""
    /**
     * Token id of the first mapped account in the account-details reply, used to start the direct
     * payment.
     */
    private var lastAccountId :String=""
    private var bicCode: String =""

    /**
     * Shows the remaining time as mm:ss and updates it each second. onFinish does nothing, so the
     * label stops at its last value. Example: 65000 ms left gives 1 minute and 5 seconds, padded
     * to "01:05".
     */
    private fun startCountDownTimer(talkTime: Long, txtView: TextView) {
        timer = object : CountDownTimer(talkTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutesTill = millisUntilFinished / 1000 / 60
                val secondsTill = (millisUntilFinished / 1000) % 60
                val min = if (minutesTill > 9) {
                    minutesTill.toString()
                } else {
                    "0$minutesTill"
                }
                val sec = if (secondsTill > 9) {
                    secondsTill.toString()
                } else {
                    "0$secondsTill"
                }
                txtView.text = "$min:$sec"
            }

            override fun onFinish() {}
        }.start()
    }
 @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mcpayments_webview)

        // getStringExtra returns null for a missing extra, and toString() on that null gives the
        // text "null". A missing amount therefore still counts as not empty in
        // onSuccessAccDetailsFetch.
        faspaypaymenturl = intent.getStringExtra(SEAMLESSURL).toString()
        txncode= intent.getStringExtra(TXN_CODE).toString()
        amount= intent.getStringExtra(AMOUNT).toString()
        bicCode= intent.getStringExtra(BIC_CODE).toString()
        webView = findViewById(R.id.webview)
        webView = findViewById(R.id.webview)
        textViewTimer=findViewById(R.id.textViewTimer)
        labelWebView=findViewById(R.id.labelWebView)
        // 300000 ms is five minutes, so the label starts near "05:00".
        startCountDownTimer( 300000, textViewTimer!!)
        txnId=intent.getStringExtra(TXN_ID).toString()
        // number of times the callback page has already been re-posted with the txn id
        var counter = 0
        // Body of the last intercepted binding or callback request, re-posted when a callback page
        // first finishes. If no body was captured, the literal "isnull" is sent.
        var bodysent="isnull"
        Log.e("txnId_faspay",txnId)
        Log.e("URL",faspaypaymenturl)

        val webSettings: WebSettings = webView.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setSupportZoom(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // The page stays hidden behind the progress overlay until a page finishes. If txncode is
        // neither ADD_CARD nor MERCH_PAYMENT, nothing loads and the overlay stays up.
        webView.visibility=View.GONE
        findViewById<View>(R.id.llProgressBar).visibility=View.VISIBLE

         if (txncode == "ADD_CARD") {
             labelWebView!!.text="Binding in progress"

             webView.webViewClient = object : RequestInspectorWebViewClient(webView) {
                 // Every non-null URL is loaded in this same WebView and true is returned, so
                 // navigation never leaves the activity; the parsed host is only logged.
                 override fun shouldOverrideUrlLoading(view: WebView?, url: String?):Boolean {
                     var host = Uri.parse(url).host
                     Log.e("shouldOverrideUrl",host.toString())
                     if (url != null) {
                         Log.e("shouldOverrideUrl",url.toString())
                         view?.loadUrl(url)
                     }
                     return true
                 }

                 // Each new page load hides the page again behind the progress overlay.
                 override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                     webView.visibility=View.GONE
                     findViewById<View>(R.id.llProgressBar).visibility=View.VISIBLE

                     super.onPageStarted(view, url, favicon)
                 }

                 override fun onPageCommitVisible(view: WebView?, url: String?) {
                     super.onPageCommitVisible(view, url)
                 }

                 // Callback pages are matched by substring. The first time one of the three
                 // re-post markers finishes (counter still 0), the same URL with "/" and txnId
                 // appended is POSTed with the captured body. When that posted page finishes,
                 // counter is 1 and Track(false) runs. Example: ".../notify-payment" with txnId
                 // "T9" posts to ".../notify-payment/T9". The counter is shared across the
                 // markers, so a later marker page goes straight to tracking.
                 override fun onPageFinished(view: WebView?, url: String) {
                     super.onPageFinished(view, url)
                     Log.e("url_out",url)
                     webView.visibility=View.VISIBLE
                     findViewById<View>(R.id.llProgressBar).visibility=View.GONE
                     Log.e("url_in",url)
                     when {
                         url.contains("notify-binding") -> {
                             if (counter <=0) {
                                 counter = counter.plus(1)
                                 Log.e("url-contains",url+"/"+txnId)
                                 webView.postUrl(url+"/"+txnId, bodysent.toByteArray())
                             } else {
                                 webView.visibility=View.GONE
                                 findViewById<View>(R.id.llProgressBar).visibility=View.VISIBLE
                                 Track(false)
                             }
                         }
                         // This marker skips the re-post and starts the account lookup at once.
                         url.contains("merchant-callback-cimb") -> {
                             webView.visibility=View.GONE
                             findViewById<View>(R.id.llProgressBar).visibility=View.VISIBLE
                             Track(false)
                         }
                         url.contains("notify-payment") -> {
                             if (counter <=0) {
                                 counter = counter.plus(1)
                                 Log.e("url-contains",url+"/"+txnId)
                                 webView.postUrl(url+"/"+txnId, bodysent.toByteArray())
                             } else {
                                 webView.visibility=View.GONE
                                 findViewById<View>(R.id.llProgressBar).visibility=View.VISIBLE
                                 Track(false)
                             }
                         }
                         url.contains("landing-page") -> {
                             if (counter <=0) {
                                 counter = counter.plus(1)
                                 Log.e("url-contains",url+"/"+txnId)
                                 webView.postUrl(url+"/"+txnId, bodysent.toByteArray())
                             } else {
                                 webView.visibility=View.GONE
                                 findViewById<View>(R.id.llProgressBar).visibility=View.VISIBLE
                                 Track(false)
                             }
                         }
                         else -> {
                             Log.e("wrong_url",url+"/"+txnId)
                         }
                     }
                 }

                 // Records the body of binding and callback requests so onPageFinished can resend
                 // it. A callback request also starts tracking here, before its page finishes;
                 // dontCallTrack then stops the later call from onPageFinished from repeating the
                 // lookup.
                 override fun shouldInterceptRequest(view: WebView, request: WebViewRequest): WebResourceResponse? {
                     Log.d("tag", "shouldInterceptRequest: "+request.url)
                     Log.e("bodysent",request.body.length.toString())
                     val url = request.url
                     if (url.contains("notify-binding")){
                         bodysent=request.body
                         Log.e("bodysent",request.body.length.toString())

                     }
                     if (url.contains("merchant-callback-cimb")){
                         bodysent=request.body
                         Log.e("bodysent",request.body.length.toString())
                         Track(false)

                     }

                     return super.shouldInterceptRequest(view, request)
                 }
             }
             // If the decoded value contains one of the three listed markers, it is loaded as a
             // URL. Anything else is rendered as HTML markup with no base URL.
             val BANKHTML = decodeString(faspaypaymenturl).toString()
             Log.e("html URL",BANKHTML)
             if (BANKHTML.contains("ayoconnect") || BANKHTML.contains("danamon") || BANKHTML.contains("partner-web-wrapper") ) {
                 webView.loadUrl(BANKHTML)
             }else {
                 webView.loadDataWithBaseURL(null, BANKHTML,"text/html","utf-8",null)
             }
        }
        else if (txncode=="MERCH_PAYMENT"){
             labelWebView!!.text="Payment in progress"
             // This branch passes the literal "isnull" and the local counter's current value to
             // the client factory. That value is 0, and an Int is passed by value.
             val  bodysent="isnull"
             Log.e("<<payment_url>>",saveUrl)
             // Opens the 210-second window in which pending tracker replies keep being re-polled.
             startTimeCounter()
             webView.webViewClient=mcPaymentsOnCreateWebViewClient(bodysent, this,counter,webView)
             webView.loadUrl(decodeString(faspaypaymenturl).toString())

        }
    }

    /**
     * Back press asks for confirmation; the yes and no handlers come from onBackPressedPositive
     * and onBackPressedNegative.
     */
    override fun onBackPressed() {
        alert(getString(R.string.dialog_go_back), getString(R.string.alert)) {

            positiveButton(android.R.string.yes, onBackPressedPositive(this@McPaymentsWebview))

            negativeButton(android.R.string.no, onBackPressedNegative())
        }.show()

    }

    /**
     * Polls the tracker for the intent's TXN_ID after a card flow. Every successful reply first
     * refreshes the saved customer profile. A "C" status shows a success or failure alert. A "P"
     * status either schedules trackCardRetryTask after 5 s or, once trackAgain is off, asks the
     * user whether to retry. A failed call is reported to the listener, and the activity finishes.
     */
    fun TrackCard() {
        callTxnTrackerApi(
            transaction = {
                trackTransactionAsync(createTxnTrackerRequestFastResponse(intent.getStringExtra(TXN_ID).toString()))
            }, succcessCallback = { response ->
                fetchAddedBankAcList()
                if (response.status == "C") {
                    if (response.success) {
                        alert(resources.getString(R.string.payment_complete), resources.getString(
                            R.string.success
                        ), trackCardSuccessAlert(this)).show()
                    } else if (!response.success) {
                        setResult(RESULT_OK)
                        alert(resources.getString(R.string.transaction_failed), resources.getString(R.string.failed), trackCardFailureAlert(response,this)).show()
                    }
                } else if (response.status == "P") {
                    counter++
                    if (trackAgain) {
                        // A one-shot java.util.Timer runs on its own thread; cancelling it inside
                        // run ends that thread after this single retry.
                        val timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                timer.cancel()
                                trackCardRetryTask(this@McPaymentsWebview).run()
                            }
                        }, 5000)
                    } else {
                        // No dialog is shown once the activity is finishing, because its window
                        // may already be going away.
                        if (!isFinishing) {
                            alert("It's taking longer than usual, do you want to Retry? ", "Sorry", trackCardRetryAlert(this,response)).show()
                        }
                    }
                }
            }, failureCallback = {
                Log.d("onFailedCallback", "Track: FROM WEBVIEW")
                SDKImplementation.sdkListener?.onResultFailure(it.errorReason.toString(), it.errorCode.toString(),null, null)
                sendError(resources.getString(R.string.transaction_failed))
                finish()
            })
    }
    /**
     * With forPayment true, the method polls the payment. A "C" status closes the web view and
     * reports success or failure to the listener before finishing. A "P" status is re-polled every
     * 5 s while trackAgain holds, so the 210-second window allows at most about 42 polls before a
     * pending reply counts as failure. With forPayment false, the method makes a one-time handoff
     * to the account lookup.
     */
    fun Track(forPayment: Boolean=true) {

if (!dontCallTrack) {
    if (forPayment) {
        callTxnTrackerApi(transaction = {
            trackTransactionAsync(
            createTxnTrackerRequestFastResponse(intent.getStringExtra(TXN_ID).toString())
            )
        }, succcessCallback = { response ->
            if (response.status == "C") {
                closeWebViewATimer()
                if (response.success) {

                    SDKImplementation.sdkListener?.onResultSuccess(intent.getStringExtra(ORDER_ID).toString(),txnId, "SUCCESS", getMobileNo(this))
                    sendSuccess(resources.getString(R.string.payment_complete), intent.getStringExtra(ORDER_ID).toString())
                    finish()
                } else if (!response.success) {
                    SDKImplementation.sdkListener?.onResultFailure(response.errorReason.toString(),response.errorCode.toString(), null, getMobileNo(this))
                    sendError(resources.getString(R.string.transaction_failed))
                    finish()
                }
            } else if (response.status == "P") {
                counter++
                if (trackAgain) {
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            trackRetryTask(this@McPaymentsWebview).run()
                        }
                    }, 5000)
                } else {
                    closeWebViewATimer()
                    if (!isFinishing) {
                        sendError(resources.getString(R.string.transaction_failed))
                        SDKImplementation.sdkListener?.onResultFailure(response.errorReason.toString(),response.errorCode.toString(), null, getMobileNo(this))
                        finish()
                    }
                }
            }
        }, failureCallback = {
            closeWebViewATimer()
                SDKImplementation.sdkListener?.onResultFailure(it.errorReason.toString(),it.errorCode.toString(), null,getMobileNo(this))
            finish()
        })
    } else {
        // This is set before the lookup, so any later Track call from onPageFinished or
        // shouldInterceptRequest returns at once.
        dontCallTrack = true
        TrackAccountDetails()
    }
}
  }
    /**
     * Shared stop step. It blocks further tracking, cancels the visible countdown, stops
     * re-polling and resets both counters, then blanks and hides the page. Each part is wrapped so
     * an exception is only logged. The window timer from startTimeCounter is not stored and is not
     * cancelled here.
     */
    fun closeWebViewATimer() {
        Log.d("closeWebViewATimer: ", "closeWebViewATimer")
        try {
            dontCallTrack = true
            timer?.cancel()
            Log.d("closeWebViewATimer: ", "timer")
            trackAgain = false
            counterTimer=0
            counter=0
            try {
                webView.stopLoading()
                webView.loadUrl("about:blank")
                webView.visibility = View.GONE
                Log.d("closeWebViewATimer: ", "destroy")
            } catch (e: java.lang.Exception) {
                Log.d("closeWebViewATimer", "closeWebViewATimer: $e")
            }
        } catch (e: java.lang.Exception) {
            Log.d("closeWebViewATimer", "closeWebViewATimer: $e")
        }
    }

    /**
     * Requests the account details for txnId using the default locale's language. A successful
     * reply goes to onSuccessAccDetailsFetch. A failure closes the web view, reports to the
     * listener and passes the error to commonErrorCallback.
     */
    fun TrackAccountDetails() {
        callApi(
            getUserToken(this),
            pspId = getPspId(this),
            appName = getAppName(this),
            transaction = { trackAccountDetailsApi(
            TrackAccountDetailsRequest(
                getPspId(
                    this@McPaymentsWebview
                ), getAccessToken(this@McPaymentsWebview), txnId,
                AcquiringSource(appName = getAppName(this@McPaymentsWebview)), null,
                language = Locale.getDefault().language
            )
        ) }, succcessCallback = { response->
            onSuccessAccDetailsFetch(response)
        }, failureCallback = {
            closeWebViewATimer()
            SDKImplementation.sdkListener?.onResultFailure(it.errorReason.toString(),it.errorCode.toString(), null,getMobileNo(this))
            commonErrorCallback(it)
        })

    }
    /**
     * Refreshes the customer profile and hands the reply to onSuccessMappedAccFetch; failures go
     * to commonErrorCallback.
     */
    private fun fetchAddedBankAcList(forDirectPayment: Boolean = false) {
        callApi(getUserToken(this),pspId = getPspId(this), appName =  getAppName(this),
        transaction = { fetchCustomerDetailsAsync(
            CustomerProfileRequest(
                getAccessToken(this@McPaymentsWebview),
                getPspId(this@McPaymentsWebview),
                getCurrentLocale(this@McPaymentsWebview),
                AcquiringSource(appName = getAppName(this@McPaymentsWebview))
            )
        ) }, succcessCallback = { result->
            onSuccessMappedAccFetch(result, forDirectPayment)
        }, failureCallback = {
            commonErrorCallback(it)
        })
    }

    private fun onSuccessMappedAccFetch(
        result: CommonResponse,
        forDirectPayment: Boolean = false
    ) {
        // Only a CustomerProfileResponse is saved, serialised to JSON; other response types are
        // ignored.
        if (result is CustomerProfileResponse) {
            val gson = Gson()
            saveCustomerProfile(this, gson.toJson(result))
        }
    }

    /**
     * Handles the account-details reply after binding. The overlay and page are hidden and touch
     * input is re-enabled first, whatever the result.
     */
    private fun onSuccessAccDetailsFetch(result: CommonResponse) {
        findViewById<View>(R.id.llProgressBar).visibility=View.GONE
        webView.visibility=View.GONE
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

        // On success with a non-empty amount and at least one mapped account, the first account's
        // token id and bic start a direct payment using the order details held on
        // SDKImplementation. Without an amount, the binding is reported to the listener as a
        // payment failure. In every success case, the toast, sendSuccess("ACCOUNT_ADDED") and
        // finish follow.
        if (result is TrackAccountDetailsResponse && result.success){
            closeWebViewATimer()
            if (amount.isNotEmpty()) {
                if (!result.listOfMappedAccount.isNullOrEmpty()) {
                    // Only the account at index 0 is used; a null accountTokenId throws here.
                    lastAccountId = result.listOfMappedAccount!![0].accountTokenId!!.toString()
                    val bic = result.listOfMappedAccount!![0].bic

                    if (lastAccountId.isNotEmpty()) {
                        SDKImplementation().StartDirectPayment(this, amount,
                            SDKImplementation.ORDER_ID, SDKImplementation.EMAIL, SDKImplementation.REMARKS,SDKImplementation.REFERENCE_URL, SDKImplementation.MERCHANT_NAME,SDKImplementation.USERNAME, getMobileNo(this), SDKImplementation.sdkListener!!,bic,"",lastAccountId.toLong())
                        fetchAddedBankAcList()
                    }else{
                        SDKImplementation.sdkListener?.onResultFailure(result.errorReason.toString(),result.errorCode.toString(), null, getMobileNo(this))
                    }
                }else{
                    SDKImplementation.sdkListener?.onResultFailure(result.errorReason.toString(),result.errorCode.toString(), null, getMobileNo(this))
                }
            }else{
                fetchAddedBankAcList()
                SDKImplementation.sdkListener?.onResultFailure("Payment Failed - Account Binding Success",result.errorCode.toString(), null,getMobileNo(this))
            }

            Toast.makeText(this,"Account Added Successfully",Toast.LENGTH_SHORT).show()
            sendSuccess("ACCOUNT_ADDED","")
            finish()
        }else{
            // On a failed reply the activity is not finished; the error code goes to sendError and
            // to the listener.
            closeWebViewATimer()
            fetchAddedBankAcList()
            SDKImplementation.sdkListener?.onResultFailure("Payment Failed - "+result.errorReason,result.errorCode.toString(), null,getMobileNo(this))
            sendError(result.errorCode.toString())
        }
    }


    /**
     * Counts ticks for 210000 ms (210 s), then clears trackAgain, which ends re-polling of pending
     * payments.
     */
    fun startTimeCounter(){
        object : CountDownTimer(210000, 1000){
            override fun onTick(billUntilFinished: Long) {
                counterTimer++
            }
            override fun onFinish() {
                trackAgain=false
            }
        }.start()
    }
}
