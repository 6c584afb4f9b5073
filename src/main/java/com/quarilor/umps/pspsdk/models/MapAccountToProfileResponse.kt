package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * MapAccountToProfileResponse provides the mapped account token id
 */
data class MapAccountToProfileResponse(
        @SerializedName("accountTokenId")
        val accountTokenId: Long? = null
):CommonResponse()
