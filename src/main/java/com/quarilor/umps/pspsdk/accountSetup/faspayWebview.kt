/*
 * Shows an HTML page in a WebView with JavaScript enabled. The page comes from the HTML intent
 * extra, which must already be base64-encoded because it is loaded with the "base64" encoding. The
 * progress bar is made visible and then hidden again within the same onCreate call, so it is gone
 * before the page finishes loading.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers

class faspayWebview : AppCompatActivity() {
    private lateinit var faspayhtml : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faspayments_webview)
        val webView: WebView = findViewById(R.id.fasWebView)
        findViewById<View>(R.id.llProgressBar_faspay).visibility = View.VISIBLE
        // The string template turns a missing extra into the text "null", so faspayhtml is never
        // null and lateinit never throws here.
        faspayhtml = "${intent.getStringExtra(HTML)}"
        webView.apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webViewClient = WebViewClient()
            loadData(faspayhtml ,"text/html; charset=utf-8", "base64")
            settings.apply {
                javaScriptEnabled = true
            }
        }
        findViewById<View>(R.id.llProgressBar_faspay).visibility = View.GONE
        Log.e("htmlbase64",faspayhtml)
        // The same base64 payload is loaded a second time, now that the settings block above has
        // enabled JavaScript.
        webView.loadData(faspayhtml ,"text/html; charset=utf-8", "base64")
    }

    companion object : SdkCommonMembers() {
        const val HTML = "HTML"
    }
}
