/*
 * Every public builder follows one path. It gathers the payload fields and fills DeviceInfo,
 * either from preferences and the telephony service or from the caller's arguments. It then seals
 * the payload with the caller's AES key and attaches a header whose symmetricKey is that same key,
 * RSA-wrapped. Nothing here stores the AES key. Builders that read the Context depend on
 * saveSplData having run: before that, the stored SPL key is "", so splKey throws, and the stored
 * PSP and SPL ids are "".
 */
package com.quarilor.umps.spl.utils

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.quarilor.umps.spl.models.CommonRequest
import com.quarilor.umps.spl.models.CredType
import com.quarilor.umps.spl.models.CredentialSubmissionPayload
import com.quarilor.umps.spl.models.CredentialSubmissionRequest
import com.quarilor.umps.spl.models.DeviceInfo
import com.quarilor.umps.spl.models.EncryotionOtpFetchRetrievalRequest
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalPayload
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalRequest
import com.quarilor.umps.spl.models.FetchOtpRetrievalPayload
import com.quarilor.umps.spl.models.PaymentInstrument
import com.quarilor.umps.spl.models.RegisterCardDetailPayload
import com.quarilor.umps.spl.models.RegisterCardDetailRequest
import com.quarilor.umps.spl.models.SplRegistrationRequest
import com.quarilor.umps.spl.models.SplRegistrationRequestPayload
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.models.ValidateCardNumPayload
import com.quarilor.umps.spl.models.ValidateCardNumRequest
import com.quarilor.umps.spl.models.ValidateOtpRetrievalPayload
import com.quarilor.umps.spl.models.WebUrlRequest
import com.quarilor.umps.spl.models.WebUrlRequestPayload
import java.security.PublicKey
import java.util.UUID

/**
 * Builds the SPL requests. Each payload is serialised to JSON and sealed with the caller's fresh
 * AES key; that key travels in commonRequest.symmetricKey, RSA-wrapped either with the
 * transaction's session key (when the builder gets one) or with the SPL key saved at device
 * registration. Bank-bound secrets (card numbers, credentials) are also encrypted with the bank's
 * key as "ki:cipherText". A missing or unusable key throws; callers turn that into Result.Error.
 */
object SplMessageUtils {

    /**
     * Sent as pspOrgId in every CommonRequest. Device registration instead takes pspOrgId from its
     * caller.
     */
    private const val PSP_ORG_ID = "INDE1"
    /**
     * One Gson for all payloads. By default Gson leaves out null fields, so optional fields set to
     * null are absent from the sealed JSON.
     */
    private val gson = Gson()

    /**
     * A null or empty input fails require with IllegalArgumentException "No public key". Bytes
     * that convertPublicKey cannot read fail with "Invalid public key".
     */
    private fun publicKeyOf(base64: String?, urlSafe: Boolean = false): PublicKey {
        require(!base64.isNullOrEmpty()) { "No public key" }
        // The URL-safe decoder expects - and _ where the standard one expects + and /. The stored
        // SPL key is decoded URL-safe; every session key is decoded standard.
        val bytes = if (urlSafe) Base64.getUrlDecoder().decode(base64) else Base64.getDecoder().decode(base64)
        return PKIEncryptionDecryptionUtils.convertPublicKey(bytes) ?: throw IllegalArgumentException("Invalid public key")
    }

    /**
     * Reads the key that saveSplData stored, on each call. Before registration the stored value is
     * "", and this throws.
     */
    private fun splKey(context: Context) = publicKeyOf(getSplKey(context), urlSafe = true)

    /**
     * A null from encryptAndEncode becomes IllegalStateException, so no request is built with an
     * empty symmetricKey.
     */
    private fun wrap(aesKey: ByteArray, key: PublicKey): String =
        PKIEncryptionDecryptionUtils.encryptAndEncode(aesKey, key) ?: throw IllegalStateException("Key wrapping failed")

    /**
     * Serialises the payload first, then AES-encrypts the JSON text with the same key that
     * commonRequest wraps.
     */
    private fun seal(payload: Any, aesKey: ByteArray) =
        PKIEncryptionDecryptionUtils.encryptAndEncodeByAes(gson.toJson(payload), aesKey)

