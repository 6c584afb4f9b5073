package com.quarilor.umps.paymentlib.data.models

/**
 * The amount is a Double here but a String in GetPaymentRequest. Only paymentMethod may be null.
 */
data class PaymentInitData(
    val amount : Double,
    val customerDetails: CustomerDetails,
    val finishUrl: String,
    val paymentMethod: String?,
    val referenceId: String,
    val remarks: String
)
