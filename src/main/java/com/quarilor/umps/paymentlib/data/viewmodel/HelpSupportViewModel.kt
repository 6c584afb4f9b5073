/*
 * Fetches FAQ content for an identifier on a background coroutine and exposes the result to
 * observers through two LiveData fields. getFaq sets loading, picks the client id by
 * PaymentLib.isTara(), calls the repository and posts a non-null body to faqResponse. Failed
 * responses, null bodies and exceptions, whether caught or passed to exceptionHandler, go through
 * onError, which clears loading. The launched job is kept so onCleared can cancel it.
 */
package com.quarilor.umps.paymentlib.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.data.models.FAQResponse
import com.quarilor.umps.paymentlib.data.repository.PaymentRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HelpSupportViewModel(
    private val paymentRepository: PaymentRepository
) : ViewModel() {
    /**
     * Reassigned by every getFaq call, so onCleared cancels only the latest request.
     */
    var job: Job? = null
    val faqResponse = MutableLiveData<FAQResponse>()
    val loading = MutableLiveData<Boolean>()

    fun getFaq(identifier : String) {
        loading.postValue(true)
        val token = if(PaymentLib.isTara()) PaymentLib.taraClientId else PaymentLib.clientId
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

            try {
                val response = paymentRepository.getFaq(identifier, token)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            faqResponse.postValue(response.body())
                        } else {
                            onError("Error : ${response.message()}")
                        }
                    } else {
                        onError("Error : ${response.message()}")
                    }
                    loading.postValue(false)
                }
            }catch (e : Exception){
                // Request failures are reported through onError
                onError("Exception handled: ${e.message}")
            }
        }
    }

    private fun onError(message: String) {
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    /**
     * Initialized when the view model is constructed, so it exists before getFaq can use it even
     * though it is declared last.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.message}")
    }
}
