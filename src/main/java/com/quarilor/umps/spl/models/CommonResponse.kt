package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Status block of every SPL reply. symmetricKey carries the reply's AES key, RSA-wrapped by the
 * server and Base64-encoded.
 */
data class CommonResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("errorCode")
    val errorCode: String? = "",
    @SerializedName("errorReason")
    val errorReason: String = "",
    @SerializedName("symmetricKey")
    val symmetricKey: String? = null
)
