/*
 * Takes payment for an order that has already been placed, using PaymentLib, and then confirms the
 * result with the backend. initIntent loads the request model, the placed order and the remarks
 * from the extras. initIds fills in the customer contact fields and schedules SDK setup, and
 * payment starts only from the SDK's init success callback. After a successful payment the cart
 * state is cleared and the presenter fetches the order status, which comes back through
 * orderStatusSuccess or orderStatusError. Any SDK failure shows the error code and closes the
 * screen.
 */
package com.renvovia.dominos.ui.cart.quarilor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.PaymentListener
import com.quarilor.umps.paymentlib.data.models.PaymentMethodType
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.model.PlaceOrderModel
import com.renvovia.dominos.data.db.model.PlaceOrderRequestModel
import com.renvovia.dominos.data.db.responses.PlaceOrderStatusResponse
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.base.BaseResponse
import com.renvovia.dominos.ui.thankyou.ThankYouActivity
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.NavigationUtils
import com.renvovia.dominos.utils.ToastUtils

class QuarilorPaymentActivity : BaseActivity(), QuarilorView {

    var pmt: PaymentMethodType? = null
    var pod: PlaceOrderModel? = null
    private var quarilorMerchantName = "dominos"
    var por: PlaceOrderRequestModel? = null
    var remark: String? = ""
    var email: String = ""
    var quarilorPresenter: QuarilorPresenter? = null
    var firstName: String = ""
    var lastName: String = ""
    var phone: String = ""
    var countryCode: String = "+62"
    var deeplinkCallback: String = ""

    override fun getResourcesId(): Int {
        return R.layout.activity_new_quarilor_payment
    }

    /**
     * Extra keys map as follows: "name" is the request model, "detail" is the placed order and
     * "remarks" is the payment note. initIds and startPayment dereference por and pod with !!, so
     * both extras must be present.
     */
    override fun initIntent() {
        intent?.extras?.let { bundle ->
            por = bundle.getParcelable("name")
            pod = bundle.getParcelable("detail")
            remark = bundle.getString("remarks")
        }
    }


