/*
 * Holds one text in two required string forms, en and idn.
 */
package com.renvovia.dominos.data.db.model

data class MessageModel(
    var en: String,
    var idn: String
)
