/*
 * Hosts a tabbed screen in which ViewPagerAdapter supplies the pages and TabLayoutMediator keeps
 * the TabLayout in step with the pager. Each tab's label and icon are taken by page position from
 * tabsArray and tabsICON. Both arrays are therefore indexed in parallel with the adapter's pages.
 */
package com.quarilor.umps.paymentlib.views

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quarilor.umps.paymentlib.PaymentLib
import com.quarilor.umps.paymentlib.R
import com.quarilor.umps.paymentlib.databinding.ActivityManagePaymentBinding
import com.quarilor.umps.paymentlib.views.adapters.ViewPagerAdapter

class ManagePaymentActivity : AppCompatActivity() {
    lateinit var binding: ActivityManagePaymentBinding

    private val tabsArray = arrayOf(
        "Bank", "Card",  "E-Wallet"
    )
    private val tabsICON = arrayOf(
        R.drawable.ic_logo_bank_account,
        R.drawable.ic_logo_debit_and_credit_cards
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PaymentLib.setStatusBarColor(this, Color.parseColor("#f2f1f6"))
        }

        binding = ActivityManagePaymentBinding.inflate(layoutInflater)
        val view = binding.root
        // The back icon closes this screen.
        binding.backIcon.setOnClickListener { finish() }
        setContentView(view)
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        val adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
        viewPager.adapter = adapter
        // attach() runs after viewPager.adapter is set; the mediator takes the adapter's item
        // count to build the tabs and calls this lambda once per page.
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabsArray[position]
            tab.setIcon(tabsICON[position])
        }.attach()
    }
}
