package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Which app a request comes from. Callers fill whichever of the names they know; Gson leaves the
 * null ones out.
 */
data class AcquiringSource(
    @SerializedName("source") val source: String? = null,
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("packageName") val packageName: String? = null,
    @SerializedName("appName") val appName: String? = null,
    @SerializedName("channel") val channel: String? = null
)
