package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * One product a biller offers, with its price.
 */
data class PartnerProductData(
    @SerializedName("productCode") val productCode: String? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("amount") val amount: String? = null
)
