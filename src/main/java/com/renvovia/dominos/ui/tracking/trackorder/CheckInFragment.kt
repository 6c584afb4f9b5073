package com.renvovia.dominos.ui.tracking.trackorder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import com.renvovia.dominos.R
import com.renvovia.dominos.utils.ToastUtils

import java.util.Objects

/**
 * CheckInFragment is a simple dialog screen
 * where the user enters vehicle details and remarks.
 *
 * This fragment sends the entered data to the activity
 * using CheckInViewModel.
 *
 * This fragment uses a MVVM style where it shares data
 * through a ViewModel scoped to the activity.
 */
class CheckInFragment : DialogFragment() {

    // UI elements
    private lateinit var btnSubmitCarDetails: AppCompatButton
    private lateinit var etVehicleNumber: TextInputEditText
    private lateinit var etRemarks: TextInputEditText
    private lateinit var icCancel: ImageView

    // ViewModel used to send data back to the activity
    private lateinit var viewModel: CheckInViewModel  // Linked to Activity

    // Inflates the fragment's layout
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_check_in, container, false)
        return view
    }

    // Called after view is created.
    // This is where ViewModel is created and UI initialization is done.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the host activity, so the activity and this dialog share one
        // CheckInViewModel instance. This is how submitted data reaches the activity.
        viewModel = ViewModelProvider(requireActivity()).get(CheckInViewModel::class.java)
        initUI(view)
        setOnClickListener(view)
    }

    // Called every time the fragment becomes visible.
    // This is the place where the fragment's height and width are set.
    // Setting the height to WRAP_CONTENT makes the fragment look
    // like a simple popup window.
    override fun onStart() {
        super.onStart()

        // The dialog window exists only after the dialog is created, so its size is set here
        // rather than in onCreateView. Both calls are skipped if there is no dialog.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Remove default background
        Objects.requireNonNull(dialog?.window)
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set the dim amount (the darkness of background)
        // Here it is set to 0.0f so that no dim appears.
        // Increase the value (like 0.3f, 0.5f) if you want a dark overlay.
        dialog?.window?.setDimAmount(0.0f)
    }

    // Sets up UI elements like EditTexts and buttons.
    private fun initUI(view: View) {
        btnSubmitCarDetails = view.findViewById(R.id.btnSubmitCarDetails)
        etVehicleNumber = view.findViewById(R.id.etVehicleNumber)
        etRemarks = view.findViewById(R.id.etRemarks)
        icCancel = view.findViewById(R.id.icCancel)
    }

    // Handles click events for Submit and Cancel buttons.
    private fun setOnClickListener(view: View) {

        // When user presses submit, validate + send data
        btnSubmitCarDetails.setOnClickListener {
            // If validation fails, the dialog stays open so the user can correct the input.
            submitData()
        }

        // When cancel icon is clicked → close the dialog
        icCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * submitData() - Sends entered vehicle data to the activity.
     *
     * Checks if both vehicle number and remarks are filled.
     * If something is empty, it shows an error.
     *
     * Once both are valid, it sends the data using CheckInViewModel.
     * Then it closes the dialog.
     */

    private fun submitData() {

        // Get text from EditText fields
        val vehicleNumber = etVehicleNumber.text.toString().trim()
        // Input is trimmed first, so a field holding only spaces counts as empty.
        val remarks = etRemarks.text.toString().trim()

        // validation
        if (vehicleNumber.isEmpty()) {
            // Fields are checked in order and the method returns at the first empty one, so only
            // one error shows per tap.
            ToastUtils.showError(activity, "Enter vehicle number")
            return
        }

        if (remarks.isEmpty()) {
            ToastUtils.showError(activity, "Enter remarks")
            return
        }

        // Send data to ViewModel (activity will observe this)
        viewModel.sendDataToActivity(CheckInData(vehicleNumber, remarks))

        // Close the dialog
        dismiss()
    }

    // Companion object holds constants and helper functions for this fragment.
    companion object {

        // Fragment tag is used for debugging and finding fragment in FragmentManager.
        const val TAG = "CheckInFragment"

        // Creates a new instance of the fragment with an empty arguments bundle.
        @JvmStatic
        fun newInstance() =
            CheckInFragment().apply {
                // The bundle is empty; the dialog reads no arguments.
                arguments = Bundle()
            }
    }
}
