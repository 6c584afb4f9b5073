/*
 * Gson-mapped reply carrying nullable bic and sessionKey alongside the fields inherited from
 * CommonResponse.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

data class BalanceEnquiryInitiateResponse(

    @field:SerializedName("bic")
    val bic: String? = null,

    @field:SerializedName("sessionKey")
    val sessionKey: String? = null,

) : CommonResponse()
