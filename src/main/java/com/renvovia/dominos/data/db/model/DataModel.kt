/*
 * Carries two required mutable boolean flags: sms_enabled and whatsapp_enabled.
 */
package com.renvovia.dominos.data.db.model

data class DataModel(
    var sms_enabled : Boolean,
    var whatsapp_enabled : Boolean
)
