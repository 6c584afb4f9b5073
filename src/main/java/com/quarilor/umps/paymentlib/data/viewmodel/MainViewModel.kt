/*
 * Exposes a payment screen's state as LiveData fields and fills them from three repository calls:
 * payment methods, a debit request and config data. Each call launches a coroutine on
 * Dispatchers.IO in a fresh CoroutineScope. Every scope shares scopeJob as parent and
 * exceptionHandler as fallback. A result is sorted on Dispatchers.Main and posted to the matching
 * LiveData, and failures go to errorMessage through onError or onDebitError. onCleared cancels
 * scopeJob, which stops any call still in flight.
 */
package com.quarilor.umps.paymentlib.data.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.example.DebitRequest
import com.google.gson.Gson
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.data.models.DebitResponse
import com.quarilor.umps.paymentlib.data.models.ErrorResponse
import com.quarilor.umps.paymentlib.data.models.GetAllPaymentMethodResponse
import com.quarilor.umps.paymentlib.data.models.GetPaymentRequest
import com.quarilor.umps.paymentlib.data.models.NestedPaymentMethod
import com.quarilor.umps.paymentlib.data.models.PaymentMethod
import com.quarilor.umps.paymentlib.data.models.PaymentMethodType
import com.quarilor.umps.paymentlib.data.repository.PaymentRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class MainViewModel(private val paymentRepository: PaymentRepository) : ViewModel() {
    /**
     * Holds only the most recently launched coroutine, since each of the three calls overwrites
     * it.
     */
    var job: Job? = null
    /**
     * Shared SupervisorJob parent, so one failing coroutine does not cancel its siblings, and
     * cancelling it stops them all at once.
     */
    private val scopeJob = SupervisorJob()
    val errorMessage = MutableLiveData<String>()
    val nestedOtherPaymentList = MutableLiveData<List<NestedPaymentMethod>>()
    val popularMethodList = MutableLiveData<List<PaymentMethod>>()
    private val walletMethodList = MutableLiveData<List<PaymentMethod>>()
    val loading = MutableLiveData<Boolean>()
    val loadingDebit = MutableLiveData<Boolean>()
    var debitResponse = MutableLiveData<DebitResponse?>()
    var bankLogos = MutableLiveData<List<String>>()
    var certificate = MutableLiveData<List<String>>()
    var footerHeader = MutableLiveData<String>()
    var privacyUrl = MutableLiveData<String>()
    var termsConditionUrl = MutableLiveData<String>()

    private val TAG = "MainViewModel"
    /**
     * Catches exceptions that escape a launched coroutine, such as a null PaymentLib.clientId in
     * debitPayment or getConfigData, whose lookups run inside launch but before their try blocks.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _: CoroutineContext, e: Throwable ->
            onError("Exception handled: ${e.message}")
        }

    fun getAllPaymentMethods(getPaymentRequest: GetPaymentRequest) {
        loading.postValue(true)
        // Maps the library locale to the request locale: "in" becomes "id", and every other value,
        // including null, becomes "en".
        val locale = if (PaymentLib.locale == "in") "id" else "en"
        // The client id is read here, before launch, so in this method a null PaymentLib.clientId
        // throws to the caller instead of reaching exceptionHandler.
        val taraClientId: String = if (PaymentLib.isTara) {
            PaymentLib.taraClientId
        } else {
            PaymentLib.clientId!!
        }
        // Replaces any earlier job reference; an earlier request keeps running until onCleared
        // cancels scopeJob.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler + scopeJob).launch {
            try {
                val response: Response<GetAllPaymentMethodResponse> =
                    paymentRepository.getAllPaymentMethods(
                        taraClientId, locale, getPaymentRequest, getPaymentRequest.referenceId!!
                    )
                // postValue works from any thread, so switching to Main only sets where the
                // sorting below runs.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        response.body()?.let {

                            //----------------filter only popular methods ---------------------------------
                            val popularMethods = it.data.filter { item -> item.isPopular!! }
                            popularMethodList.postValue(popularMethods)

                            // groupBy keeps first-seen order, and each group's first item stands
                            // for the whole group: items A(type X), B(type Y), C(type X) give
                            // X=[A, C] and Y=[B], and only A and B are read below.
                            val groupedByType =
                                it.data.groupBy { paymentMethod -> paymentMethod.type }
                            Log.d(TAG, "getAllPaymentMethods: $groupedByType")
                            val othrPaymentList = ArrayList<NestedPaymentMethod>()
                            val walletPaymentList = ArrayList<PaymentMethod>()
                            groupedByType.keys.forEach { key ->
                                Log.d(
                                    TAG,
                                    "getAllPaymentMethods: ${groupedByType[key]?.get(0)?.channelLogoUrl}"
                                )
                                //----------------filter only wallet methods ---------------------------------
                                if (groupedByType[key]?.get(0)?.isLinkable!!) {
                                    walletPaymentList.add(groupedByType[key]?.get(0)!!)
                                }

                                //----------------filter only others methods ---------------------------------
                                if (groupedByType[key]?.get(0)?.isPopular!!) return@forEach

                                // The display name uses the group's langType.id text for locale
                                // "in" and langType.en otherwise, and a null langType throws.
                                val name =
                                    if (PaymentLib.locale == "in") groupedByType[key]?.get(0)?.langType!!.id.toString()
                                    else groupedByType[key]?.get(0)?.langType!!.en.toString()
                                println("name: $name")

                                Log.d(TAG, "getAllPaymentMethods: $name")
                                Log.d(TAG, "getAllPaymentMethods: ${groupedByType[key]?.get(0)?.type!!}")

                                // The type is compared case-insensitively with QRIS: a QRIS group
                                // gets false as its fourth argument and every other type gets
                                // true.
                                if (groupedByType[key]?.get(0)?.type!!.lowercase() == PaymentMethodType.QRIS.name.lowercase()) {
                                    othrPaymentList.add(
                                        NestedPaymentMethod(
                                            name,
                                            groupedByType[key]?.get(0)?.type,
                                            groupedByType[key] as ArrayList<PaymentMethod>,
                                            false,
                                            groupedByType[key]?.get(0)?.channelLogoUrl
                                        )
                                    )
                                }

                               else {
                                    othrPaymentList.add(
                                        NestedPaymentMethod(
                                            name,
                                            groupedByType[key]?.get(0)?.type,
                                            groupedByType[key] as ArrayList<PaymentMethod>,
                                            true,
                                            groupedByType[key]?.get(0)?.channelLogoUrl
                                        )
                                    )

                                }

                            }
                            // Wallet and nested lists are posted only when the body is non-null,
                            // so a null body leaves both lists unchanged while loading is still
                            // cleared.
                            walletMethodList.postValue(walletPaymentList)
                            nestedOtherPaymentList.postValue(othrPaymentList)
                        }
                        loading.postValue(false)
                    } else {
                        loading.postValue(false)
                        Log.d(TAG, "getAllPaymentMethods: ${response.raw()}")
                        Log.d(TAG, "getAllPaymentMethods: ${response.body()}")
                        Log.d(TAG, "getAllPaymentMethods: ${response.errorBody()}")
                        // A null errorBody or unparsable JSON throws here and lands in the catch
                        // below.
                        val errorBody =
                            Gson().fromJson(
                                response.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                        // The server's message is preferred, and errorDescription is used only
                        // when message is null.
                        onError(
                            "${errorBody.message ?: errorBody.errorDescription} "
                        )
                    }
                }
            } catch (exception: java.lang.Exception) {
                // Exceptions thrown inside the try are printed and reported to errorMessage.
                println("exception: ${exception.message}")
                loading.postValue(false)
                onError("${exception.message}")
            }
        }
    }

    /**
     * Posts loadingDebit true, then ends with debitResponse set to the returned data on success or
     * to null on an error response, and reports errors through onDebitError.
     */
    fun debitPayment(debitRequest: DebitRequest) {
        loadingDebit.postValue(true)
        job = CoroutineScope(Dispatchers.IO + exceptionHandler + scopeJob).launch {
            val taraClientId = if (PaymentLib.isTara) {
                PaymentLib.taraClientId
            } else {
                PaymentLib.clientId!!
            }
            try {
                val response = paymentRepository.debitPayment(taraClientId, debitRequest)
                withContext(Dispatchers.Main) {
                    // Cleared before branching so both success and error responses end the loading
                    // state, while the catch path clears it through onDebitError.
                    loadingDebit.postValue(false)
                    if (response.isSuccessful) {
                        val debitAllResponse = response.body()
                        // A null body throws here, so no debitResponse is posted and the catch
                        // reports the exception message instead.
                        debitResponse.postValue(debitAllResponse!!.data)
                    } else {
                        debitResponse.postValue(null)
                        Log.d(TAG, "debitPayment: ${response.raw()}")
                        Log.d(TAG, "debitPayment: ${response.body().toString()}")
                        Log.d(TAG, "debitPayment: ${response.errorBody()}")
                        val errorBody =
                            Gson().fromJson(
                                response.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                        onDebitError("${errorBody.message ?: errorBody.errorDescription}")
                    }
                }
            } catch (exception: java.lang.Exception) {
                // Reports any exception from the request or error parsing, and loadingDebit is
                // reset inside onDebitError.
                onDebitError("${exception.message}")
            }
        }
    }

    /**
     * Loads bank logos, certificates, privacy and terms URLs and the footer header, passing
     * PaymentLib.locale unchanged rather than the mapped locale.
     */
    fun getConfigData() {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler + scopeJob).launch {
            val taraClientId = if (PaymentLib.isTara) {
                PaymentLib.taraClientId
            } else {
                PaymentLib.clientId!!
            }
            try {
                val response = paymentRepository.getBankLogoCertificate(
                    PaymentLib.locale,
                    taraClientId
                )
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // A successful response with a null body throws, and the catch below only
                        // logs it, so observers receive no update.
                        response.body()!!.let {
                            Log.d(TAG, "getConfigData: $it")
                            bankLogos.postValue(it.data.bankLogoList)
                            certificate.postValue(it.data.certLogoList)
                            // Null URLs and a null header are posted as empty strings so observers
                            // never receive null for them.
                            privacyUrl.postValue(it.data.privacyURL ?: "")
                            termsConditionUrl.postValue(it.data.tncURL ?: "")
                            footerHeader.postValue(it.data.footerHeader ?: "")
                        }
                    } else {
                        // An error response posts empty defaults to all five fields, and the same
                        // empty list instance goes to both bankLogos and certificate.
                        val emptyLogos = ArrayList<String>()

                        bankLogos.postValue(emptyLogos)
                        certificate.postValue(emptyLogos)
                        privacyUrl.postValue("")
                        termsConditionUrl.postValue("")
                        footerHeader.postValue("")
                    }
                }
            } catch (exception: Exception) {
                // Exceptions here are only logged and never reach errorMessage.
                Log.d(TAG, "getConfigData: ${exception.message}")
            }
        }
    }

    /**
     * Posts the message and also clears loadingDebit, but leaves loading untouched, so callers
     * clear it themselves.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loadingDebit.postValue(false)
    }

    /**
     * Same effect as onError, used by debitPayment.
     */
    private fun onDebitError(message: String) {
        errorMessage.postValue(message)
        loadingDebit.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every job started by this view model.
        job?.cancel()
        // Cancelling the shared parent stops every coroutine launched by the three methods, not
        // only the one held in job.
        scopeJob.cancel()
    }
}
