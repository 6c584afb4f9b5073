package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Starts binding an account or card of bank bic; the reply's transactionId identifies it.
 */
data class AccountDetailsRequestNewapi(
    @SerializedName("custPSPId") val pspId: String?,
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("acquiringSource") val acquiringSource: AcquiringSource?,
    @SerializedName("merchantId") val merchantId: String? = null,
    @SerializedName("bic") val bic: String?,
    @SerializedName("cardLast6Digits") val last6cardDigits: String?,
    @SerializedName("email") val email: String? = null
)
