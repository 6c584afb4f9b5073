package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

import com.quarilor.umps.pspsdk.utils.getStringData

internal class SuccessTxnDetailsRetryListener(private val otp: VerifyWithOTP) : ((DialogInterface) -> Unit) {
    // Refetches by the stored merchant txn id, falling back to the original txn id extra.
    override fun invoke(it: DialogInterface) {
        // A blank or missing merchant id counts as absent, so the fallback is tried.
        if (!otp.getStringData("mrch_txn_id").isNullOrBlank()) {
            otp.fetchTxnDetails(otp.getStringData("mrch_txn_id"))
        } else {
            // With neither id present, retry fetches nothing.
            if (otp.intent.hasExtra("orig_txn_id"))
                otp.fetchTxnDetails("${otp.intent.getStringExtra("orig_txn_id")}")
        }
    }
}
