/*
 * Describes one payer or payee for Gson, each field bound to its same-named JSON key.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null; amount and minAmount stay text, not numbers.
 */
data class PayerPayee(
    @SerializedName(value = "targetSelfPaAccountId")
    val targetSelfPaAccountId: Long?=null,

    @SerializedName(value = "beneId")
    val beneId: Long?=null,

    @SerializedName(value = "pa")
    val pa: String?=null,

    @SerializedName(value = "accountNumber")
    val accountNumber: String?=null,

    @SerializedName(value = "bic")
    val bic: String?=null,

    @SerializedName(value = "amount")
    val amount: String?=null,

    @SerializedName(value = "minAmount")
    val minAmount: String?=null,


    )
