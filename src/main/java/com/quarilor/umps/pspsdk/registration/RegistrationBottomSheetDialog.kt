package com.quarilor.umps.pspsdk.registration

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quarilor.umps.pspsdk.R

class RegistrationBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var progressBar: ProgressBar
    private lateinit var textViewPleaseWait: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.bottom_sheet_registration, null)
        dialog.setContentView(view)

        // Look up the views in the dialog's own layout
        progressBar = view.findViewById(R.id.progress_bar)
        textViewPleaseWait = view.findViewById(R.id.text_view_please_wait)

        // Let the sheet size its peek height automatically
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

        // onCreateView supplies no view, so onViewCreated is not called; start here instead.
        startRegistrationProcess()

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lateinit views are assigned in onCreateDialog, which runs before this.
        startRegistrationProcess()
    }

    private fun startRegistrationProcess() {
        // Show progress, then report success after a fixed delay
        progressBar.visibility = View.VISIBLE
        textViewPleaseWait.text = getString(R.string.please_wait)

        // Post on the progress bar, since the fragment itself has no view.
        progressBar.postDelayed({
            // The callback can fire after the fragment is detached, and getString would then
            // throw, so it stops here.
            if (!isAdded) return@postDelayed
            progressBar.visibility = View.GONE
            textViewPleaseWait.text = getString(R.string.registration_success)
        }, 3000)
    }

    companion object {
        const val TAG = "RegistrationBottomSheetDialog"
    }
}
