/*
 * Passes a clicked EcosystemBankResponse back to the implementing listener.
 */
package com.quarilor.umps.pspsdk.callbacks

import com.quarilor.umps.pspsdk.models.EcosystemBankResponse

interface OnEcosystemBankItemSlectionListener {
    fun onBankListItemClick(bankItem: EcosystemBankResponse)
}
