package com.quarilor.umps.spl.utils

/**
 * Intent extra names shared by the SPL screens; their companions extend this class.
 */
open class SplCommonMembers {
    val TXN_ID = "txn_id"
    val TXN_TYPE = "TXN_TYPE"
    val BIC = "bic"
    val MOBILE_NO = "mobile_no"
    val PSP_ID = "psp_id"
    val AMOUNT = "amount"
    val BANK_NAME = "bank_name"
    val PAYEE_NAME = "payee_name"
    val NOTE = "note"
}
