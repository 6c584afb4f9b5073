/*
 * Holds a customer's profile summary as Gson-mapped fields, each serialized under its own property
 * name.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * All four properties are mutable vars defaulting to null, so callers can fill them in after
 * construction.
 */
data class CustomerProfileDetails(
    @SerializedName("pa")
    var pa: String? = null,
    @SerializedName("defaultBank")
    var defaultBank: String? = null,
    @SerializedName("defaultMaskedAccNo")
    var defaultMaskedAccNo: String? = null,
    @SerializedName("customerName")
    var customerName: String? = null

)
