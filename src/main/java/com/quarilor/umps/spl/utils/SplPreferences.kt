package com.quarilor.umps.spl.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.quarilor.umps.spl.R

/**
 * SPL's stored values, in the preference file named by R.string.spl_shared_pref. Each getter comes
 * in both forms callers use: getX(context) and context.getX().
 */
private fun Context.splPrefs(): SharedPreferences =
    getSharedPreferences(getString(R.string.spl_shared_pref), Context.MODE_PRIVATE)

private fun Context.putSpl(key: String, value: String?) = splPrefs().edit().putString(key, value).apply()

/** Stores what device registration hands back: the SPL public key, the PSP id and this SPL id. */
fun saveSplData(context: Context, splKey: String, pspId: String, splId: String) {
    context.splPrefs().edit()
        .putString("spl_key", splKey)
        .putString("psp_id", pspId)
        .putString("spl_id", splId)
        .apply()
}

/** The SPL public key, URL-safe Base64; "" before registration. */
@JvmName("getSplKeyIn")
fun Context.getSplKey(): String = splPrefs().getString("spl_key", "") ?: ""
fun getSplKey(context: Context): String = context.getSplKey()

@JvmName("getPspIdIn")
fun Context.getPspId(): String = splPrefs().getString("psp_id", "") ?: ""
fun getPspId(context: Context): String = context.getPspId()

@JvmName("getSplIdIn")
fun Context.getSplId(): String = splPrefs().getString("spl_id", "") ?: ""
fun getSplId(context: Context): String = context.getSplId()

/**
 * Settings.Secure.ANDROID_ID; "" when the platform gives none. Only the getDeviceId(context) form
 * exists: inside a Context, getDeviceId() is the platform's own (virtual device id) method.
 */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/**
 * IMEI of the first / second SIM slot; "" when the permission is missing or the device has none.
 * The activity, when given, is the context asked.
 */
fun getImei1(context: Context, activity: Activity? = null): String = readImei(activity ?: context, 0)
fun getImei2(context: Context, activity: Activity? = null): String = readImei(activity ?: context, 1)

@SuppressLint("MissingPermission", "HardwareIds")
@Suppress("DEPRECATION")
private fun readImei(context: Context, slot: Int): String = try {
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val imei: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephony.getImei(slot) else telephony.getDeviceId(slot)
    imei ?: ""
} catch (e: Exception) {
    ""
}

fun saveLocale(context: Context, locale: String) = context.putSpl("locale", locale)
fun saveEnvironment(context: Context, environment: String) = context.putSpl("environment", environment)
fun saveMerchantKi(context: Context, merchantKi: String) = context.putSpl("merchant_ki", merchantKi)
fun saveMerchantId(context: Context, merchantId: String) = context.putSpl("merchant_id", merchantId)
fun saveMerchantKey(context: Context, merchantKey: String) = context.putSpl("merchant_key", merchantKey)
fun saveAppId(context: Context, appId: String) = context.putSpl("app_id", appId)
fun saveRefUrl(context: Context, refUrl: String) = context.putSpl("ref_url", refUrl)
