/*
 * Shows the before_list screen and asks the user to confirm before going back. If they confirm,
 * the base activity's sendError is called with "Back Pressed". If they decline, only the dialog
 * closes.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.os.Bundle
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import org.jetbrains.anko.alert

class beforelist : SdkBaseActivity() {

    private var screencheckforAddAccount: Boolean = false
    private var validateMessage: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.before_list)
    }

    override fun onBackPressed() {
        // The default back behaviour is replaced entirely: super.onBackPressed is never called, so
        // the confirm button only calls sendError.
        alert(getString(R.string.dialog_go_back), getString(R.string.alert)) {
            positiveButton(android.R.string.yes) {
                sendError("Back Pressed")
            }
            negativeButton(android.R.string.no) { dialog -> dialog.dismiss() }
        }.show()
    }

    /**
     * These two keys are exposed through the shared SdkCommonMembers companion for callers that
     * build intents for this screen.
     */
    companion object : SdkCommonMembers() {
        const val VALIDATE_MESSAGE = "VALIDATE_MESSAGE"
        const val SCREEN_FROM_CHECK = "SCREEN_FROM_CHECK"
    }
}
