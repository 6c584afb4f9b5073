/*
 * Wraps FAQ content in data alongside status fields, all nullable.
 */
package com.quarilor.umps.paymentlib.data.models

data class FAQResponse(
   val data: DataFAQ?,
   val errorDescription: String?,
   val httpStatus: String?,
   val message: String?,
   val status: String?
)
