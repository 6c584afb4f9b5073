package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * credBlock holds the credential encrypted for the bank, as "ki:cipherText".
 */
data class CredentialSubmissionPayload(
    @SerializedName("credType") val credType: CredType? = null,
    @SerializedName("credBlock") val credBlock: String? = null,
    @SerializedName("sessionKey") val sessionKey: String? = null,
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfo? = null
)
