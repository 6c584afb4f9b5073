package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Starts a payment of the given type from the payer's account initiatorAccountId.
 */
data class TransactionRequest(
    @SerializedName("custPSPId") val pspId: String?,
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("acquiringSource") val acquiringSource: AcquiringSource?,
    @SerializedName("requestedLocale") val locale: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("payees") val payees: ArrayList<Payee>?,
    @SerializedName("payer") val payer: Payer?,
    @SerializedName("initiatorAccountId") val initiatorAccountId: String?,
    @SerializedName("remarks") val remarks: String?,
    @SerializedName("merchantTxnId") val merchantTxnId: String?
)