    /**
     * Produces the "ki:cipherText" form. The bank key is passed as the bytes of its text, not
     * decoded from Base64.
     */
    private fun forBank(value: String, ki: String, bankKey: String) =
        FinancialMsgTranslatorUtils.retrieveMaskedAccountNo(value, ki, bankKey.toByteArray())

    /**
     * Each call draws a fresh random UUID as msgId, so requests for the same txnId still get their
     * own msgId. The AES key is wrapped here, so a bad wrapping key throws before the payload is
     * sealed.
     */
    private fun commonRequest(
        txnId: String?, transactionType: TransactionType, aesKey: ByteArray, wrappingKey: PublicKey,
        pspId: String? = null, splId: String? = null
    ) = CommonRequest(
        msgId = UUID.randomUUID().toString(),
        txnId = txnId,
        pspOrgId = PSP_ORG_ID,
        pspIdentifier = pspId,
        splIdentifier = splId,
        transactionType = transactionType,
        symmetricKey = wrap(aesKey, wrappingKey)
    )

    /**
     * ANDROID_ID, the IMEIs of SIM slots 0 and 1 ("" when unreadable) and the stored PSP id.
     * mobileNo may be null. With a null activity, the IMEIs are read through context.
     */
    private fun deviceInfo(context: Context, activity: Activity?, appId: String, mobileNo: String?) = DeviceInfo(
        deviceId = getDeviceId(context),
        appId = appId,
        imei1 = getImei1(context, activity),
        imei2 = getImei2(context, activity),
        mobileNo = mobileNo,
        pspIdentifier = getPspId(context)
    )

    /** Device registration, wrapped with the registration session key (standard Base64). */
    fun createSplRegistrationRequest(
        sessionKey: String, regnTxnId: String, splId: String, appId: String, deviceId: String,
        imei1: String, imei2: String, pspOrgId: String, context: Context, aesKey: ByteArray
    ): SplRegistrationRequest {
        // Every id comes from the arguments, not from preferences. The mobile number and PSP id
        // are null.
        val payload = SplRegistrationRequestPayload(splId, DeviceInfo(deviceId, appId, imei1, imei2, null, null))
        // Registration uses its own message shape instead of CommonRequest. The plain payload
        // field stays null, so only the sealed copy is sent.
        return SplRegistrationRequest(
            msgId = UUID.randomUUID().toString(),
            pspOrgId = pspOrgId,
            txnId = regnTxnId,
            splRegistrationRequestPayload = null,
            splRegistrationRequestEnc = seal(payload, aesKey),
            symmetricKey = wrap(aesKey, publicKeyOf(sessionKey))
        )
    }

    /** Asks whether this device is still the one registered for the mobile number. */
    fun createDeviceRegistrationRequest(
        aesKey: ByteArray, appId: String, transactionType: TransactionType, context: Context,
        mobile: String, activity: Activity
    ) = keyRetrievalRequest(null, aesKey, null, appId, transactionType, context, null, mobile, activity, "DEVICE_CHECK")

    /** Keys for a transaction that has just been initiated. */
    fun createAFterInitiateAccountEncryptionKeyRetrievalRequest(
        txnId: String, aesKeyBytes: ByteArray, bic: String, appId: String, transactionType: TransactionType,
        context: Context, consent: Boolean, mobileNo: String, context2: Activity
    ) = keyRetrievalRequest(txnId, aesKeyBytes, bic, appId, transactionType, context, consent, mobileNo, context2, "AFTER_INITIATE")

    /** Keys for a transaction the payer has authorised. */
    fun createAfterauthorizeAccountEncryptionKeyRetrievalRequest(
        txnId: String, aesKeyBytes: ByteArray, bic: String, appId: String, transactionType: TransactionType,
        context: Context, consent: Boolean, mobileNo: String, context2: Activity
    ) = keyRetrievalRequest(txnId, aesKeyBytes, bic, appId, transactionType, context, consent, mobileNo, context2, "AFTER_AUTHORIZE")

    /**
     * Serves the device check and both key stages. For "DEVICE_CHECK", txnId, bic and consent are
     * all null; the two transaction stages set all three.
     */
    private fun keyRetrievalRequest(
        txnId: String?, aesKey: ByteArray, bic: String?, appId: String, transactionType: TransactionType,
        context: Context, consent: Boolean?, mobileNo: String, activity: Activity?, stage: String
    ): EncryptionKeyRetrievalRequest {
        val payload = EncryptionKeyRetrievalPayload(bic, consent, stage, deviceInfo(context, activity, appId, mobileNo))
        // The arguments are evaluated left to right, so the wrapping in commonRequest runs before
        // seal. A missing SPL key throws before any AES work is done.
        return EncryptionKeyRetrievalRequest(
            commonRequest(txnId, transactionType, aesKey, splKey(context), getPspId(context), getSplId(context)),
            seal(payload, aesKey)
        )
    }

