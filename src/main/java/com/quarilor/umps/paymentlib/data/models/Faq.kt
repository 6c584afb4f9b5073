/*
 * One FAQ entry: a question, its answer and an identifier string.
 */
package com.quarilor.umps.paymentlib.data.models

data class Faq(
    val answer: String,
    val identifier: String,
    val question: String
)
