package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * The payload arrives AES-encrypted; the AES key is commonResponse.symmetricKey.
 */
data class EncryptionKeyRetrievalResponse(
    @SerializedName("commonResponse") val commonResponse: CommonResponse? = null,
    @SerializedName("encryptionKeyRetrievalResponsePayloadEnc") val encryptionKeyRetrievalResponsePayloadEnc: String? = null
)
