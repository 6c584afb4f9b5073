/*
 * Reads the card number, CVV and expiry from the activity's input fields and passes them, with
 * mobileNumber, an empty string and the user name, to loadAccountDetailsData, returning its Result
 * unchanged.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.widget.EditText
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.utils.getUserName
import com.quarilor.umps.spl.models.RegisterCardDetailResponse
import com.quarilor.umps.spl.utils.Result

private suspend fun CardAdditionActivity.callRegisterAccountApiResult(
        bankEncryptionKey: String, ki: String, sessionKey: String,
        encSessionKey: ByteArray
): Result<RegisterCardDetailResponse> {
    val mob = mobileNumber
    val card = findViewById<EditText>(R.id.editCardNumber).text.toString()
    val cvv = findViewById<EditText>(R.id.editCVV).text.toString()
    // The expiry field holds both parts separated by "/"
    val exDate = findViewById<EditText>(R.id.editExpiryDate).text.toString().substringBefore("/")
    // For "12/27", exDate is "12" and exYear is "27". Without a "/", both substring calls return
    // the whole text.
    val exYear = findViewById<EditText>(R.id.editExpiryDate).text.toString().substringAfter("/")

    return loadAccountDetailsData(bankEncryptionKey, ki, sessionKey, encSessionKey, mob, "", card, exDate, exYear, cvv, getUserName(this))
}
