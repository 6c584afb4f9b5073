/*
 * Shows a confirmation screen built from the intent's mobile number and re-registration flag. The
 * button launches NonGUIRegistrationActivity for a result, and onActivityResult turns that result
 * into this activity's own result and closes, so callers see only OK or cancelled. Back reports a
 * failure to the SDK listener before cancelling.
 */
package com.quarilor.umps.pspsdk.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers

/**
 * Asks the user to register this device for their mobile number, then runs the registration
 * (NonGUIRegistrationActivity) and hands its result back: RESULT_OK once registered,
 * RESULT_CANCELED otherwise. A re-registration (device changed) first drops the stored
 * registration.
 */
class RegistrationActivity : SdkBaseActivity() {

    /**
     * Extra keys shared with callers such as PaymentAccountActivity, which fills USER_NAME, APP_ID
     * and USER_MOBILE; the request code only pairs the launch with its result below.
     */
    companion object : SdkCommonMembers() {
        const val USER_NAME = "user_name"
        const val APP_ID = "app_id"
        const val USER_MOBILE = "user_mobile"
        const val IS_RE_REGISTRATION = "isRe_registration"
        private const val REQ_CODE_REGISTRATION = 10101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.psp_activity_registration)
        // A missing mobile extra becomes an empty string, so the message still formats, just with
        // no number in it.
        val mobile = intent.getStringExtra(USER_MOBILE).orEmpty()
        val reRegistration = intent.getBooleanExtra(IS_RE_REGISTRATION, false)
        findViewById<TextView>(R.id.psp_registration_message).text = getString(
            if (reRegistration) R.string.psp_reregistration_message else R.string.psp_registration_message, mobile
        )
        findViewById<Button>(R.id.psp_btn_register).setOnClickListener {
            // Disabling the button stops a second tap from launching a second registration while
            // the first one runs.
            it.isEnabled = false
            findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
            if (reRegistration) {
                // Both preference files are cleared before the launch, so the registration starts
                // with nothing stored; commit() writes synchronously, so the clear is on disk
                // before the next screen reads.
                getSharedPreferences(getString(R.string.spl_shared_pref), MODE_PRIVATE).edit().clear().commit()
                getSharedPreferences().edit().clear().commit()
            }
            // APP_ID falls back to SDKImplementation.APP_NAME when the caller passed none.
            startActivityForResult(
                Intent(this, NonGUIRegistrationActivity::class.java)
                    .putExtra(USER_NAME, intent.getStringExtra(USER_NAME))
                    .putExtra(APP_ID, intent.getStringExtra(APP_ID) ?: SDKImplementation.APP_NAME)
                    .putExtra(USER_MOBILE, mobile),
                REQ_CODE_REGISTRATION
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_REGISTRATION) {
            // Any result other than RESULT_OK, a cancelled child included, becomes
            // RESULT_CANCELED, so callers only need to check for OK.
            setResult(if (resultCode == Activity.RESULT_OK) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onBackPressed() {
        // The listener hears of the back press before the result is set; with no listener set,
        // nothing is reported.
        SDKImplementation.sdkListener?.onResultFailure("back", "back", intent.getStringExtra(USER_MOBILE), null)
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }
}
