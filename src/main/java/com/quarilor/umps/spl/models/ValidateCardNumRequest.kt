/*
 * Pairs a CommonRequest with a validateCardNumPayloadEnc string for Gson serialization.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Neither parameter has a default, so callers must pass both, even when the value is null.
 */
data class ValidateCardNumRequest(
    @SerializedName("commonRequest") val commonRequest: CommonRequest?,
    @SerializedName("validateCardNumPayloadEnc") val validateCardNumPayloadEnc: String?,
)
