/*
 * Runs one account operation chosen by the "intention" extra, then closes itself. onCreate reads
 * the extras whose keys the companion object names, sets a status message and passes the values to
 * the matching base-class method. onResume then finishes the activity.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity

class AccountManagement : SdkBaseActivity() {

    companion object {
        const val intention = "intention"
        const val AccountTokenId = "AccountTokenId"
        const val bic = "bic"
        const val mobile = "mobile"
        const val accountNo = "accountNo"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_account_management)
        val message = findViewById<TextView>(R.id.message).text
        val intention: String? = intent.getStringExtra(intention)
        // A missing id extra yields 0, which the setDefault and delete branches still pass on.
        val accountId: Long = intent.getLongExtra(AccountTokenId, 0)
        // A missing extra becomes the text "null", not null (a string template, as toString() on
        // the platform-typed result would throw).
        val bicTrans: String = "${intent.getStringExtra(bic)}"
        val mobile: String = "${intent.getStringExtra(mobile)}"
        val account: String = "${intent.getStringExtra(accountNo)}"

        // Run the account operation requested by the caller
        when (intention) {
            "checkForRegistration" -> {
                // Only the registration check hides the parent layout.
                findViewById<LinearLayout>(R.id.parentLayout).visibility = View.GONE
                findViewById<TextView>(R.id.message).text = "Checking for registration..."
                checkDeviceRegistration(mobile, this, this)
            }

            "setDefault" -> {
                findViewById<TextView>(R.id.message).text = "Marking as primary..."
                setDefaultAccountApi(bicTrans, account, accountId)
            }

            "delete" -> {
                findViewById<TextView>(R.id.message).text = "Deleting ..."
                DeleteAccountApi(accountId)
            }
        }
    }

    /**
     * onResume also runs right after onCreate, so the activity finishes as soon as it first comes
     * to the front, just after the call onCreate made.
     */
    override fun onResume() {
        super.onResume()
        finish()
    }
}
