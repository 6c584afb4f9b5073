package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Header of every SPL request. symmetricKey is the request's AES key, RSA-wrapped with the SPL key
 * and Base64-encoded.
 */
data class CommonRequest(
    @SerializedName("msgId")
    val msgId: String? = null,
    @SerializedName("txnId")
    val txnId: String? = null,
    @SerializedName("pspOrgId")
    val pspOrgId: String? = null,
    @SerializedName("pspIdentifier")
    val pspIdentifier: String? = null,
    @SerializedName("splIdentifier")
    val splIdentifier: String? = null,
    @SerializedName("transactionType")
    val transactionType: TransactionType? = null,
    @SerializedName("symmetricKey")
    val symmetricKey: String? = null
)
