/*
 * Carries an error body parsed by Gson; httpStatus and status are declared non-null, while the
 * description and message may be absent.
 */
package com.quarilor.umps.paymentlib.data.models

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("errorDescription")
    val errorDescription: String?,
    @SerializedName("httpStatus")
    val httpStatus: String,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String
)
