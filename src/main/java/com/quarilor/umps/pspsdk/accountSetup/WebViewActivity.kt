/*
 * Shows a payment or account-setup page in a WebView and polls a transaction tracker until the
 * outcome is known. It then reports the outcome through SDKImplementation.sdkListener and
 * finishes. onCreate loads decoded HTML, starts a five-minute countdown shown on screen and a
 * 210-second window that limits automatic polling, and schedules the first Track call after three
 * seconds. Track schedules itself again every five seconds while the status is "P" and the window
 * is open; once the window closes, a pending result turns into a retry dialog. The flags
 * dontCallTrack and trackAgain, set by closeWebViewATimer, are the shared state that stops further
 * polls once a result, timeout or cancellation is handled.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.acsbendi.requestinspectorwebview.RequestInspectorWebViewClient
import com.acsbendi.requestinspectorwebview.WebViewRequest
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.CustomerProfileRequest
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.TrackerResponse
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.decodeString
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.pspsdk.utils.saveCustomerProfile

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.alert

class WebViewActivity : SdkBaseActivity() {

    private lateinit var webView: WebView
    private lateinit var paymenturl: String
    private var txncode: String? = null
    /**
     * Holds the response most recently returned for an intercepted request.
     */
    private var webResourceResponse: WebResourceResponse? = null
    /**
     * While true, a "P" status schedules another poll. startTimeCounter's finish or
     * closeWebViewATimer sets it false, after which a "P" status shows the retry dialog instead.
     */
    private var trackAgain = true
    var labelWebView: TextView? = null
    /**
     * Counts "P" responses received.
     */
    private var counter = 0
    /**
     * Counts ticks of the 210-second window, one per second; closeWebViewATimer resets it.
     */
    private var counterTimer = 0
    private var txnId = ""
    /**
     * Once true, both Track and its scheduled tasks skip the tracker call, so no poll outlives a
     * handled result.
     */
    var dontCallTrack = false
    var textViewTimer: TextView? = null
    var timer: CountDownTimer? = null
    /**
     * Intent extra keys through which the caller passes the page, transaction and order data into
     * this activity.
     */
    companion object : SdkCommonMembers() {
        const val SEAMLESSURL = "Seamless_url"
        const val TXN_CODE = "txn_code"
        const val TXN_ID = "TXN_ID"
        const val ORDER_ID = "order_id"
        const val PAYMENT_STATUS = "PAYMENT_STATUS"
    }


    /**
     * Runs the visible countdown of min milliseconds in one-second steps. If it reaches zero, the
     * SDK listener gets a "TIME OUT" failure with code "500" and the activity closes. The handle
     * is kept in timer so closeWebViewATimer and onDestroy can cancel it first.
     */
    private fun startCountDownTimer(min: Long, tv_timer: TextView) {
        timer = object : CountDownTimer(min, 1000) {
            override fun onFinish() {
                SDKImplementation.sdkListener!!.onResultFailure("TIME OUT", "500", null, null)
                finish()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms left gives 125 s, so seconds = 5 and minutes = 2, shown as
                // "02:05"; minutes wrap at 60, so the display only fits spans under an hour.
                val seconds = (millisUntilFinished / 1000).toInt() % 60
                val minutes = (millisUntilFinished / (1000 * 60) % 60).toInt()
                val hours = millisUntilFinished / (1000 * 60 * 60) % 24

                val time = String.format("%02d:%02d", minutes, seconds) // apply the format as you want

                tv_timer.setText(time)
            }
        }.start()
    }


    /**
     * Tears down polling and the page once an outcome is settled. Raising dontCallTrack and
     * lowering trackAgain stop scheduled polls, cancelling timer prevents a later TIME OUT report,
     * and the WebView is blanked and hidden. Callers invoke it before reporting to the listener,
     * and repeated calls just repeat the same steps.
     */
    fun closeWebViewATimer() {
        Log.d("closeWebViewATimer: ", "closeWebViewATimer")
        try {
            dontCallTrack = true
            timer?.cancel()
            Log.d("closeWebViewATimer: ", "timer")
            trackAgain = false
            counterTimer = 0
            counter = 0
            try {
                webView.stopLoading()
                webView.loadUrl("about:blank")
                webView.visibility = View.INVISIBLE
                Log.d("closeWebViewATimer: ", "destroy")
            } catch (e: Exception) {
                Log.d("closeWebViewATimer", "closeWebViewATimer: $e")
            }
        } catch (e: Exception) {
            Log.d("closeWebViewATimer", "closeWebViewATimer: $e")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // A missing extra becomes the text "null" through the string template rather than a null
        // value; the same holds for txncode and txnId.
        paymenturl = "${intent.getStringExtra(SEAMLESSURL)}"
        txncode = "${intent.getStringExtra(TXN_CODE)}"
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        textViewTimer = findViewById(R.id.textViewTimer)
        labelWebView = findViewById(R.id.labelWebView)
        // 300000 ms gives the five-minute limit shown in textViewTimer.
        startCountDownTimer(300000, textViewTimer!!)
        webView.webViewClient = WebViewClient()
        txnId = "${intent.getStringExtra(TXN_ID)}"
        val html = paymenturl.decodeString().toString()
        // Replaces the plain client set above with one that can inspect outgoing requests and
        // keeps navigation inside this WebView.
        webView.webViewClient = object : RequestInspectorWebViewClient(webView) {
            override fun shouldOverrideUrlLoading(
                view: WebView?, url: String?
            ): Boolean {
                Log.e("shouldOverrideUrl", "${Uri.parse(url ?: "").host}")
                url?.let {
                    Log.e("shouldOverrideUrl", "$url")
                    // Loading the URL here and returning true keeps every redirect in this view; a
                    // null url loads nothing but still blocks the default handling.
                    view?.loadUrl(url)
                }
                return true
            }

            override fun shouldInterceptRequest(
                view: WebView, request: WebViewRequest
            ): WebResourceResponse? {
                // Only the URL is logged; request bodies may carry payment data
                Log.d("tag", "shouldInterceptRequest: ${request.url}")
                if ((request.url).contains("mastercard")) {
                    Log.e("master", "master")
                }
                // Returning null from the inspector lets the WebView fetch the resource itself, as
                // with any WebViewClient.
                webResourceResponse = super.shouldInterceptRequest(view, request)
                return super.shouldInterceptRequest(view, request)
            }

            override fun onReceivedHttpError(
                view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Any HTTP error hides the page and shows the progress overlay. Polling continues,
                // so the outcome still comes from the tracker and not from the page.
                webView.clearCache(true)
                webView.stopLoading()
                webView.loadUrl("")
                webView.visibility = View.INVISIBLE
                findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView?, errorCode: Int, description: String?, failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Same teardown for network-level failures reported through the errorCode
                // callback.
                webView.clearCache(true)
                webView.stopLoading()
                webView.loadUrl("")
                webView.visibility = View.INVISIBLE
                findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
                Log.e("onReceivedError", "onReceivedError")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }

        Log.e("html", html)
        // With a null base URL the WebView treats the page as about:blank, so relative links in
        // the decoded HTML have no site to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)


        // Starts the 210-second window that decides how long "P" results are polled automatically.
        startTimeCounter()
        val pollTimer = Timer()
        pollTimer.schedule(object : TimerTask() {
            override fun run() {
                // Cancelling inside run makes this Timer one-shot and ends its thread; Track then
                // runs on that timer thread, three seconds after load.
                pollTimer.cancel()
                Track()
            }
        }, 3000L)
    }

    /**
     * Asks the tracker for the status of the TXN_ID transaction and acts on it. "C" ends the flow
     * with success or failure, "P" polls again or offers a retry, and an API failure closes the
     * activity. Any other status does nothing and schedules no further poll.
     */
    fun Track() {
        if (!dontCallTrack) {
            val trxnId = "${intent.getStringExtra(TXN_ID)}"

            callTxnTrackerApi({
                it.trackTransactionAsync(
                    createTxnTrackerRequestFastResponse(
                        txnId = trxnId
                    )
                )
            }, {
                // "C" is the settled case: the profile refresh starts and the outcome goes to the
                // listener. errorReason and errorCode fall back to "FAILED" and "400" when absent.
                if (it.status == "C") {
                    closeWebViewATimer()
                    fetchAddedBankAcList()
                    if (it.success) {
                        closeWebViewATimer()
                        SDKImplementation.sdkListener?.onResultSuccess(intent.getStringExtra(ORDER_ID), trxnId, "SUCCESS", getMobileNo(this@WebViewActivity))
                        findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
                        setResult(RESULT_OK)
                        finish()
                    } else if (!it.success) {
                        closeWebViewATimer()
                        SDKImplementation.sdkListener?.onResultFailure(it.errorReason ?: "FAILED", it.errorCode ?: "400", intent.getStringExtra(ORDER_ID), getMobileNo(this@WebViewActivity))
                        findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                } else if (it.status == "P") {
                    // Each pending response also triggers a profile refresh, which itself waits
                    // three seconds before calling the API.
                    fetchAddedBankAcList()
                    counter++

                    if (trackAgain) {
                        val pollTimer = Timer()
                        pollTimer.schedule(object : TimerTask() {
                            override fun run() {
                                pollTimer.cancel()
                                // Checked again when the task fires, because a result or
                                // cancellation may have arrived during the five-second wait.
                                if (!dontCallTrack) {
                                    Track()
                                }
                            }
                        }, 5000L)
                    } else {
                        // Past the 210-second window the user chooses: Yes makes one more tracker
                        // call, and No reports PAYMENT_CANCELLED. The isFinishing check avoids
                        // showing a dialog on a closing activity.
                        if (!this.isFinishing) {
                            alert(
                                message = "It's taking longer than usual, do you want to Retry? ",
                                title = "Sorry"
                            ) {
                                positiveButton("Yes") {
                                    callTxnTrackerApi({
                                        it.trackTransactionAsync(
                                            createTxnTrackerRequestFastResponse(
                                                txnId = trxnId
                                            )
                                        )
                                    }, {
                                        // Only a TrackerResponse is acted on. An unsuccessful
                                        // retry shows a non-cancelable dialog whose OK finishes
                                        // with RESULT_CANCELED.
                                        if (it is TrackerResponse) {
                                            if (it.success) {
                                                closeWebViewATimer()
                                                SDKImplementation.sdkListener?.onResultSuccess(intent.getStringExtra(ORDER_ID), trxnId, "SUCCESS", getMobileNo(this@WebViewActivity))
                                                setResult(RESULT_OK)
                                                finish()
                                            } else {
                                                setResult(RESULT_CANCELED)
                                                closeWebViewATimer()
                                                alert(
                                                    message = this@WebViewActivity.resources.getString(
                                                        R.string.transaction_failed
                                                    ),
                                                    title = this@WebViewActivity.resources.getString(
                                                        R.string.failed
                                                    )
                                                ) {
                                                    positiveButton(android.R.string.ok) {
                                                        setResult(RESULT_CANCELED)
                                                        finish()
                                                    }
                                                    isCancelable = false
                                                }.show()
                                            }
                                        }
                                    })
                                }
                                negativeButton("No") {
                                    closeWebViewATimer()
                                    SDKImplementation.sdkListener?.onResultFailure("Payment Cancelled", "PAYMENT_CANCELLED", null, getMobileNo(this@WebViewActivity))
                                    setResult(RESULT_CANCELED)
                                    finish()
                                }
                                isCancelable = false
                            }.show()
                        }
                    }


                }
            }, {
                // A failed tracker call closes the screen; onDestroy then cancels the five-minute
                // countdown.
                Log.d("onFailedCallback", "Track: FROM WEBVIEW")
                finish()
            })

        }
    }

    /**
     * Refreshes the stored customer profile. After a three-second delay on the main thread, it
     * calls fetchCustomerDetailsAsync with the user's tokens, PSP id, locale and app name, and
     * hands a success to onSuccessMappedAccFetch. GlobalScope ties the coroutine to no lifecycle,
     * so it still runs if the activity finishes meanwhile.
     */
    override fun fetchAddedBankAcList() {
        GlobalScope.launch(Dispatchers.Main) {
            println("launched coroutine 1")
            delay(3000L)
            callApi(
                getUserToken(this@WebViewActivity),
                getPspId(this@WebViewActivity),
                getAppName(this@WebViewActivity),
                {
                    it.fetchCustomerDetailsAsync(
                        CustomerProfileRequest(
                            getAccessToken(this@WebViewActivity),
                            getPspId(this@WebViewActivity),
                            getCurrentLocale(this@WebViewActivity),
                            AcquiringSource(appName = getAppName(this@WebViewActivity))
                        )
                    )
                },
                null,
                {
                    onSuccessMappedAccFetch(it)
                },
                null,
                {
                    commonErrorCallback(it)
                }
            )
        }
    }

    /**
     * Only a CustomerProfileResponse is stored, serialized to JSON with Gson; other response types
     * are ignored.
     */
    private fun onSuccessMappedAccFetch(tmp: CommonResponse) {
        if (tmp is CustomerProfileResponse) {
            val stringProfile = Gson().toJson(tmp)
            saveCustomerProfile(this, mJsonProfile = stringProfile)
        }
    }


    /**
     * Back asks for confirmation instead of leaving directly. Yes stops polling and reports
     * PAYMENT_CANCELLED before finishing with RESULT_CANCELED, and No just closes the dialog.
     */
    override fun onBackPressed() {
        alert(
            message = getString(
                R.string.dialog_go_back
            ),
            title = getString(R.string.alert)
        ) {
            positiveButton(
                "Yes"
            ) {
                closeWebViewATimer()
                SDKImplementation.sdkListener!!.onResultFailure("Payment Cancelled", "PAYMENT_CANCELLED", null, getMobileNo(this@WebViewActivity))
                setResult(RESULT_CANCELED)
                finish()
            }
            negativeButton("No") {
                it.dismiss()
            }
        }.show()
    }

    override fun onDestroy() {
        // Cancelling here keeps the five-minute countdown from firing onFinish, and its TIME OUT
        // report, after the activity is gone.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Runs a 210000 ms (3.5 minute) window; when it ends, trackAgain turns false so the next "P"
     * result offers a retry instead of polling. With the first poll at 3 s and each later one 5 s
     * after a response, at most about 42 polls fit in the window.
     */
    fun startTimeCounter() {
        object : CountDownTimer(210000, 1000) {
            override fun onTick(p0: Long) {
                ++counterTimer
            }

            override fun onFinish() {
                trackAgain = false
            }
        }.start()
    }
}
