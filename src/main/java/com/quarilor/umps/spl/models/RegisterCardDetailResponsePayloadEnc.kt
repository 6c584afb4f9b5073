package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Decrypted registration reply: the name the bank holds for the account.
 */
data class RegisterCardDetailResponsePayloadEnc(
    @SerializedName("registeredName") val registeredName: String? = null
)
