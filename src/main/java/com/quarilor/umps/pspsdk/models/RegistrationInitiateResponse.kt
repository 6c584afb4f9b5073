/*
 * Extends CommonResponse with a sessionKey that stays null when absent.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

data class RegistrationInitiateResponse(
    @SerializedName(value="sessionKey")
    val sessionKey: String?=null
): CommonResponse()
