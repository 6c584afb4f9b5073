/*
 * Runs an API call only after making sure a fresh access token is stored. If the stored token
 * expires more than 15 seconds from now, the call goes straight to executeApiCall. Otherwise a
 * user token is loaded on bgDispatcher, AES-decrypted with the merchant key, parsed and saved, and
 * then sent to fetchAccessTokenAsync. A successful AccessToken response is saved with its expiry
 * before executeApiCall runs; any failure is reported to the SDK listener and mapped to a message
 * for sendError.
 */
package com.quarilor.umps.pspsdk.baseActivity

import android.util.Log

import com.google.gson.Gson
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.models.AccessToken
import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.TrackingRequest
import com.quarilor.umps.pspsdk.utils.Base64
import com.quarilor.umps.pspsdk.utils.Result
import com.quarilor.umps.pspsdk.utils.SdkApiService
import com.quarilor.umps.pspsdk.utils.getAccessTokenExpireTime
import com.quarilor.umps.pspsdk.utils.getUserToken
import com.quarilor.umps.pspsdk.utils.saveAccessToken
import com.quarilor.umps.pspsdk.utils.saveAccessTokenExpireTime
import com.quarilor.umps.pspsdk.utils.saveUserToken
import com.quarilor.umps.pspsdk.utils.saveUserTokenExpireTime
import com.quarilor.umps.pspsdk.utils.saveUserTokenIssueTime
import com.quarilor.umps.spl.utils.PKIEncryptionDecryptionUtils

import java.nio.charset.StandardCharsets

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * Runs the API call(s), first refreshing the access token when it has 15 s or less left. Results
 * and errors go only through the callbacks or sendError; only cancellation is thrown out of this function.
 */
inline suspend fun <reified T : CommonResponse, reified S : ArrayList<T>?> SdkBaseActivity.callApiCoroutine(
    userToken: String?,
    noinline arrayApiToCall: (api: SdkApiService) -> Deferred<S?>?,
    noinline apiToCall: (api: SdkApiService) -> Deferred<T?>?,
    noinline successArrayCallback: (responseType: S?) -> Unit,
    noinline successCallback: (responseType: T?) -> Unit,
    noinline errorCallback: (errorResponse: T?) -> Unit,
    custPSPId: String,
    appName: String
) {
    try {
        Log.e("usertoken", "line 463")
        // Access token is still valid for more than 15 seconds
        if (getAccessTokenExpireTime(this) - System.currentTimeMillis() >
            (15 * 1000)

        ) { 
            // Example: with an expiry 20 000 ms ahead, 20 000 > 15 000 and no refresh is needed;
            // with exactly 15 000 ms left, the else branch refreshes.
            Log.e("accesstokenexist", "token")
            executeApiCall(arrayApiToCall, apiToCall, successArrayCallback, successCallback, errorCallback)
        }
        else {
            // withContext suspends until the token request finishes on bgDispatcher, so the
            // decryption below always has its result.
            val tknRst = withContext(bgDispatcher) {
                loadAppTokenRequestDataSync()
            }

            // When the result is null, no user token is saved, and the access-token request uses
            // whatever getUserToken already returns.
            tknRst?.let {
                // The response string's UTF-8 bytes and the Base64-decoded MERCHANT_KEY are handed
                // to decodeAndDecryptByAes as the data and the key.
                val encryptedText  = tknRst.toByteArray(java.nio.charset.StandardCharsets.UTF_8)
                val encodedMrchntKey = Base64.getDecoder().decode(SDKImplementation.MERCHANT_KEY)
                val decryptedToken = PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                    encryptedText,
                    encodedMrchntKey
                )

                val decryptedTkn = String(decryptedToken, StandardCharsets.UTF_8)
                // The token, issue time and expiry are saved only when Gson yields a non-null
                // AccessToken from the decrypted JSON.
                val tkn = Gson().fromJson(decryptedTkn, AccessToken::class.java)

                tkn?.let {
                    Log.e("<<tkn.issuedAtMillis>>", "${tkn.issuedAtMillis}")
                    Log.e("<<tkn.issuedAtMillis>>", "${tkn.validTillMillis}")
                    saveUserToken(this@callApiCoroutine, tkn.token)
                    saveUserTokenIssueTime(this@callApiCoroutine, tkn.issuedAtMillis)
                    saveUserTokenExpireTime(this@callApiCoroutine, tkn.validTillMillis)
                }
            }

            // getUserToken is read inside the lambda, after the save above, so a token decrypted
            // just now goes into the TrackingRequest.
            val accessTknRst = withContext(bgDispatcher) {
                loadData { nApi ->
                    nApi.fetchAccessTokenAsync(TrackingRequest(custPSPId,getUserToken(this@callApiCoroutine),
                        acquiringSource = AcquiringSource(source = appName)
                    ))
                }
            }
            when (accessTknRst) {
                is Result.Success -> {
                    // A Success whose data is not an AccessToken saves nothing, skips
                    // executeApiCall and sends no error.
                    if (accessTknRst.data is AccessToken) {
                        val tokenResponse = accessTknRst.data as AccessToken
                        // A null token is stored as an empty string; the expiry stored here is
                        // what the 15-second check reads on the next call.
                        saveAccessToken(this, tokenResponse.token?:"")
                        saveAccessTokenExpireTime(this,tokenResponse.validTillMillis)
                        executeApiCall(arrayApiToCall, apiToCall, successArrayCallback, successCallback, errorCallback)

                    }
                }
                is Result.Error ->{
                    // The listener gets the exception text as both its first and second arguments
                    // before the message is chosen.
                    SDKImplementation.sdkListener?.onResultFailure(accessTknRst.exception.toString(),accessTknRst.exception.toString(),null,null)
                    // ConnectException maps to "Network Error" and HTTP 401 to "Unauthorized
                    // Access"; any other HTTP code or exception type maps to "Server Error".
                    if (accessTknRst.exception is java.net.ConnectException) {
                        sendError("Network Error")
                    } else if (accessTknRst.exception is HttpException) {
                        val httpException = accessTknRst.exception as HttpException
                        if (httpException.code() == 401) {
                            Log.e("line 518", "callapi" )
                            sendError("Unauthorized Access")
                        } else {
                            sendError("Server Error")
                        }
                    }
                     else {
                        sendError("Server Error")
                    }
                }
            }

        }
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working, because the generic Exception catch
        // below would otherwise turn it into an error message.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("callApi", "$e")
        Log.e("<<trace>>", e.stackTraceToString())
        sendError("Exception Thrown")
    }
}
