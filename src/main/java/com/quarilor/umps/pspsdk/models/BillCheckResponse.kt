/*
 * Carries a bill check reply as Gson maps it: a nullable response code, a success flag and a
 * BillCheckResponseData payload.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

class BillCheckResponse(
    @SerializedName("responseCode")
    val responseCode: String?,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("data")
    val data: BillCheckResponseData
)
