package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

// Data class for PayerCollectResponse
data class PayerCollectResponse(
    @SerializedName("approvedAmount") val approvedAmount: String? = null,
    @SerializedName("approved") val approved: Boolean? = null,
    @SerializedName("paAccountId") val paAccountId: Long? = null,
    @SerializedName("merchantTxnId") val merchantTxnId: String? = null,
    @SerializedName("custId") val custId: String? = null,
    @SerializedName("custPSPId") val custPSPId: String? = null,
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("acquiringSource") val acquiringSource: AcquiringSource? = null
)
