/*
 * Describes the request sent to start a transaction, serialized by Gson with each property written
 * under a JSON key of the same name.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * The first five properties are required and non-null, while the rest default to null, which Gson
 * leaves out of the JSON unless serializeNulls is configured.
 */
data class TransactionInitiateRequest (

    @SerializedName("custPSPId")
    val custPSPId: String,

    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("acquiringSource")
    val acquiringSource: AcquiringSource,

    @SerializedName("requestedLocale")
    val requestedLocale: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("payees")
    val payees: ArrayList<Payee>? = null,

    @SerializedName("payer")
    val payer: Payer? = null,

    @SerializedName("initiatorPaAccountId")
    val initiatorPaAccountId: Long? = null,

    @SerializedName("remarks")
    val remarks: String? = null,

    @SerializedName("merchantTxnId")
    val merchantTxnId: String? = null,

    @SerializedName("timeTillExpireMins")
    val timeTillExpireMins: Long? = null
)
