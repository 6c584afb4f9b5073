package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * The payload travels only encrypted, as encryptionKeyRetrievalPayloadEnc.
 */
data class EncryptionKeyRetrievalRequest(
    @SerializedName("commonRequest") val commonRequest: CommonRequest?,
    @SerializedName("encryptionKeyRetrievalPayloadEnc") val encryptionKeyRetrievalPayloadEnc: String?
)

/**
 * Clear form of the key-retrieval payload before encryption.
 */
data class EncryptionKeyRetrievalPayload(
    @SerializedName("bic") val bic: String? = null,
    @SerializedName("consent") val consent: Boolean? = null,
    @SerializedName("stage") val stage: String? = null,
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfo
)
