/*
 * Gson request tracking registration by transactionId, with keys matching property names.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Every field here is optional, defaulting to null, unlike the initiate request.
 */
data class RegistrationTrackRequest (
    @SerializedName(value="accessToken")
    val accessToken: String?=null,
    @SerializedName(value="transactionId")
    val transactionId: String?=null,
    @SerializedName(value="requestedLocale")
    val requestedLocale: String?=null,
    @SerializedName(value="acquiringSource")
    val acquiringSource: AcquiringSource?=null

    )
