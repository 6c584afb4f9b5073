package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * The payload arrives AES-encrypted; the AES key is commonResponse.symmetricKey.
 */
data class EncryptionFetchOtpRetrievalResponse(
    @SerializedName("commonResponse") val commonResponse: CommonResponse? = null,
    @SerializedName("fetchOtpCodeResponsePayloadEnc") val fetchOtpCodeResponsePayloadEnc: String? = null
)
