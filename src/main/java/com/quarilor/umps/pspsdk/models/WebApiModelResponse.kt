package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * The card gateway's payment reply: the page the payer completes the payment on.
 */
data class WebApiModelResponse(
    @SerializedName("data") val data: WebApiModelData? = null
)

data class WebApiModelData(
    @SerializedName("seamless_url") val seamless_url: String? = null
)
