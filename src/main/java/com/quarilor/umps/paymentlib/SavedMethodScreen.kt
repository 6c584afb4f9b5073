/*
 * Lets the user pay with a saved bank account or card. It lists mapped accounts read synchronously
 * from the SDK customer profile, primary first, tracks the choice in selectedMappedAccount, and on
 * Pay sends a debit through MainViewModel. The debit response LiveData triggers redirectToStatus,
 * which opens StatusTimerActivity with the chosen account and finishes this screen. Setting a
 * primary account or deleting one runs through SDKImplementation callbacks that show a progress
 * dialog held in the dialog field and then refresh the list via getBankAccounts. A deletion also
 * schedules a delayed refresh in reloadJob, which onDestroy cancels.
 */
package com.quarilor.umps.paymentlib

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.example.DebitRequest
import com.google.gson.Gson
import com.quarilor.umps.paymentlib.data.ApiRoutes
import com.quarilor.umps.paymentlib.data.PaymentService
import com.quarilor.umps.paymentlib.data.models.CustomerDetails
import com.quarilor.umps.paymentlib.data.models.DebitResponse
import com.quarilor.umps.paymentlib.data.models.PaymentMethod
import com.quarilor.umps.paymentlib.data.models.PaymentMethodType
import com.quarilor.umps.paymentlib.data.repository.PaymentRepository
import com.quarilor.umps.paymentlib.data.viewmodel.MainViewModel
import com.quarilor.umps.paymentlib.data.viewmodel.MyViewModelFactory
import com.quarilor.umps.paymentlib.databinding.ActivitySavedMethodScreenBinding
import com.quarilor.umps.paymentlib.utils.MyPicasso
import com.quarilor.umps.paymentlib.views.HelpSupportActivity
import com.quarilor.umps.paymentlib.views.OnItemClickListener
import com.quarilor.umps.paymentlib.views.PaymentDetailsActivity
import com.quarilor.umps.paymentlib.views.StatusTimerActivity
import com.quarilor.umps.paymentlib.views.adapters.SavedBankAdapter
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.accountSetup.SdkListener
import com.quarilor.umps.pspsdk.models.MappedAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Inside SavedMethodScreen a member with the same name shadows this, so the class's own code reads
 * and writes the member, not this variable.
 */
var selectedPaymentMethod : PaymentMethod? = null

class SavedMethodScreen : AppCompatActivity(), OnItemClickListener {
    /**
     * One-shot flag: redirectToStatus sends it to the status screen and then clears it.
     */
    private var isFromPrimaryMethod : Boolean = false
    /**
     * Progress dialog of the current set-primary or delete request. The SDK callbacks and
     * getBankAccounts dismiss it through this field.
     */
    var dialog: Dialog? = null
    /**
     * Accounts from the last getBankAccounts call, primary first. The delete handler indexes into
     * it by adapter position.
     */
    var mappedBankList : ArrayList<MappedAccount> = arrayListOf()
    /**
     * Account that Pay debits. It is reset to the first list entry on every reload and becomes
     * null when the list is empty.
     */
    var selectedMappedAccount: MappedAccount? = null
    lateinit var binding : ActivitySavedMethodScreenBinding
    /**
     * Copied from PaymentLib in onCreate, shown formatted on screen and sent with each debit
     * request.
     */
    private var amount : Double = 0.0
    private var paymentReferenceId : String? = null
    private var remarks : String? = null
    private var locale : String? = null
    private var deeplinkCallback : String? = null
    private var directPaymentType : PaymentMethodType? = null
    private var appId : String? = null
    private var clientId : String? = null
    private var clientKey : String? = null
    private var merchantId : String? = null
    private var merchantName : String? = null
    private var env : String? = null
    private var merchantLogo : String? = null
    /**
     * Overwritten by a debit response's paymentChannel when one is present. redirectToStatus only
     * navigates while this is non-null.
     */
    var selectedPaymentMethod: PaymentMethod? = null
    private val TAG = "SavedMethodScreen"
    /**
     * Pending delayed reload started when the delete dialog closes. It is kept so a newer one or
     * onDestroy can cancel it.
     */
    private var reloadJob: Job? = null
    var adapter : SavedBankAdapter? = null
    lateinit var viewModel: MainViewModel
    /**
     * Built in onCreate from PaymentLib's email, name and phone, and attached to every debit
     * request.
     */
    lateinit var customerDetails: CustomerDetails

