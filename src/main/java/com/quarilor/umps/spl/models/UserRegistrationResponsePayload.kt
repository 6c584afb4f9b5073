/*
 * Holds the pspIdentifier and splKey strings, mapped to JSON keys through Gson serialized names.
 */
package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable and default to empty strings when the object is built in Kotlin.
 */
data class UserRegistrationResponsePayload(
    @SerializedName("pspIdentifier") val pspIdentifier: String? = "",
    @SerializedName("splKey") val splKey: String? = "",
)
