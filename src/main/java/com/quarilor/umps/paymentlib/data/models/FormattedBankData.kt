/*
 * Mutable holder of bank or card display fields, built either blank or from five given values.
 */
package com.quarilor.umps.paymentlib.data.models

class FormattedBankData {
    var maskedAccountNumber: String? = null
    var month: String? = null
    var cardProvider: String? = null
    var cardType: String? = null
    var bankName: String? = null

    /**
     * Sets every field to an empty string instead of the null default, so toString prints ''
     * rather than 'null'.
     */
    constructor() {
        maskedAccountNumber = ""
        month = ""
        cardProvider = ""
        cardType = ""
        bankName = ""
    }

    /**
     * Copies the arguments as given, so a null argument leaves that field null.
     */
    constructor(
        maskedAccountNumber: String?,
        month: String?,
        cardProvider: String?,
        cardType: String?,
        bankName: String?
    ) {
        this.maskedAccountNumber = maskedAccountNumber
        this.month = month
        this.cardProvider = cardProvider
        this.cardType = cardType
        this.bankName = bankName
    }

    override fun toString(): String {
        // Each value is wrapped in single quotes, so an empty field shows as '' and a null one as
        // 'null'.
        return "FormattedBankData{" +
                "maskedAccountNumber='" + maskedAccountNumber + '\'' +
                ", month='" + month + '\'' +
                ", cardProvider='" + cardProvider + '\'' +
                ", cardType='" + cardType + '\'' +
                ", bankName='" + bankName + '\'' +
                '}'
    }


}
