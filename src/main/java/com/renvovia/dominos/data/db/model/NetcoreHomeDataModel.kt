/*
 * A plain class, not a data class, so equality is by reference; it holds three read-only strings.
 */
package com.renvovia.dominos.data.db.model

 class NetcoreHomeDataModel (
    val url: String,
    val sku:String,
    val type:String
        )
