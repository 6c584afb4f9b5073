/*
 * Carries a Long startDateTime, a PaymentInstrument and device info for Gson serialization.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * deviceInfo is non-nullable and required, while paymentInstrument defaults to a new
 * PaymentInstrument() and startDateTime to null.
 */
data class WebUrlRequestPayload(
    @SerializedName("startDateTime") val startDateTime: Long? =null,
    @SerializedName("paymentInstrument") val paymentInstrument: PaymentInstrument? = PaymentInstrument(),
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfo
)
