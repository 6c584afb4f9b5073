/*
 * Holds two mutable Boolean flags with no defaults, so both must be given at construction.
 */
package com.renvovia.dominos.data.db.model

data class OtpCodModel(
    var sms_enabled:Boolean,
    var whatsapp_enabled:Boolean,
)
