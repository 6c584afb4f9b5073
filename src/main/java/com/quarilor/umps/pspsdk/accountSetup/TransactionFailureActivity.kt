/*
 * Screen for a failed transaction. It shows the failure layout, and tapping the proceed button
 * passes "Failure" to the base activity's sendError.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity

class TransactionFailureActivity : SdkBaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transaction_failure)

        // The button is the screen's only action; this screen does not close itself in code.
        findViewById<Button>(R.id.button_proceed).setOnClickListener {

            sendError("Failure")
        }
    }




}
