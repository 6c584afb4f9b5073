/*
 * Immutable payload of amount, customer, reference and remarks; three properties go out under JSON
 * keys that differ from their Kotlin names.
 */
package com.quarilor.umps.paymentlib.data.models

import com.google.gson.annotations.SerializedName

data class PaymentInitData(
    val amount : Double,
    val customerDetails: CustomerDetails,
    @SerializedName("finishUrl") val deeplinkUrl: String,
    @SerializedName("paymentMethod") val paymentType: String?,
    @SerializedName("referenceId") val orderId: String,
    val remarks: String
)
