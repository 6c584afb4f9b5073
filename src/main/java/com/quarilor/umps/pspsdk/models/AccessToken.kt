/*
 * Gson-mapped token carrying Long issue and validity timestamps, the app name and the customer id,
 * and extending CommonResponse.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

data class AccessToken(
    @SerializedName("token")
    val token: String,
    @SerializedName("issuedAtMillis")
    val issuedAtMillis : Long,
    @SerializedName("validTillMillis")
    val validTillMillis : Long,
    @SerializedName("appName")
    val appName : String,
    @SerializedName("custPSPId")
    val custPSPId : String

) : CommonResponse()
