/*
 * Adds a feeTaxRefId, defaulting to empty text, to CommonResponse.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

data class PreTransactionResponse(
    @SerializedName(value="feeTaxRefId")
    val feeTaxRefId: String?=""
): CommonResponse()
