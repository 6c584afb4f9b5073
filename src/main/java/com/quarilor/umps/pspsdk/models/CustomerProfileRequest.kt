/*
 * Gson-serialized request carrying an access token, customer PSP id, locale and acquiring source
 * for a customer profile call.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is an immutable nullable val defaulting to null, so callers pass only the named
 * arguments they need.
 */
data class CustomerProfileRequest(
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("custPSPId")
    val custPSPId: String? = null,
    @SerializedName("requestedLocale")
    val requestedLocale: String? = null,
    @SerializedName("acquiringSource")
    val acquiringSource: AcquiringSource? = null
)
