/*
 * Fetches a payment's status from the repository on a background coroutine and publishes the
 * result through LiveData, which observers read via getTransactionStatusLiveData. A successful
 * HTTP body is posted as it is. An error body is parsed with Gson into ErrorResponse and copied
 * into a TransactionStatusResponse with null data, so observers receive one type for both
 * outcomes. The coroutine scope stays alive until onCleared cancels it.
 */
package com.quarilor.umps.paymentlib.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.data.models.ErrorResponse
import com.quarilor.umps.paymentlib.data.models.TransactionStatusResponse
import com.quarilor.umps.paymentlib.data.repository.PaymentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PubSubViewModel(
    private val paymentRepository: PaymentRepository,
) : ViewModel() {

    /**
     * This scope is not viewModelScope, so onCleared must cancel it; without that, requests still
     * in flight would keep posting after the ViewModel is gone.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val scope = "https://www.googleapis.com/auth/cloud-platform"
    private val TAG = "PubSubViewModel"

    /**
     * Writable only inside this class and through updateTransactionStatus; outside callers get the
     * read-only LiveData view.
     */
    private val transactionStatusLiveData = MutableLiveData<TransactionStatusResponse>()
    val pubSubData = MutableLiveData<String>()

    fun getTransactionStatusLiveData(): LiveData<TransactionStatusResponse> {
        return transactionStatusLiveData
    }

    /**
     * Uses setValue, so under LiveData rules it must be called on the main thread; the network
     * path uses postValue because it runs on IO. A null response is passed on to observers as
     * null.
     */
    fun updateTransactionStatus(response: TransactionStatusResponse?) {
        transactionStatusLiveData.value = response
    }

    /**
     * The result arrives only through transactionStatusLiveData. When an exception is caught, it
     * is printed and nothing is posted, so observers see no change.
     */
    fun getPaymentStatus(paymentId: String) {
        coroutineScope.launch {
            // Chooses the credential sent in the Basic authorization header: taraClientId when
            // isTara is set, otherwise clientId.
            val newCID = if (PaymentLib.isTara) {
                PaymentLib.taraClientId
            } else {
                PaymentLib.clientId!!
            }
            try {
                val call =
                    paymentRepository.getPaymentStatus("Basic $newCID", paymentId)
                call.also { responseValue ->

                    withContext(Dispatchers.IO) {
                        try {
                            if (responseValue.isSuccessful) {
                                println("getPaymentStatusDeferred.body()")
                                responseValue.body().also { println(it) }
                                // postValue hands the value to the main thread; if several posts
                                // land before it runs, only the last one is delivered.
                                transactionStatusLiveData.postValue(
                                    responseValue.body() as TransactionStatusResponse
                                )

                            } else {
                                println("Error: ${responseValue.message()}")
                                // The error body can be read only once, so string() is called a
                                // single time and the parsed errorDescription, status, httpStatus
                                // and message are copied field by field.
                                responseValue.errorBody().also { it ->
                                    val jsonString = it!!.string()
                                    val gson = Gson()
                                    val errorResponse = gson.fromJson(
                                        jsonString,
                                        ErrorResponse::class.java
                                    )
                                    transactionStatusLiveData.postValue(
                                        TransactionStatusResponse(
                                            errorDescription = errorResponse.errorDescription,
                                            data = null,
                                            status = errorResponse.status,
                                            httpStatus = errorResponse.httpStatus,
                                            message = errorResponse.message
                                        )
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            println("Error: ${e.message}")
                        }
                    }
                }
            } catch (e: Exception) {
                println("Error: ${e.message}")
            }
        }
    }

    override fun onCleared() {
        // Cancelled before super.onCleared so no coroutine outlives the ViewModel.
        coroutineScope.cancel()
        super.onCleared()
    }

}
