/*
 * Holds a debit payment request that Gson maps to and from JSON, with each JSON key taken from
 * @SerializedName rather than from the Kotlin property name.
 */
package com.example.example

import com.google.gson.annotations.SerializedName
import com.quarilor.umps.paymentlib.data.models.CustomerDetails

/**
 * Every property is mutable and defaults to null, except customerDetails, which starts as a new
 * CustomerDetails, so the class can be built with no arguments and filled in later; cvv, for
 * example, is written under order_id.
 */
data class DebitRequest(@SerializedName("method") var paymentMethod:String? = null,
                        @SerializedName("amount") var amount:Double? = null,
                        @SerializedName("order_id") var cvv:String? = null,
                        @SerializedName("transactionId") var saveCard:String? = null,
                        @SerializedName("customerDetails")var customerDetails: CustomerDetails = CustomerDetails(),
                        @SerializedName("remarks")var addInfo: String? = null,
                        @SerializedName("cardDetails")  var pspId:String? = null,
                        @SerializedName("finish_url")  var deeplinkCallbackUrl:String? = null,
                        @SerializedName("pymntLnkId")  var encodedClientDetails:String? = null  ,
                        @SerializedName("referenceId")  var paymentId:String? = null,
                        @SerializedName("refSource")  var type:String? = null

)
