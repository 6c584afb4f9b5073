/*
 * Passes a single Beneficiary back to the implementing listener.
 */
package com.quarilor.umps.pspsdk.callbacks

import com.quarilor.umps.pspsdk.models.Beneficiary

interface OnBeneficiaryListInteractionListener {
    fun onBeneficiaryListInteraction(beneficiary: Beneficiary)
}
