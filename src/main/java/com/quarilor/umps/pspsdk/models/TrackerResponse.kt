package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * State of a tracked transaction: status "C" (complete, see success) or "P" (pending). A
 * registration adds the mobile number and PSP id; a balance enquiry adds the balances.
 */
class TrackerResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("mobileNumber") val mobileNumber: String? = null,
    @SerializedName("custPSPId") val pspId: String? = null,
    @SerializedName("ledgerBalance") val ledgerBalance: String? = null,
    @SerializedName("availableBalance") val availableBalance: String? = null
) : CommonResponse()
