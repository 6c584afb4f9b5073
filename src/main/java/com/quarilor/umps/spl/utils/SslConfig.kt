package com.quarilor.umps.spl.utils

import android.content.Context
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The socket factory and trust manager that OkHttp takes as a pair.
 */
data class SslConfig(
    val socketFactory: SSLSocketFactory,
    val trustManager: X509TrustManager
)

/**
 * TLS against the platform's trusted certificates (the system store, plus any user CAs the app's
 * network security config admits).
 */
fun getSSLConfig(context: Context): SslConfig {
    val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    factory.init(null as KeyStore?)
    val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    val sslContext = SSLContext.getInstance("TLS")
    sslContext.init(null, arrayOf(trustManager), null)
    return SslConfig(sslContext.socketFactory, trustManager)
}

@JvmName("getSSLConfigIn")
fun Context.getSSLConfig(): SslConfig = getSSLConfig(this)
