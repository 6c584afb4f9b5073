/*
 * Declares the PSP server's endpoints as a Retrofit interface. Each call sends and reads JSON
 * through a lenient Gson and returns a Deferred from the coroutine call adapter, which callers
 * await. create builds the client these calls share: an interceptor adds a bearer Authorization
 * header when a token is given, and a logging interceptor writes basic request and response lines
 * under userName. The SSL config supplies the socket factory and trust manager, and connect, read
 * and write timeouts are 60 seconds each. The base URL is resolved anew on each create call.
 */
package com.quarilor.umps.pspsdk.utils

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.quarilor.umps.pspsdk.BuildConfig
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.models.AccessToken
import com.quarilor.umps.pspsdk.models.AccountDetailsRequestNewapi
import com.quarilor.umps.pspsdk.models.AccountDetailsResponse
import com.quarilor.umps.pspsdk.models.AppTokenRequest
import com.quarilor.umps.pspsdk.models.AppTokenResponse
import com.quarilor.umps.pspsdk.models.CollectApproveRequest
import com.quarilor.umps.pspsdk.models.CollectApproveResponse
import com.quarilor.umps.pspsdk.models.CollectRejectionRequest
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.CustomerProfileRequest
import com.quarilor.umps.pspsdk.models.CustomerProfileResponse
import com.quarilor.umps.pspsdk.models.DeleteAccountRequest
import com.quarilor.umps.pspsdk.models.DeleteAccountResponse
import com.quarilor.umps.pspsdk.models.EcosystemBankRequest
import com.quarilor.umps.pspsdk.models.EcosystemBankResponse
import com.quarilor.umps.pspsdk.models.MerchantCollectRequest
import com.quarilor.umps.pspsdk.models.MerchantCollectResponse
import com.quarilor.umps.pspsdk.models.RegistrationInitiateRequest
import com.quarilor.umps.pspsdk.models.RegistrationInitiateResponse
import com.quarilor.umps.pspsdk.models.SetDefaultAccountRequest
import com.quarilor.umps.pspsdk.models.TrackAccountDetailsRequest
import com.quarilor.umps.pspsdk.models.TrackAccountDetailsResponse
import com.quarilor.umps.pspsdk.models.TrackerResponse
import com.quarilor.umps.pspsdk.models.TrackingRequest
import com.quarilor.umps.pspsdk.models.TransactionRequest
import com.quarilor.umps.pspsdk.models.TransactionResponse
import com.quarilor.umps.pspsdk.models.TransactionTrackingRequest
import com.quarilor.umps.pspsdk.models.TxnHistoryRequest
import com.quarilor.umps.pspsdk.models.TxnHistoryResponse
import com.quarilor.umps.spl.utils.SslConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The PSP server: tokens, registration, customer profile, account binding, collects, payments and
 * their tracking. Replies extend CommonResponse; a refusal comes back as an HTTP error whose body
 * is a CommonResponse.
 */
interface SdkApiService {

    /**
     * Paths have no leading slash, so each one resolves under the path of the base URL rather than
     * from the host root.
     */
    @POST("v0.1/psp/token/app")
    fun fetchAppTokenAsync(@Body request: AppTokenRequest): Deferred<AppTokenResponse>

    /**
     * Takes the same request type as the app token call but answers with an AccessToken.
     */
    @POST("v0.1/psp/token/merchant")
    fun fetchMerchantTokenAsync(@Body request: AppTokenRequest): Deferred<AccessToken>

    @POST("v0.1/psp/token/access")
    fun fetchAccessTokenAsync(@Body request: TrackingRequest): Deferred<AccessToken>

    @POST("v0.1/psp/registration/init")
    fun initRegistrationAsync(@Body request: RegistrationInitiateRequest): Deferred<RegistrationInitiateResponse>

    /**
     * Registration, transaction, balance and credential-reset tracking all take
     * TransactionTrackingRequest and return TrackerResponse; only the path tells them apart.
     */
    @POST("v0.1/psp/registration/track")
    fun trackRegistrationAsync(@Body request: TransactionTrackingRequest): Deferred<TrackerResponse>

    @POST("v0.1/psp/customer/profile")
    fun fetchCustomerDetailsAsync(@Body request: CustomerProfileRequest): Deferred<CustomerProfileResponse>

    /**
     * The reply body is a JSON array, read into a list of bank entries.
     */
    @POST("v0.1/psp/banks")
    fun fetchEcosystemBankListAsync(@Body request: EcosystemBankRequest): Deferred<ArrayList<EcosystemBankResponse>>

