package com.quarilor.umps.paymentlib.data

import android.util.Log

class ApiRoutes {
    companion object {

        private val TAG = "ApiRoutes"
        var env = "dev"

        const val version = "v0.1"

        // Builds the base URL for the given environment; the system property payments.api.url
        // points the library at another gateway (a stand-in on this machine)
        fun getBaseUrl(env: String) : String {
            return System.getProperty("payments.api.url") ?: "https://${env}.payments.example/"
        }

        /**
         * Changes only env; getBaseUrl reads its parameter, not this field.
         */
        fun setEnv1(env: String){
            this.env = env
            Log.d(TAG,"setEnv: $env")
        }

        const val initPayment = "$version/tara/pgrouter/pymnt/init"
        const val debit = "$version/tara/pgrouter/v2/debit/{paymentId}"
        const val getTransactionStatus = "$version/tara/pgrouter/payment-reference"
        const val getFAQ = "$version/tara/crm/customer/faq"
        const val getAllMethods = "$version/tara/pgrouter/v2/getAllPaymentMethods/{paymentId}"
        const val linkThisWallet = "$version/tara/pgrouter/wallet/link"
        /**
         * Same path as linkThisWallet; the HTTP method tells the two apart.
         */
        const val getWallets = "$version/tara/pgrouter/wallet/link"
        const val getBankLogo = "$version/tara/pgrouter/footer-dtls"
    }
}
