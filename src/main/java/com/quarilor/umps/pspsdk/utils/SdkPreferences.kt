/*
 * Keeps the SDK's tokens, identifiers, timestamps and cached replies in one private
 * SharedPreferences file, all reached through sdkPrefs. Each value has an extension form and a
 * plain form. The JvmName on the extension gives it its own JVM name, because both forms would
 * otherwise compile to the same static signature. Writes use apply, so they return at once and
 * reach disk later. The raw string getter, the profile and the bank logo read back null when
 * absent, the named string getters read back "", and only the locale falls back to something else.
 */
package com.quarilor.umps.pspsdk.utils

import android.content.Context
import android.content.SharedPreferences
import com.quarilor.umps.pspsdk.R
import java.util.Locale

/*
 * The SDK's stored values, in the preference file named by R.string.sdk_shared_pref. Every getter
 * and setter comes in both forms callers use: getX(context) and context.getX(). Missing strings
 * read as "", missing numbers as 0.
 */

private fun Context.sdkPrefs(): SharedPreferences =
    getSharedPreferences(getString(R.string.sdk_shared_pref), Context.MODE_PRIVATE)

/**
 * Returns null for a missing key; each named getter below turns that null into its own default.
 */
@JvmName("getStringDataIn")
fun Context.getStringData(key: String): String? = sdkPrefs().getString(key, null)
fun getStringData(context: Context, key: String): String? = context.getStringData(key)

/**
 * SharedPreferences treats a null value as a removal, so saving null makes the key read back as
 * missing.
 */
@JvmName("saveStringDataIn")
fun Context.saveStringData(key: String, value: String?) = sdkPrefs().edit().putString(key, value).apply()
fun saveStringData(context: Context, key: String, value: String?) = context.saveStringData(key, value)

/**
 * A key never written reads as false.
 */
@JvmName("getBooleanDataIn")
fun Context.getBooleanData(key: String): Boolean = sdkPrefs().getBoolean(key, false)
fun getBooleanData(context: Context, key: String): Boolean = context.getBooleanData(key)

@JvmName("saveBooleanDataIn")
fun Context.saveBooleanData(key: String, value: Boolean) = sdkPrefs().edit().putBoolean(key, value).apply()
fun saveBooleanData(context: Context, key: String, value: Boolean) = context.saveBooleanData(key, value)

/**
 * Private helpers behind the time and id values; a long never saved reads as 0, so callers cannot
 * tell "unset" from a stored 0.
 */
private fun Context.getLong(key: String): Long = sdkPrefs().getLong(key, 0L)
private fun Context.putLong(key: String, value: Long) = sdkPrefs().edit().putLong(key, value).apply()

/** Access token for PSP calls. */
@JvmName("getAccessTokenIn")
fun Context.getAccessToken(): String = getStringData("access_token") ?: ""
/**
 * Reads "" before a token was ever saved.
 */
fun getAccessToken(context: Context): String = context.getAccessToken()

@JvmName("saveAccessTokenIn")
fun Context.saveAccessToken(accessToken: String) = saveStringData("access_token", accessToken)
fun saveAccessToken(context: Context, accessToken: String) = context.saveAccessToken(accessToken)

/** App token the access token is exchanged for. */
@JvmName("getUserTokenIn")
fun Context.getUserToken(): String = getStringData("user_token") ?: ""
fun getUserToken(context: Context): String = context.getUserToken()

@JvmName("saveUserTokenIn")
fun Context.saveUserToken(userToken: String) = saveStringData("user_token", userToken)
fun saveUserToken(context: Context, userToken: String) = context.saveUserToken(userToken)

/** Host app name sent as the acquiring source. */
@JvmName("getAppNameIn")
fun Context.getAppName(): String = getStringData("app_name") ?: ""
fun getAppName(context: Context): String = context.getAppName()

@JvmName("saveAppNameIn")
fun Context.saveAppName(appName: String) = saveStringData("app_name", appName)
fun saveAppName(context: Context, appName: String) = context.saveAppName(appName)

