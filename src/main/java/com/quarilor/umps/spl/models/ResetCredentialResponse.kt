/*
 * Gson model for a reset-credential reply, holding a parsed CommonResponse and the string field
 * commonResponseEnc.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

data class ResetCredentialResponse(
    @SerializedName("commonResponse")
    val commonResponse: CommonResponse? = null,
    @SerializedName("commonResponseEnc")
    val commonResponseEnc: String? = ""
) {
}
