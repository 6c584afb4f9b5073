package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Keys for talking to the bank: publicKey is the bank's key, bankKi names it, sessionKey is the
 * transaction's session key.
 */
data class EncryptionKeyRetrievalResponsePayload(
    @SerializedName("sessionKey") val sessionKey: String? = null,
    @SerializedName("publicKey") val publicKey: String? = null,
    @SerializedName("bankKi") val bankKi: String? = null,
    @SerializedName("resetCredentialFormat") val resetCredentialFormat: String? = null
)
