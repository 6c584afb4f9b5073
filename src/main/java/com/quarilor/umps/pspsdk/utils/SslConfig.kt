/*
 * Pairs an SSL socket factory with the X509 trust manager it uses.
 */
package com.quarilor.umps.pspsdk.utils

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

data class SslConfig(
    val socketFactory: SSLSocketFactory,
    val trustManager: X509TrustManager
)
