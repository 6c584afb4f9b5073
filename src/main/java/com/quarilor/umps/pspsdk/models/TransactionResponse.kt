/*
 * Gson maps this reply's nullable bic and merchantTxnId alongside the fields it inherits from
 * CommonResponse.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

data class TransactionResponse (
    @SerializedName("bic")
    val bic :  String?,
    @SerializedName("merchantTxnId")
    val merchantTxnId: String?,

) : CommonResponse()
