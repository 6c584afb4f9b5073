/*
 * Pairs a parameter name with whether it is required; required defaults to false.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

data class DataEcoSystem(
    @SerializedName("param")
    val param: String? = null,
    @SerializedName("required")
    val required: Boolean = false
)
