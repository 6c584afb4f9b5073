/*
 * Shows a payment-failure screen built from the "errorDescription" and "errorReason" intent
 * extras. The screen closes after two seconds or when try-again is pressed, and onDestroy cancels
 * the timer.
 */
package com.quarilor.umps.paymentlib.views

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.databinding.ActivityFailedBinding
import java.util.Timer
import java.util.TimerTask

class FailedActivity : AppCompatActivity() {
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 23) {
            PaymentLib.setStatusBarColor(this, Color.parseColor("#f2f1f6"))
        }
        val binding = ActivityFailedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val errorDescription = intent.getStringExtra("errorDescription")
        val errorReason = intent.getStringExtra("errorReason")
        binding.textMessage.text = errorDescription
        // Any reason containing "null" becomes empty. A reason containing "Response", such as
        // "Response 500", becomes "Something went wrong.". Anything else, including a missing
        // extra, is shown as it is.
        binding.textReason.text = if (errorReason?.contains("null") == true) "" else if (errorReason?.contains(
                "Response"
            ) == true
        ) "Something went wrong." else errorReason
        binding.tryAgainButton.setOnClickListener {
            finish()
        }

        // The task runs on the Timer's background thread and calls finish after 2000 ms.
        timer.schedule(object : TimerTask() {
            override fun run() {
                finish()
            }
        }, 2000)
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
}
