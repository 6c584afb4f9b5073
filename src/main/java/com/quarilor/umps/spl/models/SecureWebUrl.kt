/*
 * Gson model that wraps one secureWebUrl string.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

class SecureWebUrl {
    /**
     * This starts as an empty string until Gson fills it.
     */
    @SerializedName("secureWebUrl")
    val secureWebUrl:String=""
}