    fun isFromPrimaryMethod(): Boolean {
        return isFromPrimaryMethod
    }

    fun setFromPrimaryMethod(fromPrimaryMethod: Boolean) {
        isFromPrimaryMethod = fromPrimaryMethod
    }

    /**
     * Back does not leave directly. Only the cancel-payment dialog's positive button finishes the
     * activity, and the negative button keeps the screen. PaymentLib.getPaymentListener() must be
     * non-null.
     */
    override fun onBackPressed() {
        Utils().showCancelPaymentDialog(this,PaymentLib.getPaymentListener()!!,
            object : CancelPaymentDialogListener {
                override fun onPositiveButtonClicked() {
                    finish()
                }

                override fun onNegativeButtonClicked() {

                }
            })
    }


    override fun onDestroy() {
        // Cancelling stops a pending delayed reload from calling getBankAccounts after the
        // activity is destroyed.
        reloadJob?.cancel()
        reloadJob = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar color is set only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PaymentLib.setStatusBarColor(this, Color.parseColor("#f2f1f6"))
        }
        binding = ActivitySavedMethodScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // getBankAccounts writes to binding, so it has to run after binding is inflated and set as
        // the content view above.
        getBankAccounts()
        binding.textViewHelp.setOnClickListener {
            startActivity(Intent(this, HelpSupportActivity::class.java))
        }
        binding.backIcon.setOnClickListener {
            // The toolbar back icon uses the same cancel-payment confirmation as onBackPressed.
            Utils().showCancelPaymentDialog(this,PaymentLib.getPaymentListener()!!,
                object : CancelPaymentDialogListener {
                    override fun onPositiveButtonClicked() {
                        finish()
                    }

                    override fun onNegativeButtonClicked() {

                    }
                })
        }

        amount = PaymentLib.amount
        paymentReferenceId = PaymentLib.orderId
        remarks = PaymentLib.remarks
        locale = PaymentLib.locale
        deeplinkCallback = PaymentLib.deeplinkCallback
        directPaymentType = PaymentLib.directPaymentType
        appId = PaymentLib.appId
        env = PaymentLib.env
        // env must already be set in PaymentLib, or !! throws. The same value also selects the
        // PaymentService instance below.
        ApiRoutes.setEnv1(env!!)
        clientId = PaymentLib.clientId
        clientKey = PaymentLib.clientKey
        merchantId = PaymentLib.merchantId
        merchantName = PaymentLib.merchantName
        merchantLogo = PaymentLib.merchantLogoUrl

        // isDiscountAvailable must be non-null. When true, the promo text and banner are shown;
        // otherwise the discount row is hidden.
        if (PaymentLib.isDiscountAvailable!!) {
            binding.layDiscount.visibility = View.VISIBLE
            binding.promoTextView.text = PaymentLib.getPromoText().toString()
            MyPicasso.getPicassoInstance(this).load(PaymentLib.getIconBanner())
                .into(binding.imageViewPromo)
        }else{
            binding.layDiscount.visibility = View.GONE
        }

        val firstName = PaymentLib.firstName
        val lastName = PaymentLib.lastName
        val email = PaymentLib.email
        val phone = PaymentLib.phone

        customerDetails = CustomerDetails(email, firstName, lastName, phone)

        val picassoInstance = MyPicasso.getPicassoInstance(this)
        // The logo view is hidden for a null or empty URL; otherwise the image loads through the
        // shared Picasso instance.
        if(merchantLogo.isNullOrEmpty()){
            binding.merchantLogoImageView.visibility = View.GONE
        }else{
            binding.merchantLogoImageView.visibility = View.VISIBLE
            picassoInstance.load(merchantLogo).into(binding.merchantLogoImageView)
        }

        binding.buttonAdd.setOnClickListener {
            // Opens PaymentDetailsActivity with isFromSavedMethodScreen set, then finishes this
            // screen so it leaves the back stack.
            val intent = Intent(this, PaymentDetailsActivity::class.java)
            intent.putExtra("isFromSavedMethodScreen", true)
            startActivity(intent)
            finish()
        }

        val paymentService = PaymentService.getInstance(env!!)
        val repository = PaymentRepository(paymentService)

        binding.textViewTotalPayment.text = Utils.currencyFormatter(amount)
        binding.textViewTransactionId.text = paymentReferenceId
        binding.textViewMerchantName.text = merchantName

