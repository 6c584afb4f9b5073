package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * One entry of the transaction history; waitingForApproval marks a collect the payer still has to
 * answer, expiringAt (epoch millis) when it lapses.
 */
data class Transaction(
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("remarks") val remarks: String? = null,
    @SerializedName("counterpartName") val counterpartName: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("txnDate") val txnDate: String? = null,
    @SerializedName("expiringAt") val expiringAt: Long? = null,
    @SerializedName("waitingForApproval") val waitingForApproval: Boolean = false
)
