/*
 * Holds two mutable, non-null message strings, msg_en and msg_idn, compared by value.
 */
package com.renvovia.dominos.data.db.model

data class MsgDataModel(
    var msg_en: String,
    var msg_idn: String

)
