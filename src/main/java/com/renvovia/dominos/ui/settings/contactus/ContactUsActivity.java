package com.renvovia.dominos.ui.settings.contactus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.StoreModel;
import com.renvovia.dominos.data.db.responses.CritiqueInboxResponse;
import com.renvovia.dominos.data.db.responses.StoreResponse;
import com.renvovia.dominos.databinding.ActivityContactUsBinding;
import com.renvovia.dominos.ui.allcustomview.CustomSpinnerSingleAdapter;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.KeyboardUtils;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Contact form: name, email, phone, address, the store concerned, subject and message, sent to
 * POST contact. Every field is required and the email must be valid.
 */
public class ContactUsActivity extends AppCompatActivity implements ContactUsView {

    private ActivityContactUsBinding binding;
    private ContactUsPresenter mPresenter;
    private final ArrayList<String> storeNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarSetting.tvHeader.setText(R.string.contact_us);
        binding.toolbarSetting.ivBack.setOnClickListener(v -> finish());
        binding.progressBar.setVisibility(View.GONE);
        binding.btnContactUs.setOnClickListener(v -> submit());

        mPresenter = new ContactUsPresenter(this, this);
        mPresenter.getStoreList();
    }

    private void submit() {
        KeyboardUtils.hideSoftInput(this);
        String name = text(binding.nameContactUs.getText());
        String email = text(binding.emailContactUs.getText());
        String phone = text(binding.phoneContactUs.getText());
        String address = text(binding.addressFirstName.getText());
        String subject = text(binding.messageSubject.getText());
        String message = text(binding.message.getText());
        Object store = binding.selectStoreContactUs.getSelectedItem();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(address) || TextUtils.isEmpty(subject) || TextUtils.isEmpty(message)) {
            ToastUtils.showError(this, getString(R.string.field_cannot_be_empty));
        } else if (!CommonUtils.isEmailValid(email)) {
            ToastUtils.showError(this, getString(R.string.email_valid));
        } else if (store == null) {
            ToastUtils.showError(this, getString(R.string.please_select_store));
        } else {
            mPresenter.sendMessage(name, email, phone, address, store.toString(), subject, message);
        }
    }

    private static String text(CharSequence value) {
        return value == null ? "" : value.toString().trim();
    }

    @Override
    public void storeListResponse(StoreResponse response) {
        storeNames.clear();
        if (response.getData() != null) {
            for (StoreModel store : response.getData()) {
                storeNames.add(store.getStoreTitleEn());
            }
        }
        binding.selectStoreContactUs.setAdapter(new CustomSpinnerSingleAdapter(this, storeNames));
    }

    @Override
    public void contactResponse(CritiqueInboxResponse response) {
        AppDialog.dialogSingle(this, getString(R.string.success), response.getMessage(), true);
        binding.messageSubject.setText("");
        binding.message.setText("");
    }

    @Override
    public void showLoader() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void networkError(String msg) {
        ToastUtils.showError(this, msg);
    }

    @Override
    public void internetNotConnected(String msg) {
        ToastUtils.showShortMessage(this, msg);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroyListener();
        super.onDestroy();
    }
}
