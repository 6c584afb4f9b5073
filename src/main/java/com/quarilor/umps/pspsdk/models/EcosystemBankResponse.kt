package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * One bank of the ecosystem; only active banks can be bound.
 */
class EcosystemBankResponse(
    @SerializedName("bic") val bic: String? = null,
    @SerializedName("bankName") val bankName: String? = null,
    @SerializedName("active") val active: Boolean = false
) : CommonResponse()
