/*
 * Shows a help screen that loads FAQs and contact details and lets the user reach support. It
 * builds a HelpSupportViewModel over a PaymentRepository for PaymentLib.env, asks it for FAQs,
 * then observes faqResponse. When a response arrives, the observer fills the RecyclerView with a
 * HelpSupportAdapter and stores mobile and email. Those two fields are shared with the two button
 * listeners, which read them only at click time. A click before any response finds them null and
 * does nothing.
 */
package com.quarilor.umps.paymentlib.views

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.data.PaymentService
import com.quarilor.umps.paymentlib.data.models.Faq
import com.quarilor.umps.paymentlib.data.repository.PaymentRepository
import com.quarilor.umps.paymentlib.data.viewmodel.HelpSupportViewModel
import com.quarilor.umps.paymentlib.data.viewmodel.HelpSupportViewModelFactory
import com.quarilor.umps.paymentlib.databinding.ActivityHelpSupportBinding

class HelpSupportActivity : AppCompatActivity() {
    var binding: ActivityHelpSupportBinding? = null
    lateinit var  helpSupportViewModel: HelpSupportViewModel
    private val TAG = "HelpSupportActivity"
    var faqList: ArrayList<Faq>? = null
    var mobile:String?=null
    var email:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status bar colour is set only on API 23 (M) and above; older devices keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PaymentLib.setStatusBarColor(this, Color.parseColor("#f2f1f6"))
        }
        binding= ActivityHelpSupportBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.backIcon.setOnClickListener(View.OnClickListener { finish() })
        // ViewModelProvider keeps one HelpSupportViewModel per activity across configuration
        // changes, so the factory creates a new one only when none is stored yet.
        helpSupportViewModel = ViewModelProvider(this, HelpSupportViewModelFactory(
            (PaymentRepository(
            PaymentService.getInstance(
                PaymentLib.env
            )
        )))).get(
            HelpSupportViewModel::class.java)
        binding!!.recyclerViewHelpSupport.setHasFixedSize(true)
        binding!!.recyclerViewHelpSupport.layoutManager = LinearLayoutManager(this)
        // The key is passed as it stands to getFaq.
        helpSupportViewModel.getFaq("pymntsdk")
        // LiveData hands its latest value to this observer once the activity is started, so a
        // response that arrives before registration is still delivered; each emission replaces the
        // adapter, and data is asserted non-null.
        helpSupportViewModel.faqResponse.observe(this, Observer {

            faqList = it.data!!.faq as ArrayList<Faq>?
            binding!!.recyclerViewHelpSupport.adapter = HelpSupportAdapter(faqList!!)
            mobile= it.data.mobile
            email = it.data.email
            Log.d(TAG, "onCreate: $mobile")
            Log.d(TAG, "onCreate: $email")
            // Each button hides when its value is null or empty, and the bottom bar hides only
            // when both are; for example, mobile "" with an email set leaves only btnCallUs
            // showing.
            if(mobile.isNullOrEmpty()){
                binding!!.btnWhatsapp.isEnabled = false
                binding!!.btnWhatsapp.visibility = View.GONE
            }
            if(email.isNullOrEmpty()){
                binding!!.btnCallUs.isEnabled = false
                binding!!.btnCallUs.visibility = View.GONE
            }

            if(mobile.isNullOrEmpty()&& email.isNullOrEmpty()){
                binding!!.linearLayoutBottom.visibility = View.GONE
            }
        })

        // Only null is checked here, because an empty mobile already hides this button.
        binding!!.btnWhatsapp.setOnClickListener{
            if(mobile!=null)
            {
                val url = "https://api.whatsapp.com/send?phone=$mobile"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
        }


        binding!!.btnCallUs.setOnClickListener {
            if(email!=null)
            {
                // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:$email")
                startActivity(emailIntent)
            }
        }

    }
}
