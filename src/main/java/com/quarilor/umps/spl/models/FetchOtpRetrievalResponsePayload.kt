package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * An OTP challenge: the keys for answering it, its reference, expiry and the code shown to the
 * user.
 */
data class FetchOtpRetrievalResponsePayload(
    @SerializedName("bankKi") val bankKi: String? = null,
    @SerializedName("publicKey") val publicKey: String? = null,
    @SerializedName("sessionKey") val sessionKey: String? = null,
    @SerializedName("otpExpiry") val otpExpiry: String? = null,
    @SerializedName("otpChallengeCode") val otpChallengeCode: String? = null,
    @SerializedName("referenceId") val referenceId: String? = null
)
