/*
 * Shows and edits the signed-in customer's name, date of birth, contact number and contact type,
 * prefilling them from stored user data and the stored "Customer_Phone" value. A text watcher
 * recolors the save button as fields fill, the date field opens a picker capped at 13 years before
 * today, and tapping save validates the form. When a stored number exists, the entered number must
 * differ from it and goes to an OTP screen first; with no stored number the update goes straight
 * to PersonalInfoPresenter. The presenter answers through the PersonalInfoView callbacks here, and
 * a success is written back to preferences and to the AppUtils.smartech profile.
 */
package com.renvovia.dominos.ui.account.profile;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.UserSignUp;
import com.renvovia.dominos.data.db.responses.CustomerUpdateResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.allcustomview.CustomSpinnerSingleAdapter;
import com.renvovia.dominos.ui.base.BaseFragment;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.cart.codotp.OTPCodVerificationActivity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.KeyboardUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;

import io.branch.referral.util.BranchEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class PersonalInfoFragment extends BaseFragment implements PersonalInfoView {
    private EditText et_firstName, et_lastName, et_mobileNumber, et_oldPass;
    private TextView tv_dateOfBirth, tv_saveUpdate;
    /**
     * Fields shared between getChangeUpdate, which fills them from the form, and callUpdateApi,
     * which sends them; phone is the stored number that the entered one is compared against, and
     * dobDate is the date text in day-month-year order.
     */
    private String dobDate, firstName, lastName, phone, phoneNumber, dob, pass, ext, contactType;
    private Spinner spinnerPersonalContact;
    private PersonalInfoPresenter mPresenter;
    /**
     * OTP sent with the update; it starts empty and is replaced each time callUpdateApi receives a
     * value.
     */
    private String otpForCOD = "";
    private AppDialog appDialog;

    @Override
    protected int getResourcesId() {
        return R.layout.fragment_personal_info;
    }

    @Override
    protected void initBundle() {
        // The presenter is created here, before any view setup, because callUpdateApi and
        // onDestroy both use it without a null check.
        mPresenter = new PersonalInfoPresenter(getContext(), this);
        appDialog = new AppDialog();
        BranchEvent branchEvent = new BranchEvent("Personal Info Fragment");
        branchEvent.logEvent(getActivity());
        // Analytics setup is wrapped so that a failed cast or tracker error is only printed and
        // does not stop the fragment from starting.
        try {
            DominoApplication application = (DominoApplication) this.requireActivity().getApplicationContext();

            Tracker mTracker =  application.getDefaultTracker();
            // Set screen name.
            mTracker.setScreenName("PersonalInfo Fragment");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initIds(View v) {
        // Prefill runs only when user data is stored; otherwise the fields keep their layout
        // defaults and phone stays null.
        if (PrefUtils.getInstance(getContext()).getUserData() != null) {
            String fname = PrefUtils.getInstance(getContext()).getUserData().getFirstname();
            // The phone comes from a separate preference rather than from the user data object,
            // and it becomes the reference for the "must be different" check on save.
            phone = PrefUtils.getInstance(getActivity()).getString("Customer_Phone");
            String lname = PrefUtils.getInstance(getActivity()).getUserData().getLastname();
            String birthdate = PrefUtils.getInstance(getActivity()).getUserData().getDob();
            if (!TextUtils.isEmpty(fname))
                setText(R.id.et_firstName, fname);
            if (!TextUtils.isEmpty(phone)) {
                setText(R.id.et_mobileNumber, phone);
                setText(R.id.tv_mobileNumber, phone);
            }
            if (!TextUtils.isEmpty(lname))
                setText(R.id.et_lastName, lname);
            if (!TextUtils.isEmpty(birthdate)) {
                // dobDate is kept in step with the shown text so that the picker opens on the
                // saved date and the same value is sent on save.
                dobDate = AppUtils.changeDateFormat(birthdate);
                setText(R.id.tv_dateOfBirth, AppUtils.changeDateFormat(birthdate));

            }

        }
        spinnerPersonalContact = (Spinner) findViewById(R.id.spinnerPersonalContact);
        tv_dateOfBirth = (TextView) findViewById(R.id.tv_dateOfBirth);
        tv_saveUpdate = (TextView) findViewById(R.id.tv_saveUpdate);
        et_firstName = (EditText) findViewById(R.id.et_firstName);
        et_lastName = (EditText) findViewById(R.id.et_lastName);
        et_mobileNumber = (EditText) findViewById(R.id.et_mobileNumber);
        et_oldPass = v.findViewById(R.id.et_oldPass);

        // Taps on both views are routed to onClick below.
        setOnClickListener(R.id.tv_dateOfBirth, R.id.tv_saveUpdate);

        // The prefill above runs before these watchers are attached, so it does not recolor the
        // button; the color changes only on the first edit.
        et_firstName.addTextChangedListener(updateChanges);
        et_lastName.addTextChangedListener(updateChanges);
        et_mobileNumber.addTextChangedListener(updateChanges);
        tv_dateOfBirth.addTextChangedListener(updateChanges);

        setContactTypeSpinner();

    }

    // Highlights the save button only when all required fields have text
    private TextWatcher updateChanges = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The checks run from date to mobile number, and any empty field turns the button dark
            // gray; the password field is not watched, so it does not affect the color.
            if (tv_dateOfBirth.getText().toString().length() > 0) {
                if (et_firstName.getText().toString().length() > 0) {
                    if (et_lastName.getText().toString().length() > 0) {
                        if (et_mobileNumber.getText().toString().length() > 0) {
                            tv_saveUpdate.setBackgroundColor(getResources().getColor(R.color.green));
                        } else tv_saveUpdate.setBackgroundColor(getResources().getColor(R.color.dark_gray));
                    } else tv_saveUpdate.setBackgroundColor(getResources().getColor(R.color.dark_gray));
                } else tv_saveUpdate.setBackgroundColor(getResources().getColor(R.color.dark_gray));
            } else tv_saveUpdate.setBackgroundColor(getResources().getColor(R.color.dark_gray));
        }
    };

    /**
     * Opens a date picker for the birth date, starting on the current dobDate if it parses and on
     * today otherwise.
     */
    private void saveDob() {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        // calendar1 becomes the date 13 years before today and caps the picker, so no later birth
        // date can be chosen.
        calendar1.add(Calendar.YEAR, -13);
        if (dobDate != null && !dobDate.equalsIgnoreCase("")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            try {
                // If parsing fails, the exception is printed and the picker simply starts on
                // today.
                Date fromDate = simpleDateFormat.parse(dobDate);
                calendar.setTime(Objects.requireNonNull(fromDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_Alert,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // The picker's month is zero-based, so 1 is added; day 5 with month index 2
                    // gives "5-3-" followed by the year, with no zero padding.
                    setText(R.id.tv_dateOfBirth, dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    dobDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
        datePickerDialog.getCurrentFocus();
        datePickerDialog.setTitle(R.string.date_of_birth_);
        // The dialog buttons only exist once the dialog has been shown, so the colors are applied
        // after show().
        datePickerDialog.show();
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary1));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_dateOfBirth:
                saveDob();
                break;
            case R.id.tv_saveUpdate:
                getChangeUpdate();
                break;
        }
    }

    /**
     * Reads every field, then picks one of four outcomes: a mandatory-field error, a same-number
     * error, the OTP flow for a changed number, or a direct update when no stored number exists.
     */
    private void getChangeUpdate() {
        firstName = getTextFromEditText(R.id.et_firstName);
        lastName = getTextFromEditText(R.id.et_lastName);
        phoneNumber = getTextFromEditText(R.id.et_mobileNumber);
        pass = getTextFromEditText(R.id.et_oldPass);
        dob = dobDate;
        // The extension is read even while it is hidden for the mobile contact type, so any text
        // it holds is still sent.
        ext = getTextFromEditText(R.id.et_ext);
        try {
            // dob uses TextUtils.isEmpty because dobDate stays null until a date is prefilled or
            // picked; the password is mandatory as well.
            if (firstName.equalsIgnoreCase("") || lastName.equalsIgnoreCase("")
                    || phoneNumber.equalsIgnoreCase("") || TextUtils.isEmpty(dob)
                    || pass.equalsIgnoreCase("")) {
                AppDialog.dialogSingle(getActivity(), getResources().getString(R.string.sorry), "All fields are mandatory", false);
            } else if (!TextUtils.isEmpty(phone) && phone.equalsIgnoreCase(phoneNumber)) {
                AppDialog.dialogSingle(getActivity(), getResources().getString(R.string.sorry), "Mobile number should be different.", false);
            } else if (!TextUtils.isEmpty(phone) && !phone.equalsIgnoreCase(phoneNumber)) {
                // The new number is saved under "PhoneUpdate" before verification begins, and the
                // bundle tells the OTP screen where the request came from.
                PrefUtils.getInstance(getContext()).put("PhoneUpdate", phoneNumber);
                Bundle bundle = new Bundle();
                bundle.putString("mobile_number", phoneNumber);
                bundle.putString("from_where", "PersonalInfo");
                bundle.putBoolean("CallApi", true);
                // Passes the SMS-enabled flag from the shared OTP options response to the dialog;
                // the positive button picks WhatsApp and the negative button picks SMS, and both
                // open the verification screen with request code 1012.
                AppDialog.dialogForOtpOptions(getActivity(), AppUtils.otpOptionEnableResponse.getData().getSms_enabled(), new AppDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        bundle.putString("OTP_Type","WhatsApp");
                        NavigationUtils.startNextActivityForResult(getActivity(), bundle, OTPCodVerificationActivity.class, 1012);
                    }
                    @Override
                    public void onNegativeButtonClicked() {
                        bundle.putString("OTP_Type","SMS");
                        NavigationUtils.startNextActivityForResult(getActivity(), bundle, OTPCodVerificationActivity.class, 1012);
                    }
                });

            } else if (PrefUtils.getInstance(getActivity()).getUserData() != null) {
                callUpdateApi(otpForCOD);
            }
        } catch (Exception e) {
            // Any exception raised during validation or dialog setup is printed, and the tap then
            // has no further effect.
            e.printStackTrace();
        }
    }

    /**
     * Public entry point that sends the update with a given OTP; it relies on the fields captured
     * by getChangeUpdate, so that method must run first or null values are sent.
     */
    public void callUpdateApi(String otp) {
        otpForCOD = otp;
        KeyboardUtils.hideSoftInput(requireActivity());
        // The prefix is always sent as "Mr."
        mPresenter.updateCustomerinfo(PrefUtils.getInstance(getContext()).getUserData().getCustomer_id(), "Mr.", firstName, lastName, dob, ext, contactType, phoneNumber, pass, otpForCOD);
    }

    @Override
    public void showPersonalResponse(CustomerUpdateResponse customerUpdateResponse) {
        // A status of "success", in any case, copies the server's values into the stored user
        // object; any other status shows the server message, if there is one.
        if (customerUpdateResponse.getStatus().equalsIgnoreCase("success")) {
            UserSignUp userData = PrefUtils.getInstance(getActivity()).getUserData();
            userData.setFirstname(customerUpdateResponse.getData().getFirstname());
            userData.setLastname(customerUpdateResponse.getData().getLastname());
            userData.setDob(customerUpdateResponse.getData().getDob());
            Log.e("dob", customerUpdateResponse.getData().getDob() + "123");
            userData.setPrefix(customerUpdateResponse.getData().getPrefix());
            userData.setContactNumber(customerUpdateResponse.getData().getContactNumber());
            userData.setContactType(customerUpdateResponse.getData().getContactType());
            userData.setContactExt(customerUpdateResponse.getData().getContactExt());
            // The updated object and the new contact number are both saved, so the next prefill
            // and the next "must be different" check use the server's values.
            PrefUtils.getInstance(getActivity()).put(userData);
            PrefUtils.getInstance(getActivity()).put("Customer_Phone", customerUpdateResponse.getData().getContactNumber());
                // The birth date is converted from day-month-year to year-month-day for the
                // analytics profile, and at 255 it is cut to its first 10 characters, the length
                // of a yyyy-MM-dd date.
                String smartechDob = AppUtils.changeDateFormat(customerUpdateResponse.getData().getDob(),"dd-MM-yyyy","yyyy-MM-dd");
                // The analytics identity is cleared and then set to the new contact number before
                // the profile update and events are sent, so they attach to that number.
                AppUtils.smartech.clearUserIdentity();
                AppUtils.smartech.setUserIdentity(customerUpdateResponse.getData().getContactNumber());
                HashMap<String, Object> info = new HashMap<>();
                info.put("CUSTOMER_ID", PrefUtils.getInstance(requireContext().getApplicationContext()).getUserData().getCustomer_id());
                info.put("FIRST_NAME",customerUpdateResponse.getData().getFirstname());
                info.put("LAST_NAME",customerUpdateResponse.getData().getLastname());
                info.put("EMAIL",customerUpdateResponse.getData().getEmail());
                info.put("DOB",smartechDob.substring(0,10));
                AppUtils.smartech.trackEvent("client_update", info);
                AppUtils.smartech.updateUserProfile(info);
                // This event always records a phone change and no password change, whichever
                // fields were actually edited.
                HashMap<String, Object> info1 = new HashMap<>();
                info1.put("change_password","No");
                info1.put("change_phone_number","Yes");
                String event = "Manage Account Screen";
                AppUtils.smartech.trackEvent(event, info1);

            AppDialog.dialogSingleFinish(getActivity(),getResources().getString(R.string.success), customerUpdateResponse.getMessage(),false);
        } else if (customerUpdateResponse.getMessage() != null) {
            AppDialog.dialogSingle(getActivity(), getResources().getString(R.string.sorry), customerUpdateResponse.getMessage(), false);
        }
    }

    @Override
    public void showErrorResponse(BaseResponse baseResponse) {
        ToastUtils.showError(getActivity(), baseResponse.getMessage());
        AppDialog.dialogSingle(getActivity(), getResources().getString(R.string.sorry), baseResponse.getMessage(), false);
    }

    @Override
    public void showLoader() {
        showLoading();
    }

    @Override
    public void hideLoader() {
        hideLoading();
    }

    @Override
    public void networkError(String msg) {
        ToastUtils.showError(getContext(), msg);
    }

    @Override
    public void internetNotConnected(String msg) {
        ToastUtils.showShortMessage(getContext(), msg);
    }

    @Override
    public void onDestroy() {
        // The presenter's listener is dropped before the fragment is destroyed, so its null checks
        // stop later network callbacks from reaching this fragment.
        mPresenter.onDestroyListener();
        super.onDestroy();
    }

    /**
     * Fills the contact type spinner with the mobile, home and office labels, and maps each
     * position to the code sent as contactType.
     */
    private void setContactTypeSpinner() {
        hideVisibility(R.id.et_ext);
        ArrayList<String> typeList;
        typeList = new ArrayList<>();
        typeList.add(getResources().getString(R.string.mobile));
        typeList.add(getResources().getString(R.string.home));
        typeList.add(getResources().getString(R.string.office));
        CustomSpinnerSingleAdapter adapter = new CustomSpinnerSingleAdapter(requireActivity(), typeList);
        spinnerPersonalContact.setAdapter(adapter);
        // The default "m" matches position 0 and the hidden extension field, so contactType has a
        // value even before any selection callback runs.
        contactType = "m";
        spinnerPersonalContact.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 sends "m" and hides the extension, position 1 sends "h", and any
                // other position sends "o"; the last two show the extension field.
                if (position == 0) {
                    contactType = "m";
                    hideVisibility(R.id.et_ext);
                } else if (position == 1) {
                    contactType = "h";
                    showVisibility(R.id.et_ext);
                } else {
                    contactType = "o";
                    showVisibility(R.id.et_ext);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
}
