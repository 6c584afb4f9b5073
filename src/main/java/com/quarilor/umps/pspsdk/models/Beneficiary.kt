/*
 * Gson-mapped beneficiary record with ids, account, bic, name, payment address, string type and
 * crtnTs, plus CommonResponse fields.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Parameters lack defaults, so Kotlin callers must pass all eight, though each accepts null.
 */
data class Beneficiary(

    @field:SerializedName("custPSPId")
    val custPSPId: String?,

    @field:SerializedName("beneId")
    val beneId: String?,

    @field:SerializedName("beneAccountNo")
    val beneAccountNo: String?,


    @field:SerializedName("beneBic")
    val beneBic: String?,

    @field:SerializedName("beneName")
    val beneName: String?,

    @field:SerializedName("benePaymentAddr")
    val benePaymentAddr: String?,

    @field:SerializedName("beneType")
    val beneType: String?,

    @field:SerializedName("crtnTs")
    val crtnTs: String?,

    ) : CommonResponse()
