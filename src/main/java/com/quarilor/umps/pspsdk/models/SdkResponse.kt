package com.quarilor.umps.pspsdk.models

/**
 * What the SDK's direct calls hand back to the host app; data carries a single value, such as the
 * registered mobile number.
 */
data class SdkResponse(
    val success: Boolean,
    val errorReason: String?,
    val errorCode: String?,
    val data: String? = null
)
