/*
 * Declares a Retrofit service that fetches the message IDs for a pspId as a coroutine Deferred,
 * plus a companion factory that builds it. The create method splits the SSL config into a socket
 * factory and a trust manager, then builds an OkHttp client with a body-level logging interceptor
 * and 130-second timeouts. It picks the base URL from SDKImplementation flags or a system property
 * and builds Retrofit with lenient Gson. That Retrofit is also kept in the shared
 * retrofitInstance.
 */
package com.quarilor.umps.pspsdk.utils

import com.google.gson.GsonBuilder
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface SdkNotificationApiService {

    @GET("notification-service/notification/getMessageIds/{pspId}")
    fun getNotificationMsgIdAsync(
        @Path("pspId") pspId: String
    ): Deferred<ArrayList<String>>
    companion object Factory {

        // This must hold a value by the time create reaches baseUrl, because reading an unset
        // lateinit throws UninitializedPropertyAccessException.
        lateinit var pspBaseUrl: String
        lateinit var retrofitInstance: Retrofit

        internal fun create(sslConfig: com.quarilor.umps.spl.utils.SslConfig
            , userName:String): SdkNotificationApiService {

            var(sslSocketFactory, trustAllCertsManager) = sslConfig

            val logger = CustomInterceptor(userName).apply { level = CustomInterceptor.Level.BODY }

            // Create an OkHttpClient instance
            val okHttpClient = OkHttpClient.Builder().apply {
                addInterceptor(logger)
                sslSocketFactory(
                    sslSocketFactory,
                    trustAllCertsManager
                )
                connectTimeout(130, TimeUnit.SECONDS)
                writeTimeout(130, TimeUnit.SECONDS)
                readTimeout(130, TimeUnit.SECONDS)
            }.build()

            // The public flag wins over the sandbox flag, and if neither is set the earlier value
            // stays.
            if(SDKImplementation.USE_PUBLIC_URL)
             pspBaseUrl = "https://psp-prod.example"
            else if(SDKImplementation.USE_SANDBOX_URL)
                pspBaseUrl = "https://psp-dev.example"
            // Set last, so the system property overrides both flag-based URLs.
            System.getProperty("psp.notification.url")?.let { pspBaseUrl = it }

            val gson = GsonBuilder().setLenient().create()

            // Create a Retrofit instance with the OkHttpClient
            val retrofit = Retrofit.Builder()
                .baseUrl(pspBaseUrl)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()


            retrofitInstance=retrofit
            // Return the implementation of SdkNotificationApiService
            return retrofit.create(SdkNotificationApiService::class.java)
        }
    }
}
