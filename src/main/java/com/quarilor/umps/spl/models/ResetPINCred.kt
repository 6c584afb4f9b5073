/*
 * Gson model for the credential details sent when resetting a PIN.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * credType defaults to CredType.MPIN and every string defaults to empty, and the property cardOtp
 * is read and written under the JSON key "otp".
 */
data class ResetPINCred(
    @SerializedName("credType")
    val credType: CredType?=CredType.MPIN,
    @SerializedName("cardDigits")
    val cardDigits: String? = "",
    @SerializedName("cardExpiry")
    val cardExpiry: String? = "",
    @SerializedName("cardPin")
    val cardPin: String? = "",
    @SerializedName("oldMpin")
    val oldMpin: String? = "",
    @SerializedName("newMpin")
    val newMpin: String? = "",
    @SerializedName("otp")
    val cardOtp: String? = "",
)
