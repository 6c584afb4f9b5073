package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * The payer approves a collect, naming it either by originalTxnId or by merchantRefId with
 * merchantId, and paying from accountTokenId.
 */
data class CollectApproveRequest(
    @SerializedName("custPSPId") val pspId: String?,
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("originalTxnId") val originalTxnId: String?,
    @SerializedName("acquiringSource") val acquiringSource: AcquiringSource?,
    @SerializedName("requestedLocale") val locale: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("isCollectTxnLogged") val isCollectTxnLogged: Boolean = false,
    @SerializedName("accountTokenId") val accountTokenId: Long = 0,
    @SerializedName("merchantRefId") val merchantRefId: String? = null,
    @SerializedName("merchantId") val merchantId: String? = null,
    @SerializedName("cardPayment") val cardPayment: Boolean = false
)
