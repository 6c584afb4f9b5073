/*
 * Handles a register-card-detail response. It turns the SPL key into a public key, uses that key
 * to recover the symmetric key from the common response, then AES-decrypts the payload and parses
 * it with Gson to read the registered name. With a name present, it stores the key and name on
 * AddAccount and picks the next step by bic: an OTP activity, credential submission or the confirm
 * call. A null response shows a toast and reports an error instead.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.quarilor.umps.spl.models.RegisterCardDetailResponse
import com.quarilor.umps.spl.models.RegisterCardDetailResponsePayloadEnc
import com.quarilor.umps.spl.utils.Base64
import com.quarilor.umps.spl.utils.PKIEncryptionDecryptionUtils
import com.quarilor.umps.spl.utils.getSplKey

import java.nio.charset.StandardCharsets
import java.security.PublicKey

internal class EncyDecyNewAction(
    private val result: RegisterCardDetailResponse?,
    private val account: AddAccount
) {
    suspend operator fun invoke() {
        if (result != null) {
            val certString = getSplKey(account)
            // The key string is URL-safe Base64. If it yields no public key, the method ends
            // without any further call.
            val publicKey: PublicKey? = PKIEncryptionDecryptionUtils.convertPublicKey(
                Base64.getUrlDecoder().decode(certString)
            )
            if (publicKey != null) {
                val symmetricKey: ByteArray? = PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                    result.commonResponse?.symmetricKey?.toByteArray(),
                    publicKey
                )
                if (symmetricKey != null) {
                    val dataPayloadByteResponse =
                        PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                            result.registerCardDetailResponsePayloadEnc?.toByteArray(),
                            symmetricKey
                        )
                    // The !! throws if AES decryption returned null, because a non-null symmetric
                    // key does not guarantee a decrypted payload.
                    val valuesDataPayloadResponse: RegisterCardDetailResponsePayloadEnc? =
                        Gson().fromJson(
                            String(dataPayloadByteResponse!!, StandardCharsets.UTF_8),
                            RegisterCardDetailResponsePayloadEnc::class.java
                        )
                    val registeredName: String? = valuesDataPayloadResponse?.registeredName
                    if (registeredName != null) {
                        // These are set before any branch runs, so they are already on AddAccount
                        // when the OTP activity or the credential call starts.
                        account.symmetricKey_g = symmetricKey
                        account.registeredName_g = registeredName
                        if (account.bic == "VICNID") {
                            // This bank needs an OTP step; the result comes back through the broadcast receiver
                            LocalBroadcastManager.getInstance(account).unregisterReceiver(account.AddAccountReceiver)
                            LocalBroadcastManager.getInstance(account).registerReceiver(
                                account.AddAccountReceiver,
                                IntentFilter("AddAccount")
                            )
                            val i = Intent(account, otpAuthActivityAddAccount::class.java)
                            account.startActivityForResult(i, 0)
                        } else if (account.bic.startsWith("ALTNID01")) {
                            account.createCredSubmissionReqAfterAuthorize(account.sessionKey)
                        } else {
                            // Every other bic confirms directly, using the key-retrieval session
                            // key and an empty OTP.
                            account.callRegisterAccountConfirmApi(
                                registeredName,
                                account.sessionKeyFromRetrieve,
                                symmetricKey,
                                ""
                            )
                        }
                    }
                }
            }
        } else {
            Toast.makeText(account, "Authorization Failed", Toast.LENGTH_SHORT).show()
            account.sendError("Authorization Failed")
        }
    }
}
