package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * The payload arrives AES-encrypted; it decodes to RegisterCardDetailResponsePayloadEnc.
 */
data class RegisterCardDetailResponse(
    @SerializedName("commonResponse") val commonResponse: CommonResponse? = null,
    @SerializedName("registerCardDetailResponsePayloadEnc") val registerCardDetailResponsePayloadEnc: String? = null
)
