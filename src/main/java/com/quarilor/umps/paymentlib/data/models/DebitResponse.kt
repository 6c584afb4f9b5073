/*
 * Holds the result of a debit request as Gson maps it from JSON, with each property tied to its
 * JSON key by @SerializedName.
 */
package com.quarilor.umps.paymentlib.data.models

import com.google.gson.annotations.SerializedName

/**
 * The property expiredTime is read from the JSON key expiryTime, so the annotation, not the
 * property name, sets the mapping. Properties typed Any or Any? take whatever generic value Gson
 * builds for that key, such as a String, Double, list or map.
 */
data class DebitResponse(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("deeplinkUrl")
    val deeplinkUrl: Any?,
    @SerializedName("expiryTime")
    val expiredTime: String,
    @SerializedName("generateQrCodeUrl")
    val generateQrCodeUrl: Any?,
    @SerializedName("getStatusUrl")
    val getStatusUrl: Any,
    @SerializedName("paymentCode")
    val paymentCode: String?,
    @SerializedName("paymentReferenceId")
    val paymentReferenceId: String,
    @SerializedName("payment_id")
    val payment_id: Any,
    @SerializedName("pg")
    val pg: String,
    @SerializedName("redirectAppUrl")
    val redirectAppUrl: Any?,
    @SerializedName("redirectHttpUrl")
    val redirectHttpUrl: Any?,
    @SerializedName("remarks")
    val remarks: Any,
    @SerializedName("rtpregistered")
    val rtpregistered: Boolean?,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("statusMessage")
    val statusMessage: String,
    @SerializedName("transactionId")
    val transactionId: String?,
    @SerializedName("transactionTime")
    val transactionTime: Any?,
    @SerializedName("paymentChannel")
    val paymentChannel: PaymentMethod?
)
