/*
 * Counts down in one-second ticks and shows the time left in tv_timer as minutes and seconds. When
 * it runs out, it reports a "TIME OUT" failure with code "500" to the SDK listener and closes the
 * webview screen.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView

internal class McPaymentsWebviewTimer(min: Long, private val tv_timer : TextView, private val mcPaymentsWebview: McPaymentsWebview) : CountDownTimer(min, 1000) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // For example, 125000 ms gives 2 minutes and 5 seconds, shown as "02:05".
        val seconds = (millisUntilFinished / 1000).toInt() % 60
        val minutes = (millisUntilFinished / (1000 * 60) % 60).toInt()
        val hours = millisUntilFinished / (1000 * 60 * 60) % 24
        val time = String.format("%02d:%02d", minutes, seconds)
        tv_timer?.text = time
    }

    override fun onFinish() {
        SDKImplementation.sdkListener!!.onResultFailure("TIME OUT", "500", null, null)
        mcPaymentsWebview.finish()
    }

}
