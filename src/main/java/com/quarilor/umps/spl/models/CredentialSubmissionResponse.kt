/*
 * Response model that Gson maps to and from JSON, pairing an optional CommonResponse with a
 * required commonResponseEnc string.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

data class CredentialSubmissionResponse(
    @SerializedName("commonResponse")
    val commonResponse: CommonResponse? = CommonResponse(),
    @SerializedName("commonResponseEnc")
    val commonResponseEnc: String
)
