/*
 * Shows a fixed company history text; it makes no requests, so the other lifecycle hooks are left
 * empty.
 */
package com.renvovia.dominos.ui.settings.companyhistroy

import android.view.ViewGroup
import com.renvovia.dominos.R
import com.renvovia.dominos.databinding.ActivityCompanyBinding
import com.renvovia.dominos.ui.base.BaseActivity

/**
 * The company history page from settings: a picture and the history text.
 */
class CompanyActivity : BaseActivity() {
    private lateinit var binding: ActivityCompanyBinding

    override fun getResourcesId(): Int = R.layout.activity_company

    override fun hideStatusBar() {
    }

    override fun initIntent() {
    }

    override fun initIds() {
        // Binds to the first child of the content frame, so the layout from getResourcesId must be
        // set before initIds runs.
        binding = ActivityCompanyBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.tvHistory.setText(R.string.company_history_text)
    }

    override fun initAPI() {
    }
}
