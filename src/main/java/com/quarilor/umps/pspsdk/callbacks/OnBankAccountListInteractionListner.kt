/*
 * Passes a selected BankAccount back to whoever implements this callback.
 */
package com.quarilor.umps.pspsdk.callbacks

import com.quarilor.umps.pspsdk.models.BankAccount

interface OnBankAccountListInteractionListner {
    fun onBankAccountListInteraction(bankAccount: BankAccount)
}
