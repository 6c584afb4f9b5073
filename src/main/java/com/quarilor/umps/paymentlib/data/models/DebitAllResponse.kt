/*
 * Wraps a DebitResponse with status and message fields, mapped by Gson.
 */
package com.quarilor.umps.paymentlib.data.models

import com.google.gson.annotations.SerializedName

/**
 * SerializedName keeps each JSON key fixed if a property is renamed.
 */
data class DebitAllResponse(
    @SerializedName("data")
    val data: DebitResponse,
    @SerializedName("errorDescription")
    val errorDescription: Any,
    @SerializedName("httpStatus")
    val httpStatus: String,
    @SerializedName("message")
    val message: Any,
    @SerializedName("status")
    val status: String
)
