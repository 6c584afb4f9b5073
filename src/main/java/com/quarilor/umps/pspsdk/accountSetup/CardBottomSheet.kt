package com.quarilor.umps.pspsdk.accountSetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quarilor.umps.pspsdk.R

/**
 * Tells the user the scanner could not read the card, so its details are typed in by hand.
 */
class CardBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.psp_card_bottom_sheet, container, false)
}
