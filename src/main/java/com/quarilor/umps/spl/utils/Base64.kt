/*
 * Hands out four shared codecs whose android.util.Base64 flags are fixed when they are created, so
 * callers choose only between the standard and URL-safe alphabets.
 */
package com.quarilor.umps.spl.utils

/**
 * java.util.Base64's encoder/decoder API for API levels below 26, backed by android.util.Base64.
 * Encoders write without line breaks; the URL variants use '-' and '_'.
 */
object Base64 {

    /**
     * Callers outside the module cannot build a codec with other flags; they use the getters
     * below.
     */
    class Encoder internal constructor(private val flags: Int) {
        fun encode(src: ByteArray): ByteArray = android.util.Base64.encode(src, flags)
        fun encodeToString(src: ByteArray): String = android.util.Base64.encodeToString(src, flags)
    }

    class Decoder internal constructor(private val flags: Int) {
        fun decode(src: ByteArray): ByteArray = android.util.Base64.decode(src, flags)
        fun decode(src: String?): ByteArray = android.util.Base64.decode(src, flags)
    }

    private val encoder = Encoder(android.util.Base64.NO_WRAP)
    private val urlEncoder = Encoder(android.util.Base64.NO_WRAP or android.util.Base64.URL_SAFE)
    /**
     * NO_WRAP is an encoding flag, so the decoders need none; DEFAULT reads the standard alphabet.
     */
    private val decoder = Decoder(android.util.Base64.DEFAULT)
    private val urlDecoder = Decoder(android.util.Base64.URL_SAFE)

    @JvmStatic fun getEncoder() = encoder
    @JvmStatic fun getUrlEncoder() = urlEncoder
    @JvmStatic fun getDecoder() = decoder
    @JvmStatic fun getUrlDecoder() = urlDecoder
}
