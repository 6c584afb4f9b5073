package com.quarilor.umps.spl.models

/**
 * Kind of credential a submission carries; Gson sends the constant's name.
 */
enum class CredType {
    MPIN, OTP, CARD, REGISTER_ACCOUNT
}
