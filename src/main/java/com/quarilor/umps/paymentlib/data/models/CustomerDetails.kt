/*
 * A Gson model of a customer. SerializedName maps snake_case keys, and "phone" fills mobilenumber.
 * Every field is nullable and defaults to null.
 */
package com.quarilor.umps.paymentlib.data.models

import com.google.gson.annotations.SerializedName

data class CustomerDetails(

    @field:SerializedName("email")
    var email: String? = null,

    @field:SerializedName("first_name")
    var firstName: String? = null,

    @field:SerializedName("last_name")
    var lastName: String? = null,

    @field:SerializedName("phone")
    var mobilenumber: String? = null,

    @field:SerializedName("profile_image_url")
    var profileImageUrl: String? = null
)
