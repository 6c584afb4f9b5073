/*
 * Pairs a transaction id with a mobile number under Gson-serialized JSON names.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

data class UserRegistrationTxnSms(
    @SerializedName("txnId") val txnId: String? ="",
    @SerializedName("mobileNumber") val mobileNumber: String? =""
)
