/*
 * Carries a DataX payload together with status, HTTP status and message strings.
 */
package com.quarilor.umps.paymentlib.data.models

data class InitResponse(
    val data: DataX,
    val errorDescription: Any,
    val httpStatus: String,
    val message: String,
    val status: String
)
