/*
 * Provides helpers for the payment screens. The companion object builds the RTP callback URL,
 * formats amounts as Indonesian rupiah and builds a Base64 client token. It also sends links
 * either to an external app or to a web view fragment inside the status timer layout. The instance
 * methods split '#'-delimited card data, decode URL-safe Base64, map card types to drawables, mask
 * account numbers, and show progress, cancel-confirmation and result dialogs. Apart from
 * rtpCallback and values read from PaymentLib, nothing is kept between calls.
 */
package com.quarilor.umps.paymentlib

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarilor.umps.paymentlib.data.models.FormattedBankData
import com.quarilor.umps.paymentlib.databinding.ActivityStatusTimerBinding
import com.quarilor.umps.paymentlib.databinding.FailedViewBinding
import com.quarilor.umps.paymentlib.databinding.SuccessViewBinding
import com.quarilor.umps.paymentlib.views.CommonWebViewFragment
import java.io.UnsupportedEncodingException
import java.text.NumberFormat
import java.util.Base64
import java.util.Currency
import java.util.Locale

class Utils {

    companion object {
        private const val TAG = "Utils"
        /**
         * Evaluated once, when the companion object is initialized, so it reflects PaymentLib.env
         * at that moment. getRtpCallback builds the same URL shape for any env passed in.
         */
        var rtpCallback: String = "https://" + PaymentLib.env + ".tara.app/payments/gateways/callback/rtp"

        fun getRtpCallback(env: String): String {
            return "https://" + env + ".tara.app/payments/gateways/callback/rtp"
        }
        fun currencyFormatter(amount: Double): String {
            Log.d(TAG, "currencyFormatter: $amount")
            // The value is truncated toward zero, not rounded, so 12500.75 becomes 12500. Kotlin's
            // toInt clamps values beyond the Int range and turns NaN into 0.
            val number = amount.toInt().toString()
            val localeID = Locale("id", "ID")
            val numberFormat = NumberFormat.getCurrencyInstance(localeID)
            numberFormat.currency = Currency.getInstance("IDR")
            // With the id-ID locale and no fraction digits, 12500 is printed with the rupiah
            // symbol and '.' as the grouping separator.
            numberFormat.maximumFractionDigits = 0
            return numberFormat.format(number.toDouble())
        }

        fun stringToBase64(string: String): String {
            // NO_WRAP keeps the output on one line with no inserted newlines, so it can be placed
            // directly in a header value.
            return android.util.Base64.encodeToString(string.toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP)
        }

        fun getToken(clientId: String, clientKey: String): String {
            // Joins id and key with ':' before encoding, which is the usual shape of an HTTP Basic
            // credential.
            return Utils.stringToBase64("$clientId:$clientKey")
        }

        private fun openWebViewFragment(
            url: String?,
            binding: ActivityStatusTimerBinding,
            supportFragmentManager : FragmentManager
        ) {
            val args = Bundle()
            val fragment = CommonWebViewFragment()
            val transaction =
                supportFragmentManager.beginTransaction()
            // CommonWebViewFragment receives the link under the "url" argument key.
            args.putString("url", url)
            fragment.arguments = args
            transaction.replace(binding.fragmentContainerView.id, fragment)
            transaction.setReorderingAllowed(true)
            // commit() only schedules the transaction, so the fragment replaces the container's
            // content asynchronously.
            transaction.commit()

        }

        // Intent links, non-http schemes and gojek links go to an external app; other web links open in the in-app web view.
        fun openLinkInCustomTab(
            context: Context,
            url: String?,
            binding: ActivityStatusTimerBinding?,
            supportFragmentManager : FragmentManager?,
            string: String
        ) {
            if (url.isNullOrEmpty()) return
            // This check runs before the scheme check, so an https link that contains "intent"
            // anywhere also goes to an external app. When no activity can handle a link, the
            // caller's string is shown as a toast.
            if(url.contains("intent")){
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }catch (e: Exception){
                    Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                }
                return
            }
            if (url.startsWith("http://") || url.startsWith("https://")) {
                if (url.contains("gojek")) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }catch (e: Exception){
                        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()

                    }
                } else {
                    // binding and supportFragmentManager are needed only on this branch. If either
                    // is null here, the !! throws.
                    openWebViewFragment(url, binding!!, supportFragmentManager!!)
                }
            } else {
                if(url.isNotEmpty())try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }catch (e: Exception){
                    Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    // Splits "account#month#provider#type#bank" into its parts; a value without '#' is only the masked account number.
    fun getFormattedBankData(maskedAccountNumber: String): FormattedBankData {
        val formattedBankData = FormattedBankData()
        if (!maskedAccountNumber.contains("#")) {
            formattedBankData.maskedAccountNumber = maskedAccountNumber
        } else {
            val explodeBankAccountNumber: List<String> = maskedAccountNumber.split("#")

            formattedBankData.maskedAccountNumber = explodeBankAccountNumber[0]
            // A '#' guarantees at least two parts, so index 1 always exists. Input "1234#12" sets
            // only the account and month and leaves the other fields at their defaults.
            formattedBankData.month = explodeBankAccountNumber[1]

            if (explodeBankAccountNumber.size > 2) {
                formattedBankData.cardProvider = explodeBankAccountNumber[2]
            }
            if (explodeBankAccountNumber.size > 3) {
                formattedBankData.cardType = explodeBankAccountNumber[3]
            }
            // For "1234#12#VISA#CREDIT#BANK" all five fields are filled. Any parts after the fifth
            // are ignored.
            if (explodeBankAccountNumber.size > 4) {
                formattedBankData.bankName = explodeBankAccountNumber[4]
            }
        }
        return formattedBankData
    }

    fun decodeString(encoded: String): String {
        val decodedBytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the URL-safe alphabet ('-' and '_' instead of '+' and '/'), which needs API 26
            // or higher.
            Base64.getUrlDecoder().decode(encoded)
        } else {
            TODO("VERSION.SDK_INT < O")
        }
        try {
            return String(decodedBytes, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: Throwable) {
        }
        // Reached only when building the string throws, so the caller gets an empty string instead
        // of an exception.
        return ""
    }

    fun getCardLogo(cardType: String): Int {
        // Matching is exact and case-sensitive. AMEX and AMERICAN_EXPRESS share one logo, while
        // RUPAY, DINERS and any unknown value get the generic card logo.
        when (cardType) {
            "VISA" -> {
                return R.drawable.ic_creidtcards_visa
            }
            "MASTERCARD" -> {
                return R.drawable.mastercard
            }
            "RUPAY" -> {
                return R.drawable.ic_logo_debit_and_credit_cards
            }
            "JCB" -> {
                return R.drawable.ic_creidtcards_jcb
            }
            "AMEX" -> {
                return R.drawable.ic_creidtcards_amex
            }
            "AMERICAN_EXPRESS" -> {
                return R.drawable.ic_creidtcards_amex
            }

            "DINERS" -> {
                return R.drawable.ic_logo_debit_and_credit_cards
            }
        }
        return R.drawable.ic_logo_debit_and_credit_cards
    }


    // Left-pads to 16 characters with '*' and adds spacing after every fourth character.
    fun formatBankAccountNumber(bankAccountNumber: String): String {

        var bankAccountNumberVal = bankAccountNumber
        if (bankAccountNumber.length < 16) {
            for (i in 0 until 16 - bankAccountNumber.length) {
                bankAccountNumberVal = "*$bankAccountNumberVal"
            }
        }
        val int = StringBuilder()
        var indexAt3 = 0
        // Example: "1234" is padded to "************1234" and becomes "****    ****    ****
        // 1234    ", with four spaces after each group, including the last. Input longer than 16
        // characters is not cut.
        for (char in bankAccountNumberVal) {
            indexAt3++
            if (indexAt3 % 4 == 0) {
                int.append(char)
                int.append("    ")
            } else {
                int.append(char)
            }
        }
        return int.toString()

    }


    fun showProgressDialog(context: Context, label: String): Dialog {
        val progressDialog = Dialog(context)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be dismissed by back press or an outside touch, so the caller must
        // keep the returned Dialog and pass it to hideProgressDialog.
        progressDialog.setCancelable(false)
        progressDialog.setContentView(R.layout.quarilor_progress_dialog);
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The layout must contain textViewLabel, otherwise findViewById fails here.
        val textViewLabel: TextView = progressDialog.findViewById(R.id.textViewLabel)
        textViewLabel.text = label
        progressDialog.show()
        return progressDialog
    }


    fun hideProgressDialog(dialog: Dialog) {
        dialog.dismiss()
    }


    fun showCancelPaymentDialog(
        context: Context,
        paymentListener: PaymentListener,
        cancelPaymentDialogListener: CancelPaymentDialogListener
    ) {
        val cancelPaymentDialog = Dialog(context)
        cancelPaymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog is not cancelable, only the two buttons close it.
        cancelPaymentDialog.setCancelable(false)
        cancelPaymentDialog.setContentView(R.layout.dialog_cancel_payment)
        cancelPaymentDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val confirmButton: Button = cancelPaymentDialog.findViewById(R.id.btn_confirm)
        val cancelButton: Button = cancelPaymentDialog.findViewById(R.id.btn_cancel)
        confirmButton.setOnClickListener {
            cancelPaymentDialog.dismiss()
            // On confirm, the payment listener gets a failure with code "400" and the current
            // PaymentLib payment and order ids before onPositiveButtonClicked runs.
            paymentListener.onResultFailure(
                "Payment cancelled by user",
                "400",
                PaymentLib.paymentId,
                PaymentLib.orderId
            )
            cancelPaymentDialogListener.onPositiveButtonClicked()
        }

        cancelButton.setOnClickListener {
            cancelPaymentDialog.dismiss()
            // Cancel only closes the dialog and notifies the dialog listener; the payment listener
            // is not called.
            cancelPaymentDialogListener.onNegativeButtonClicked()
        }
        cancelPaymentDialog.show()
    }


    fun showBottomSheetDialogSuccess(
        bottomSheetDialog: BottomSheetDialog?,
        layoutInflater: LayoutInflater,
        message: String,
        label: String
    ) {
        // If the passed sheet is already showing, it is closed first, then the same instance is
        // reused with new content.
        bottomSheetDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        var binding: SuccessViewBinding? = null
        // A null sheet makes this !! throw.
        bottomSheetDialog!!.apply {
            setCancelable(false)
            binding = SuccessViewBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
            // label goes to the heading and message to the body text. The done button only closes
            // the sheet and sends no callback.
            binding!!.labelSucces.text = label
            binding!!.textMessage.text = message
            binding!!.doneButton.setOnClickListener {
                dismiss()
            }
            show()
        }
    }


    fun showBottomSheetDialogFailed(
        bottomSheetDialog: BottomSheetDialog?,
        layoutInflater: LayoutInflater,
        message: String,
        label: String
    ) {
        bottomSheetDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        var binding: FailedViewBinding? = null
        bottomSheetDialog!!.apply {
            setCancelable(false)
            binding = FailedViewBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
            // In the failed view, label is written into textMessage and message into textReason.
            binding!!.textMessage.text = label
            binding!!.textReason.text = message
            // Try again only closes the sheet; any retry is left to the caller.
            binding!!.tryAgainButton.setOnClickListener {
                dismiss()
            }
            show()
        }
    }
}
