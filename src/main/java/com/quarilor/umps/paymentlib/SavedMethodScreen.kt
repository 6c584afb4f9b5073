package com.quarilor.umps.paymentlib

import com.quarilor.umps.paymentlib.data.models.PaymentMethod

/**
 * Package-wide mutable selection. It starts null until a method is assigned.
 */
var selectedPaymentMethod : PaymentMethod? = null
