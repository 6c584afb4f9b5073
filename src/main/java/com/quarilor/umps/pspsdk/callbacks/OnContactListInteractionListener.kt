/*
 * Returns a contact's phone number and name together in one callback.
 */
package com.quarilor.umps.pspsdk.callbacks

interface OnContactListInteractionListener {

    fun onContactListInteraction(phoneNumber: String, contactName: String)

}
