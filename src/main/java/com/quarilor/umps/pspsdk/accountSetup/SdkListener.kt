/*
 * Callback pair for SDK results. Success carries the order id, pay id, message and mobile. Failure
 * carries the error description and code with the order id and mobile. Every argument is nullable.
 */
package com.quarilor.umps.pspsdk.accountSetup

interface SdkListener {
    fun onResultSuccess(
        orderId: String?,
        payId: String?,
        message: String?,
        mobile: String?
    )

    fun onResultFailure(
        errorDescription: String?,
        errorCode: String?,
        orderId: String?,
        mobile: String?
    )
}
