package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

// Data class for Payer
data class Payer(
    @SerializedName("mobileNo") val mobile: String? = null,
    @SerializedName("beneId") val beneId: String? = null,
    @SerializedName("appId") val appId: String? = null
)
