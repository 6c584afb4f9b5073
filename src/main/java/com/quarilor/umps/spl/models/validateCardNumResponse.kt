/*
 * Gson model whose only field is an optional, null-defaulted commonResponse.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

data class validateCardNumResponse(
    @SerializedName("commonResponse")
    val commonResponse: CommonResponse? = null
)