@JvmName("getAppIdIn")
fun Context.getAppId(): String = getStringData("app_id") ?: ""
fun getAppId(context: Context): String = context.getAppId()

@JvmName("saveAppIdIn")
fun Context.saveAppId(appId: String) = saveStringData("app_id", appId)
fun saveAppId(context: Context, appId: String) = context.saveAppId(appId)

@JvmName("getEnvironmentIn")
fun Context.getEnvironment(): String = getStringData("environment") ?: ""
fun getEnvironment(context: Context): String = context.getEnvironment()

@JvmName("saveEnvironmentIn")
fun Context.saveEnvironment(environment: String) = saveStringData("environment", environment)
fun saveEnvironment(context: Context, environment: String) = context.saveEnvironment(environment)

@JvmName("getMerchantIdIn")
fun Context.getMerchantId(): String = getStringData("merchant_id") ?: ""
fun getMerchantId(context: Context): String = context.getMerchantId()

@JvmName("saveMerchantIdIn")
fun Context.saveMerchantId(merchantId: String) = saveStringData("merchant_id", merchantId)
fun saveMerchantId(context: Context, merchantId: String) = context.saveMerchantId(merchantId)

/** Merchant AES key, Base64. */
@JvmName("getMerchantKeyIn")
fun Context.getMerchantKey(): String = getStringData("merchant_key") ?: ""
fun getMerchantKey(context: Context): String = context.getMerchantKey()

@JvmName("saveMerchantKeyIn")
fun Context.saveMerchantKey(merchantKey: String) = saveStringData("merchant_key", merchantKey)
fun saveMerchantKey(context: Context, merchantKey: String) = context.saveMerchantKey(merchantKey)

@JvmName("getMerchantKiIn")
fun Context.getMerchantKi(): String = getStringData("merchant_ki") ?: ""
fun getMerchantKi(context: Context): String = context.getMerchantKi()

@JvmName("saveMerchantKiIn")
fun Context.saveMerchantKi(merchantKi: String) = saveStringData("merchant_ki", merchantKi)
fun saveMerchantKi(context: Context, merchantKi: String) = context.saveMerchantKi(merchantKi)

/** Registered mobile number. */
@JvmName("getMobileNoIn")
fun Context.getMobileNo(): String = getStringData("mobile_no") ?: ""
/**
 * Read by payment screens as a fallback when no mobile number is passed to them, so an
 * unregistered device yields "".
 */
fun getMobileNo(context: Context): String = context.getMobileNo()

@JvmName("saveMobileNoIn")
fun Context.saveMobileNo(mobileNo: String) = saveStringData("mobile_no", mobileNo)
fun saveMobileNo(context: Context, mobileNo: String) = context.saveMobileNo(mobileNo)

/** Customer's PSP id, set once registration is tracked. */
@JvmName("getPspIdIn")
fun Context.getPspId(): String = getStringData("psp_id") ?: ""
/**
 * Stays "" until savePspId runs.
 */
fun getPspId(context: Context): String = context.getPspId()

@JvmName("savePspIdIn")
fun Context.savePspId(pspId: String) = saveStringData("psp_id", pspId)
fun savePspId(context: Context, pspId: String) = context.savePspId(pspId)

@JvmName("getRefUrlIn")
fun Context.getRefUrl(): String = getStringData("ref_url") ?: ""
fun getRefUrl(context: Context): String = context.getRefUrl()

@JvmName("saveRefUrlIn")
fun Context.saveRefUrl(refUrl: String) = saveStringData("ref_url", refUrl)
fun saveRefUrl(context: Context, refUrl: String) = context.saveRefUrl(refUrl)

@JvmName("getUserNameIn")
fun Context.getUserName(): String = getStringData("user_name") ?: ""
fun getUserName(context: Context): String = context.getUserName()

@JvmName("saveUserNameIn")
fun Context.saveUserName(userName: String) = saveStringData("user_name", userName)
fun saveUserName(context: Context, userName: String) = context.saveUserName(userName)

/**
 * Stored as a raw Long with no unit conversion; whatever the writer passes is what the reader gets
 * back.
 */
