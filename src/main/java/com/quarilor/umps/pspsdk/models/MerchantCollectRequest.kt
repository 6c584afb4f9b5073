package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * A merchant's request to collect from the payer.
 */
data class MerchantCollectRequest(
    @SerializedName("merchantId") val merchantId: String?,
    @SerializedName("merchantName") val merchantName: String?,
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("transactionType") val transactionType: String?,
    @SerializedName("pspId") val pspId: String?,
    @SerializedName("payer") val payer: Payer?,
    @SerializedName("payees") val payees: List<Payee>?,
    @SerializedName("remarks") val remarks: String?,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("referenceUrl") val referenceUrl: String? = null,
    @SerializedName("merchantOrderId") val merchantOrderId: String? = null
)
