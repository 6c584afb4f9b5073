package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Card data typed by the user; every field defaults to "" so an empty instance can be built.
 */
data class CardDetails(
    @SerializedName("cardNumber") val cardNumber: String = "",
    @SerializedName("cardHolderName") val cardHolderName: String = "",
    @SerializedName("expiryMonth") val expiryMonth: String = "",
    @SerializedName("expiryYear") val expiryYear: String = "",
    @SerializedName("cardPin") val cardPin: String = "",
    @SerializedName("cvv") val cvv: String = ""
)
