package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * bic names the payer's bank, which decides how the payment is authorised.
 */
class CollectApproveResponse(
    @SerializedName("bic") val bic: String? = null
) : CommonResponse()
