package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Asks for an app token for the merchant named by merchantId and merchantKi.
 */
data class AppTokenRequest(
    @SerializedName("merchantId") val merchantId: String,
    @SerializedName("merchantKi") val merchantKi: String,
    @SerializedName("acquiringSource") val acquiringSource: AcquiringSource
)
