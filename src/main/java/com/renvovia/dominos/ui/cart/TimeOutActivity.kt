/*
 * Shows a two-minute countdown and sends the user to NewHomeActivity when it runs out, when
 * Continue is tapped, or on back press. initIds wires the button and starts the timer through
 * setClock. Leaving by Continue or back, and onDestroy, all cancel the timer first, so its
 * onFinish cannot open the home screen a second time.
 */
package com.renvovia.dominos.ui.cart

import android.os.CountDownTimer
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.renvovia.dominos.R
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.home.NewHomeActivity
import com.renvovia.dominos.utils.NavigationUtils

class TimeOutActivity : BaseActivity() {

    /**
     * Null until setClock runs, which is why every use goes through a safe-call cancel.
     */
    private var counter: CountDownTimer? = null

    private var tvClock: TextView? = null



    override fun initIntent() {

    }

    override fun initAPI() {
    }

    override fun getResourcesId(): Int =R.layout.activity_time_out


    override fun hideStatusBar() {
    }

    override fun initIds() {
        tvClock = findViewById<TextView>(R.id.tvClock)
        findViewById<AppCompatButton>(R.id.btnContinue).setOnClickListener {
            counter?.cancel()
            NavigationUtils.startNextActivity(this,NewHomeActivity::class.java)
        }
        setClock()
    }

    // Two-minute countdown; when it runs out the user is sent back to the home screen
    private fun setClock() {

        // Dropping any earlier timer stops a repeated setClock call from leaving two countdowns
        // that both navigate home.
        counter?.cancel()
        counter = object: CountDownTimer(120000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops partial seconds: 75999 ms left becomes 75 s, split into 1
                // minute and 15 seconds and shown as 1:15.
                val remainingSeconds = (millisUntilFinished / 1000).toInt()
                val minutes = remainingSeconds / 60
                val seconds = remainingSeconds % 60
                setText(R.id.tvClock, ""+minutes+":"+seconds)
            }

            override fun onFinish() {
                setText(R.id.tvClock, "00:00")
                NavigationUtils.startNextActivity(this@TimeOutActivity,NewHomeActivity::class.java)
            }
        }.start()
    }
    override fun onBackPressed() {

        counter?.cancel()
        NavigationUtils.startNextActivity(this,NewHomeActivity::class.java)
        super.onBackPressed()


    }

    override fun onDestroy() {
        counter?.cancel()
        super.onDestroy()
    }

}
