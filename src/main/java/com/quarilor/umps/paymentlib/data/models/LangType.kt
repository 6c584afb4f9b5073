/*
 * Gson-mapped pair of optional strings, both defaulting to null when absent.
 */
package com.quarilor.umps.paymentlib.data.models

import com.google.gson.annotations.SerializedName

data class LangType (
    @SerializedName("en")
    var en: String? = null,
    @SerializedName("id")
    var id: String? = null
)
