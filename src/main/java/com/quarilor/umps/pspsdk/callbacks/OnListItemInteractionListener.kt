/*
 * Mixes a nullable, settable click lambda with two parameterless add actions.
 */
package com.quarilor.umps.pspsdk.callbacks

interface OnListItemInteractionListener {

    /**
     * Nullable, so callers must check or safe-call it before invoking.
     */
    var onListItemClick: ((Any) -> Unit)?
    fun addBankBene()
    fun addUmpsBene()

}
