package com.quarilor.umps.spl.utils

import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The SPL envelope. Every message carries a fresh AES-256 key; payloads are AES/GCM with the
 * 12-byte IV in front of the cipher text, keys are wrapped with RSA (PKCS#1 v1.5), and everything
 * on the wire is Base64 text.
 *
 * Requests: payload JSON -> encryptAndEncodeByAes(aesKey); aesKey -> encryptAndEncode(publicKey).
 * Replies: symmetricKey -> decodeAndDecrypt(publicKey) (the server wrapped it with its private
 * key); payload -> decodeAndDecryptByAes(aesKey).
 */
object PKIEncryptionDecryptionUtils {

    private const val RSA = "RSA/ECB/PKCS1Padding"
    private const val AES = "AES/GCM/NoPadding"
    private const val IV_LENGTH = 12
    private const val TAG_BITS = 128

    /** A new random AES-256 key. */
    fun generateAes(): ByteArray =
        KeyGenerator.getInstance("AES").apply { init(256, SecureRandom()) }.generateKey().encoded

    /** An X.509 (SubjectPublicKeyInfo) RSA key, or null when the bytes are not one. */
    fun convertPublicKey(publicKeyBytes: ByteArray): PublicKey? = try {
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKeyBytes))
    } catch (e: Exception) {
        null
    }

    /**
     * Unwraps a Base64 RSA block with the public key; null when either is missing or the block does
     * not open with this key.
     */
    fun decodeAndDecrypt(symKey: ByteArray?, publicKey: PublicKey?): ByteArray? {
        if (symKey == null || publicKey == null) return null
        return try {
            Cipher.getInstance(RSA).run {
                init(Cipher.DECRYPT_MODE, publicKey)
                doFinal(Base64.getDecoder().decode(symKey))
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Opens a Base64 AES/GCM message (IV first). Throws when the message or key is missing or the
     * message does not authenticate under the key.
     */
    fun decodeAndDecryptByAes(encMsg: ByteArray?, aesKeyBytes: ByteArray?): ByteArray {
        requireNotNull(encMsg) { "No encrypted message" }
        requireNotNull(aesKeyBytes) { "No AES key" }
        val data = Base64.getDecoder().decode(encMsg)
        require(data.size > IV_LENGTH) { "Encrypted message too short" }
        return Cipher.getInstance(AES).run {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKeyBytes, "AES"), GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH))
            doFinal(data, IV_LENGTH, data.size - IV_LENGTH)
        }
    }

    /** Seals plainText with AES/GCM under a fresh IV and returns IV + cipher text as Base64. */
    fun encryptAndEncodeByAes(plainText: String, aesKeyBytes: ByteArray): String {
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipherText = Cipher.getInstance(AES).run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKeyBytes, "AES"), GCMParameterSpec(TAG_BITS, iv))
            doFinal(plainText.toByteArray(Charsets.UTF_8))
        }
        return Base64.getEncoder().encodeToString(iv + cipherText)
    }

    /** RSA-encrypts plainText for the holder of the matching private key; null on failure. */
    fun encryptAndEncode(plainText: String, encryptionKey: PublicKey?): String? =
        encryptionKey?.let { encryptAndEncode(plainText.toByteArray(Charsets.UTF_8), it) }

    /** RSA-encrypts raw bytes (an AES key) and returns Base64; null on failure. */
    fun encryptAndEncode(plain: ByteArray, encryptionKey: PublicKey): String? = try {
        Cipher.getInstance(RSA).run {
            init(Cipher.ENCRYPT_MODE, encryptionKey)
            Base64.getEncoder().encodeToString(doFinal(plain))
        }
    } catch (e: Exception) {
        null
    }
}
