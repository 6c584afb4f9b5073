/*
 * Sends a contact message that can name a store. initIds wires the form and an ArrayAdapter over
 * storeNames. initAPI fetches the stores, refills that same list in place and then tells the
 * adapter. sendMessage checks the fields, shows the progress bar and posts the form, and it
 * finishes the screen only when the reply's status is success.
 */
package com.renvovia.dominos.ui.settings.contactus

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.responses.CritiqueInboxResponse
import com.renvovia.dominos.data.db.responses.StoreResponse
import com.renvovia.dominos.data.network.NetworkHandler
import com.renvovia.dominos.databinding.ActivityContactUsBinding
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CommonUtils
import com.renvovia.dominos.utils.NetworkUtils
import com.renvovia.dominos.utils.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Contact form from settings: name, e-mail, phone, address, the store concerned, subject and
 * message, sent to the "contact" endpoint. The store list fills the spinner when the screen opens.
 */
class ContactUsActivity : BaseActivity() {
    private lateinit var binding: ActivityContactUsBinding
    /**
     * The spinner adapter's backing list. It must be changed in place and never replaced, or the
     * adapter would keep showing the old list.
     */
    private val storeNames = ArrayList<String>()

    override fun getResourcesId(): Int = R.layout.activity_contact_us

    override fun hideStatusBar() {
    }

    override fun initIntent() {
    }

    override fun initIds() {
        binding = ActivityContactUsBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.toolbarSetting.tvHeader.text = getString(R.string.contact_us_title)
        binding.toolbarSetting.ivBack.setOnClickListener { finish() }
        binding.selectStoreContactUs.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, storeNames)
        binding.btnContactUs.setOnClickListener { sendMessage() }
    }

    override fun initAPI() {
        // When offline, the store list is not loaded and the spinner stays empty, so sendMessage
        // then sends an empty store name.
        if (!NetworkUtils.isNetworkConnected(this)) {
            return
        }
        NetworkHandler.getApi().getStoreList(AppUtils.getLanguage(), "", "")
            .enqueue(object : Callback<StoreResponse> {
                override fun onResponse(call: Call<StoreResponse>, response: Response<StoreResponse>) {
                    // A reply without a body or without data leaves the current list as it is.
                    val stores = response.body()?.data ?: return
                    storeNames.clear()
                    // Stores without an English title are skipped, so a spinner position need not
                    // match the store's index in the reply.
                    stores.mapNotNullTo(storeNames) { it.storeTitleEn }
                    (binding.selectStoreContactUs.adapter as ArrayAdapter<*>).notifyDataSetChanged()
                }

                override fun onFailure(call: Call<StoreResponse>, t: Throwable) {
                    // A failed load is only logged, and the form still works without a store.
                    t.printStackTrace()
                }
            })
    }

    private fun sendMessage() {
        val name = binding.nameContactUs.text.toString().trim()
        val email = binding.emailContactUs.text.toString().trim()
        val phone = binding.phoneContactUs.text.toString().trim()
        val address = binding.addressFirstName.text.toString().trim()
        val subject = binding.messageSubject.text.toString().trim()
        val message = binding.message.text.toString().trim()
        // With no selection, as when the list is empty, an empty store name is sent.
        val store = binding.selectStoreContactUs.selectedItem?.toString() ?: ""
        // Address is the only text field that may stay empty; the e-mail is checked separately
        // below.
        if (name.isEmpty() || phone.isEmpty() || subject.isEmpty() || message.isEmpty()) {
            ToastUtils.showError(this, getString(R.string.contact_fill_all_fields))
            return
        }
        if (!CommonUtils.isEmailValid(email)) {
            ToastUtils.showError(this, getString(R.string.email_valid))
            return
        }
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showShortMessage(this, getString(R.string.no_network))
            return
        }
        hideKeyboard()
        binding.progressBar.visibility = View.VISIBLE
        NetworkHandler.getApi().addCritiqueInbox(AppUtils.getLanguage(), name, email, phone, address, store, subject, message)
            .enqueue(object : Callback<CritiqueInboxResponse> {
                override fun onResponse(call: Call<CritiqueInboxResponse>, response: Response<CritiqueInboxResponse>) {
                    binding.progressBar.visibility = View.GONE
                    val body = response.body()
                    // Only a body whose status equals success, ignoring case, counts as sent. A
                    // non-2xx reply has no body in Retrofit and falls through to the error branch.
                    if (body != null && body.status.equals("success", true)) {
                        ToastUtils.showShortMessage(this@ContactUsActivity, body.message)
                        finish()
                    } else {
                        // Shows the server's message, or the generic failure text when there is no
                        // body.
                        ToastUtils.showError(this@ContactUsActivity, body?.message ?: getString(R.string.contact_send_failed))
                    }
                }

                override fun onFailure(call: Call<CritiqueInboxResponse>, t: Throwable) {
                    // The progress bar is hidden in both callbacks, so it does not stay up after
                    // either a reply or a failure.
                    binding.progressBar.visibility = View.GONE
                    ToastUtils.showError(this@ContactUsActivity, t.message)
                }
            })
    }
}
