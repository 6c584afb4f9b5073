/*
 * Gson-mapped body carrying bic, referenceId, otp and action strings plus device info.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * deviceInfo is the only non-nullable field, and no parameter has a default, so all five must be
 * supplied.
 */
data class ValidateOtpRetrievalPayload(
    @SerializedName("bic") val bic: String?,
    @SerializedName("referenceId") val referenceId: String?,
    @SerializedName("otp") val otp: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfo
)
