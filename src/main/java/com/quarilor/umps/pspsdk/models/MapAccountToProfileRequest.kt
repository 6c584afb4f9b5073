package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * MapAccountToProfileRequest maps an account to the customer's profile
 */
data class MapAccountToProfileRequest(
        @SerializedName("custPSPId")
        val custPSPId: String? = null,
        @SerializedName("accessToken")
        val accessToken: String? = null,
        @SerializedName("transactionId")
        val transactionId: String? = null,
        @SerializedName("acquiringSource")
        val acquiringSource: AcquiringSource? = null,
        @SerializedName("requestedLocale")
        val requestedLocale: String? = null,
        @SerializedName("fetchAccountDetailsAccountSeq")
        val fetchAccountDetailsAccountSeq: Int = 0
)
