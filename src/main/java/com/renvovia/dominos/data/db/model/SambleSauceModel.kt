/*
 * Holds ten mutable, non-null String fields for one item, with paired _en and _idn names and
 * descriptions; price is stored as text, not a number.
 */
package com.renvovia.dominos.data.db.model

data class SambleSauceModel(
    var description_en: String,
    var description_idn: String,
    var id: String,
    var name_en: String,
    var name_idn: String,
    var price: String,
    var sku: String,
    var thumbnail: String,
    var type: String,
    var url_key: String
)
