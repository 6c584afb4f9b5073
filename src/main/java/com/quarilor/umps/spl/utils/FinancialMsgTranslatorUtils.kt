/*
 * Encrypts an account number with a public key and prefixes the encrypted text with the ki value
 * and a colon.
 */
package com.quarilor.umps.spl.utils

import java.util.Base64

object FinancialMsgTranslatorUtils {

    fun retrieveMaskedAccountNo(
        accountNo: String,
        ki: String,
        pubKey: ByteArray
    ): String {
        // pubKey holds URL-safe Base64 text as bytes, so it is decoded to raw key bytes before
        // conversion.
        val key = PKIEncryptionDecryptionUtils.convertPublicKey(
            Base64.getUrlDecoder().decode(pubKey)
        )
        return retrieveKiAppendedData(
            ki = ki,
            PKIEncryptionDecryptionUtils.encryptAndEncode(
                plainText = accountNo, encryptionKey = key
            )
        )
    }

    fun retrieveKiAppendedData(ki: String, data: String?): String {
        // A null data is rendered as the text null, giving "ki:null".
        return "$ki:$data"
    }

}
