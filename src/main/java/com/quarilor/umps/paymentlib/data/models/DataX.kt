/*
 * Holds one payment record with optional discount and promotion fields.
 */
package com.quarilor.umps.paymentlib.data.models

/**
 * Only paymentChannel is var, so it can be reassigned after construction; the nullable fields
 * allow absent values.
 */
data class DataX(
    val amount: Int,
    val createdAt: String,
    val currency: String,
    val paymentId: String,
    val paymentMethod: Any?,
    var paymentChannel: PaymentMethod?,
    val paymentMethodCategory: String?,
    val referenceId: String,
    val remarks: String,
    val status: String,
    val updatedAt: String,

val discountedPrice: Double?,

val promoText: String?,

val iconBanner: String?,

val promoBanner: String?,

val isDiscountAvailable: Boolean?

)
