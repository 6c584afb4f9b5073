/*
 * Collects a six-digit OTP on a custom pinpad and passes it on through a local broadcast. Tapping
 * the OTP field shows the pinpad bound to that field and hides the continue button. The pinpad's
 * submit callback hides the pinpad and shows continue again. Pressing continue reads the field's
 * text. If it has six characters, the OTP and BIC are broadcast under the action "AddAccount", a
 * result code is set and the activity finishes.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.spl.pinpad.PinpadView
import kotlinx.android.synthetic.main.otp_mpin_layout.*

class otpAuthActivityAddAccount : SdkBaseActivity(), PinpadView.Callback, View.OnClickListener {
    private var transactiontype: String? = null
    lateinit var otpEnteredText: String
    private lateinit var bic: String
    private lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.otp_mpin_layout)

        Log.d("OTP Verification", "Entered")

        transactiontype = "FINANCIAL_TXN"
        // A missing BIC extra becomes the literal text "null", and that text is then forwarded in
        // the broadcast.
        bic = "${intent.getStringExtra(BIC)}"

        // The challenge-code label is only overwritten when the extra is present; otherwise it
        // keeps the text from the layout.
        if (intent.getStringExtra(OTP_CHALLENGE_CODE) != null) {
            txt_otpchallengecode.text = "CHALLENGE CODE: ${intent.getStringExtra(OTP_CHALLENGE_CODE)}"
        }

        // Continue is hidden while the pinpad is open, so the OTP can only be submitted after
        // onPressSubmit shows the button again.
        txt_otp_mpin.setOnClickListener {
            txt_otp_mpin.isActivated = true
            view_otppinpad.visibility = View.VISIBLE
            button_continue_mpin.visibility = View.GONE
            view_otppinpad.setViewProvider(txt_otp_mpin)
        }
        // Registers this activity as the pinpad callback so that onPressSubmit runs when the
        // pinpad is submitted.
        view_otppinpad.setCallback(this)

        context = this

        button_continue_mpin.setOnClickListener {
            otpEnteredText = txt_otp_mpin.text.toString()

            // The OTP is only forwarded once all six digits are entered
            if (otpEnteredText.length == 6) {
                // Only receivers registered with LocalBroadcastManager in this process for
                // "AddAccount" get the extras "otp" and "bic".
                val intent = Intent("AddAccount")
                intent.putExtra("otp", otpEnteredText)
                intent.putExtra(BIC, bic)
                LocalBroadcastManager.getInstance(this@otpAuthActivityAddAccount).sendBroadcast(intent)
                // 2211 is passed as the resultCode, not a request code, and no result data intent
                // is attached.
                setResult(REQUEST_OTP_AUTH)
                finish()
            } else {
                Log.d("less characters", "enter 6 digits")
            }
            Log.d("OTP Verification", "Continue Clicked")
        }
    }

    // Initialised when the object is constructed, so it already holds 2211 by the time the
    // continue handler reads it.
    var REQUEST_OTP_AUTH = 2211

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(p0: View?) {
        val id = p0?.id
        val enterOtp = txt_otp_mpin.id
        when (id) {
            enterOtp -> {
            }

        }
    }

    // Only toggles visibility; the OTP value is read from txt_otp_mpin when continue is pressed.
    override fun onPressSubmit(passcode: String) {

        view_otppinpad.visibility = View.GONE
        button_continue_mpin.visibility = View.VISIBLE
        Log.d("OtpActivity", "OTP entered")

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    // SESSION_KEY and SESSIONKEY share the value "sessionKey", so both name the same intent extra.
    companion object : SdkCommonMembers() {
        const val AMOUNT = "amount"
        const val TXN_TYPE = "transactionType"
        const val REFERENCE_ID = "referenceId"
        const val BIC = "bic"
        const val ORDER_ID = "orderId"
        const val TXN_ID = "txn_id"
        const val ACCOUNT_TOKEN_ID = "accountTokenId"
        const val OTP_EXPIRY = "otpExpiry"
        const val OTP_CHALLENGE_CODE = "otpChallengeCode"
        const val CHECKBOOL = "checkbool"
        const val APP_ID = "app_id"
        const val PSP_ID = "psp_id"
        const val SESSION_KEY = "sessionKey"
        const val MOBILE_NO = "mobile_no"
        const val BANK_KEY  = "bankKey"
        const val KI = "ki"
        const val BAKKEY = "bankKi"
        const val SESSIONKEY  = "sessionKey"
    }
}
