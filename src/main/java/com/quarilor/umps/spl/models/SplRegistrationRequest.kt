/*
 * Gson request body for SPL registration, with the message, PSP organisation and transaction IDs,
 * the payload, the splRegistrationRequestEnc string and a symmetricKey.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Only the payload may be null, so every other field must be given a non-null value when the
 * request is built.
 */
data class SplRegistrationRequest(
    @SerializedName("msgId")
    val msgId: String,
    @SerializedName("pspOrgId")
    val pspOrgId: String,
    @SerializedName("txnId")
    val txnId: String,
    @SerializedName("splRegistrationRequestPayload")
    val splRegistrationRequestPayload: SplRegistrationRequestPayload?,
    @SerializedName("splRegistrationRequestEnc")
    val splRegistrationRequestEnc: String,
    @SerializedName("symmetricKey")
    val symmetricKey: String
)
