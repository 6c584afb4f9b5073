/*
 * Enumerates payment method kinds; constant names mix case, so valueOf needs each exact spelling,
 * e.g. "gopay" but "QRIS".
 */
package com.quarilor.umps.paymentlib.data.models

enum class PaymentMethodType {
    gopay,
    VA_MUAMALAT,
    VA_SINARMAS,
    QRIS,
    VA_BCA,
    VA_CIMB,
    card,
    VA_FINPAY,
    Danamon_online_banking,
    linkaja,
    VA_MANDIRI,
    VA_BNC,
    VA_BRI,
    ovo,
    VA_PERMATA,
    VA,
    BANK,
    VA_MAYBANK,
    dana,
    WALLET,
    VA_SAMPOERNA,
    shopeepay,
    VA_BNI,
    VA_DANAMON,
    EMoney,
    netbanking
}
