/*
 * Collects an OTP typed into six input boxes, has OtpCodPresenter send and validate it, and
 * returns the verified code to the caller. initIntent reads the intent extras and creates the
 * presenter, initIds links the boxes to a focus-moving watcher, and initAPI may request the first
 * code over WhatsApp. The presenter's getOTPResponse callback starts a two-minute countdown in
 * tvTime, and resendOTP acts only once that label reads "Resend". verifyOTP joins the boxes and
 * submits them; success finishes with result code 1012, while repeated "failed" errors end the
 * screen after five tries.
 */
package com.renvovia.dominos.ui.cart.codotp

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.responses.OTPResponse
import com.renvovia.dominos.data.db.responses.OTPVerifyResponse
import com.renvovia.dominos.data.db.responses.SignupErrorResponse
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.ToastUtils

class OTPCodVerificationActivity : BaseActivity(), OtpCodView {
    private lateinit var otp_edit_box1: EditText
    private lateinit var otp_edit_box2: EditText
    private lateinit var otp_edit_box3: EditText
    private lateinit var otp_edit_box4: EditText
    private lateinit var otp_edit_box5: EditText
    private lateinit var otp_edit_box6: EditText
    private var editText: EditText? = null
    /**
     * Resend taps handled while the label reads "Resend"; values 0 through 5 are accepted, so six
     * resends at most.
     */
    private var countClick = 0
    /**
     * Defaults to true; an intent extra "CallApi" of false stops initAPI from sending the first
     * code.
     */
    private var isCallApi = true
    private var fromWhere: String? = null

    private lateinit var tvTime : TextView
    private var timer: CountDownTimer? = null
    /**
     * Written by verifyOTP and read by otpVerifyResponse, so the result carries exactly the code
     * that was submitted.
     */
    private var otp = ""
    /**
     * Counts "failed" validation errors; the fifth one closes the screen.
     */
    private var invalidOtpCount = 0
    private var phoneNumber: String? = ""
    private var otpType: String? = ""


