/*
 * Carries the reply to adding a beneficiary, read from JSON by Gson under the serialized names.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, absent JSON fields stay empty or false, while explicit JSON
 * nulls still give null.
 */
data class BeneficiaryAddResponse(
    @SerializedName("beneAccountNo")
    val beneAccountNo: String? = "",
    @SerializedName("beneBic")
    val beneBic: String? = "",
    @SerializedName("beneName")
    val beneName: String? = "",
    @SerializedName("benePaymentAddr")
    val benePaymentAddr: String? = "",
    @SerializedName("beneType")
    val beneType: String? = "",
    @SerializedName("responseMsg")
    val responseMsg: String? = "",
    @SerializedName("isExists")
    val isExists: Boolean = false
)
