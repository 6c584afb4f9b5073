/*
 * Holds a latitude and longitude pair as strings, both defaulting to empty rather than null.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

data class GeoCode (
        @SerializedName("latitude")
        var latitude: String? = "",
        @SerializedName("longitude")
        var longitude: String? = ""
)
