package com.quarilor.umps.pspsdk.accountSetup

// Callback for the result of a card scan
interface CardScannerListener {
    /**
     * All parameters are non-null; a caller with no value must still pass a String.
     */
    fun onScannedSuccess(cardNumber: String, expiry: String,success:Boolean)
}
