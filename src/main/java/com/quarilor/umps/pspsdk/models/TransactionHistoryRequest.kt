/*
 * Holds the search criteria for a transaction history request, which Gson serializes under the
 * JSON keys named in each annotation. Every property is nullable, so callers set only the filters
 * they need by named arguments, such as a customer, a single transaction or a date range with a
 * record count.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property defaults to null, and Gson by default leaves null fields out of the JSON, so
 * unset filters are not sent unless the Gson instance is built with serializeNulls.
 */
data class TransactionHistoryRequest(
    @SerializedName("custId")
    val custId:String? = null,
    @SerializedName("custPSPId")
    val custPSPId:String? = null,
    @SerializedName("accessToken")
    val accessToken:String? = null,
    @SerializedName("transactionId")
    val transactionId:String? = null,
    @SerializedName("acquiringSource")
    val acquiringSource: AcquiringSource?= null,
    @SerializedName("startDate")
    val startDate:Date? =null,
    @SerializedName("endDate")
    val endDate:Date?= null,
    @SerializedName("noOfRecord")
    val noOfRecord:Int?=null,
    @SerializedName("additionalId")
    val additionalId:String?=null,
    @SerializedName("instructionCode1")
    val instructionCode1:String?=null,
    @SerializedName("instructionCode2")
    val  instructionCode2:String?=null,
    @SerializedName("merchantTxnId")
    val  merchantTxnId:String?=null
)