        // The factory hands the repository to MainViewModel. The observers below are bound to this
        // activity's lifecycle.
        viewModel = ViewModelProvider(this, MyViewModelFactory(repository)).get(MainViewModel::class.java)
        // Observe LiveData for error messages
        viewModel.errorMessage.observe(this) { errorMessage ->
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        }

        // A response without paymentChannel keeps the current selectedPaymentMethod. If that is
        // still null, redirectToStatus does nothing and the user stays here.
        viewModel.debitResponse.observe(this) { debitResponse ->
            if (debitResponse != null) {
                if(debitResponse.paymentChannel != null){
                    selectedPaymentMethod = debitResponse.paymentChannel
                }
                redirectToStatus(this,debitResponse,selectedPaymentMethod)
            }
        }
        // The progress bar tracks the debit loading state: visible while loading, gone otherwise.
        viewModel.loadingDebit.observe(this) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

        // With no account selected, Pay only shows a toast. Exceptions from either debit call are
        // caught and logged with just their message, so a failed call leaves the screen unchanged.
        binding.buttonPay.setOnClickListener {
            try {
                if(selectedMappedAccount == null){
                    Toast.makeText(this, "Please select a payment method", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // A cardType of exactly "ACCOUNT" debits through the "Quarilor_Fast_Checkout"
                // channel. Any other value, including null, debits as "card".
                if(selectedMappedAccount!!.cardType == "ACCOUNT"){
                    // Both branches send the same amount, customerDetails, remarks,
                    // deeplinkCallback, PaymentLib.paymentId and "ORDER"; only the channel string
                    // differs.
                    viewModel.debitPayment(DebitRequest("Quarilor_Fast_Checkout",amount,null,null,customerDetails,remarks,null,deeplinkCallback,null,PaymentLib.paymentId,"ORDER"))
                }else{
                    try {
                        viewModel.debitPayment(DebitRequest("card",amount,null,null,customerDetails,remarks,null,deeplinkCallback,null,PaymentLib.paymentId,"ORDER"))
                    }catch (e: Exception){
                        Log.d(TAG, "onCreate: ${e.message}")
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "onCreate: ${e.message}")
            }
        }
        dialog?.setOnDismissListener {
            getBankAccounts()
        }
    }
    

    /**
     * Does nothing when paymentMethod is null. Otherwise it passes the method and debit response
     * as Gson JSON strings, plus the selected account's token and BIC, and finishes this activity
     * after starting the status screen.
     */
    fun redirectToStatus(context: Context, debitResponse: DebitResponse, paymentMethod: PaymentMethod?) {
        if (paymentMethod != null) {
            val intent = Intent(context, StatusTimerActivity::class.java)
            val gson = Gson()
            val paymentMethodString = gson.toJson(paymentMethod)
            val debitResponseString = gson.toJson(debitResponse)
            intent.putExtra("paymentMethod", paymentMethodString)
            // directRTP is true exactly when an account is selected at redirect time.
            intent.putExtra("directRTP", selectedMappedAccount != null)
            intent.putExtra("accountTokenId", selectedMappedAccount?.accountTokenId)
            intent.putExtra("bicCode", selectedMappedAccount?.bic)
            intent.putExtra("debitResponse", debitResponseString)
            // The flag is sent once and then cleared, so a later redirect sends false unless
            // setFromPrimaryMethod(true) is called again.
            if(isFromPrimaryMethod){
                intent.putExtra("isFromPrimaryMethod", true)
                isFromPrimaryMethod = false
            }else{
                intent.putExtra("isFromPrimaryMethod", false)
            }
            ContextCompat.startActivity(context, intent, null)
            finish()
        }
    }

    fun getBankAccounts(){
        // The profile comes from the return value. Both callbacks are empty, so nothing here waits
        // on them.
        val customerProfile = SDKImplementation().getCustomerProfile(this, object : SdkListener {
            override fun onResultSuccess(
                bicCode: String?,
                mobileNumber: String?,
                uniqueUserId: String?,
                tokenId: String?
            ) {

            }

            override fun onResultFailure(
                bicCode: String?,
                mobileNumber: String?,
                uniqueUserId: String?,
                tokenId: String?
            ) {

            }

        })
        Log.d(TAG, "onCreateView: $customerProfile")
        // A null profile, a null list or an empty list all take the else branch, which clears the
        // selection, hides the list and disables Pay.
        if (customerProfile?.mappedBankAccounts != null && customerProfile.mappedBankAccounts!!.size > 0) {

            mappedBankList = customerProfile.mappedBankAccounts ?: arrayListOf()

            // Primary account first
            if(mappedBankList.size>1){
                // Boolean compareTo orders false before true, so comparing o2 to o1 puts defaults
                // first: [false, true, false] becomes [true, false, false]. The sort is stable, so
                // non-default accounts keep their order.
                mappedBankList.sortWith { o1, o2 -> o2.isDefault.compareTo(o1.isDefault) }
            }

            // Each reload selects the first account, which is the primary when one is flagged,
            // replacing any earlier manual choice.
            selectedMappedAccount = mappedBankList[0]

            // The adapter is built once and then refreshed, so the RecyclerView keeps the same
            // adapter and its callbacks into this activity.
            if (adapter != null) {
                adapter!!.updateList(mappedBankList,selectedMappedAccount)
            } else {
                adapter = SavedBankAdapter(mappedBankList, this as OnItemClickListener,selectedMappedAccount)
                binding.recyclerViewSavedMethods.adapter = adapter
            }
            binding.recyclerViewSavedMethods.setHasFixedSize(false)
            binding.recyclerViewSavedMethods.layoutManager = LinearLayoutManager(this)
            binding.recyclerViewSavedMethods.visibility = View.VISIBLE
            // Closes any progress dialog left from a set-primary or delete request.
            dialog?.dismiss()
            // Pay is enabled only while an account is selected.
            if(selectedMappedAccount == null){
                binding.buttonPay.isEnabled = false
            }else{
                binding.buttonPay.isEnabled = true
            }
        }else{
            // With no accounts, the selection is cleared, so Pay ends up disabled.
            selectedMappedAccount = null
            dialog?.dismiss()
            binding.recyclerViewSavedMethods.visibility = View.GONE
            if(selectedMappedAccount == null){
                binding.buttonPay.isEnabled = false
            }else{
                binding.buttonPay.isEnabled = true
            }
        }

    }

    /**
     * Checking an item makes it the selection regardless of isChecked, and the adapter is redrawn
     * with that selection.
     */
    override fun onItemCheckChange(
        position: Int,
        selectedItem: MappedAccount,
        isChecked: Boolean
    ) {
        Log.d(TAG, "onItemCheckChange: $position")
        selectedMappedAccount = selectedItem
        Log.d(TAG, "onItemCheckChange: $selectedMappedAccount")
        Log.d(TAG, "onItemCheckChange: ${mappedBankList.size}")
        // adapter!! relies on getBankAccounts having created the adapter, which happens whenever
        // the list has items to click.
        adapter!!.updateList(mappedBankList,selectedMappedAccount)
    }

    override fun onItemItemClick(position: Int, selectedItem: MappedAccount) {
        Log.d(TAG, "onItemItemClick: $position")
        selectedMappedAccount = selectedItem
        adapter!!.updateList(mappedBankList,selectedMappedAccount)
    }

    /**
     * Marks the account as primary through the SDK. bic, maskedAccountNumber and accountTokenId
     * must be non-null, or !! throws after the progress dialog is already showing.
     */
    override fun onItemEditClick(position: Int, mappedAccount: MappedAccount) {
        Log.d(TAG, "onItemEditClick: $position")
        dialog = Utils().showProgressDialog(this,"Marking as Primary SOF")
        val sdkImplementation = SDKImplementation()
        sdkImplementation.callSetDefaultAccountApi(mappedAccount.bic!!,mappedAccount.maskedAccountNumber!!.toString(),mappedAccount.accountTokenId!!,this,object : SdkListener{
            override fun onResultSuccess(
                bicCode: String?,
                mobileNumber: String?,
                uniqueUserId: String?,
                tokenId: String?
            ) {
                // Reloading re-sorts the list, so the new primary moves to the top and becomes the
                // selection.
                getBankAccounts()
                if(dialog!=null){
                    Utils().hideProgressDialog(dialog!!)
                }
                Toast.makeText(this@SavedMethodScreen, "Primary account set successfully", Toast.LENGTH_SHORT).show()
            }

            override fun onResultFailure(
                bicCode: String?,
                mobileNumber: String?,
                uniqueUserId: String?,
                tokenId: String?
            ) {
                Toast.makeText(this@SavedMethodScreen, "Error while setting primary account", Toast.LENGTH_SHORT).show()
                // The list is reloaded on failure too, so it matches what the SDK profile reports.
                getBankAccounts()
                if(dialog!=null){
                    Utils().hideProgressDialog(dialog!!)
                }
            }

        })

    }

    override fun onItemDeleteClick(position: Int, mappedAccount: MappedAccount) {
        Log.d(TAG, "onItemDeleteClick: $position")
        // The primary account cannot be deleted while other accounts remain. With two accounts and
        // the default at position 0, deleting position 0 only shows a toast, but a sole default
        // account can be deleted.
        if(mappedBankList[position].isDefault && mappedBankList.size > 1){
            Toast.makeText(this, "Cannot delete primary account", Toast.LENGTH_SHORT).show()
            return
        }
        showDialogBox(position,mappedBankList[position],this)
    }

    /**
     * Asks for confirmation. Proceed calls the SDK delete API, then updates the list in place on
     * success or reloads it on failure. context must be non-null.
     */
    fun showDialogBox(position: Int, mappedAccount: MappedAccount,context: Context?) {
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage("Are you sure you want to delete this account?")
            .setCancelable(false)
            .setPositiveButton("Proceed") { _, _ ->
                // Show progress dialog
                val progress = Utils().showProgressDialog(context, "Deleting Account")
                // Stored in the field so the callbacks below, which read dialog, and
                // getBankAccounts can dismiss it.
                this.dialog = progress

                // Counter local to this Proceed click, so the success toast appears only for the
                // first success callback of this request.
                var i = 0
                SDKImplementation().callDeleteAccountApi(
                    mappedAccount.accountTokenId!!,
                    context,
                    object : SdkListener {
                        override fun onResultSuccess(
                            bicCode: String?,
                            mobileNumber: String?,
                            uniqueUserId: String?,
                            tokenId: String?
                        ) {
                            Log.d(TAG, "onResultSuccess: $bicCode")
                            // Errors while hiding the dialog are caught and printed so the list
                            // update below still runs.
                            try{
                                if (dialog != null) {
                                    Utils().hideProgressDialog(dialog!!)
                                }
                            }catch (e: Exception){
                                e.printStackTrace()
                            }

                            // Remove account from list and update UI
                            mappedBankList.remove(mappedAccount)
                            // If the removed account was selected, the first remaining one takes
                            // over, or null when none remain.
                            if (selectedMappedAccount == mappedAccount) {
                                selectedMappedAccount = mappedBankList.firstOrNull()
                            }
                            adapter!!.updateList(mappedBankList, selectedMappedAccount)

                            // Hide views if no accounts remain
                            if (mappedBankList.isEmpty()) {
                                // With no accounts left, the list is hidden and Pay is disabled.
                                binding.recyclerViewSavedMethods.visibility = View.GONE
                                binding.buttonPay.isEnabled = false
                            }

                            if (i == 0) {
                                Toast.makeText(context, "Account deleted successfully", Toast.LENGTH_SHORT).show()
                                i++
                            }
                        }

                        override fun onResultFailure(
                            bicCode: String?,
                            mobileNumber: String?,
                            uniqueUserId: String?,
                            tokenId: String?
                        ) {
                            Log.d(TAG, "onResultFailure: $bicCode")
                            if (dialog != null) {
                                try{
                                    Utils().hideProgressDialog(dialog!!)
                                }catch (e: Exception){
                                    System.out.print(e)
                                }

                            }
                            Toast.makeText(context, "Failed to delete account", Toast.LENGTH_SHORT).show()
                            // Reloads so the list matches the SDK profile after a failed delete.
                            getBankAccounts()
                        }
                    }
                )
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.cancel()
            }

        // Set dialog dismiss listener
        builder.setOnDismissListener {
            try {
                // Cancels any earlier pending reload so at most one is queued. The new job waits
                // 12000 ms on GlobalScope, then calls getBankAccounts on the main thread because
                // it touches views. This runs whichever button closed the dialog.
                reloadJob?.cancel()
                reloadJob = GlobalScope.launch {
                    delay(12000)

                    // Switch to the main thread
                    withContext(Dispatchers.Main) {
                        getBankAccounts()
                    }
                }
            }catch (e: Exception){
                System.out.print(e)
            }
        }

        // The title is set on the built AlertDialog before it is shown.
        val alert = builder.create()
        alert.setTitle("Delete Account")
        alert.show()
    }
}
