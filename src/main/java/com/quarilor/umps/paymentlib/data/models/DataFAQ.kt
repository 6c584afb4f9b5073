/*
 * An FAQ payload with a contact email, a mobile number and Faq entries.
 */
package com.quarilor.umps.paymentlib.data.models

data class DataFAQ(
    val email: String,
    val faq: List<Faq>,
    val mobile: String
)
