package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Account or card registration; the payload travels encrypted.
 */
data class RegisterCardDetailRequest(
    @SerializedName("commonRequest") val commonRequest: CommonRequest?,
    @SerializedName("registerCardDetailPayloadEnc") val registerCardDetailPayloadEnc: String?
)

/**
 * Clear form of the registration payload. Account and card fields are each encrypted for the bank
 * as "ki:cipherText" before this is built.
 */
data class RegisterCardDetailPayload(
    @SerializedName("bic") val bic: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("cardNumber") val cardNumber: String? = null,
    @SerializedName("cardExpiryMonth") val cardExpiryMonth: String? = null,
    @SerializedName("cardExpiryYear") val cardExpiryYear: String? = null,
    @SerializedName("cvv") val cvv: String? = null,
    @SerializedName("beneficiaryName") val beneficiaryName: String? = null,
    @SerializedName("otp") val otp: String? = null,
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfo
)
