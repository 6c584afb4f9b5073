/*
 * Shows the user's linked credit and debit cards, and lets them add a card, make one the primary
 * source of funds, or delete one. getBankAccounts is the single refresh path. It reads the
 * customer profile, keeps only CREDIT and DEBIT accounts in reverse order, switches between the
 * list and the empty-state label, and binds a new BankAdapter that reports row actions back to
 * this fragment. Every add, set-default and delete callback calls getBankAccounts again, on
 * success and on failure alike, so the list follows the SDK's current state. The shared dialog
 * field carries the progress dialog from each request to its callback, which hides it.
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
import com.quarilor.umps.paymentlib.databinding.FragmentCardBinding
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

class CardFragment : Fragment(), OnItemClickListener {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onCreateView; getBankAccounts dereferences it with !!, so a refresh must not run
     * before the view is inflated.
     */
    var binding : FragmentCardBinding? = null
    private val TAG = "CardFragment"
    /**
     * Holds the progress dialog of the most recent set-default or delete request; a later request
     * overwrites it, and each callback hides whatever dialog is stored at that moment.
     */
    var dialog: Dialog? = null
    /**
     * The filtered, reversed card list handed to the adapter; it is cleared and refilled in place
     * on each refresh.
     */
    var mappedBankList: ArrayList<MappedAccount> = ArrayList<MappedAccount>()
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Every mapped account from the profile, including non-card ones; it is replaced on each
     * refresh, and its size decides whether deleting the primary account is blocked.
     */
    var parentBankList: ArrayList<MappedAccount> = ArrayList<MappedAccount>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, and then both params
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The one-argument inflate does not attach the view to container, because the fragment
        // manager adds the returned root itself.
        binding = FragmentCardBinding.inflate(layoutInflater)
        val view = binding!!.root
        // The click callbacks read this field when they fire, so they use the sheet assigned later
        // in this method, which is built from the root view's context.
        bottomSheetDialog = BottomSheetDialog(requireContext())
        binding!!.cardAddAccount.setOnClickListener{
            context?.let {
                // Sends the holder name as first name, a space, then last name, along with the
                // phone from PaymentLib; the outcome arrives through the listener.
                SDKImplementation().standaloneCardAdition(it, PaymentLib.firstName + " " + PaymentLib.lastName, PaymentLib.phone, object :
                    SdkListener {
                    override fun onResultSuccess(transactionId : String?, statusCode : String?, encryptedResponse : String?, statusMessage : String?) {
                        // Refreshes first, so the new card is already listed behind the success
                        // sheet.
                        getBankAccounts()
                        Utils().showBottomSheetDialogSuccess(bottomSheetDialog, layoutInflater, "Now you can use your card for payments", "Card Added Successfully")

                    }

                    override fun onResultFailure(transactionId : String?, statusCode : String?, encryptedResponse : String?, statusMessage : String?) {
                        getBankAccounts()
                        // The failure text comes from transactionId: null or blank gives "Unknown
                        // Error", and "T42" gives "T42, Please try again later".
                        Utils().showBottomSheetDialogFailed(bottomSheetDialog, layoutInflater, if(transactionId.isNullOrBlank()) "Unknown Error" else transactionId + ", Please try again later", "Card Addition Failed")
                    }

                })
            }

        }
        // Sets the layout manager before the first refresh, so the adapter bound there can lay out
        // its rows.
        binding!!.bankRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        getBankAccounts()
        bottomSheetDialog = BottomSheetDialog(view.context)
        return view
    }

    /**
     * The profile comes from getCustomerProfile's return value, and both listener methods are left
     * empty. Nothing happens while the fragment is detached and context is null.
     */
    fun getBankAccounts() {
        context?.let {
            SDKImplementation().getCustomerProfile(it, object : SdkListener {
                override fun onResultFailure(
                    transactionId: String?,
                    statusCode: String?,
                    encryptedResponse: String?,
                    statusMessage: String?,
                ) {

                }

                override fun onResultSuccess(
                    transactionId: String?,
                    statusCode: String?,
                    encryptedResponse: String?,
                    statusMessage: String?,
                ) {

                }

            }).let {
                // Clears the list before the null check, so a null profile leaves it empty and
                // shows the no-accounts state.
                mappedBankList.clear()
                Log.d(TAG, "onCreateView: ${it}")
                if (it != null) {
                    if (it.mappedBankAccounts != null) {
                        // Keeps the unfiltered list for the delete guard in onItemDeleteClick.
                        parentBankList = it.mappedBankAccounts!!
                        // Only card accounts are listed here
                        it.mappedBankAccounts!!.forEach {
                            // The match is exact and case-sensitive. For example, profile accounts
                            // [SAVINGS, DEBIT, CREDIT] yield [DEBIT, CREDIT] here, which becomes
                            // [CREDIT, DEBIT] after the reverse.
                            if(it.cardType == "CREDIT" || it.cardType == "DEBIT"){
                                mappedBankList.add(it)
                            }
                        }
                    }
                    mappedBankList.reverse()
                    // With at least one card, shows the heading and the list and hides the empty
                    // label; otherwise it does the opposite.
                    if (mappedBankList.size > 0) {
                        binding!!.linkedBankAccountLabel.visibility = View.VISIBLE
                        binding!!.noBankAccountLinkedLabel.visibility = View.GONE
                        binding!!.bankRecyclerView.visibility = View.VISIBLE
                    } else {
                        binding!!.linkedBankAccountLabel.visibility = View.GONE
                        binding!!.bankRecyclerView.visibility = View.GONE
                        binding!!.noBankAccountLinkedLabel.visibility = View.VISIBLE
                    }
                } else {
                    Log.d(TAG, "onCreateView: null")
                    binding!!.linkedBankAccountLabel.visibility = View.GONE
                    binding!!.bankRecyclerView.visibility = View.GONE
                    binding!!.noBankAccountLinkedLabel.visibility = View.VISIBLE
                }
                // Builds a new adapter on each refresh with this fragment as its
                // OnItemClickListener, so row events come back to the overrides below.
                binding!!.bankRecyclerView.adapter = BankAdapter(mappedBankList, this)
                binding!!.bankRecyclerView.adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * isChecked is ignored, so any toggle of a row's check sends a set-default request for that
     * account.
     */
    override fun onItemCheckChange(position: Int, selectedItem: MappedAccount, isChecked: Boolean) {
        context?.let {
            // Stores the dialog in the field so the asynchronous callback can hide it.
            dialog = Utils().showProgressDialog(it, "Marking as Primary SOF")
            // bic, maskedAccountNumber and accountTokenId are all forced non-null here, so an
            // account missing any of them throws before the request is sent.
            SDKImplementation().callSetDefaultAccountApi(selectedItem.bic!!,selectedItem.maskedAccountNumber!!.toString(),selectedItem.accountTokenId!!,it,object :
                SdkListener{
                override fun onResultSuccess(transactionId : String?, statusCode : String?, encryptedResponse : String?, statusMessage : String?) {
                    // Refreshes before hiding the progress dialog, the same order the failure path
                    // uses.
                    getBankAccounts()
                    if(dialog != null){
                        Utils().hideProgressDialog(dialog!!)
                    }
                }

                override fun onResultFailure(transactionId : String?, statusCode : String?, encryptedResponse : String?, statusMessage : String?) {
                    getBankAccounts()
                    if(dialog != null){
                        Utils().hideProgressDialog(dialog!!)
                    }
                }

            })
        }
    }

    /**
     * Sends the same set-default request as onItemCheckChange, with the same progress text and the
     * same refresh-and-hide callbacks.
     */
    override fun onItemEditClick(position: Int, mappedAccount: MappedAccount) {
        context?.let {
            dialog = Utils().showProgressDialog(it, "Marking as Primary SOF")
            SDKImplementation().callSetDefaultAccountApi(mappedAccount.bic!!,mappedAccount.maskedAccountNumber!!.toString(),mappedAccount.accountTokenId!!,it,object : SdkListener{
                override fun onResultSuccess(transactionId : String?, statusCode : String?, encryptedResponse : String?, statusMessage : String?) {
                    getBankAccounts()
                    if(dialog != null){
                        Utils().hideProgressDialog(dialog!!)
                    }
                }

                override fun onResultFailure(transactionId : String?, statusCode : String?, encryptedResponse : String?, statusMessage : String?) {
                    getBankAccounts()
                    if(dialog != null){
                        Utils().hideProgressDialog(dialog!!)
                    }
                }

            })
        }
    }

    override fun onItemDeleteClick(position: Int, mappedAccount: MappedAccount) {
        // Blocks deletion only when the account is the default and the full list, card or not, has
        // more than one entry. A default card that is the only account, size 1, still reaches the
        // confirmation.
        if (mappedAccount.isDefault && parentBankList.size > 1){
            Toast.makeText(
                context,
                "Cannot delete primary account",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The confirmation is shown only while the fragment is attached.
        context?.let { showDialogBox(position, mappedAccount, it) }
    }
    /**
     * Builds a non-cancelable confirmation. Proceed shows a progress dialog and deletes the
     * account by its accountTokenId; Cancel only dismisses.
     */
    fun showDialogBox(position: Int, mappedAccount: MappedAccount, context: Context?) {
        val builder = if (context != null) AlertDialog.Builder(context) else null
        builder!!.setMessage("Are you sure you want to delete this account?")
            .setCancelable(false)
            .setPositiveButton("Proceed") { dialogInterface, which ->
                dialog = Utils().showProgressDialog(context!!, "Deleting Account")
                // Deletes by token alone; a null accountTokenId throws here, after the progress
                // dialog is already shown.
                SDKImplementation().callDeleteAccountApi(mappedAccount.accountTokenId!!,context,object : SdkListener{
                    override fun onResultSuccess(transactionId : String?, statusCode : String?, encryptedResponse : String?, statusMessage : String?) {
                        getBankAccounts()
                        if(dialog != null){
                            Utils().hideProgressDialog(dialog!!)
                        }
                    }

                    override fun onResultFailure(transactionId : String?, statusCode : String?, encryptedResponse : String?, statusMessage : String?) {
                        getBankAccounts()
                        if(dialog != null){
                            Utils().hideProgressDialog(dialog!!)
                        }
                    }

                })
            }
            .setNegativeButton(
                "Cancel"
            ) { dialog, _ -> dialog.cancel() }
        // The title is set on the created dialog, not on the builder.
        val alert = builder.create()
        alert.setTitle("Delete Account")
        alert.show()
    }

    /**
     * Tapping a row itself does nothing; only the check, edit and delete actions trigger requests.
     */
    override fun onItemItemClick(position: Int, selectedItem: MappedAccount) {
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CardFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CardFragment().apply {
                // Stores both strings under the keys that onCreate reads.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
