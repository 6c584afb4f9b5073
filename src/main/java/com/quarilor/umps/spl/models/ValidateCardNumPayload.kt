/*
 * Gson-mapped body holding device info, a card number and a bic.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
data class ValidateCardNumPayload(
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfo? = null,
    @SerializedName("cardNum") val cardNum: String? = null,
    @SerializedName("bic") val bic: String? = null,
)
