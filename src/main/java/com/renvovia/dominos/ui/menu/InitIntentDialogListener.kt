/*
 * Dialog button listener whose positive and negative callbacks both do nothing.
 */
package com.renvovia.dominos.ui.menu

import com.renvovia.dominos.utils.AppDialog

class InitIntentDialogListener : AppDialog.OnDialogButtonClickListener {
    override fun onPositiveButtonClicked() {

    }

    override fun onNegativeButtonClicked() {

    }
}
