package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Details of one transaction.
 */
data class TxnHistoryRequest(
    @SerializedName("custPSPId") val pspId: String?,
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("acquiringSource") val acquiringSource: AcquiringSource?
)
