/*
 * Holds one transaction history result as Gson reads it from JSON, with a success flag and error
 * code and reason alongside the transaction's status, type, parties, accounts and timing. Amounts
 * and the transaction date stay strings, so callers parse them themselves.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Because timestamp has no default, the class has no no-argument constructor, so Gson builds
 * instances without running the constructor; keys missing from the JSON then come back null rather
 * than the empty string or false defaults, which apply only when Kotlin code constructs the
 * object.
 */
data class TransactionHistoryResponse(
    @SerializedName("transactionId")
    val transactionId: String? = "",
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("errorCode")
    val errorCode: String? = "",
    @SerializedName("errorReason")
    val errorReason: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("txnType")
    val txnType: String? = "",
    @SerializedName("amount")
    val amount: String? = "",
    @SerializedName("minimumAmount")
    val minimumAmount: String? = "",
    @SerializedName("txnDate")
    val txnDate: String? = "",
    @SerializedName("remarks")
    val remarks: String? = "",
    @SerializedName("payee")
    val payee: String? = "",
    @SerializedName("payeeSequence")
    val payeeSequence: Int? = null,
    @SerializedName("payer")
    val payer: String? = "",
    @SerializedName("debitAccountNo")
    val debitAccountNo: String? = "",
    @SerializedName("creditAccountNo")
    val creditAccountNo: String? = "",
    @SerializedName("timeTillExpire")
    val timeTillExpire: Int? = null,
    @SerializedName("instructionCode")
    val instructionCode: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long?,
)
