package com.quarilor.umps.spl.models

import com.google.gson.annotations.SerializedName

//Data class for device information
data class DeviceInfo(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("appId")
    val appId: String,
    @SerializedName("imei1")
    val imei1: String,
    @SerializedName("imei2")
    val imei2: String,
    @SerializedName("mobileNo")
    val mobileNo: String? = null,
    @SerializedName("pspIdentifier")
    val pspIdentifier: String?
)
