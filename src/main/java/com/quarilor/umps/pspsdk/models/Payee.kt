package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * One receiver of a payment; flows fill only what applies to them.
 */
data class Payee(
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("beneficiaryId") val beneficiaryId: String? = null,
    @SerializedName("mobileNumber") val mobileNumber: String? = null,
    @SerializedName("bic") val bic: String? = null,
    @SerializedName("targetSelfAccountId") val targetSelfAccountId: String? = null
)
