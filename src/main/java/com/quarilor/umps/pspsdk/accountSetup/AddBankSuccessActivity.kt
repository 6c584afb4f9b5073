/*
 * Shows the success screen after a bank account is added and refreshes the stored customer
 * profile. On creation it sets the layout and message, then starts the profile fetch. While the
 * fetch runs, a progress view is shown and the window ignores touches. The API call is made only
 * inside the `fetchAccessToken` callback. `onSuccessMappedAccFetch` saves the profile and then
 * restores the screen; the proceed button closes the activity.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.CustomerProfileRequest
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.pspsdk.utils.saveCustomerProfile

class AddBankSuccessActivity : SdkBaseActivity() {

    companion object : SdkCommonMembers() {
        const val MERCHANT_NAME = "merchant_name"
        const val ORDER_ID = "order_id"
        const val AMOUNT = "amount"
        const val EMAIL = "email"
        const val REMARKS = "remarks"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)

        findViewById<TextView>(R.id.textView5).text = "Your Tara Id has been created Successfully"
        // Runs on every creation, including recreation, so the profile is fetched again each time.
        fetchAddedBankAcList()

        findViewById<Button>(R.id.btn_profile_proceed).apply {
            setOnClickListener {
                // With back navigation disabled, this button is the user's way to leave the
                // screen.
                finish()
            }
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
        return
    }

    override fun fetchAddedBankAcList() {
        // Progress and touch blocking are set before the token step, so nothing can be tapped
        // until the success handler clears them.
        findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
        // Block touches while the profile is being fetched
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        fetchAccessToken {
            callApi(
                accessToken = getUserToken(), custPSPId = getPspId(), appName = getAppName(),
                request = { sdkApiService -> sdkApiService.fetchCustomerDetailsAsync(CustomerProfileRequest(getAccessToken(), getPspId(), getCurrentLocale(), AcquiringSource(appName = getAppName())))},
                onSuccess = { result -> onSuccessMappedAccFetch(result) },
                onError = { result -> commonErrorCallback(result) }
            )
        }
    }

    fun onSuccessMappedAccFetch(result: CommonResponse?) {
           // A null result or one that is not a `CustomerProfileResponse` skips saving, but the
           // progress view is still hidden and touches restored.
           result?.let {
               if( it is CustomerProfileResponse) {
                   val response: CustomerProfileResponse = it

                   // The whole response is stored as one JSON string.
                   val customerDetailsInString = Gson().toJson(response)
                   saveCustomerProfile(customerDetailsInString)
               }
           }
        findViewById<View>(R.id.llProgressBar).visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

}
