/*
 * Carries one logged network call as nullable strings: the URL, the request and response bodies,
 * and their timestamps, with every field defaulting to null.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

data class FirebaseDBLoggerModel(
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("request_body")
        var request_body: String? = null,
        @SerializedName("request_ts")
        var request_ts: String? = null,
        @SerializedName("response_body")
        var response_body: String? = null,
        @SerializedName("response_ts")
        var response_ts: String? = null
)
