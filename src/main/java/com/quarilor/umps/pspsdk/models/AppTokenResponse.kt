package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * token is an AccessToken JSON, AES-encrypted under the merchant key and Base64-encoded.
 */
class AppTokenResponse(
    @SerializedName("token") val token: String? = null
) : CommonResponse()
