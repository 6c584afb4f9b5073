package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * The account or card a secure page is opened for.
 */
data class PaymentInstrument(
    @SerializedName("bic") val bic: String? = null,
    @SerializedName("consent") val consent: Boolean? = null
)
