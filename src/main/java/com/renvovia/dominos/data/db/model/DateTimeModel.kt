/*
 * Pairs a date string with a vehicleNumber string; both are required and mutable.
 */
package com.renvovia.dominos.data.db.model

data class DateTimeModel(
    var date: String,
    var vehicleNumber: String
)