    @POST("v0.1/psp/accounts/init")
    fun initiateAccDetailAsyncNew(@Body request: AccountDetailsRequestNewapi): Deferred<AccountDetailsResponse>

    @POST("v0.1/psp/accounts/track")
    fun trackAccountDetailsApi(@Body request: TrackAccountDetailsRequest): Deferred<TrackAccountDetailsResponse>

    /**
     * This call and collect rejection return a bare CommonResponse rather than a subtype of it.
     */
    @POST("v0.1/psp/accounts/default")
    fun setDefaultAccountAsync(@Body request: SetDefaultAccountRequest): Deferred<CommonResponse>

    @POST("v0.1/psp/accounts/delete")
    fun deleteAccountAsync(@Body request: DeleteAccountRequest): Deferred<DeleteAccountResponse>

    @POST("v0.1/psp/merchant/collect")
    fun initiateMerchantTransactionAsync(@Body request: MerchantCollectRequest): Deferred<MerchantCollectResponse>

    @POST("v0.1/psp/collect/approve")
    fun collectApprovalRequestAsync(@Body request: CollectApproveRequest): Deferred<CollectApproveResponse>

    @POST("v0.1/psp/collect/reject")
    fun collectRejectionRequestAsync(@Body request: CollectRejectionRequest): Deferred<CommonResponse>

    @POST("v0.1/psp/transactions/init")
    fun initTransactionAsync(@Body request: TransactionRequest): Deferred<TransactionResponse>

    @POST("v0.1/psp/transactions/track")
    fun trackTransactionAsync(@Body request: TransactionTrackingRequest): Deferred<TrackerResponse>

    @POST("v0.1/psp/balance/track")
    fun trackBalanceEnquiryAsync(@Body request: TransactionTrackingRequest): Deferred<TrackerResponse>

    @POST("v0.1/psp/credentials/reset/track")
    fun trackResetCredRequestAsync(@Body request: TransactionTrackingRequest): Deferred<TrackerResponse>

    /**
     * POSTs a request body. The GET below reaches the path without /details through query
     * parameters and an Authorization header; Retrofit leaves out null query arguments, so its
     * defaults send only appName, custPSPId and locale.
     */
    @POST("v0.1/psp/transactions/details")
    fun fetchTxnHistoryAsync(@Body request: TxnHistoryRequest): Deferred<TxnHistoryResponse>

    /** One transaction when txnId is given, else the history (only pending ones if asked). */
    @GET("v0.1/psp/transactions")
    fun getTransactionHistoryDetailsAsync(
        @Query("appName") appId: String,
        @Header("Authorization") userToken: String,
        @Query("custPSPId") pspId: String,
        @Query("locale") locale: String,
        @Query("transactionId") txnId: String? = null,
        @Query("credTxn") isCredTxn: Boolean? = null,
        @Query("pendingOnly") pendingTxnOnly: Boolean? = null
    ): Deferred<TxnHistoryResponse>

    /**
     * Named Factory, so Kotlin callers write SdkApiService.create(...) and Java sees
     * SdkApiService.Factory.
     */
    companion object Factory {

        /** The PSP server initSDK chose: prod, or the sandbox otherwise; -Dpsp.api.url names another. */
        fun baseUrl(): String = System.getProperty("psp.api.url")
            ?: ((if (SDKImplementation.USE_PUBLIC_URL) BuildConfig.PUBLIC_URL_PSP else BuildConfig.SANDBOX_URL_PSP) + "/")

        /**
         * userName tags this client's log lines; authToken, when given, is sent as the
         * Authorization header of every call (merchant calls carry no token in their body).
         */
        fun create(sslConfig: SslConfig, userName: String = "psp", authToken: String? = null): SdkApiService {
            // The auth interceptor is added before the logger, so the logged request already
            // carries the header, which the logger redacts.
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    // header() replaces any existing value. With authToken "abc" every call sends
                    // "Bearer abc", and this overrides the Authorization argument given to
                    // getTransactionHistoryDetailsAsync; with no token the request goes out
                    // untouched.
                    chain.proceed(
                        if (authToken == null) request
                        else request.newBuilder().header("Authorization", "Bearer $authToken").build()
                    )
                }
                .addInterceptor(CustomInterceptor(userName).apply { level = CustomInterceptor.Level.BASIC })
                .sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
            // Retrofit requires a base URL ending in "/". The build URLs get one appended, but a
            // psp.api.url value is used as given and must already end with it.
            return Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .build()
                .create(SdkApiService::class.java)
        }
    }
}
