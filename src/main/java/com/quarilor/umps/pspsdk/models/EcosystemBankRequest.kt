package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * The banks an account can be bound from.
 */
data class EcosystemBankRequest(
    @SerializedName("custPSPId") val pspId: String?,
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("requestedLocale") val defaultLocale: String?,
    @SerializedName("acquiringSource") val acquiringSource: AcquiringSource?
)
