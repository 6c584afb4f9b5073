package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Makes accountTokenId the customer's primary account.
 */
data class SetDefaultAccountRequest(
    @SerializedName("bic") val bic: String?,
    @SerializedName("accountTokenId") val accountTokenId: Long,
    @SerializedName("acquiringSource") val acquiringSource: AcquiringSource?,
    @SerializedName("custPSPId") val pspId: String?,
    @SerializedName("requestedLocale") val currentLocale: String?,
    @SerializedName("accessToken") val accessToken: String?
)
