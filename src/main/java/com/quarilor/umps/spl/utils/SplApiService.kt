/*
 * Declares the SPL endpoints for Retrofit and builds the client that serves them. create puts an
 * OkHttp client inside a Retrofit instance. The client carries the TLS pair from SslConfig and
 * 60-second connect, read and write timeouts. Retrofit resolves each relative path against
 * baseUrl(), turns each call into a coroutine Deferred, and converts bodies to and from JSON with
 * a lenient Gson. The request bodies are built by SplMessageUtils.
 */
package com.quarilor.umps.spl.utils

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.quarilor.umps.spl.models.ConfirmRegisterCardDetailResponse
import com.quarilor.umps.spl.models.CredentialSubmissionRequest
import com.quarilor.umps.spl.models.CredentialSubmissionResponse
import com.quarilor.umps.spl.models.EncryotionOtpFetchRetrievalRequest
import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalRequest
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.models.RegisterCardDetailRequest
import com.quarilor.umps.spl.models.RegisterCardDetailResponse
import com.quarilor.umps.spl.models.SplRegistrationRequest
import com.quarilor.umps.spl.models.SplRegistrationResponse
import com.quarilor.umps.spl.models.UserRegistrationTxnSms
import com.quarilor.umps.spl.models.ValidateCardNumRequest
import com.quarilor.umps.spl.models.WebUrlRequest
import com.quarilor.umps.spl.models.WebUrlResponse
import com.quarilor.umps.spl.models.validateCardNumResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The SPL server: device registration, key retrieval, OTP challenges, credential submission,
 * secure-page URLs and card registration. Every body is an encrypted SPL message.
 */
interface SplApiService {

    /**
     * Only this endpoint returns the raw Response, so the caller gets the status code and the
     * undecoded body, not a parsed model. With the coroutine adapter, a non-2xx status still
     * completes this Deferred normally.
     */
    @POST("v0.1/spl/registration/sms")
    fun mockSmsRequestAsync(@Body request: UserRegistrationTxnSms): Deferred<Response<ResponseBody>>

    /**
     * This response is parsed into a model, as on every endpoint below. With the coroutine
     * adapter, a non-2xx status completes the Deferred with an HttpException instead of a value.
     */
    @POST("v0.1/spl/registration")
    fun registerUserAsync(@Body request: SplRegistrationRequest): Deferred<SplRegistrationResponse>

    /**
     * Takes the same request and response types as the keys endpoint. Among the SplMessageUtils
     * builders, only the stage sealed inside the payload tells them apart ("DEVICE_CHECK" against
     * the two transaction stages).
     */
    @POST("v0.1/spl/device/check")
    fun checkDeviceRegistrationAsync(@Body request: EncryptionKeyRetrievalRequest): Deferred<EncryptionKeyRetrievalResponse>

    @POST("v0.1/spl/keys")
    fun createRetrieveKeysRequest(@Body request: EncryptionKeyRetrievalRequest): Deferred<EncryptionKeyRetrievalResponse>

    /**
     * Challenge and validation share one request and one response type. Only the sealed payload
     * differs: FetchOtpRetrievalPayload here, ValidateOtpRetrievalPayload for validation.
     */
    @POST("v0.1/spl/otp/challenge")
    fun createfetchOtpChallengeRequest(@Body request: EncryotionOtpFetchRetrievalRequest): Deferred<EncryptionFetchOtpRetrievalResponse>

    @POST("v0.1/spl/otp/validate")
    fun validateOtpRequest(@Body request: EncryotionOtpFetchRetrievalRequest): Deferred<EncryptionFetchOtpRetrievalResponse>

    @POST("v0.1/spl/credentials")
    fun createCredentialSubmissionRequest(@Body request: CredentialSubmissionRequest): Deferred<CredentialSubmissionResponse>

    @POST("v0.1/spl/secure-page")
    fun webUrlRequestAsync(@Body request: WebUrlRequest): Deferred<WebUrlResponse>

    @POST("v0.1/spl/card/validate")
    fun validateCardNumAsync(@Body request: ValidateCardNumRequest): Deferred<validateCardNumResponse>

    @POST("v0.1/spl/card/register")
    fun registerCardDetailRequest(@Body request: RegisterCardDetailRequest): Deferred<RegisterCardDetailResponse>

    /**
     * Takes the same RegisterCardDetailRequest type as card registration but parses into its own
     * response type.
     */
    @POST("v0.1/spl/card/confirm")
    fun confirmRegisterCardDetailRequest(@Body request: RegisterCardDetailRequest): Deferred<ConfirmRegisterCardDetailResponse>

    companion object Factory {
        const val PUBLIC_URL = "https://rtp-prod.payments.example/"
        const val SANDBOX_URL = "https://rtp-dev.payments.example/"

        /** The server named by the environment initSDK chose; the sandbox unless it chose prod; -Dspl.api.url names another. */
        fun baseUrl(): String = System.getProperty("spl.api.url") ?: if (SDKImplementation.USE_PUBLIC_URL) PUBLIC_URL else SANDBOX_URL

        // baseUrl() is read once, here. A service made before the environment or the spl.api.url
        // property changes keeps the old server. Retrofit rejects a base URL whose path does not
        // end in "/"; both constants meet that rule, and an override must too.
        fun create(sslConfig: SslConfig): SplApiService {
            val client = OkHttpClient.Builder()
                .sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
            // setLenient lets Gson accept response JSON that strict parsing would reject, such as
            // unquoted names.
            return Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .build()
                .create(SplApiService::class.java)
        }
    }
}
