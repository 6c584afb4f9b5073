/*
 * Gson-serialized delete-account request combining customer id, access token, transaction,
 * merchant, locale and acquiring source with a list of account token ids.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * accountTokenIds is the only parameter without a default and is non-null, so every caller must
 * pass a list, though it may be empty.
 */
data class DeleteAccountRequest(

    @SerializedName("custPSPId")
    val custPSPId: String? = null,
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null,
    @SerializedName("acquiringSource")
    val acquiringSource: AcquiringSource? = null,
    @SerializedName("merchantId")
    val merchantId: String? = null,
    @SerializedName("requestedLocale")
    val requestedLocale: String? = null,
    @SerializedName("accountTokenIds")
    val accountTokenIds: ArrayList<Long>

)
