/*
 * Starts a payment by fetching an auth header and sending the init request on a background
 * coroutine, then reports through three LiveData fields. initPayment sets loading, gets a header
 * from Utils.getToken using the client id and key chosen by PaymentLib.isTara(), and calls the
 * repository. On success the body goes to data. On failure data is cleared, the error body is
 * parsed as ErrorResponse, and its description or message is posted through onError. onError feeds
 * errorMessage and clears loading, and onCleared cancels the stored job.
 */
package com.quarilor.umps.paymentlib.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.Utils
import com.quarilor.umps.paymentlib.data.models.ErrorResponse
import com.quarilor.umps.paymentlib.data.models.InitResponse
import com.quarilor.umps.paymentlib.data.models.PaymentInitData
import com.quarilor.umps.paymentlib.data.repository.PaymentRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentInitViewModel(
    private val paymentRepository: PaymentRepository
) : ViewModel() {
    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val data = MutableLiveData<InitResponse>()

    fun initPayment(paymentInitData: PaymentInitData) {
        loading.postValue(true)
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            // getToken runs outside the try, so its exceptions reach exceptionHandler and set
            // errorMessage. Exceptions inside the try are caught and reported through onError.
            val responseHeader = Utils.getToken(
                if(PaymentLib.isTara()) PaymentLib.taraClientId else PaymentLib.clientId,
                if(PaymentLib.isTara()) PaymentLib.taraClientKey else PaymentLib.clientKey
            )
            try {
                val response = paymentRepository.initPayment(responseHeader, paymentInitData)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // A successful response with a null body leaves data unchanged but still
                        // clears loading.
                        if (response.body() != null) {
                            data.postValue(response.body())
                        }
                        loading.postValue(false)
                    } else {
                        // Resets data to null so it no longer holds an earlier successful
                        // InitResponse.
                        data.postValue(null)
                        val errorBody = response.errorBody()
                        val error = Gson().fromJson(errorBody!!.string(), ErrorResponse::class.java)
                        // errorDescription is preferred and message is the fallback. For example,
                        // a body with only message set posts that message followed by a trailing
                        // space.
                        onError("${if(error.errorDescription == null) error.message else error.errorDescription} ")
                    }
                }
            }catch (e : Exception){
                // Request failures are reported to observers
                onError("Exception handled: ${e.message}")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.message}")
    }
}
