/*
 * Serializable response for a transaction status query, with optional payload, error and message
 * fields.
 */
package com.quarilor.umps.paymentlib.data.models

import java.io.Serializable

data class TransactionStatusResponse(
    val data: Data?,
    val errorDescription: String?,
    val httpStatus: String,
    val message: String?,
    val status: String
)
 : Serializable
