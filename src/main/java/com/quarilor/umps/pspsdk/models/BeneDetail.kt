package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * One saved beneficiary in a beneficiary list reply.
 */
data class BeneDetail(
    @SerializedName("beneId") val beneId: String? = null,
    @SerializedName("beneName") val beneName: String? = null,
    @SerializedName("beneAccountNo") val beneAccountNo: String? = null,
    @SerializedName("beneBic") val beneBic: String? = null
)
