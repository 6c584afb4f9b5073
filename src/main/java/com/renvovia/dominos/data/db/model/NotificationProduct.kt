/*
 * Wraps one non-null NotificationProductDelivery under the mutable deliverycharge property.
 */
package com.renvovia.dominos.data.db.model

data class NotificationProduct(
    var deliverycharge: NotificationProductDelivery
)
