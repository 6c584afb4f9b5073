/*
 * Declares the two result callbacks that listeners in this package call, through
 * PaymentLib.paymentListener, to report a flow's final success or failure.
 */
package com.quarilor.umps.paymentlib

interface PaymentListener {
    fun onResultSuccess(
        paymentId: String?,
        orderId: String?,
        payId:String?
    )
    fun onResultFailure(reason: String?,
                        errorCode: String?,
                        paymentId: String?,
                        orderId: String?)
}