    /** The bank's secure page for the transaction. */
    fun createWebUrlRequest(
        txnId: String, aesKeyBytes: ByteArray, bic: String, appId: String, transactionType: TransactionType,
        context: Context, consent: Boolean, mobileNo: String, context2: Activity
    ): WebUrlRequest {
        // startDateTime is the device clock in epoch milliseconds, taken when the request is
        // built.
        val payload = WebUrlRequestPayload(
            startDateTime = System.currentTimeMillis(),
            paymentInstrument = PaymentInstrument(bic, consent),
            deviceInfo = deviceInfo(context, context2, appId, mobileNo)
        )
        return WebUrlRequest(
            commonRequest = commonRequest(txnId, transactionType, aesKeyBytes, splKey(context), getPspId(context), getSplId(context)),
            requestWebUrlPayloadEnc = seal(payload, aesKeyBytes),
            WebUrlRequestPayload = null
        )
    }

    /** Submits the payer's credential (MPIN, OTP or card data) encrypted for the bank. */
    fun createCredentialSubmissionAfterInititingAccountRequest(
        txnId: String, transactionType: TransactionType, ki: String, publicKey: String, sessionKey: String,
        pspId: String, mobileNo: String, cred_blk: String, context: Context, appId: String, aesKeyBytes: ByteArray
    ): CredentialSubmissionRequest {
        // Only REGISTER_CARD_ACC_DETAIL gives CARD. Every other transaction type gives MPIN,
        // whatever cred_blk holds.
        val credType = if (transactionType == TransactionType.REGISTER_CARD_ACC_DETAIL) CredType.CARD else CredType.MPIN
        // Only cred_blk gets the bank's encryption, from ki and publicKey. sessionKey rides in the
        // sealed payload as given.
        val payload = CredentialSubmissionPayload(
            credType = credType,
            credBlock = forBank(cred_blk, ki, publicKey),
            sessionKey = sessionKey,
            deviceInfo = deviceInfo(context, null, appId, mobileNo)
        )
        // Uses the caller's pspId instead of the stored one, but the stored SPL key and SPL id.
        return CredentialSubmissionRequest(
            commonRequest = commonRequest(txnId, transactionType, aesKeyBytes, splKey(context), pspId, getSplId(context)),
            credentialSubmissionPayload = null,
            credentialSubmissionPayloadEnc = seal(payload, aesKeyBytes)
        )
    }

    /** Asks the bank for an OTP challenge; action names its purpose, e.g. "PURCHASE" or "REFRESH". */
    fun createFetchOtpEncryptionKeyRetrievalRequest(
        txnId: String, aesKeyBytes: ByteArray, sessionKey: String, bic: String, appId: String,
        transactionType: TransactionType, context: Context, action: String, mobileNo: String, context2: Activity
    ): EncryotionOtpFetchRetrievalRequest {
        // sessionKey goes into the payload as given. Unlike in the card builders, it does not wrap
        // the AES key; the stored SPL key does.
        val payload = FetchOtpRetrievalPayload(bic, action, sessionKey, deviceInfo(context, context2, appId, mobileNo))
        return EncryotionOtpFetchRetrievalRequest(
            commonRequest(txnId, transactionType, aesKeyBytes, splKey(context), getPspId(context), getSplId(context)),
            seal(payload, aesKeyBytes)
        )
    }

    /** Answers an OTP challenge; the OTP is encrypted for the bank. */
    fun createValidateOtpRequest(
        txnId: String, aesKeyBytes: ByteArray, bic: String, referenceId: String, otp: String, ki: String,
        bankKey: String, action: String, appId: String, transactionType: TransactionType, context: Context,
        mobileNo: String, activity: Activity
    ): EncryotionOtpFetchRetrievalRequest {
        // Only the OTP gets the bank's encryption. bic, referenceId and action travel as plain
        // fields inside the sealed payload.
        val payload = ValidateOtpRetrievalPayload(bic, referenceId, forBank(otp, ki, bankKey), action,
            deviceInfo(context, activity, appId, mobileNo))
        return EncryotionOtpFetchRetrievalRequest(
            commonRequest(txnId, transactionType, aesKeyBytes, splKey(context), getPspId(context), getSplId(context)),
            seal(payload, aesKeyBytes)
        )
    }

