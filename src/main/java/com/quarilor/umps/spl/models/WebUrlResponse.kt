/*
 * Gson maps this response into an optional commonResponse and a requestWebUrlResponsePayloadEnc
 * string declared non-null with no default.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

data class WebUrlResponse(
    @SerializedName("commonResponse")
    val commonResponse: CommonResponse? = null,
    @SerializedName("requestWebUrlResponsePayloadEnc")
    val requestWebUrlResponsePayloadEnc: String
)
