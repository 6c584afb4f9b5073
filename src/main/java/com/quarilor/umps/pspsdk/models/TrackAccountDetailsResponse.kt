package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * The accounts a binding added, newest first.
 */
class TrackAccountDetailsResponse(
    @SerializedName("listOfMappedAccount") val listOfMappedAccount: ArrayList<MappedAccount>? = null
) : CommonResponse()
