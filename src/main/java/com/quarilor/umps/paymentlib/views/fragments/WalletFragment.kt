package com.quarilor.umps.paymentlib.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quarilor.umps.paymentlib.databinding.FragmentWalletBinding

/**
 * The e-wallet page of ManagePaymentActivity. Wallets are linked in the payment flow, not here, so
 * the page is its layout's empty frame.
 */
class WalletFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentWalletBinding.inflate(inflater, container, false).root
}
