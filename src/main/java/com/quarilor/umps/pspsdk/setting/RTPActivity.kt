/*
 * Settings screen that either sends an unregistered user through registration or, once the
 * "is_registered" flag is set, wires buttons to account management and transaction history.
 * Without the flag, it fetches an app token, stores the app id, user name and mobile number from
 * the launching intent, starts registration with that token, then finishes itself. When
 * registered, setData runs from both onCreate and onResume, so the click listeners are attached
 * again on every resume.
 */
package com.quarilor.umps.pspsdk.setting

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.ManageAccountActivity
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.registration.RegistrationActivity
import com.quarilor.umps.pspsdk.transaction.history.TxnHistoryActivity
import com.quarilor.umps.pspsdk.utils.getBooleanData
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getStringData
import com.quarilor.umps.pspsdk.utils.getUserName
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.pspsdk.utils.saveAppName
import com.quarilor.umps.pspsdk.utils.saveMobileNo
import com.quarilor.umps.pspsdk.utils.saveUserName

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

class RTPActivity : SdkBaseActivity() {
  private val REQUEST_CODE_REGISTRATION = 10100

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.setting_activity)

    // Both branches of the token check below run the same fetch-and-register sequence, so having a
    // stored user token does not skip registration.
    if (!getBooleanData(this, "is_registered")) {
      if (getUserToken(this).isNullOrBlank()) {
        fetchAppToken {
          // If an extra is missing, toString() on the null value stores the text "null" rather
          // than nothing.
          saveAppName(this, intent.getStringExtra("app_id").toString())
          saveUserName(this, intent.getStringExtra("user_name").toString())
          saveMobileNo(this, intent.getStringExtra("user_mobile").toString())

          // The user name and mobile number are read back from storage just after being saved
          // above, so they match the intent extras.
          startActivityForResult<RegistrationActivity>(
                  REQUEST_CODE_REGISTRATION,
                  "user_name" to getStringData(this, "user_name"),
                  "app_id" to SDKImplementation.APP_NAME,
                  "user_mobile" to getMobileNo(this),
                  RegistrationActivity.USER_TOKEN to it
          )
          // Finishing right after the launch keeps this screen off the back stack while
          // registration is shown.
          finish()
        }
      } else {
        fetchAppToken {
          saveAppName(this, intent.getStringExtra("app_id").toString())
          saveUserName(this, intent.getStringExtra("user_name").toString())
          saveMobileNo(this, intent.getStringExtra("user_mobile").toString())
          startActivityForResult<RegistrationActivity>(REQUEST_CODE_REGISTRATION,
            "user_name" to getStringData(this, "user_name"),
            "app_id" to SDKImplementation.APP_NAME,
            "user_mobile" to getMobileNo(this),
            RegistrationActivity.USER_TOKEN to it)
          finish()
        }
      }
    } else {
      setData()
    }
  }

  override fun onResume() {
    super.onResume()
    if (getBooleanData(this, "is_registered"))
      setData()
  }
  private fun setData() {
    findViewById<Button>(R.id.AccountManage).setOnClickListener {
      val intent = intentFor<ManageAccountActivity>(
               "user_name" to getUserName(this@RTPActivity),
        "app_id" to SDKImplementation.APP_NAME,
        "user_mobile" to getMobileNo(this@RTPActivity)
      )
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
      startActivity(intent)
    }

    findViewById<Button>(R.id.TransactionHistory).setOnClickListener {
      // History opens with all transactions rather than only pending ones, and the stored user
      // token is passed under ManageAccountActivity's key.
      val intent = intentFor<TxnHistoryActivity>("pending_txn_only" to false,
        ManageAccountActivity.USER_TOKEN to getUserToken(this@RTPActivity))
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
      startActivity(intent)
    }
  }

}