    override fun initIds() {
        quarilorPresenter = QuarilorPresenter(this, this)

        // Each preference lookup passes the request's value, or another preference, as the second
        // argument to PrefUtils for that key. por must already be set by initIntent, or this line
        // throws.
        email = PrefUtils.getInstance(this).getString("Customer_Email", por!!.email)
        firstName = PrefUtils.getInstance(this).getString("customer_name", por!!.firstname)
        lastName = por!!.lastname
        phone = PrefUtils.getInstance(this).getString("Customer_Phone", PrefUtils.getInstance(this).getString("order_number"))
        deeplinkCallback = "intent://taraapp.page.link/rtp"


        // SDK setup is posted to the main looper with a 100 ms delay instead of running inline, so
        // it happens after initIds has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            initQuarilor()
        }, 100L)
    }

    private fun initQuarilor() {

        // SDK language: "en" for English, "in" for Indonesian
        var language = if (AppUtils.getLanguage() == "eng") {
            "en"
        } else {
            "in"
        }

        // startPayment is reachable only through this listener's success callback. If init fails,
        // no payment is attempted.
        PaymentLib.initQuariLorSDK(
            app_Id =  "YOUR_QUARILOR_APP_ID",
            userId = "YOUR_QUARILOR_USER_ID",
            merchant_pass = "YOUR_QUARILOR_MERCHANT_PASSWORD",
            merchant_name = quarilorMerchantName,
            salt_key = "",
            packagename = "com.renvovia.dominos",
            environment = "prod",
            default_language = language,
            context = this,
            activity = this,
            object : PaymentListener {
                override fun onResultSuccess(
                    errorCode: String?,
                    message: String?,
                    data: String?
                ) {
                    Log.d("Quarilor SDK Success", "$errorCode : $message : $data")
                    startPayment()
                }

                override fun onResultFailure(
                    errorCode: String?,
                    message: String?,
                    data: String?,
                    errorMessage: String?
                ) {
                    Log.d("Quarilor Sdk Failure", "$errorCode : $message : $data")
                    // The raw SDK error code is shown, and finish returns the user to the previous
                    // screen.
                    ToastUtils.showError(this@QuarilorPaymentActivity, errorCode)
                    finish()
                }

            }
        )
    }

    /**
     * The transaction id is pod's order_id, the same id later passed to getOrderStatus. The SDK
     * payment and the backend status lookup therefore refer to one order.
     */
    private fun startPayment() {
        PaymentLib.startPayment(
            context = this,
            transactionId = pod!!.order_id,
            paymentAmount = por!!.totalAmount.toDouble(),
            note = remark!!,
            emailId = email,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phone,
            countryCode = countryCode,
            deeplinkCallback = deeplinkCallback,
            paymentMethodType = pmt,
            listener = object : PaymentListener {
                override fun onResultFailure(
                    errorCode: String?,
                    message: String?,
                    additionalData: String?,
                    errorMessage: String?
                ) {
                    Log.d("Quarilor Failure Payment", "$errorCode : $message : $additionalData")
                    ToastUtils.showError(this@QuarilorPaymentActivity, errorCode)
                    finish()
                }

                override fun onResultSuccess(
                    errorCode: String?,
                    message: String?,
                    data: String?
                ) {
                    Log.d("Quarilor Success Payment", "$errorCode : $message : $data")
                    // The cart and sample quantity are cleared as soon as the SDK reports success,
                    // before the backend status is known. The cart stays empty even if the status
                    // later comes back as failed.
                    AppUtils.cartList.clear()
                    AppUtils.sambleQty = 0
                    quarilorPresenter!!.getOrderStatus(pod!!.order_id)
                }

            }
        )
    }

    /**
     * The comparison ignores case, so "SUCCESS" and "Success" both take this branch.
     */
    override fun orderStatusSuccess(response: PlaceOrderStatusResponse) {
        if (response.order_status.equals("success", ignoreCase = true)) {
            AppUtils.cartList.clear()
            AppUtils.sambleQty = 0
            // Only this branch also resets affillation. The back stack is cleared so that pressing
            // Back cannot return to the payment screen.
            AppUtils.affillation =""
            NavigationUtils.startNextActivityAndClearBackStack(this, ThankYouActivity::class.java)
        } else if (response.order_status.equals("pending", ignoreCase = true)) {
            // For "pending", the status is requested again right away with the same order id. This
            // repeats until a different status arrives or the presenter reports an error.
            quarilorPresenter?.getOrderStatus(pod!!.order_id)
        } else {
            // Any other status shows the server's message in a dialog. Only the OK button closes
            // the screen.
            AppDialog.dialogSingle(
                this@QuarilorPaymentActivity,
                "" + getString(R.string.sorry),
                response.message,
                getString(R.string.ok),
                false,
                object : AppDialog.OnDialogButtonClickListener {
                    override fun onPositiveButtonClicked() {
                        finish()
                    }

                    override fun onNegativeButtonClicked() {
                    }
                }
            )
        }
    }

    /**
     * A failed status request shows the same dialog as a rejected order, using the error
     * response's message.
     */
    override fun orderStatusError(response: BaseResponse) {
        AppDialog.dialogSingle(
            this@QuarilorPaymentActivity,
            "" + getString(R.string.sorry),
            response.message,
            getString(R.string.ok),
            false,
            object : AppDialog.OnDialogButtonClickListener {
                override fun onPositiveButtonClicked() {
                    finish()
                }

                override fun onNegativeButtonClicked() {
                }
            }
        )
    }

    /**
     * The base activity's hooks for the loader and the network messages are left empty, so no
     * spinner or connectivity message appears on this screen.
     */
    override fun hideStatusBar() {
    }

    override fun initAPI() {
    }

    override fun networkError(message: String) {
    }

    override fun internetNotConnected(message: String) {
    }

    override fun showLoader() {
    }

    override fun hideLoader() {
    }
}
