/*
 * Gson model of four nullable string fields, each defaulting to an empty string when constructed
 * in Kotlin.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

data class WebUrlResponsePayload(
    @SerializedName("sessionKey")
    val sessionKey: String? = "",
    @SerializedName("bankKi")
    val bankKi: String? = "",
    @SerializedName("publicKey")
    val publicKey: String? = "",
    @SerializedName("refUrl")
    val refUrl: String? = ""
)
