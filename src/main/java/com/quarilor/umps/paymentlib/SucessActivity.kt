/*
 * Shows the errorDescription intent extra as the screen message and closes itself 2000 ms after
 * creation through a Timer.
 */
package com.quarilor.umps.paymentlib

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quarilor.umps.paymentlib.databinding.ActivitySucessBinding
import java.util.Timer
import java.util.TimerTask

class SucessActivity : AppCompatActivity() {
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySucessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val errorDescription = intent.getStringExtra("errorDescription")
        val errorReason = intent.getStringExtra("errorReason")

        binding.textMessage.text = errorDescription

        // A one-shot task that calls finish() once the 2000 ms delay has passed.
        timer.schedule(object : TimerTask(){
            override fun run() {
                finish()
            }
        }, 2000)
    }

    override fun onDestroy() {
        // Cancelling drops the pending finish task when the activity is destroyed before the delay
        // ends.
        timer.cancel()
        super.onDestroy()
    }
}
