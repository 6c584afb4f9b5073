/*
 * Every field is nullable, so any of them may be absent; price and image values are kept as plain
 * strings.
 */
package com.renvovia.dominos.data.db.model

data class NotificationProductDeliveryData(
    var sku: String?,
    var name: String?,
    var description: String?,
    var urlkey: String?,
    var price: String?,
    var thumbnail:String?,
    var baseimage:String?
)
