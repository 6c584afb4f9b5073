/*
 * Request body whose every field is nullable and mutable, mapped to its JSON key through Gson
 * SerializedName, so callers may fill it in after construction.
 */
package com.quarilor.umps.paymentlib.data.models

import com.google.gson.annotations.SerializedName

class GetPaymentRequest(
    @SerializedName("amount")
    var amount: String?,

    @SerializedName("referenceId")
    var referenceId : String?,

    @SerializedName("refSource")
    var refSource : String?,

    @SerializedName("customerDetails")
    var customerDetails: CustomerDetails?,

    @SerializedName("remarks")
    var remarks: String?,

    @SerializedName("isPaymentLink")
    var isPaymentLink: Boolean?
)
