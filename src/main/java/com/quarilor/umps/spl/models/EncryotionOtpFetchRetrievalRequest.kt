package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Request for an OTP challenge, its refresh or its validation; the payload travels encrypted.
 */
data class EncryotionOtpFetchRetrievalRequest(
    @SerializedName("commonRequest") val commonRequest: CommonRequest?,
    @SerializedName("fetchOtpCodePayloadEnc") val fetchOtpCodePayloadEnc: String?
)

/**
 * Clear form of the OTP challenge payload before encryption.
 */
data class FetchOtpRetrievalPayload(
    @SerializedName("bic") val bic: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("sessionKey") val sessionKey: String? = null,
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfo
)
