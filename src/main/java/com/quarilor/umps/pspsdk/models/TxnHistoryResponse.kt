/*
 * Paged transaction history reply that adds a transaction list, a page number and a page size to
 * CommonResponse.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

data class TxnHistoryResponse(
    @SerializedName("transactionList")
    val transactionList: ArrayList<Transaction> = ArrayList(),

    @SerializedName("pageNo")
    val pageNo: Int = 0,

    @SerializedName("pageSize")
    val pageSize: Int = 0
) : CommonResponse()
