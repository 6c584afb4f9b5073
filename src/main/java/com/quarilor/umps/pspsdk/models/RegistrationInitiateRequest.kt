/*
 * Gson request body starting registration, each key matching its property name.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * All four fields are required and non-null.
 */
data class RegistrationInitiateRequest(
    @SerializedName(value="accessToken")
    val accessToken: String,
    @SerializedName(value="acquiringSource")
    val acquiringSource: AcquiringSource,
    @SerializedName(value="requestedLocale")
    val requestedLocale: String,
    @SerializedName(value="userName")
    val userName: String
)
