/*
 * Builds the repository-backed view models for ViewModelProvider. Each factory passes its
 * repository to one model type through the shared build helper, which checks the requested class
 * first, so asking a factory for a model it does not make fails instead of returning the wrong
 * type.
 */
package com.quarilor.umps.paymentlib.data.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quarilor.umps.paymentlib.data.repository.PaymentRepository

/**
 * Factories for the view models that take the repository; each builds only its own model.
 */
class MyViewModelFactory(private val repository: PaymentRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        build(modelClass, MainViewModel::class.java) { MainViewModel(repository) }
}

class PaymentInitViewModelFactory(private val repository: PaymentRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        build(modelClass, PaymentInitViewModel::class.java) { PaymentInitViewModel(repository) }
}

class HelpSupportViewModelFactory(private val repository: PaymentRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        build(modelClass, HelpSupportViewModel::class.java) { HelpSupportViewModel(repository) }
}

class PubSubViewModelFactory(private val repository: PaymentRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        build(modelClass, PubSubViewModel::class.java) { PubSubViewModel(repository) }
}

@Suppress("UNCHECKED_CAST")
private fun <T : ViewModel> build(
    modelClass: Class<T>,
    made: Class<out ViewModel>,
    make: () -> ViewModel
): T {
    // The check passes when the requested class is the built class or one of its supertypes.
    // Asking MainViewModel's factory for ViewModel passes; asking it for PaymentInitViewModel
    // throws IllegalArgumentException with that class name.
    require(modelClass.isAssignableFrom(made)) { "Unknown ViewModel class: ${modelClass.name}" }
    // The unchecked cast holds because the check above proved T is a supertype of made, as long as
    // make returns an instance of made.
    return make() as T
}
