/*
 * Groups PaymentMethod entries under one named, typed parent with a logo and an isNested flag.
 * Constructor parameters are not properties; each only seeds a mutable property with its own Gson
 * key.
 */
package com.quarilor.umps.paymentlib.data.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class NestedPaymentMethod(
    name: String?,
    type: String?,
    nestedPaymentMethods: ArrayList<PaymentMethod>,
    isNested: Boolean?,
    logo: String?

) {
    @SerializedName("name")
    var name: String? = name

    @SerializedName("type")
    var type: String? = type

    @SerializedName("nestedPaymentMethods")
    var nestedPaymentMethods: ArrayList<PaymentMethod> = nestedPaymentMethods

    @SerializedName("isNested")
    var isNested: Boolean? = isNested

    @SerializedName("logo")
    var logo: String? = logo
}
