/*
 * Carries one nullable driver number; as a plain class, instances compare by reference.
 */
package com.renvovia.dominos.data.db.model

class WhatsAppDriverModel(
    var driver_number: String?
)
