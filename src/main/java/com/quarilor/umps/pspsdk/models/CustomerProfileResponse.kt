/*
 * Gson-mapped customer profile reply that adds mobile number, app id, customer name and mapped
 * accounts to the fields inherited from CommonResponse.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * mappedBankAccounts stays null, not empty, when the JSON omits it.
 */
data class CustomerProfileResponse(
    @SerializedName("mobileNo")
    val mobileNo: String? = null,
    @SerializedName("appId")
    val appId: String? = null,
    @SerializedName("mappedBankAccounts")
    val mappedBankAccounts: ArrayList<MappedAccount>? = null,
    @SerializedName("customerName")
    val customerName: String? = null,
) : CommonResponse()
