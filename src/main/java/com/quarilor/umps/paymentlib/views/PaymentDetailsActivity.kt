/*
 * Shows the checkout screen where a customer picks how to pay for the order configured in
 * PaymentLib, and starts the debit for the chosen method. onCreate copies the order, merchant and
 * customer data out of PaymentLib, asks MainViewModel for the payment methods, and fills four
 * areas from its LiveData: a saved primary method, two preferred cards, a popular list and a
 * grouped "other" list. Every tap, and the directDebit intent extra, builds a DebitRequest and
 * calls viewModel.debitPayment. The debitResponse observer then passes the response and
 * selectedPaymentMethod to redirectToStatus, which opens StatusTimerActivity and closes this
 * screen. Because selectedPaymentMethod and isFromPrimaryMethod are read only when the response
 * arrives, they must be set before the debit call that leads to it.
 */
package com.quarilor.umps.paymentlib.views

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.example.DebitRequest
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarilor.umps.paymentlib.CancelPaymentDialogListener
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.R
import com.quarilor.umps.paymentlib.SavedMethodScreen
import com.quarilor.umps.paymentlib.Utils
import com.quarilor.umps.paymentlib.data.ApiRoutes
import com.quarilor.umps.paymentlib.data.PaymentService
import com.quarilor.umps.paymentlib.data.models.CustomerDetails
import com.quarilor.umps.paymentlib.data.models.DebitResponse
import com.quarilor.umps.paymentlib.data.models.GetPaymentRequest
import com.quarilor.umps.paymentlib.data.models.NestedPaymentMethod
import com.quarilor.umps.paymentlib.data.models.PaymentMethod
import com.quarilor.umps.paymentlib.data.models.PaymentMethodType
import com.quarilor.umps.paymentlib.data.repository.PaymentRepository
import com.quarilor.umps.paymentlib.data.viewmodel.MainViewModel
import com.quarilor.umps.paymentlib.data.viewmodel.MyViewModelFactory
import com.quarilor.umps.paymentlib.databinding.ActivityPaymentDetailsBinding
import com.quarilor.umps.paymentlib.databinding.FailedViewBinding
import com.quarilor.umps.paymentlib.utils.MyPicasso
import com.quarilor.umps.paymentlib.views.adapters.ImageViewAdapter
import com.quarilor.umps.paymentlib.views.adapters.LinkWalletAdapter
import com.quarilor.umps.paymentlib.views.adapters.OtherPaymentAdapter
import com.quarilor.umps.paymentlib.views.adapters.PopularAdapter
import com.quarilor.umps.pspsdk.models.MappedAccount
import java.util.ArrayList
import java.util.Locale

/**
 * The adapters and the cancel dialog call back into this activity through the two interfaces: the
 * adapter clicks start a debit, and the dialog buttons either close the screen or keep it open.
 */
