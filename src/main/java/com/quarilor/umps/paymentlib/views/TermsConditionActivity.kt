/*
 * Shows a page inside a WebView, with the title and page address taken from the launching intent's
 * "title" and "url" extras. The back icon finishes the activity.
 */
package com.quarilor.umps.paymentlib.views

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.databinding.ActivityTermsConditionBinding

class TermsConditionActivity : AppCompatActivity() {
    private val TAG = "TermsConditionActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PaymentLib.setStatusBarColor(this, Color.parseColor("#f2f1f6"))
        }
        val binding = ActivityTermsConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The intent must carry "url", since the !! when loading throws without it; a missing
        // title only leaves the title view empty.
        var title = intent.getStringExtra("title")
        var url = intent.getStringExtra("url")
        Log.d(TAG, "onCreate:$url")


        binding.textViewTitle.text = title
        binding.backIcon.setOnClickListener {
            this.finish()
        }

        binding.webViewTermsCondition.loadUrl(url!!)
        binding.webViewTermsCondition.settings.userAgentString = "Mozilla/5.0 (Linux; Android 10; SM-G975F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.210 Mobile Safari/537.36"
        // Overview mode together with a wide viewport scales the page so its layout width fits the
        // screen.
        binding.webViewTermsCondition.settings.setLoadWithOverviewMode(true);
        binding.webViewTermsCondition.settings.setUseWideViewPort(true);
        binding.webViewTermsCondition.settings.supportZoom()
        // The built-in zoom controls are turned off for this WebView.
        binding.webViewTermsCondition.settings.builtInZoomControls = false
    }
}
