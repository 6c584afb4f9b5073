/*
 * Gson model for the SPL registration reply, with a common response, a user registration payload
 * and its string-encoded counterpart.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * The defaults use empty CommonResponse and UserRegistrationResponsePayload instances rather than
 * null, and the string field defaults to empty.
 */
data class SplRegistrationResponse(
    @SerializedName("commonResponse")
    val commonResponse: CommonResponse? = CommonResponse(),
    @SerializedName("userRegistrationResponsePayload")
    val userRegistrationResponsePayload: UserRegistrationResponsePayload? =
        UserRegistrationResponsePayload(),
    @SerializedName("userRegistrationResponsePayloadEnc")
    val userRegistrationResponsePayloadEnc: String? = ""
)
