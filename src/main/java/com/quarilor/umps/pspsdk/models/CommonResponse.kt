package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Status fields every PSP reply carries; the specific replies extend it. success is false unless
 * the server says otherwise.
 */
open class CommonResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("errorReason")
    val errorReason: String? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null
)
