/*
 * Holds the Gson-parsed reply to a transaction initiation, reporting success or an error code and
 * reason.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must null-check; success defaults to false, not null,
 * when omitted.
 */
data class TransactionInitiateResponse (
    @SerializedName("transactionId")
    val transactionId: String? = null,

    @SerializedName("success")
    val success: Boolean? = false,


    @SerializedName("errorCode")
    val errorCode: String? = null,

    @SerializedName("errorReason")
    val errorReason: String? = null,

    @SerializedName("status")
    val status: String? = null,


    @SerializedName("bic")
    val bic: String? = null,

    @SerializedName("merchantTxnId")
    val merchantTxnId: String? = null,


)
