/*
 * A bottom sheet that takes payment details through its arguments bundle and, once started, opens
 * either a card-addition screen or a bank-selection screen. The data flows in one direction.
 * newInstance writes each value under an ARG_ key, onStart reads those values back into the
 * fields, and the chosen branch copies some of them into Intent extras under different key names.
 * The sheet is dismissed right after either launch.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getUserName

class BottomSheetDialogFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    /**
     * Each field is set only in onStart from the arguments bundle. A field stays null when there
     * are no arguments or its key was never stored.
     */
    private var amount: String? = null
    private var merchantId: String? = null
    private var appId: String? = null
    private var remarks: String? = null
    private var refUrl: String? = null
    private var payeeName: String? = null
    private var orderId: String? = null
    private var bic: String? = null
    private var merchantName: String? = null
    private var mobileNo: String? = null
    private var email: String? = null
    private var method: String? = null
    /**
     * Both flows use this same request code.
     */
    private var REQ_CODE_ADD_ACCOUNT: Int = 10012

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false so that the dialog host attaches the inflated view itself.
        return inflater.inflate(R.layout.bottom_sheet_layout, container, false)
    }

    /**
     * onStart runs every time the fragment becomes visible, so this parsing and launching can
     * repeat until one of the branches calls dismiss.
     */
    override fun onStart() {
        super.onStart()
        val bundle = arguments
        // With no arguments, every field stays null, including method. Neither branch then
        // matches, so nothing launches and the sheet stays open.
        if (bundle != null) {
            amount = bundle.getString(ARG_AMOUNT)
            merchantId = bundle.getString(ARG_MERCHANT_ID)
            appId = bundle.getString(ARG_APP_ID)
            remarks = bundle.getString(ARG_REMARKS)
            refUrl = bundle.getString(ARG_REF_URL)
            payeeName = bundle.getString(ARG_PAYEE_NAME)
            orderId = bundle.getString(ARG_ORDER_ID)
            bic = bundle.getString(ARG_BIC)
            merchantName = bundle.getString(ARG_MERCHANT_NAME)
            mobileNo = bundle.getString(ARG_MOBILE_NO)
            email = bundle.getString(ARG_EMAIL)
            method = bundle.getString(METHOD)
        }

        // Launch the card or direct-debit flow for the requested method, then close the sheet
        if (method.equals("MPGS")) {
            // Kotlin's nullable equals returns false for a null method instead of throwing. The
            // match is case-sensitive, so "mpgs" launches nothing. This flow forwards the full
            // payment set plus the user's name and mobile from utils.
            val intent = Intent(requireContext(), CardAdditionActivity::class.java)
            intent.putExtra("amount", amount)
            intent.putExtra("", merchantId)
            intent.putExtra("APP_ID", appId)
            intent.putExtra("remarks", remarks)
            intent.putExtra("REF_URL", refUrl)
            intent.putExtra("payee_name", payeeName)
            intent.putExtra("order_id", orderId)
            intent.putExtra("bic", bic)
            intent.putExtra("merchant_name", merchantName)
            intent.putExtra("mobile_no", mobileNo)
            intent.putExtra("name", "MPGS")
            intent.putExtra("user_name", getUserName(requireContext()))
            intent.putExtra("user_mobile", getMobileNo(requireActivity()))
            // The flag is sent as the String "true", not a Boolean, so getBooleanExtra on the
            // receiving side would return its default.
            intent.putExtra("CARD_TOKENIZATION_AND_PAYMENT", "true")
            startActivityForResult(intent, REQ_CODE_ADD_ACCOUNT)
            // dismiss follows the launch, so the sheet closes as the activity opens.
            dismiss()
        } else if (method.equals("DIRECT-DEBIT")) {
            // Only amount, order id, email, merchant name and remarks go to this flow. The other
            // fields are read but not used on this path.
            val intent = Intent(requireContext(), EcosystemBanksActivity::class.java)
            intent.putExtra("amount", amount)
            intent.putExtra("order_id", orderId)
            intent.putExtra("email", email)
            intent.putExtra("merchant_name", merchantName)
            intent.putExtra("remarks", remarks)
            intent.putExtra("name", "DIRECT-DEBIT")
            startActivityForResult(intent, REQ_CODE_ADD_ACCOUNT)
            dismiss()
        }
    }

    companion object {
        const val ARG_AMOUNT = "arg_amount"
        const val ARG_MERCHANT_ID = "arg_merchant_id"
        const val ARG_APP_ID = "arg_app_id"
        const val ARG_REMARKS = "arg_remarks"
        const val ARG_REF_URL = "arg_ref_url"
        const val ARG_PAYEE_NAME = "arg_payee_name"
        const val ARG_ORDER_ID = "arg_order_id"
        const val ARG_BIC = "arg_bic"
        const val ARG_MERCHANT_NAME = "arg_merchant_name"
        const val ARG_MOBILE_NO = "arg_mobile_no"
        const val ARG_EMAIL = "arg_email"
        const val METHOD = "method"

        /**
         * Every value is stored under its ARG_ key so it survives fragment re-creation. onStart
         * reads the same keys back, so renaming a key here means changing it there too.
         */
        fun newInstance(
            amount: String, merchantId: String, appId: String,
            remarks: String, refUrl: String, payeeName: String, orderId: String,
            bic: String, merchantName: String, mobileNo: String, email: String, method: String
        ): BottomSheetDialogFragment {
            val fragment = BottomSheetDialogFragment()
            val args = Bundle()
            args.putString(ARG_AMOUNT, amount)
            args.putString(ARG_MERCHANT_ID, merchantId)
            args.putString(ARG_APP_ID, appId)
            args.putString(ARG_REMARKS, remarks)
            args.putString(ARG_REF_URL, refUrl)
            args.putString(ARG_PAYEE_NAME, payeeName)
            args.putString(ARG_ORDER_ID, orderId)
            args.putString(ARG_BIC, bic)
            args.putString(ARG_MERCHANT_NAME, merchantName)
            args.putString(ARG_MOBILE_NO, mobileNo)
            args.putString(ARG_EMAIL, email)
            args.putString(METHOD, method)
            fragment.arguments = args
            return fragment
        }
    }
}
