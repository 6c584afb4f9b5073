/*
 * Holds the fields of a notification fetch request, which Gson maps to JSON keys named by the
 * SerializedName annotations.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Only custPSPId may be null, and the annotations target the backing fields, which is where Gson
 * reads and writes values.
 */
data class NotificationFetchRequest (
    @field:SerializedName("custPSPId") val custPSPId: String?,
    @field:SerializedName("accessToken") val accessToken: String,
    @field:SerializedName("acquiringSource") val acquiringSource: AcquiringSource,
    @field:SerializedName("requestedLocale") val requestedLocale: String,
    @field:SerializedName("msgIdList") val msgIdList: ArrayList<String>
)
