package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * The payer declines a collect request.
 */
data class CollectRejectionRequest(
    @SerializedName("acquiringSource") val acquiringSource: AcquiringSource?,
    @SerializedName("custPSPId") val pspId: String?,
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("reversal") val reversal: Boolean = false,
    @SerializedName("merchantTxnId") val mrchTxnId: String? = null
)
