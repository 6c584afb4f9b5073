/*
 * Runs a payment webview flow. It captures the form body of notify requests, re-posts that body to
 * the page URL with the transaction id appended, then hands off to the screen's timer and
 * tracking. bodysent and counter are Ref holders shared with the caller, so their values carry
 * across callbacks. shouldInterceptRequest must store a body before onPageFinished reaches a
 * notify URL, or the `!!` on bodysent throws NullPointerException. Each page start hides the
 * webview behind the progress overlay, and each page finish shows it again before branching on the
 * URL.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.acsbendi.requestinspectorwebview.RequestInspectorWebViewClient
import com.acsbendi.requestinspectorwebview.WebViewRequest
import com.quarilor.umps.pspsdk.R
import kotlin.jvm.internal.Ref
import java.nio.charset.StandardCharsets

/**
 * counter at 0 means the notify-payment page has not been re-posted yet; any higher value means it
 * has.
 */
class McPaymentsWebviewClient (private val bodysent: Ref.ObjectRef<String?>, val mcPaymentsWebview: McPaymentsWebview, private val counter: Ref.IntRef, view: WebView) :
    RequestInspectorWebViewClient( view) {


    /**
     * Only records data; returning the parent's result lets each request go ahead unchanged.
     */
    override fun shouldInterceptRequest(view: WebView, webViewRequest: WebViewRequest): WebResourceResponse? {
        // Only the body length is logged; the body may carry payment data
        Log.e("bodysent", webViewRequest.body.length.toString())
        val url: String = webViewRequest.url
        val headers: Map<String, String> = webViewRequest.headers

        Log.e("url_payment", url)
        // Keep the form body of the notify calls so it can be re-posted with the transaction id
        if (url.contains("notify-binding") || url.contains("notify-payment")) {
            bodysent.element = webViewRequest.body
            Log.e("bodysent" , webViewRequest.body.length.toString())
        }

        return super.shouldInterceptRequest(view, webViewRequest)
    }

    /**
     * Hides the page while it loads; onPageFinished reverses this before looking at the URL.
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

        mcPaymentsWebview.webView.visibility = View.GONE
        mcPaymentsWebview.findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {

        super.onPageCommitVisible(view, url)

    }

    /**
     * Returning true stops the WebView loading the URL itself, so it is stored in saveUrl first
     * and then loaded here by hand.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            mcPaymentsWebview.saveUrl = it
            Log.e("<<payment_url>>", mcPaymentsWebview.saveUrl)
            view?.loadUrl(url)
        }
        return true
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        val progressBar = mcPaymentsWebview.findViewById<View>(R.id.llProgressBar)
        progressBar.visibility = View.GONE
        mcPaymentsWebview.webView.visibility = View.VISIBLE
        Log.e("url-contains", url + "/" + mcPaymentsWebview.txnId)
        if (url.contains("notify-payment")) {
            Log.e("check_url_payment", url + "+payment")
            // On the first finish, url ".../notify-payment" with txnId "T1" posts to
            // ".../notify-payment/T1". That page also finishes with notify-payment in its URL, but
            // counter is now 1, so the else branch starts the timer and tracking.
            if (counter.element <= 0) {
                counter.element++

                    mcPaymentsWebview.webView.postUrl(
                        url + "/" + mcPaymentsWebview.txnId,
                        bodysent.element!!.toByteArray(StandardCharsets.UTF_8)
                    )

            } else {
                mcPaymentsWebview.findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
                mcPaymentsWebview.webView.visibility = View.GONE
                mcPaymentsWebview.startTimeCounter()
                mcPaymentsWebview.Track()
            }
        } else if (url.contains("notify-binding")) {
            Log.e("check_url_binding", url + "+binding")
            // replace changes every "binding" in the URL, so ".../notify-binding" becomes
            // ".../notify-payment" before "/txnId" is added.
            val payurl = url.replace("binding", "payment")

                mcPaymentsWebview.webView.postUrl(
                    "$payurl/${mcPaymentsWebview.txnId}",
                    bodysent.element!!.toByteArray(
                        StandardCharsets.UTF_8
                    )
                )
            // The posted page finishes as notify-payment; marking it as already posted lets that
            // finish start the timer and tracking instead of posting again.
            counter.element++
            mcPaymentsWebview.webView.visibility = View.GONE
            mcPaymentsWebview.findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
        } else if (url.contains("landing-page")) {
            Log.e("check_url_landing", "$url+landing")
            mcPaymentsWebview.webView.visibility = View.GONE
            mcPaymentsWebview.findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
            mcPaymentsWebview.startTimeCounter()
            mcPaymentsWebview.Track()
        } else {
            Log.e("wrong_url", "$url/${mcPaymentsWebview.txnId}")
        }

    }
}
