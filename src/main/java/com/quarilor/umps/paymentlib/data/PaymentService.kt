/*
 * Declares the payment gateway's HTTP calls as a Retrofit interface and builds one shared client
 * for them. Each suspend method sends a token header and a User-Agent, and returns Retrofit's
 * Response, so callers check the status code and parsed body themselves. getInstance creates the
 * client once and returns that same object on every call.
 */
package com.quarilor.umps.paymentlib.data

import com.example.example.DebitRequest
import com.quarilor.umps.paymentlib.data.models.DebitAllResponse
import com.quarilor.umps.paymentlib.data.models.FAQResponse
import com.quarilor.umps.paymentlib.data.models.GetAllPaymentMethodResponse
import com.quarilor.umps.paymentlib.data.models.GetPaymentRequest
import com.quarilor.umps.paymentlib.data.models.InitResponse
import com.quarilor.umps.paymentlib.data.models.PaymentInitData
import com.quarilor.umps.paymentlib.data.models.TransactionStatusResponse
import com.quarilor.umps.paymentlib.data.models.footerdata.FooterData

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentService {

    /**
     * Init authenticates with the Authorization header, as getFAQ does, while the other calls send
     * clnt-id.
     */
    @POST(ApiRoutes.initPayment)
    suspend fun paymentInitData(
        @Header("Authorization") token: String,
        @Header("User-Agent") agent: String,
        @Body body: PaymentInitData?
    ): Response<InitResponse>

    /**
     * Retrofit puts paymentId into the {paymentId} segment of the debit route.
     */
    @POST(ApiRoutes.debit)
    suspend fun debitMethod(
        @Header("clnt-id") token: String?,
        @Header("User-Agent") agent: String,
        @Path("paymentId") paymentId: String,
        @Body body: DebitRequest
    ): Response<DebitAllResponse>

    /**
     * Here paymentId is a query parameter, and Retrofit leaves it out when it is null.
     */
    @GET(ApiRoutes.getTransactionStatus)
    suspend fun getTransactionStatus(
        @Header("clnt-id") token: String?,
        @Header("User-Agent") agent: String,
        @Query("paymentId") paymentId: String?
    ): Response<TransactionStatusResponse>

    @GET(ApiRoutes.getFAQ)
    suspend fun getFAQ(
        @Header("Authorization") token: String?,
        @Query("flavour") identifier: String?,
        @Header("ln") ln: String,
        @Header("User-Agent") agent: String,
    ): Response<FAQResponse>

    @POST(ApiRoutes.getAllMethods)
    suspend fun getAllMethods(
        @Header("clnt-id") token: String?,
        @Header("ln") ln: String?,
        @Header("User-Agent") agent: String,
        @Body body: GetPaymentRequest?,
        @Path("paymentId") paymentId: String?
    ): Response<GetAllPaymentMethodResponse>

    @GET(ApiRoutes.getBankLogo)
    suspend fun getBankCertificate(
        @Header("clnt-id") token: String?,
        @Header("ln") ln: String?,
        @Header("User-Agent") agent: String
    ): Response<FooterData>

    companion object {
        // Stays null until the first getInstance call.
        private var retrofitService: PaymentService? = null

        // env is only read when the instance is first built, so getInstance("dev") followed by
        // getInstance("prod") still returns the dev client.
        fun getInstance(env: String): PaymentService {

            if (retrofitService == null) {
                val interceptor = HttpLoggingInterceptor()
                // Full bodies are logged only when the PaymentService tag is loggable at DEBUG.
                // Otherwise only the request and response lines are logged.
                interceptor.level = if (Log.isLoggable("PaymentService", Log.DEBUG)) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.BASIC
                }
                // Both token headers are masked in the log output at either level.
                interceptor.redactHeader("Authorization")
                interceptor.redactHeader("clnt-id")
                val client = OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .build()

                // Gson converts the request and response bodies to and from JSON.
                retrofitService = Retrofit.Builder()
                    .baseUrl(ApiRoutes.getBaseUrl(env))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(PaymentService::class.java)

            }
            return retrofitService!!
        }
    }
}
