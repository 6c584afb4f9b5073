/*
 * Gson-mapped record of one bank account with its name, number, type, bank, token and flags for
 * existing mapping and MPIN availability.
 */
package com.quarilor.umps.pspsdk.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson uses, and keys
 * absent from the JSON keep 0, "", false or null.
 */
data class BankAccount(

    @field:SerializedName("mappedAccountSeq")
    val mappedAccountSeq: Int = 0,

    @field:SerializedName("bic")
    val bic: String = "",

    @field:SerializedName("registeredName")
    val registeredName: String? = null,

    @field:SerializedName("accountNumber")
    val accountNumber: String? = null,

    @field:SerializedName("accountType")
    val accountType: String? = null,

    @field:SerializedName("alreadyMappedAccount")
    val alreadyMappedAccount: Boolean=false,

    @field:SerializedName("bankName")
    val bankName: String? = null,

    @field:SerializedName("mpinAvailable")
    val mpinAvailable: Boolean = false,

    @field:SerializedName("accountToken")
    val accountToken: String? = null,

    @field:SerializedName("accountTokenId")
    val accountTokenId: Long? = null
)
