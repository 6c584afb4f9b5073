package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Reply to the confirmation that follows a registration; only the status is read.
 */
data class ConfirmRegisterCardDetailResponse(
    @SerializedName("commonResponse") val commonResponse: CommonResponse? = null
)
