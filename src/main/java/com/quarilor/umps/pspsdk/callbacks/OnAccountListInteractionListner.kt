/*
 * Receives account-list events, either as a row position or as the account object itself;
 * overloads are resolved by argument type.
 */
package com.quarilor.umps.pspsdk.callbacks

import com.quarilor.umps.pspsdk.models.CreditCardMappedAccount
import com.quarilor.umps.pspsdk.models.MappedAccount

interface OnAccountListInteractionListner {

    fun onSetDefaultAccount(position:Int)
    fun onSetCreditCardAccount(position:Int)

    fun onSetDefaultAccount(mappedAccount:MappedAccount)
    fun onSetCreditCardAccount(creditcardmappedAccount:CreditCardMappedAccount)
}