    // Moves focus forward when a digit is entered and back when a box is cleared
    private class GenericTextWatcher internal constructor(private val view: View, private val editText: Array<EditText>) : TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        /**
         * Box 1 never moves focus back and box 6 never moves it forward. For example, typing one
         * character into box 3 focuses editText[3] (box 4), and clearing box 3 focuses editText[1]
         * (box 2).
         */
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (view.id) {

                R.id.otp_edit_box1 -> if (text.length == 1)
                    editText[1].requestFocus()
                R.id.otp_edit_box2 -> if (text.length == 1)
                    editText[2].requestFocus()
                else if (text.length == 0)
                    editText[0].requestFocus()
                R.id.otp_edit_box3 -> if (text.length == 1)
                    editText[3].requestFocus()
                else if (text.length == 0)
                    editText[1].requestFocus()
                R.id.otp_edit_box4 -> if (text.length == 1)
                    editText[4].requestFocus()
                else if (text.length == 0)
                    editText[2].requestFocus()
                R.id.otp_edit_box5 -> if (text.length == 1)
                    editText[5].requestFocus()
                else if (text.length == 0)
                    editText[3].requestFocus()

                R.id.otp_edit_box6 -> if (text.length == 0)
                    editText[4].requestFocus()
                else -> {

                }
            }
        }
    }

    override fun initIntent() {
        val extras = intent.extras
        if (extras != null) {
            fromWhere = extras.getString("from_where")
            phoneNumber = extras.getString("mobile_number")
            otpType = extras.getString("OTP_Type")
            isCallApi = extras.getBoolean("CallApi",true)
        }
        setText(R.id.tv_header, "OTP Verification")
        mPresenter = OtpCodPresenter(this, this)
    }

    override fun initIds() {
        tvTime = findViewById(R.id.tvTime)
        otp_edit_box1 = findViewById(R.id.otp_edit_box1)
        otp_edit_box2 = findViewById(R.id.otp_edit_box2)
        otp_edit_box3 = findViewById(R.id.otp_edit_box3)
        otp_edit_box4 = findViewById(R.id.otp_edit_box4)
        otp_edit_box5 = findViewById(R.id.otp_edit_box5)
        otp_edit_box6 = findViewById(R.id.otp_edit_box6)

        // Index i must hold box i+1, because the watcher's hard-coded indices rely on this order.
        val editTexts = arrayOf(otp_edit_box1, otp_edit_box2, otp_edit_box3, otp_edit_box4,
            otp_edit_box5, otp_edit_box6)
        otp_edit_box1.addTextChangedListener(GenericTextWatcher(otp_edit_box1, editTexts))
        otp_edit_box2.addTextChangedListener(GenericTextWatcher(otp_edit_box2, editTexts))
        otp_edit_box3.addTextChangedListener(GenericTextWatcher(otp_edit_box3, editTexts))
        otp_edit_box4.addTextChangedListener(GenericTextWatcher(otp_edit_box4, editTexts))
        otp_edit_box5.addTextChangedListener(GenericTextWatcher(otp_edit_box5, editTexts))
        otp_edit_box6.addTextChangedListener(GenericTextWatcher(otp_edit_box6, editTexts))
    }

    override fun initAPI() {
        // Opening the screen sends an OTP only for the WhatsApp type, to the stored customer phone
        // when the intent carried none (the cart passes none).
        if (phoneNumber.isNullOrEmpty()) phoneNumber = PrefUtils.getInstance(this).getString("Customer_Phone")
        // If otpType is null, the ignore-case equals returns false, so no code is sent.
        if (isCallApi && otpType.equals("WhatsApp", true)) {
            mPresenter.getOTPNumberOnWhatsApp(phoneNumber)
        }
    }

    fun resendOTP(view: View?) {
        val timerText: String = findViewById<TextView>(R.id.tvTime).getText().toString()
        if (timerText.equals("Resend", ignoreCase = true)) {
            // The first accepted tap (countClick 0) sends directly, and only for the WhatsApp
            // type. Later taps show an options dialog whose positive button also sends over
            // WhatsApp. countClick grows on every accepted tap, even when nothing is sent.
            if (countClick <= 5) {
                if (countClick >= 1) {
                    var smsEnabled = true
                    if (AppUtils.otpOptionEnableResponse != null) {
                        // The SMS option stays enabled when no option response has been loaded.
                        smsEnabled = AppUtils.otpOptionEnableResponse.getOtp_cod().sms_enabled
                    }
                    val finalSmsEnabled: Boolean = smsEnabled
                    AppDialog.dialogForOtpOptions(this, finalSmsEnabled, object : AppDialog.OnDialogButtonClickListener{
                        override fun onPositiveButtonClicked() {
                            mPresenter.getOTPNumberOnWhatsApp(phoneNumber)
                        }

                        override fun onNegativeButtonClicked() {

                        }

                    })
                } else {
                    if (otpType.equals("WhatsApp", true)) {
                        mPresenter.getOTPNumberOnWhatsApp(phoneNumber)
                    }
                }
                countClick++
            } else {
                ToastUtils.showShortMessage(this, "Your OTP limits exceeds")
            }
        }
    }

    fun verifyOTP(view: View?) {
        val otpEt1 = getTextFromEditText(R.id.otp_edit_box1)
        val otpEt2 = getTextFromEditText(R.id.otp_edit_box2)
        val otpEt3 = getTextFromEditText(R.id.otp_edit_box3)
        val otpEt4 = getTextFromEditText(R.id.otp_edit_box4)
        val otpEt5 = getTextFromEditText(R.id.otp_edit_box5)
        val otpEt6 = getTextFromEditText(R.id.otp_edit_box6)

        // An empty result gives "Please enter OTP" and anything shorter than six characters gives
        // "Please enter valid OTP"; only then is a request made.
        otp = otpEt1+otpEt2+otpEt3+otpEt4+otpEt5+otpEt6
        if (otp.length == 0) {
            ToastUtils.showError(this, "Please enter OTP")
            return
        }
        if (otp.length < 6) {
            ToastUtils.showError(this, "Please enter valid OTP")
            return
        }
        hideKeyboard()
        // Falls back to the stored customer phone again, because the intent extra may be missing
        // or empty.
        if (phoneNumber == null || phoneNumber.equals("", true)) {
            val pref = PrefUtils.getInstance(this)
            phoneNumber = pref.getString("Customer_Phone")
        }
        if (otpType.equals("WhatsApp", true)) {
            mPresenter.otpValidate(otp, phoneNumber)
        } else {
            // Non-WhatsApp types get the "62" prefix, so "81234" is sent as "6281234"; WhatsApp
            // sends the number unchanged.
            mPresenter.otpValidate(otp, "62$phoneNumber")
        }
    }

    override fun showLoader() {
        showLoading()
    }

    override fun hideLoader() {
        hideLoading()
    }

    override fun networkError(message: String?) {
        ToastUtils.showError(this, message)
    }

    override fun internetNotConnected(message: String?) {
        ToastUtils.showShortMessage(this, message)
    }

    /**
     * Assigned in initIntent; onDestroy reads it, so initIntent must have run before the activity
     * is destroyed.
     */
    private lateinit var mPresenter: OtpCodPresenter
    /**
     * Detaches the presenter and stops the countdown, so no tick writes to tvTime after
     * destruction.
     */
    override fun onDestroy() {
        mPresenter.onDestroyListener()
        if (timer!=null)
            timer!!.cancel()
        super.onDestroy()
    }

    override fun getOTPResponse(response: OTPResponse?) {
        // An array is used so the anonymous timer can decrement the value. The first tick shows
        // "Resend in 120 secs" and each later tick shows one second less.
        val counter = intArrayOf(120)

        // Cancels any running countdown, so a resend does not leave two timers writing to tvTime.
        timer?.cancel()
        timer = object : CountDownTimer(2 * 60 * 1000.toLong(), 1 * 1000.toLong()) {

            override fun onTick(millisUntilFinished: Long) {
                tvTime.setText("Resend in ${String.format("%d secs", counter[0])}")
                counter[0]--
            }

            override fun onFinish() {
                // This exact text is what resendOTP checks, ignoring case, before it allows a
                // resend.
                tvTime.setText("Resend")
            }
        }.start()
    }

    override fun otpVerifyResponse(response: OTPVerifyResponse?) {
        val intent = Intent()
        intent.putExtra("otp", otp)
        intent.putExtra("from_where", fromWhere)
        intent.putExtra("mobile_number", phoneNumber)
        // The caller gets result code 1012 with the otp, from_where and mobile_number extras.
        setResult(1012, intent)
        finish()
    }

    override fun otpVerifyErrorResponse(baseResponse: SignupErrorResponse) {
        // Only the status "failed" counts toward the limit; any other error status is ignored.
        if (baseResponse.status.equals("failed")) {
            invalidOtpCount++
            if (invalidOtpCount == 5) {
                // The screen finishes without setting a result.
                ToastUtils.showError(this, "You have exhausted your invalid otp limits")
                finish()
                return
            }
            // Shows the server's message; both button handlers are empty, so the dialog only
            // informs.
            AppDialog.dialogSingle(this, getString(R.string.sorry),
                baseResponse.message, getString(R.string.ok), true, object : AppDialog.OnDialogButtonClickListener {
                    override fun onNegativeButtonClicked() {

                    }

                    override fun onPositiveButtonClicked() {

                    }

                })
        }
    }

    /**
     * Layout that holds tvTime and the six otp_edit_box views.
     */
    override fun getResourcesId(): Int {
        return R.layout.activity_o_t_p_cod_verification
    }

    /**
     * Left empty, so this screen adds no status bar handling of its own.
     */
    override fun hideStatusBar() {
    }
}
