/*
 * Shows the user's linked bank accounts, taken from the customer profile that SDKImplementation
 * returns, and lets the user link a new account, mark one as primary, or delete one. Every list
 * action shows a progress dialog and stores it in the shared `dialog` field. Each SDK listener
 * callback then calls getBankAccounts to rebuild the list and adapter, and hides that dialog.
 * getBankAccounts dereferences `binding` with `!!`, so onCreateView must inflate the binding
 * before the first load. Deletion goes through a confirmation AlertDialog and is refused for a
 * default account while the profile holds more than one mapped entry.
 */
package com.quarilor.umps.paymentlib.views.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.Utils
import com.quarilor.umps.paymentlib.databinding.FragmentBankBinding
import com.quarilor.umps.paymentlib.views.OnItemClickListener
import com.quarilor.umps.paymentlib.views.adapters.BankAdapter
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.accountSetup.SdkListener
import com.quarilor.umps.pspsdk.models.MappedAccount

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

class BankFragment : Fragment(), OnItemClickListener {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onCreateView. Later uses go through `!!`, so list refreshes and SDK callbacks assume
     * the view has been created.
     */
    var binding: FragmentBankBinding? = null
    /**
     * Built once per view and reused for both the linking success sheet and the linking failure
     * sheet.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    private val TAG = "BankFragment"
    /**
     * Holds only the "ACCOUNT" entries, in reversed order. This same instance is cleared and
     * refilled on every refresh and handed to a fresh BankAdapter.
     */
    var mappedBankList = ArrayList<MappedAccount>()
    /**
     * Holds the profile's whole mapped list, of every card type, and drives the size check in
     * onItemDeleteClick. It is replaced only when the profile's list is non-null, so otherwise it
     * keeps its previous contents.
     */
    var parentBankList = ArrayList<MappedAccount>()
    /**
     * Handle to the current progress dialog. Each new action overwrites it, and the callbacks hide
     * whatever it holds at that moment.
     */
    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            param1 = requireArguments().getString(ARG_PARAM1)
            param2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        // Inflates with the fragment's own layoutInflater and no container, so the root is not
        // attached here and is returned at the end of the method.
        binding = FragmentBankBinding.inflate(layoutInflater)
        bottomSheetDialog = BottomSheetDialog(binding!!.root.context)
        binding!!.cardAddAccount.setOnClickListener {
            val context = this@BankFragment.context
            if (context != null) {
                // Starts account linking with two empty string arguments and the values held on
                // PaymentLib. Both outcomes refresh the list first and then show the matching
                // bottom sheet.
                SDKImplementation().startAccountBinding(
                    context,
                    "",
                    "",
                    PaymentLib.email,
                    PaymentLib.merchantName,
                    PaymentLib.remarks,
                    object : SdkListener {
                        override fun onResultFailure(status: String?, errorCode: String?, errorMessage: String?, data: String?) {
                            getBankAccounts()
                            // This path opens no progress dialog of its own, so this hides
                            // whichever dialog an earlier action left in the field, if any.
                            if (dialog != null) {
                                Utils().hideProgressDialog(dialog!!)
                            }
                            Utils().showBottomSheetDialogFailed(
                                bottomSheetDialog,
                                layoutInflater,
                                "Your account linking has been failed",
                                "Account Linking Failed"
                            )
                        }

                        override fun onResultSuccess(status: String?, errorCode: String?, errorMessage: String?, data: String?)
                        {
                            getBankAccounts()
                            if (dialog != null) {
                                Utils().hideProgressDialog(dialog!!)
                            }
                            Utils().showBottomSheetDialogSuccess(
                                bottomSheetDialog,
                                layoutInflater,
                                "Your account has been linked successfully",
                                "Account Linked Successfully"
                            )
                        }
                    })
            }
        }
        // The layout manager is set before getBankAccounts attaches an adapter to the
        // RecyclerView.
        binding!!.bankRecyclerView.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        // Initial load; it runs only after the binding exists, because getBankAccounts
        // dereferences it.
        getBankAccounts()
        return binding!!.root
    }

    /**
     * Does nothing while the fragment has no context. The profile comes from getCustomerProfile's
     * return value, and the listener's callbacks are empty.
     */
    fun getBankAccounts() {
        val context = context
        context?.let {
            val customerProfile = SDKImplementation().getCustomerProfile(it, object : SdkListener {
                override fun onResultFailure(status: String?, errorCode: String?, errorMessage: String?, data: String?) {}
                override fun onResultSuccess(status: String?, errorCode: String?, errorMessage: String?, data: String?){}
            })
            // Cleared before refilling so that repeated refreshes do not duplicate rows.
            mappedBankList.clear()
            Log.d(TAG, "onCreateView: $customerProfile")
            if (customerProfile != null) {
                if (customerProfile.mappedBankAccounts != null) {
                    parentBankList = customerProfile.mappedBankAccounts as ArrayList<MappedAccount>
                    for (account in customerProfile.mappedBankAccounts!!) {
                        // Only entries whose cardType is exactly "ACCOUNT" are listed. Other
                        // entries still count in parentBankList.
                        if (account.cardType == "ACCOUNT") {
                            mappedBankList.add(account)
                        }
                    }
                }
                // Reverses profile order, so [A, B, C] is shown as [C, B, A].
                mappedBankList.reverse()
                // Shows the list and its label when at least one account exists; otherwise it
                // shows only the empty-state label.
                if (mappedBankList.size > 0) {
                    binding!!.linkedBankAccountLabel.visibility = View.VISIBLE
                    binding!!.bankRecyclerView.visibility = View.VISIBLE
                    binding!!.noBankAccountLinkedLabel.visibility = View.GONE
                } else {
                    binding!!.linkedBankAccountLabel.visibility = View.GONE
                    binding!!.bankRecyclerView.visibility = View.GONE
                    binding!!.noBankAccountLinkedLabel.visibility = View.VISIBLE
                }
            } else {
                // With no profile the list was already cleared above, so the adapter below
                // receives an empty list.
                Log.d(TAG, "onCreateView: null")
                binding!!.linkedBankAccountLabel.visibility = View.GONE
                binding!!.bankRecyclerView.visibility = View.GONE
                binding!!.noBankAccountLinkedLabel.visibility = View.VISIBLE
            }
            // A new adapter is built on every refresh, with this fragment as the click listener.
            val bankAdapter = BankAdapter(mappedBankList,this@BankFragment)
            binding!!.bankRecyclerView.adapter = bankAdapter
        }
    }

    /**
     * Ignores isChecked, so any toggle marks the item as default. A null bic, masked account
     * number or token id throws at the `!!` before the SDK call is made.
     */
    override fun onItemCheckChange(position: Int, selectedItem: MappedAccount, isChecked: Boolean) {
        Log.d(TAG, "onItemCheckChange: $position")
        val context = context
        if (context != null) {
            dialog = Utils().showProgressDialog(context, "Marking as Primary SOF")
            SDKImplementation().callSetDefaultAccountApi(
                selectedItem.bic!!,
                selectedItem.maskedAccountNumber!!.toString(),
                selectedItem.accountTokenId!!,
                context,
                object : SdkListener {
                    // Both outcomes refresh the list from the profile and then hide the progress
                    // dialog.
                    override fun onResultSuccess(status: String?, errorCode: String?, errorMessage: String?, data: String?) {
                        getBankAccounts()
                        if (dialog != null) {
                            Utils().hideProgressDialog(dialog!!)
                        }
                    }

                    override fun onResultFailure(status: String?, errorCode: String?, errorMessage: String?, data: String?) {
                        getBankAccounts()
                        if (dialog != null) {
                            Utils().hideProgressDialog(dialog!!)
                        }
                    }
                })
        }
    }

    override fun onItemItemClick(position: Int, selectedItem: MappedAccount) {
        Log.d(TAG, "onItemItemClick: $position")
    }

    /**
     * Does the same as onItemCheckChange: it shows the same progress text and makes the same
     * default-account call with this item's fields.
     */
    override fun onItemEditClick(position: Int, mappedAccount: MappedAccount) {
        Log.d(TAG, "onItemEditClick: $position")
        val context = context
        if (context != null) {
            dialog = Utils().showProgressDialog(context, "Marking as Primary SOF")
            SDKImplementation().callSetDefaultAccountApi(
                mappedAccount.bic!!,
                mappedAccount.maskedAccountNumber!!.toString(),
                mappedAccount.accountTokenId!!,
                context,
                object : SdkListener {
                    override fun onResultSuccess(status: String?, errorCode: String?, errorMessage: String?, data: String?) {
                        getBankAccounts()
                        if (dialog != null) {
                            Utils().hideProgressDialog(dialog!!)
                        }
                    }

                    override fun onResultFailure(status: String?, errorCode: String?, errorMessage: String?, data: String?) {
                        getBankAccounts()
                        if (dialog != null) {
                            Utils().hideProgressDialog(dialog!!)
                        }
                    }
                })
        }
    }

    override fun onItemDeleteClick(position: Int, mappedAccount: MappedAccount) {
        Log.d(TAG, "onItemDeleteClick: $position")
        // A default account is blocked only when parentBankList, which counts every card type, has
        // more than one entry. A sole default account still reaches the confirmation dialog. For
        // example, one default ACCOUNT plus one other entry gives a size of 2, so the delete is
        // refused.
        if (mappedAccount.isDefault && parentBankList.size > 1) {
            Toast.makeText(context, "Cannot delete primary account", Toast.LENGTH_SHORT).show()
            return
        }
        val context = context
        if (context != null) {
            showDialogBox(position, mappedAccount, context)
        }
    }

    /**
     * The `builder!!` throws if context is null; the only caller here passes a non-null context.
     * setCancelable(false) means only the two buttons close the dialog.
     */
    fun showDialogBox(position: Int, mappedAccount: MappedAccount, context: Context?) {
        val builder: AlertDialog.Builder? = context?.let { AlertDialog.Builder(it) }
        builder!!.setMessage("Are you sure you want to delete this account?")
            .setCancelable(false)
            .setPositiveButton("Proceed") { dialog1, id ->
                dialog = Utils().showProgressDialog(context, "Deleting Account")
                // Deletes by the item's accountTokenId, which throws at the `!!` if it is null.
                // The progress dialog opened just above goes into the shared field that both
                // callbacks hide.
                SDKImplementation().callDeleteAccountApi(
                    mappedAccount.accountTokenId!!,
                    context,
                    object : SdkListener {
                        override fun onResultSuccess(status: String?, errorCode: String?, errorMessage: String?, data: String?) {
                            getBankAccounts()
                            if (dialog != null) {
                                Utils().hideProgressDialog(dialog!!)
                            }
                        }

                        override fun onResultFailure(status: String?, errorCode: String?, errorMessage: String?, data: String?) {
                            // On failure, an exception from the refresh is caught and printed to
                            // standard output, so the progress dialog is still hidden afterwards.
                            try {
                                getBankAccounts()
                            } catch (e: Exception) {
                                print(e)
                            }
                            if (dialog != null) {
                                Utils().hideProgressDialog(dialog!!)
                            }
                        }
                    })
            }
            .setNegativeButton("Cancel") { dialog1, id -> dialog1.cancel() }
        val alert = builder.create()
        alert.setTitle("Delete Account")
        alert.show()
    }

    companion object {


        /**
         * JvmStatic lets Java callers call this as BankFragment.newInstance. Both strings go into
         * the arguments bundle that onCreate reads.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): BankFragment {
            val fragment = BankFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
