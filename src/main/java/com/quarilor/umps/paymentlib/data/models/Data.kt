/*
 * A Serializable payment result with order, payment, status and transaction identifiers.
 */
package com.quarilor.umps.paymentlib.data.models

import java.io.Serializable

data class Data(
    val orderId: String?,
    val paymentId: String,
    val paymentStatus: String,
    val transactionId: Any
) : Serializable
