/*
 * Data class of five mutable, non-null strings, so it gets value equality and copy.
 */
package com.renvovia.dominos.data.db.model

data class StatusTimeModel (
    var status_time: String,
    var status_message : String,
    var qr : String,
    var finish : String,
    var en_msg : String
)
