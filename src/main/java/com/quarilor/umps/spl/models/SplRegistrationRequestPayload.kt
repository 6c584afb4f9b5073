/*
 * Gson registration payload pairing an SPL identifier with its DeviceInfo, both required.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

data class SplRegistrationRequestPayload(
    @SerializedName("splIdentifier")
    val splIdentifier: String,
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo
)
