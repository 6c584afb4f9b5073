/*
 * Declares two no-argument callbacks, one for each dialog button click.
 */
package com.quarilor.umps.paymentlib;

public interface CancelPaymentDialogListener {
    void onPositiveButtonClicked();
    void onNegativeButtonClicked();
}
