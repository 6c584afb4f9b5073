/*
 * Holds one best-selling catalog entry as a mutable data class. Its date, hour, sort, hidden and
 * promo values are all kept as non-null strings rather than typed values.
 */
package com.renvovia.dominos.data.db.model

/**
 * Every constructor argument except isBestSellPizza must be supplied; that flag defaults to false
 * when omitted.
 */
data class BestSellingModel(
    var id: String,
    var url_key: String,
    var type : String,
    var sku : String,
    var thupricembnail : String,
    var name_en: String,
    var name_idn: String,
    var description_en: String,
    var description_idn: String,
    var thumbnail: String,
    var date_start: String,
    var date_end: String,
    var hour_start: String,
    var hour_end: String,
    var service_method: String,
    var period_day: String,
    var value_device_detect: String,
    var hidden: String,
    var sort: String,
    var promo_type: String ,
    var isBestSellPizza : Boolean = false
)