    /** Checks with the bank that a card number is one it supports. */
    fun ValidateCardNumberRequest(
        txnId: String, aesKey: ByteArray, sessionKey: String, appId: String, deviceId: String, imei1: String,
        imei2: String, mobileNumber: String, splId: String, pspId: String, bic: String, cardNumber: String,
        ki: String, bankKey: String, transactionType: TransactionType
    ): ValidateCardNumRequest {
        // Reads nothing from a Context. DeviceInfo, the PSP id and the SPL id all come from the
        // arguments.
        val payload = ValidateCardNumPayload(
            deviceInfo = DeviceInfo(deviceId, appId, imei1, imei2, mobileNumber, pspId),
            cardNum = forBank(cardNumber, ki, bankKey),
            bic = bic
        )
        // The AES key is wrapped with the standard-Base64 session key, not the stored SPL key.
        return ValidateCardNumRequest(
            commonRequest(txnId, transactionType, aesKey, publicKeyOf(sessionKey), pspId, splId),
            seal(payload, aesKey)
        )
    }

    /** Registers an account or card with the bank; every account and card field is bank-encrypted. */
    fun createRegisterAccountRequest(
        txnId: String, symKey: ByteArray?, ki: String, bankKey: String, sessionKey: String, appId: String,
        deviceId: String, imei1: String, imei2: String, mobileNo: String, splId: String, pspId: String,
        acNo: String, cardNo: String, cardExpMn: String, cardExpYr: String, cvv: String, benefName: String,
        bic: String
    ): RegisterCardDetailRequest {
        // A null symKey throws IllegalArgumentException "No AES key" before any encryption.
        val aesKey = requireNotNull(symKey) { "No AES key" }
        // Empty text becomes null, and Gson leaves null out of the JSON. For example, acNo ""
        // gives no accountNumber entry, so a request can carry only the account number or only the
        // card fields.
        fun enc(value: String) = if (value.isEmpty()) null else forBank(value, ki, bankKey)
        // beneficiaryName and bic stay readable inside the sealed payload. Only the account and
        // card fields get the bank's encryption.
        val payload = RegisterCardDetailPayload(
            bic = bic,
            accountNumber = enc(acNo),
            cardNumber = enc(cardNo),
            cardExpiryMonth = enc(cardExpMn),
            cardExpiryYear = enc(cardExpYr),
            cvv = enc(cvv),
            beneficiaryName = benefName,
            deviceInfo = DeviceInfo(deviceId, appId, imei1, imei2, mobileNo, pspId)
        )
        // The transaction type is fixed to REGISTER_CARD_ACC_DETAIL here, whatever the caller
        // passes elsewhere.
        return RegisterCardDetailRequest(
            commonRequest(txnId, TransactionType.REGISTER_CARD_ACC_DETAIL, aesKey, publicKeyOf(sessionKey), pspId, splId),
            seal(payload, aesKey)
        )
    }

    /** Confirms a registration under the name the bank returned, with the OTP when one was asked. */
    fun createConfirmRegisterAccountRequest(
        txnId: String, symKey: ByteArray?, sessionKey: String, registeredName: String, otp: String,
        appId: String, mobileNo: String, context: Context
    ): RegisterCardDetailRequest {
        val aesKey = requireNotNull(symKey) { "No AES key" }
        // An otp of "" becomes null and is left out of the JSON. No field in this payload gets the
        // bank's encryption.
        val payload = RegisterCardDetailPayload(
            beneficiaryName = registeredName,
            otp = otp.ifEmpty { null },
            deviceInfo = deviceInfo(context, null, appId, mobileNo)
        )
        // Unlike in createRegisterAccountRequest, the PSP and SPL ids come from preferences. The
        // session key still wraps the AES key.
        return RegisterCardDetailRequest(
            commonRequest(txnId, TransactionType.REGISTER_CARD_ACC_DETAIL, aesKey, publicKeyOf(sessionKey),
                getPspId(context), getSplId(context)),
            seal(payload, aesKey)
        )
    }
}
