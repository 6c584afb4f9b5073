package com.quarilor.umps.spl.models

/**
 * Purpose of an SPL request; Gson sends the constant's name.
 */
enum class TransactionType {
    FINANCIAL_TXN, SECURE_PAGE_URL, REGISTER_CARD_ACC_DETAIL, DEVICE_REGISTRATION
}
