/*
 * Delete-account reply adding a single transactionIds string to the CommonResponse fields.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse(
    @SerializedName("transactionIds")
    val transactionIds: String? = null,
) : CommonResponse()
