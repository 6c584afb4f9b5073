package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * The bill a biller reports for a customer number.
 */
data class BillCheckResponseData(
    @SerializedName("customerName") val customerName: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("products") val products: ArrayList<PartnerProductData>? = null
)
