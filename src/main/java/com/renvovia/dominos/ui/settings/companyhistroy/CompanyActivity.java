package com.renvovia.dominos.ui.settings.companyhistroy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvovia.dominos.R;
import com.renvovia.dominos.databinding.ActivityCompanyBinding;
import com.renvovia.dominos.utils.CommonUtils;

import io.branch.referral.util.BranchEvent;

/**
 * Company history: a picture and the history text, both from the app's resources.
 */
public class CompanyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompanyBinding binding = ActivityCompanyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new BranchEvent("Company History Activity").logEvent(this);
        binding.ivHistoryImage.setImageResource(R.drawable.company_history);
        binding.tvHistory.setText(CommonUtils.fromHtml(getString(R.string.company_history_text)));
    }
}