class PaymentDetailsActivity : AppCompatActivity(), OnOtherPaymentItemClickListener,
    CancelPaymentDialogListener {
    private lateinit var binding: ActivityPaymentDetailsBinding
    /**
     * Copied from PaymentLib.amount in onCreate. It is used both for the formatted total and as
     * the amount of every DebitRequest.
     */
    private var amount: Double = 0.0
    /**
     * Shown as the transaction id only. Debit and method requests send PaymentLib.paymentId
     * instead.
     */
    private var paymentReferenceId: String? = null
    private var remarks: String? = null
    private var env: String? = null
    private var locale: String? = null
    /**
     * Sent as deeplinkCallbackUrl in every DebitRequest built here.
     */
    private var deeplinkCallback: String? = null
    private var directPaymentType: PaymentMethodType? = null
    private var appId: String? = null
    private var clientId: String? = null
    private var clientKey: String? = null
    private var merchantId: String? = null
    private var merchantName: String? = null

    private var merchantLogo: String? = null
    /**
     * The method handed to the status screen. Each tap sets it before calling debitPayment, and
     * the debitResponse observer replaces it when the response carries a paymentChannel. If it is
     * still null when a response arrives, redirectToStatus does nothing.
     */
    var selectedPaymentMethod: PaymentMethod? = null
    // the methods behind the two preferred cards, recorded as the selection when one is tapped
    private var preferredMethod: PaymentMethod? = null
    private var preferredCardMethod: PaymentMethod? = null

    /**
     * Starts empty and is replaced by a new array on each popularMethodList emission. It ends up
     * holding the popular methods minus those moved onto the preferred cards.
     */
    lateinit var items: Array<PaymentMethod>
    private lateinit var rvAdapter: PopularAdapter
    private lateinit var rvWalletPaymentAdapter: LinkWalletAdapter
    /**
     * Same lifecycle as items, but for the grouped list from nestedOtherPaymentList.
     */
    lateinit var otherPaymentOption: Array<NestedPaymentMethod>
    /**
     * Built once in onCreate from the PaymentLib customer getters, and reused unchanged in the
     * method request and every debit request.
     */
    lateinit var customerDetails: CustomerDetails
    private var encodedCredentials: String? = null
    lateinit var viewModel: MainViewModel
    private val TAG = "PaymentDetailsActivity"
    /**
     * Read from the "isFromSavedMethodScreen" extra. It decides whether the back icon returns to
     * SavedMethodScreen or asks to cancel the payment.
     */
    var isFromSavedMethodScreen = false
    /**
     * Non-null only when setPrimaryPayment found a default method flagged isDefault. The primary
     * card click listener checks it before paying.
     */
    var primaryMethod: MappedAccount? = null
    /**
     * Set true only by the primary card clicks. redirectToStatus forwards it as an extra and
     * clears it, and the debitResponse observer clears it again after any response.
     */
    var isFromPrimaryMethod = false
    /**
     * The order of steps matters. PaymentLib values and the environment are read before
     * PaymentService is created, observers are registered before the direct debit may fire, and
     * setPrimaryPayment runs before the primary card listener relies on primaryMethod.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour is applied only on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.M
        ) {
            PaymentLib.setStatusBarColor(this, Color.parseColor("#f2f1f6"))
        }
        binding = ActivityPaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // payment data configured in PaymentLib
        amount = PaymentLib.amount
        paymentReferenceId = PaymentLib.orderId
        remarks = PaymentLib.remarks
        locale = PaymentLib.locale
        deeplinkCallback = PaymentLib.deeplinkCallback

        directPaymentType = PaymentLib.directPaymentType
        appId = PaymentLib.appId
        env = PaymentLib.env
        // env must already be configured in PaymentLib before this screen opens; the !! throws a
        // NullPointerException if it is null.
        ApiRoutes.setEnv1(env!!)

        clientId = PaymentLib.clientId
        clientKey = PaymentLib.clientKey
        merchantId = PaymentLib.merchantId
        merchantName = PaymentLib.merchantName
        merchantLogo = PaymentLib.merchantLogoUrl
        val firstName: String? = PaymentLib.getFirstName()
        val lastName: String? = PaymentLib.getLastName()
        val email: String? = PaymentLib.getEmail()
        val phone: String? = PaymentLib.getPhone()
        customerDetails = CustomerDetails(
            email = email,
            firstName = firstName,
            lastName = lastName,
            mobilenumber = phone
        )
        // One Picasso instance serves both the merchant logo and the discount banner icon.
        val picassoInstance = MyPicasso.getPicassoInstance(this)
        // A null or empty logo URL hides the image view instead of loading it.
        if (merchantLogo.isNullOrEmpty()) {
            binding.merchantLogoImageView.visibility = View.GONE
        } else {
            binding.merchantLogoImageView.visibility = View.VISIBLE
            picassoInstance.load(merchantLogo).into(binding.merchantLogoImageView)
        }

        val paymentService = PaymentService.getInstance(env!!)
        val myRepository = PaymentRepository(paymentService)

        binding.textViewTotalPayment.text = Utils.currencyFormatter(amount)
        binding.textViewTransactionId.text = paymentReferenceId
        binding.textViewMerchantName.text = merchantName
        isFromSavedMethodScreen = intent.getBooleanExtra("isFromSavedMethodScreen", false)

        viewModel = ViewModelProvider(this, MyViewModelFactory(myRepository)).get(
            MainViewModel::class.java
        )

        binding.textViewHelp.setOnClickListener {
            startActivity(Intent(this@PaymentDetailsActivity, HelpSupportActivity::class.java))
        }
        // When opened from the saved-method screen, the back icon restarts SavedMethodScreen and
        // finishes this one. Otherwise it shows the cancel dialog, whose buttons arrive in
        // onPositiveButtonClicked and onNegativeButtonClicked. PaymentLib.paymentListener must be
        // set, or the !! throws.
        binding.backIcon.setOnClickListener {
            if (isFromSavedMethodScreen) {
                val intent = Intent(this, SavedMethodScreen::class.java)
                startActivity(intent)
                finish()
            } else {
                Utils().showCancelPaymentDialog(this, PaymentLib.paymentListener!!, this)
            }
        }


        viewModel.errorMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        // loading and loadingDebit drive the same progress bar, so whichever LiveData emitted last
        // decides whether it shows.
        viewModel.loading.observe(this) {
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

        encodedCredentials = clientId!!

        // The amount is sent as Double.toString, so 150.0 becomes "150.0". A null remarks becomes
        // the text "null" through toString. The results arrive through popularMethodList and
        // nestedOtherPaymentList below.
        viewModel.getAllPaymentMethods(
            getPaymentRequest = GetPaymentRequest(
                amount = amount.toString(),
                referenceId = PaymentLib.paymentId.toString(),
                refSource = "ORDER",
                customerDetails = customerDetails,
                remarks = remarks.toString(),
                isPaymentLink = false
            )
        )

        // The list starts with an empty adapter so the RecyclerView has one before data arrives.
        // The observer replaces it.
        binding.preferredPaymentMethodRecyclerView.setHasFixedSize(true)
        items = arrayOf()
        binding.preferredPaymentMethodRecyclerView.layoutManager =
            LinearLayoutManager(this)
        rvAdapter = PopularAdapter(items, this)
        binding.preferredPaymentMethodRecyclerView.adapter = rvAdapter

        otherPaymentOption = arrayOf()

        // Declared var because the nestedOtherPaymentList observer builds a new adapter on each
        // emission.
        var rvOtherPaymentAdapter: OtherPaymentAdapter = OtherPaymentAdapter(
            otherPaymentOption,
            this,
            this
        )
        binding.otherPaymentMethodRecyclerView.layoutManager =
            LinearLayoutManager(this)
        binding.otherPaymentMethodRecyclerView.adapter = rvOtherPaymentAdapter
        binding.otherPaymentMethodRecyclerView.isNestedScrollingEnabled = true
        // PaymentLib.isDiscountAvailable must not be null, or the !! throws. When it is true, the
        // promo text is shown, and the icon appears only when iconBanner is non-null.
        if (PaymentLib.isDiscountAvailable!!) {
            binding.layDiscount.visibility = View.VISIBLE
            binding.promoTextView.text = PaymentLib.promoText.toString()
            if (PaymentLib.iconBanner != null) {
                binding.imageViewIcon.visibility = View.VISIBLE
                picassoInstance.load(PaymentLib.iconBanner).into(binding.imageViewIcon)
            } else {
                binding.imageViewIcon.visibility = View.GONE
            }
        } else {
            binding.layDiscount.visibility = View.GONE
        }
        // Each emission rebuilds the popular list from scratch. A null list throws at the !!, as
        // does any method whose type is null.
        viewModel.popularMethodList.observe(this) {
            Log.d(TAG, "onCreate:popularMethodList $it")
            items = it!!.toTypedArray()
            rvAdapter = PopularAdapter(items, this)

            // Hides an empty list early. The check is repeated after filtering, because filtering
            // can empty a non-empty list.
            if (items.isEmpty()) {
                binding.preferredPaymentMethodRecyclerView.visibility = View.GONE
            }
            // Quarilor and card methods get their own cards and leave the list
            for (element in items) {
                if (element.type!!.toString().lowercase(Locale.ROOT).contains("quarilor")) {
                    binding.cardViewPreferredPaymentMethod.visibility = View.VISIBLE
                    preferredMethod = element
                    items = items.filter {
                        !it.type!!.toString().lowercase(Locale.ROOT).contains("quarilor")
                    }.toTypedArray()
                }
                if (element.type!!.toString().lowercase(Locale.ROOT).contains("card")) {
                    binding.cardViewPreferredPaymentMethodCard.visibility = View.VISIBLE
                    preferredCardMethod = element
                    items = items.filter {
                        !it.type!!.toString().lowercase(Locale.ROOT).contains("card")
                    }.toTypedArray()
                }
                // The preferred section stays hidden only while both preferred cards are GONE.
                // These observers only ever make the cards VISIBLE, never hide them again.
                if (binding.cardViewPreferredPaymentMethod.visibility == View.GONE && binding.cardViewPreferredPaymentMethodCard.visibility == View.GONE) {
                    binding.preferredPaymentMethodLayout.visibility = View.GONE
                } else {
                    binding.preferredPaymentMethodLayout.visibility = View.VISIBLE
                }
            }

            rvAdapter = PopularAdapter(items, this)
            binding.preferredPaymentMethodRecyclerView.adapter = rvAdapter

            // Visibility is decided again after filtering, because a list of only quarilor or card
            // methods ends up empty here.
            if (items.isEmpty()) {
                binding.preferredPaymentMethodRecyclerView.visibility = View.GONE
            } else {
                binding.preferredPaymentMethodRecyclerView.visibility = View.VISIBLE
            }
        }
        // Applies the same split as the popular observer, but to groups. A matching group donates
        // its first nested method, or null if it has none, to the preferred card, and the whole
        // group leaves the list. Example: groups [card(2 methods), bank] put the first card method
        // on the card view and leave [bank].
        viewModel.nestedOtherPaymentList.observe(this) {
            Log.d(TAG, "onCreate:nestedOtherPaymentList $it")
            //set up other payment
            otherPaymentOption = it!!.toTypedArray()
            for (element in otherPaymentOption) {
                if (element.type!!.toString().lowercase(Locale.ROOT).contains("quarilor")) {
                    binding.cardViewPreferredPaymentMethod.visibility = View.VISIBLE
                    preferredMethod = element.nestedPaymentMethods.firstOrNull()
                    otherPaymentOption =
                        otherPaymentOption.filter { nestedPaymentMethod: NestedPaymentMethod ->
                            !nestedPaymentMethod.type!!.toString().lowercase(Locale.ROOT)
                                .contains("quarilor")
                        }.toTypedArray()
                }
                if (element.type!!.toString().lowercase(Locale.ROOT).contains("card")) {
                    binding.cardViewPreferredPaymentMethodCard.visibility = View.VISIBLE
                    preferredCardMethod = element.nestedPaymentMethods.firstOrNull()
                    otherPaymentOption =
                        otherPaymentOption.filter { nestedPaymentMethod: NestedPaymentMethod ->
                            !nestedPaymentMethod.type!!.toString().lowercase(Locale.ROOT)
                                .contains("card")
                        }.toTypedArray()
                }
                if (binding.cardViewPreferredPaymentMethod.visibility == View.GONE && binding.cardViewPreferredPaymentMethodCard.visibility == View.GONE) {
                    binding.preferredPaymentMethodLayout.visibility = View.GONE
                } else {
                    binding.preferredPaymentMethodLayout.visibility = View.VISIBLE
                }
            }
            // A new adapter is built for the filtered groups and attached at the end of this
            // block.
            rvOtherPaymentAdapter = OtherPaymentAdapter(
                otherPaymentOption,
                this,
                this
            )

            // The whole "other" section is hidden when every group was moved to the preferred
            // cards or none arrived.
            if (otherPaymentOption.isEmpty()) {
                binding.otherPaymentMethodLayout.visibility = View.GONE
            } else {
                binding.otherPaymentMethodLayout.visibility = View.VISIBLE
            }

            binding.otherPaymentMethodRecyclerView.adapter = rvOtherPaymentAdapter
        }

        // A null response is ignored. A paymentChannel from the server replaces the local
        // selection, so the status screen shows what was actually used. Clearing
        // isFromPrimaryMethod here also covers the case where redirectToStatus returns early
        // because the method is null.
        viewModel.debitResponse.observe(this) { debitResponse ->
            if (debitResponse != null) {
                if (debitResponse.paymentChannel != null) {
                    selectedPaymentMethod = debitResponse.paymentChannel
                }
                redirectToStatus(this, debitResponse, selectedPaymentMethod)
                isFromPrimaryMethod = false
            }
        }

        viewModel.loadingDebit.observe(this) {
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

        // Fills primaryMethod and the primary card views before the click listener below reads
        // them.
        setPrimaryPayment(binding)

        // An ACCOUNT primary pays through Quarilor_Fast_Checkout, any other type through "card".
        // The flag is set before the call so redirectToStatus can pass it on.
        binding.cardViewPrimarySourceFund.setOnClickListener {
            // With no primary method, the tap only shows a toast and no request is sent.
            if (primaryMethod != null) {

                if (primaryMethod?.cardType == "ACCOUNT") {
                    isFromPrimaryMethod = true
                    try {
                        if (PaymentLib.appId != "app.tara") {
                            PaymentLib.clientId
                        }

                        // This branch does not change selectedPaymentMethod. The status screen
                        // therefore opens only if the response carries a paymentChannel or a
                        // method was selected earlier.
                        viewModel.debitPayment(
                            debitRequest = DebitRequest(
                                paymentMethod = "Quarilor_Fast_Checkout",
                                amount = amount,
                                cvv = null,
                                saveCard = null,
                                customerDetails = customerDetails,
                                addInfo = remarks,
                                pspId = null,
                                deeplinkCallbackUrl = deeplinkCallback,
                                paymentId = PaymentLib.paymentId,
                                type = "ORDER"
                            )
                        )
                    } catch (e: Exception) {
                        // Exceptions thrown while building or sending the request are only logged,
                        // so the user sees no error from this path.
                        Log.d(TAG, "onCreate: ${e.message}")
                    }
                } else {
                    isFromPrimaryMethod = true
                    try {
                        if (PaymentLib.appId != "app.tara") {
                            PaymentLib.clientId
                        }
                        viewModel.debitPayment(
                            debitRequest = DebitRequest(
                                paymentMethod = "card",
                                amount = amount,
                                cvv = null,
                                saveCard = null,
                                customerDetails = customerDetails,
                                addInfo = remarks,
                                pspId = null,
                                deeplinkCallbackUrl = deeplinkCallback,
                                paymentId = PaymentLib.paymentId,
                                type = "ORDER"
                            )
                        )
                    } catch (e: Exception) {
                        Log.d(TAG, "onCreate: ${e.message}")
                    }
                }
            } else {
                Toast.makeText(this, "Please select primary payment method", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // The Quarilor card always pays with "Quarilor_Fast_Checkout". The method recorded for the
        // status screen is whichever one an observer stored last, and it may be null.
        binding.cardViewPreferredPaymentMethod.setOnClickListener {
            selectedPaymentMethod = preferredMethod
            try {
                viewModel.debitPayment(
                    debitRequest = DebitRequest(
                        paymentMethod = "Quarilor_Fast_Checkout",
                        amount = amount,
                        cvv = null,
                        saveCard = null,
                        customerDetails = customerDetails,
                        addInfo = remarks,
                        pspId = null,
                        deeplinkCallbackUrl = deeplinkCallback,
                        paymentId = PaymentLib.paymentId,
                        type = "ORDER"
                    )
                )
            } catch (e: Exception) {
                Log.d(TAG, "onCreate: ${e.message}")
            }
        }

        // The card tile always pays with "card", recording preferredCardMethod as the selection.
        binding.cardViewPreferredPaymentMethodCard.setOnClickListener {
            selectedPaymentMethod = preferredCardMethod
            try {
                viewModel.debitPayment(
                    debitRequest = DebitRequest(
                        paymentMethod = "card",
                        amount = amount,
                        cvv = null,
                        saveCard = null,
                        customerDetails = customerDetails,
                        addInfo = remarks,
                        pspId = null,
                        deeplinkCallbackUrl = deeplinkCallback,
                        paymentId = PaymentLib.paymentId,
                        type = "ORDER"
                    )
                )
            } catch (e: Exception) {
                Log.d(TAG, "onCreate: ${e.message}")
            }
        }

        // When started with directDebit=true, a payment begins at once without any tap. The
        // "paymentChannel" extra must hold JSON for a PaymentMethod; Gson yields null for a
        // missing string, and the cast then throws. The "paymentMethod" extra is sent as-is, even
        // if null.
        val extras = intent.extras
        if (extras != null) {
            val isForDirectDebit = extras.getBoolean("directDebit", false)
            if (isForDirectDebit) {
                val paymentMethod = extras.getString("paymentMethod")
                val selectedPaymentChannelString = extras.getString("paymentChannel")
                val gson = Gson()
                val type = object : TypeToken<PaymentMethod?>() {}.type
                selectedPaymentMethod =
                    gson.fromJson<Any>(selectedPaymentChannelString, type) as PaymentMethod
                viewModel.debitPayment(
                    debitRequest = DebitRequest(
                        paymentMethod = paymentMethod,
                        amount = amount,
                        cvv = null,
                        saveCard = null,
                        customerDetails = customerDetails,
                        addInfo = remarks,
                        pspId = null,
                        deeplinkCallbackUrl = deeplinkCallback,
                        encodedClientDetails = null,
                        paymentId = PaymentLib.paymentId,
                        type = "ORDER"
                    )
                )
            }
        }

        // Bank logos are laid out as centered rows that wrap onto new lines.
        val bank_recyclerView = binding.bankRecyclerView
        val flexboxLayoutManager = FlexboxLayoutManager(PaymentLib.context)
        flexboxLayoutManager.justifyContent = JustifyContent.CENTER
        flexboxLayoutManager.alignItems = AlignItems.CENTER
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        bank_recyclerView.setLayoutManager(flexboxLayoutManager)

        // Reads bank logo URLs, certificate images and a footer title from the "TaraSDK"
        // preferences. Both "bankLogos" and "certificate" must hold JSON arrays of strings: a
        // missing key gives null from Gson, and the cast to List then throws.
        val sharedPreferences = getSharedPreferences("TaraSDK", MODE_PRIVATE)
        val bankData = sharedPreferences.getString("bankLogos", null)
        val imageData = sharedPreferences.getString("certificate", null)
        val footerHeader = sharedPreferences.getString("footerHeader", null)

        binding.textView42Banks.text = footerHeader
        val gson = Gson()
        val typeToken = object : TypeToken<List<String?>?>() {}.type
        val image: List<String> = gson.fromJson<Any>(imageData, typeToken) as List<String>
        val bankLogo: List<String> = gson.fromJson<Any>(bankData, typeToken) as List<String>
        // The logo strings are copied into a new mutable list of nullable strings before being
        // handed to ImageViewAdapter.
        val bank: MutableList<String?> = ArrayList<String?>()
        bank.addAll(bankLogo)
        bank_recyclerView.setAdapter(ImageViewAdapter(bank))
        // The certificate images use their own flexbox manager with the same centered, wrapping
        // layout as the bank logos.
        val certificate_recyclerView = binding.certificateRecyclerView
        val flexboxLayoutManager2 = FlexboxLayoutManager(PaymentLib.context)
        flexboxLayoutManager2.justifyContent = JustifyContent.CENTER
        flexboxLayoutManager2.alignItems = AlignItems.CENTER
        flexboxLayoutManager2.flexDirection = FlexDirection.ROW
        flexboxLayoutManager2.flexWrap = FlexWrap.WRAP
        certificate_recyclerView.setLayoutManager(flexboxLayoutManager2)
        val imageDataList: MutableList<String?> = ArrayList<String?>()
        imageDataList.addAll(image)
        certificate_recyclerView.setAdapter(ImageViewAdapter(imageDataList))

        // setNestedScrollingEnabled(false) runs after the earlier true, so the false setting is
        // the one that stays in effect.
        binding.otherPaymentMethodRecyclerView.setHasFixedSize(true)
        binding.otherPaymentMethodRecyclerView.setNestedScrollingEnabled(false)


    }


    private fun showBottomSheetDialogFailed(
        paymentId: String,
        paymentStatus: String,
        orderId: String,
        errorDescription: String
    ) {
        var mBottomSheetDialog: BottomSheetDialog? = null
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing) {
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog = BottomSheetDialog(this)

        val mBinding = FailedViewBinding.inflate(layoutInflater)
        mBottomSheetDialog.setContentView(mBinding.root)

        mBinding.textMessage.text =
            "Oops! Your payment of " + Utils.currencyFormatter(PaymentLib.amount) + " is failed. Please try again ! "
        mBinding.textReason.text = errorDescription
        mBinding.tryAgainButton.setOnClickListener {
            mBottomSheetDialog.dismiss()
            PaymentLib.paymentListener!!.onResultFailure(
                errorDescription,
                "400",
                paymentId,
                orderId
            )
            finish()
        }

        mBottomSheetDialog?.show()
    }

    /**
     * Only the group's first nested method becomes the selection, so a group with no members
     * throws an IndexOutOfBoundsException. A name containing "card" always pays with "card". Any
     * other name pays under its own name only when the group has exactly one member: [walletA]
     * debits "walletA", while [walletA, walletB] starts nothing here but still records walletA.
     */
    override fun onOtherItemClick(position: Int, nestedPaymentMethod: NestedPaymentMethod) {
        Log.d(TAG, "onOtherItemClick: $position")
        selectedPaymentMethod = nestedPaymentMethod.nestedPaymentMethods[0] as PaymentMethod
        Log.d(TAG, "onOtherItemClick: ${selectedPaymentMethod!!.name}")
        // The selected method's name must not be null, or the !! throws.
        if ((selectedPaymentMethod!!.name!!.lowercase(Locale.ROOT)).contains("card")) {
            viewModel.debitPayment(
                debitRequest = DebitRequest(
                    paymentMethod = "card",
                    amount = amount,
                    cvv = null,
                    saveCard = null,
                    customerDetails = customerDetails,
                    addInfo = remarks,
                    pspId = null,
                    deeplinkCallbackUrl = deeplinkCallback,
                    encodedClientDetails = null,
                    paymentId = PaymentLib.paymentId,
                    type = "ORDER"
                )
            )
        } else if (nestedPaymentMethod.nestedPaymentMethods.size == 1) {
            viewModel.debitPayment(
                debitRequest = DebitRequest(
                    paymentMethod = selectedPaymentMethod!!.name!!,
                    amount = amount,
                    cvv = null,
                    saveCard = null,
                    customerDetails = customerDetails,
                    addInfo = remarks,
                    pspId = null,
                    deeplinkCallbackUrl = deeplinkCallback,
                    encodedClientDetails = null,
                    paymentId = PaymentLib.paymentId,
                    type = "ORDER"
                )
            )
        }
    }

    /**
     * Pays with the exact member the user tapped, sending its name as the payment method.
     */
    override fun onExpandedItemClick(position: Int, paymentMethod: PaymentMethod) {
        Log.d(TAG, "onExpandedItemClick: +$position")
        selectedPaymentMethod = paymentMethod
        viewModel.debitPayment(
            debitRequest = DebitRequest(
                paymentMethod = paymentMethod.name,
                amount = amount,
                cvv = null,
                saveCard = null,
                customerDetails = customerDetails,
                addInfo = remarks,
                pspId = null,
                deeplinkCallbackUrl = deeplinkCallback,
                encodedClientDetails = null,
                paymentId = PaymentLib.paymentId,
                type = "ORDER"
            )
        )
    }

    /**
     * Reads the saved default method through PaymentLib. It becomes primaryMethod only when
     * isDefault is true, and is cleared to null otherwise. relativeLayoutPrimarySourceFund is set
     * to GONE in every branch.
     */
    fun setPrimaryPayment(binding: ActivityPaymentDetailsBinding) {
        val defaultMethod =
            PaymentLib.getDefaultPaymentMethod(this)
        if (defaultMethod != null) {
            if (defaultMethod.isDefault) {
                primaryMethod = defaultMethod
                binding.relativeLayoutPrimarySourceFund.visibility = View.GONE
                val picassoInstance = MyPicasso.getPicassoInstance(this)
                // ACCOUNT entries use the bank-account placeholder and take the bank name from
                // bankName. Every other type uses the card placeholder and takes its name from the
                // masked number.
                if (defaultMethod.cardType == "ACCOUNT") {
                    binding.imgBankLogo.visibility = View.VISIBLE
                    if (defaultMethod.logo != null) {
                        picassoInstance.load(Utils().decodeString(defaultMethod.logo.toString()))
                            .placeholder(R.drawable.ic_logo_bank_account)
                            .error(R.drawable.ic_logo_bank_account).into(binding.imgBankLogo)
                    } else {
                        binding.imgBankLogo.setImageResource(R.drawable.ic_logo_bank_account)
                    }
                    // maskedAccountNumber must be non-null. Its first "#"-separated part is shown
                    // as the details, so "****1234#x" shows "****1234".
                    binding.txtBankDetails.text =
                        defaultMethod.maskedAccountNumber!!.split("#").toTypedArray()[0]
                    val accountParts = defaultMethod.maskedAccountNumber!!.split("#")
                    val lastAccountPart = accountParts[accountParts.size - 1]
                    binding.txtBankName.text = defaultMethod.bankName
                } else {
                    binding.imgBankLogo.visibility = View.VISIBLE
                    if (defaultMethod.logo != null) {
                        picassoInstance.load(Utils().decodeString(defaultMethod.logo.toString()))
                            .placeholder(R.drawable.ic_logo_debit_and_credit_cards)
                            .error(R.drawable.ic_logo_debit_and_credit_cards)
                            .into(binding.imgBankLogo)
                    } else {
                        binding.imgBankLogo.setImageResource(R.drawable.ic_logo_debit_and_credit_cards)
                    }

                    // Cards need at least three "#" parts: "A#B#C" shows "A" as the details and
                    // "C" as the name. Fewer parts throw an IndexOutOfBoundsException.
                    binding.txtBankDetails.text =
                        defaultMethod.maskedAccountNumber!!.split("#").toTypedArray()[0]
                    binding.txtBankName.text =
                        defaultMethod.maskedAccountNumber!!.split("#").toTypedArray()[2]
                }
                // The name row is hidden when the derived name is empty, for example when the
                // third part of "A#B#" is "".
                if (binding.txtBankName.text.toString().isNotEmpty()) {
                    binding.txtBankName.visibility = View.VISIBLE
                } else {
                    binding.txtBankName.visibility = View.GONE
                }
            } else {
                primaryMethod = null
                binding.relativeLayoutPrimarySourceFund.visibility = View.GONE
            }
        } else {
            binding.relativeLayoutPrimarySourceFund.visibility = View.GONE
        }
    }

    /**
     * Pays with the tapped popular method's name, recording it as the selection for the status
     * screen.
     */
    override fun onPopularItemClick(position: Int, paymentMethod: PaymentMethod) {
        Log.d(TAG, "onPopularItemClick: $position")
        selectedPaymentMethod = paymentMethod
        viewModel.debitPayment(
            debitRequest = DebitRequest(
                paymentMethod = paymentMethod.name,
                amount = amount,
                cvv = null,
                saveCard = null,
                customerDetails = customerDetails,
                addInfo = remarks,
                pspId = null,
                deeplinkCallbackUrl = deeplinkCallback,
                encodedClientDetails = null,
                paymentId = PaymentLib.paymentId,
                type = "ORDER"
            )
        )
    }


    /**
     * Does nothing, and keeps this screen open, when paymentMethod is null. Otherwise it
     * serializes the method and the response to JSON extras, forwards and clears
     * isFromPrimaryMethod, starts the status screen and finishes this one.
     */
    fun redirectToStatus(
        context: Context,
        debitResponse: DebitResponse,
        paymentMethod: PaymentMethod?
    ) {
        if (paymentMethod != null) {
            val intent = Intent(context, StatusTimerActivity::class.java)
            val paymentMethodString = Gson().toJson(paymentMethod)
            val debitResponseString = Gson().toJson(debitResponse)

            intent.putExtra("paymentMethod", paymentMethodString)
            intent.putExtra("debitResponse", debitResponseString)
            if (isFromPrimaryMethod) {
                intent.putExtra("isFromPrimaryMethod", true)
                isFromPrimaryMethod = false
            } else
                intent.putExtra("isFromPrimaryMethod", false)
            ContextCompat.startActivity(context, intent, null)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: $isFromPrimaryMethod")
    }

    /**
     * super is not called, so system back never closes the screen directly. It always goes through
     * the cancel dialog and its button callbacks.
     */
    override fun onBackPressed() {
        Utils().showCancelPaymentDialog(this, PaymentLib.paymentListener!!, this)
    }

    /**
     * Confirming the cancellation closes the screen.
     */
    override fun onPositiveButtonClicked() {
        finish()
    }

    /**
     * Declining the cancellation keeps the user on this screen.
     */
    override fun onNegativeButtonClicked() {

    }

}
