package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Access-token request: the customer's PSP id and the app token it is exchanged for.
 */
data class TrackingRequest(
    @SerializedName("custPSPId") val custPSPId: String?,
    @SerializedName("appToken") val appToken: String?,
    @SerializedName("acquiringSource") val acquiringSource: AcquiringSource? = null
)
