package com.quarilor.umps.pspsdk.utils

import android.content.Context
import android.net.Uri
import android.text.format.DateFormat
import com.google.gson.Gson
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.spl.utils.SslConfig
import com.quarilor.umps.spl.utils.getSSLConfig
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import java.util.Date
import okhttp3.OkHttpClient

/**
 * Text the server sends Base64-encoded (secure-page HTML or URLs, logos), decoded as UTF-8; null
 * when it is not Base64.
 */
@JvmName("decodeStringIn")
fun String.decodeString(): String? = try {
    String(Base64.getDecoder().decode(this), Charsets.UTF_8)
} catch (e: IllegalArgumentException) {
    null
}

fun decodeString(encoded: String): String? = encoded.decodeString()

/** "VISA DEBIT" -> "Visa debit". */
fun convertToSentenceCase(text: String): String =
    text.trim().lowercase().replaceFirstChar { it.titlecase() }

/** The bank name the stored profile gives for bic, or the bic itself. */
fun Context.getBankNameFromBic(bic: String): String {
    val profile = getCustomerProfile()?.let { Gson().fromJson(it, CustomerProfileResponse::class.java) }
    return profile?.mappedBankAccounts?.firstOrNull { it.bic == bic }?.bankName ?: bic
}

/** An epoch-millis time as the device's medium date and time; "" when there is none. */
fun getFormattedDate(context: Context, millis: Long?): String {
    if (millis == null) return ""
    val date = Date(millis)
    return "${DateFormat.getMediumDateFormat(context).format(date)} ${DateFormat.getTimeFormat(context).format(date)}"
}

/** TLS settings for the PSP server (the same trust as spl). */
@JvmName("getPspSslConfigIn")
fun Context.getPspSslConfig(): SslConfig = getSSLConfig(this)
fun getPspSslConfig(context: Context): SslConfig = context.getPspSslConfig()

/** A Picasso that loads over the PSP's TLS settings, for bank logos. */
@JvmName("getPicassoInstanceIn")
fun Context.getPicassoInstance(sslConfig: SslConfig): Picasso {
    val client = OkHttpClient.Builder().sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager).build()
    return Picasso.Builder(this).downloader(OkHttp3Downloader(client)).build()
}
fun getPicassoInstance(context: Context, sslConfig: SslConfig): Picasso = context.getPicassoInstance(sslConfig)

/** Address of bic's logo on the PSP server, authorised by the query parameters. */
fun getPspBaseUrlForBankLogo(bic: String, accessToken: String, appName: String, pspId: String?): String =
    Uri.parse(SdkApiService.baseUrl()).buildUpon()
        .appendEncodedPath("v0.1/psp/banks/logo")
        .appendQueryParameter("bic", bic)
        .appendQueryParameter("accessToken", accessToken)
        .appendQueryParameter("appName", appName)
        .appendQueryParameter("custPSPId", pspId.orEmpty())
        .build().toString()
