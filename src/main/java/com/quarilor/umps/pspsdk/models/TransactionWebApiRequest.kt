/*
 * Gson request body holding a required amount, kept as text, and a description.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

data class TransactionWebApiRequest(

    @SerializedName("amount")
    val amount: String,

    @SerializedName("description")
    val description: String
)
