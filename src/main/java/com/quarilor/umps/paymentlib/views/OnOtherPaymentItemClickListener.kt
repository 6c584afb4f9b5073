/*
 * Callbacks for payment-method list clicks: one for NestedPaymentMethod items and two for
 * PaymentMethod items, each with the position.
 */
package com.quarilor.umps.paymentlib.views

import com.quarilor.umps.paymentlib.data.models.NestedPaymentMethod
import com.quarilor.umps.paymentlib.data.models.PaymentMethod

interface OnOtherPaymentItemClickListener {
    fun onOtherItemClick(position: Int, nestedPaymentMethod: NestedPaymentMethod)
    fun onPopularItemClick(position: Int, paymentMethod: PaymentMethod)
    fun onExpandedItemClick(position: Int, paymentMethod: PaymentMethod)

}
