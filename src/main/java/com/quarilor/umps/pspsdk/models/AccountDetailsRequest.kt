/*
 * Account-details request whose fields all default to null, so callers set only what they need.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * cardLast6Digits is a String, so leading zeros are kept.
 */
data class AccountDetailsRequest(
    @SerializedName("custPSPId") val custPSPId: String? = null,
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("acquiringSource") val acquiringSource: AcquiringSource? = null,
    @SerializedName("bic") val bic: String?= null,
    @SerializedName("cardLast6Digits") val cardLast6Digits : String? = null,
    @SerializedName("requestedLocale") val requestedLocale : String? = null)