@JvmName("getAccessTokenExpireTimeIn")
fun Context.getAccessTokenExpireTime(): Long = getLong("access_token_expire")
fun getAccessTokenExpireTime(context: Context): Long = context.getAccessTokenExpireTime()

@JvmName("saveAccessTokenExpireTimeIn")
fun Context.saveAccessTokenExpireTime(accessTokenExpireTime: Long) = putLong("access_token_expire", accessTokenExpireTime)
fun saveAccessTokenExpireTime(context: Context, accessTokenExpireTime: Long) = context.saveAccessTokenExpireTime(accessTokenExpireTime)

@JvmName("getUserTokenIssueTimeIn")
fun Context.getUserTokenIssueTime(): Long = getLong("user_token_issue")
fun getUserTokenIssueTime(context: Context): Long = context.getUserTokenIssueTime()

@JvmName("saveUserTokenIssueTimeIn")
fun Context.saveUserTokenIssueTime(userTokenIssueTime: Long) = putLong("user_token_issue", userTokenIssueTime)
fun saveUserTokenIssueTime(context: Context, userTokenIssueTime: Long) = context.saveUserTokenIssueTime(userTokenIssueTime)

@JvmName("getUserTokenExpireTimeIn")
fun Context.getUserTokenExpireTime(): Long = getLong("user_token_expire")
fun getUserTokenExpireTime(context: Context): Long = context.getUserTokenExpireTime()

@JvmName("saveUserTokenExpireTimeIn")
fun Context.saveUserTokenExpireTime(userTokenExpireTime: Long) = putLong("user_token_expire", userTokenExpireTime)
fun saveUserTokenExpireTime(context: Context, userTokenExpireTime: Long) = context.saveUserTokenExpireTime(userTokenExpireTime)

/**
 * Reads 0 when no account token id was ever saved.
 */
@JvmName("getAccountTokenIdIn")
fun Context.getAccountTokenId(): Long = getLong("account_token_id")
fun getAccountTokenId(context: Context): Long = context.getAccountTokenId()

@JvmName("saveAccountTokenIdIn")
fun Context.saveAccountTokenId(accountTokenId: Long) = putLong("account_token_id", accountTokenId)
fun saveAccountTokenId(context: Context, accountTokenId: Long) = context.saveAccountTokenId(accountTokenId)

/** Locale saved by initSDK, else the device's language. */
@JvmName("getCurrentLocaleIn")
fun Context.getCurrentLocale(): String = getStringData("locale") ?: Locale.getDefault().language
/**
 * Only a missing key falls back to the device language; a saved empty string is returned as it is.
 */
fun getCurrentLocale(context: Context): String = context.getCurrentLocale()

@JvmName("saveLocaleIn")
fun Context.saveLocale(locale: String) = saveStringData("locale", locale)
fun saveLocale(context: Context, locale: String) = context.saveLocale(locale)

/** The customer profile reply, kept as its JSON. */
@JvmName("getCustomerProfileIn")
fun Context.getCustomerProfile(): String? = getStringData("customer_profile")
/**
 * Null until a profile JSON is saved.
 */
fun getCustomerProfile(context: Context): String? = context.getCustomerProfile()

@JvmName("saveCustomerProfileIn")
fun Context.saveCustomerProfile(mJsonProfile: String) = saveStringData("customer_profile", mJsonProfile)
fun saveCustomerProfile(context: Context, mJsonProfile: String) = context.saveCustomerProfile(mJsonProfile)

/** A bank's logo as Base64 image data, cached by bic. */
@JvmName("getBankLogoIn")
fun Context.getBankLogo(bic: String): String? = getStringData("bank_logo_$bic")
fun getBankLogo(context: Context, bic: String): String? = context.getBankLogo(bic)

/**
 * Each bank gets its own key: bic "ABCD" is stored under "bank_logo_ABCD", so logos of different
 * banks never overwrite each other.
 */
@JvmName("saveBankLogoIn")
fun Context.saveBankLogo(bic: String, logo: String) = saveStringData("bank_logo_$bic", logo)
fun saveBankLogo(context: Context, bic: String, logo: String) = context.saveBankLogo(bic, logo)
