/*
 * Shows a page in a WebView under a title, both taken from the starting intent's "title" and "url"
 * extras, with a back icon that closes the screen. The page load starts first, and the same
 * WebView's settings are changed afterwards.
 */
package com.quarilor.umps.pspsdk

import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class TermsConditionActivity : AppCompatActivity() {
    private final val TAG = "TermsConditionActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_condition)
        var title = intent.getStringExtra("title")
        var url = intent.getStringExtra("url")
        Log.d(TAG, "onCreate:" + url)
        findViewById<TextView>(R.id.textViewTitle).text = title
        findViewById<ImageView>(R.id.backIcon).setOnClickListener { finish() }
        val someWebView: WebView = findViewById(R.id.webViewTermsCondition)
        // A missing "url" extra makes the !! throw a NullPointerException inside onCreate.
        someWebView.loadUrl(url!!)
        findViewById<WebView>(R.id.webViewTermsCondition).settings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; SM-G975F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.210 Mobile Safari/537.36")
        // Wide viewport with overview mode lays the page out at its own width, then zooms out to
        // fit the screen.
        findViewById<WebView>(R.id.webViewTermsCondition).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.webViewTermsCondition).settings.useWideViewPort = true
        findViewById<WebView>(R.id.webViewTermsCondition).settings.supportZoom()
        findViewById<WebView>(R.id.webViewTermsCondition).settings.builtInZoomControls = false
    }
}
