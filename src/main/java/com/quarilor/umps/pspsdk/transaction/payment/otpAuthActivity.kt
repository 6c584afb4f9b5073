/*
 * Collects the payer's OTP on a pinpad. Once the entry has six characters, it broadcasts the OTP
 * locally to the screen that started this one and finishes with RESULT_OK; shorter or longer
 * entries only show a toast.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.spl.pinpad.PinpadView
import kotlinx.android.synthetic.main.otp_mpin_layout.*

/**
 * Takes the six-digit OTP the payer's bank sent and hands it to the payment screen that opened
 * this one: a local broadcast named after that screen's class, action "validate_otp", extra "otp".
 */
class otpAuthActivity : SdkBaseActivity(), PinpadView.Callback {

    private companion object {
        const val OTP_LENGTH = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.otp_mpin_layout)
        view_otppinpad.visibility = View.VISIBLE
        view_otppinpad.setViewProvider(txt_otp_mpin)
        view_otppinpad.setCallback(this)
        // The continue button sends the field's text through the same length check as the pinpad's
        // own submit.
        button_continue_mpin.setOnClickListener { onPressSubmit(txt_otp_mpin.text.toString()) }
    }

    override fun onPressSubmit(passcode: String) {
        if (passcode.length != OTP_LENGTH) {
            Toast.makeText(this, getString(R.string.psp_enter_otp), Toast.LENGTH_SHORT).show()
            return
        }
        // callingActivity is set only when this screen was started for a result. Its simple class
        // name becomes the broadcast action, so a caller x.y.PayActivity gives PayActivity; with
        // no caller, DirectPaymentActivity's simple name is used.
        val caller = callingActivity?.className?.substringAfterLast('.') ?: DirectPaymentActivity::class.java.simpleName
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(caller).putExtra("action", "validate_otp").putExtra("otp", passcode)
        )
        setResult(Activity.RESULT_OK)
        finish()
    }
}
