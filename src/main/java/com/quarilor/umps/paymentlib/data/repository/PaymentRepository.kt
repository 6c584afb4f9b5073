/*
 * Thin suspend wrapper over PaymentService that forwards each payment, status, FAQ and footer
 * request and hands back the raw Retrofit Response. No call checks isSuccessful or the body, so
 * callers must handle HTTP errors and null bodies themselves. The repository keeps no state
 * besides the injected service, so its methods can be called in any order.
 */
package com.quarilor.umps.paymentlib.data.repository

import com.example.example.DebitRequest
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.data.PaymentService
import com.quarilor.umps.paymentlib.data.models.DebitAllResponse
import com.quarilor.umps.paymentlib.data.models.FAQResponse
import com.quarilor.umps.paymentlib.data.models.GetAllPaymentMethodResponse
import com.quarilor.umps.paymentlib.data.models.GetPaymentRequest
import com.quarilor.umps.paymentlib.data.models.InitResponse
import com.quarilor.umps.paymentlib.data.models.PaymentInitData
import com.quarilor.umps.paymentlib.data.models.TransactionStatusResponse
import com.quarilor.umps.paymentlib.data.models.footerdata.FooterData
import retrofit2.Response

/**
 * The service is supplied by the caller, and every method delegates to it directly.
 */
class PaymentRepository(
    private val retrofitService: PaymentService
) {

    /**
     * Every call sends the same fixed client string "quarilorSDK/1.0 (Android; AndroidOSVersion)".
     */
    suspend fun getAllPaymentMethods(token: String?,
                                     locale: String?,
                                     body: GetPaymentRequest?,
                                     paymentId: String?) : Response<GetAllPaymentMethodResponse>
            = retrofitService.getAllMethods(token, locale,  "quarilorSDK/1.0 "+"(Android; "+"AndroidOSVersion"+")",  body, paymentId)

    /**
     * Posts a debit for the payment identified inside the request body.
     */
    suspend fun debitPayment(
        token: String?,
        body: DebitRequest
    ) : Response<DebitAllResponse> {
        // paymentId is sent both as its own argument and inside body. The !! throws
        // NullPointerException before any request is made when it is null.
        return retrofitService.debitMethod(token,
            "quarilorSDK/1.0 "+"(Android; "+"AndroidOSVersion"+")",
            body.paymentId!!, body)
    }

    /**
     * body is a nullable String forwarded unchanged, not a request object.
     */
    suspend fun getPaymentStatus(token: String?, body: String?) : Response<TransactionStatusResponse> = retrofitService.getTransactionStatus(token,
        "quarilorSDK/1.0 "+"(Android; "+"AndroidOSVersion"+")",
        body)

    /**
     * Starts a payment session and is the only call whose token is given an auth scheme prefix.
     */
    suspend fun initPayment(token: String?, paymentInitData: PaymentInitData?) : Response<InitResponse> {
        // "Basic " is prepended here, so callers pass the credential without a scheme. The other
        // methods forward token exactly as given.
        return retrofitService.paymentInitData("Basic "+token,
            "quarilorSDK/1.0 "+"(Android; "+"AndroidOSVersion"+")",
            paymentInitData)
    }

    /**
     * Takes no locale parameter and reads the shared PaymentLib.locale instead.
     */
    suspend fun getFaq(identifier: String?, token: String?) : Response<FAQResponse>{
        // PaymentLib.locale is read at call time, so a change made before this call affects the
        // FAQ language.
        return retrofitService.getFAQ(token, identifier, PaymentLib.locale, "quarilorSDK/1.0 "+"(Android; "+"AndroidOSVersion"+")")
    }

    /**
     * Fetches footer logos and links, returned in a FooterData envelope.
     */
    suspend fun getBankLogoCertificate(identifier: String?, token: String?) : Response<FooterData>{
        // Unlike getFaq, no locale is sent for this request.
        return retrofitService.getBankCertificate(token, identifier, "quarilorSDK/1.0 "+"(Android; "+"AndroidOSVersion"+")")
    }

}
