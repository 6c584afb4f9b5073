package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Outcome of an account binding started as transactionId.
 */
data class TrackAccountDetailsRequest(
    @SerializedName("custPSPId") val pspId: String?,
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("acquiringSource") val acquiringSource: AcquiringSource?,
    @SerializedName("merchantId") val merchantId: String? = null,
    @SerializedName("bic") val bic: String? = null,
    @SerializedName("requestedLocale") val language: String? = null
)
