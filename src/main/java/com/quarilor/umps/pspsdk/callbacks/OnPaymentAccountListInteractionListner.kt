/*
 * Account-list callbacks by position or by object, plus deletion by position.
 */
package com.quarilor.umps.pspsdk.callbacks

import com.quarilor.umps.pspsdk.models.CreditCardMappedAccount
import com.quarilor.umps.pspsdk.models.MappedAccount

interface OnPaymentAccountListInteractionListner {
    fun onSetDefaultAccount(position: Int)
    fun onSetCreditCardAccount(position: Int)
    fun onSetDefaultAccount(mappedAccount: MappedAccount)
    fun onSetCreditCardAccount(creditcardmappedAccount: CreditCardMappedAccount)
    /**
     * Deletion is reported only by position, with no object-based overload.
     */
    fun onSetDeleteAccount(position: Int)
}
