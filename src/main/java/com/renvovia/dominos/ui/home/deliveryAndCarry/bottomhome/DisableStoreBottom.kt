/*
 * A bottom sheet that tells the user the selected store is unavailable. It offers either to pick
 * another store or to simply close. The host context is captured in onAttach as a
 * ChooseAnotherStore listener. The back button dismisses the sheet and then calls
 * clickChooseAnother, while the cross icon only dismisses it.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvovia.dominos.R

class DisableStoreBottom : BottomSheetDialogFragment() {

    /**
     * Assigned in onAttach. A host that does not implement ChooseAnotherStore fails the cast with
     * a ClassCastException when the fragment attaches.
     */
    private lateinit var mListener: ChooseAnotherStore

    companion object {
        @JvmStatic
        fun newInstance(): DisableStoreBottom {
            return DisableStoreBottom()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom sheet theme is set in onCreate, before the fragment's dialog is created.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_disable_store_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window background is made transparent so that only the inflated layout's own
        // background is visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val btnCart = view.findViewById<AppCompatButton>(R.id.btn_back)
        val ivCross = view.findViewById<ImageView>(R.id.ivLine)

        // The sheet is dismissed first, so it is already closing when the host handles the request
        // to choose another store.
        btnCart.setOnClickListener {
            dismiss()
            mListener.clickChooseAnother()
        }

        ivCross.setOnClickListener {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set the listener
        mListener = context as ChooseAnotherStore
    }

    interface ChooseAnotherStore {
        fun clickChooseAnother()
    }


}
