/*
 * Response envelope wrapping footer content together with status, message and error fields.
 */
package com.quarilor.umps.paymentlib.data.models.footerdata

data class FooterData(
    val data: FooterDataAll,
    val errorDescription: Any,
    val httpStatus: String,
    val message: String,
    val status: String
)
