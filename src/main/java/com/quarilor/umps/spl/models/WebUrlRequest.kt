/*
 * Combines a CommonRequest, a requestWebUrlPayloadEnc string and a nested WebUrlRequestPayload
 * under Gson-serialized names.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Only WebUrlRequestPayload lacks a default, so it must always be passed; its JSON key starts with
 * a capital W.
 */
data class WebUrlRequest(
    @SerializedName("commonRequest") val commonRequest: CommonRequest? = CommonRequest(),
    @SerializedName("requestWebUrlPayloadEnc") val requestWebUrlPayloadEnc: String? = "",
    @SerializedName("WebUrlRequestPayload") val WebUrlRequestPayload: WebUrlRequestPayload?
)
