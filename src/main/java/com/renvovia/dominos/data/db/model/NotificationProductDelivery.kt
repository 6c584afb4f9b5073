/*
 * Groups a status, two message strings and nested product data; every field is mutable and
 * non-null.
 */
package com.renvovia.dominos.data.db.model

data class NotificationProductDelivery(
    var status: String,
    var message: String,
    var message_idn: String,
    var data: NotificationProductDeliveryData
)
