/*
 * Runs the OTP step of sign-up. The user details arrive as intent extras, and the screen shows the
 * mobile number, which can be edited to request a new OTP. Six single-character boxes move focus
 * on their own, and a 120-second countdown gates the resend button. On verify, the six boxes are
 * joined and sent with the stored details to OtpPresenter.signUpApi, whose results come back
 * through the OtpView callbacks. A successful sign-up saves the customer to PrefUtils and picks
 * the next screen from from_where. The fields mobileNumber, timer and countClick are shared across
 * the handlers.
 */
package com.renvovia.dominos.ui.account.otpverify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.OTPResponse;
import com.renvovia.dominos.data.db.responses.SignUpResponse;
import com.renvovia.dominos.data.db.responses.SignupErrorResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.account.auth.SignUpActivity;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.cart.CartActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OtpVerificationActivity extends BaseActivity implements OtpView {

    /**
     * The single running countdown. initAPI and getOTPResponse replace it, and getOTPResponse and
     * onDestroy cancel the old one first, so only one timer writes to tvTime.
     */
    private CountDownTimer timer;
    private EditText otp_edit_box1, otp_edit_box2, otp_edit_box3, otp_edit_box4, otp_edit_box5, otp_edit_box6;
    /**
     * Holds the digits without a prefix. The 62 prefix is added only when requesting an OTP, and
     * signUpApi receives this bare value.
     */
    private String mobileNumber = "";
    private EditText editText;
    private TextView tvTime;
    private String email = "";
    private String fName = "";
    private String lName = "";
    private String password = "";
    private String cpassword = "";
    /**
     * Bundle.getString returns null for a missing key, so these defaults are overwritten with null
     * whenever an extra is absent from a non-null bundle.
     */
    private String dob = "";
    /**
     * Picks the screen after a successful sign-up in navigatorToHome. A null value leads to the
     * home screen.
     */
    private String
            from_where = "";

    /**
     * Counts the resend taps that were accepted. It is never reset, so the limit applies for the
     * life of this activity instance.
     */
    private int countClick = 0;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_otp_verification;
    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void initIntent() {
        setText(R.id.tv_header, getString(R.string.signup));


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobileNumber = bundle.getString("mobile_number");
            email = bundle.getString("pass_email");
            fName = bundle.getString("first_name");
            lName = bundle.getString("last_name");
            password = bundle.getString("password");
            cpassword = bundle.getString("cpassword");
            dob = bundle.getString("dob");
            from_where = bundle.getString("from_where");
        }
        // The editor action, resendOTP and verifyOTP handlers all call this presenter, and
        // onDestroy releases its listener.
        mPresenter = new OtpPresenter(this, this);
    }

    private OtpPresenter mPresenter;

    @Override
    protected void initIds() {
        // The label shows "+62 " with a plus sign and a space, while requests use "62" glued
        // straight onto the digits.
        setText(R.id.tvMobileNumber, "+62 " + mobileNumber);
        setTextOnEditText(R.id.etMobileNumber, mobileNumber);
        editText = (EditText) findViewById(R.id.etMobileNumber);
        // Only the IME Done action is handled and consumed with true. Any other action returns
        // false so the default editor behaviour still runs.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!editText.getText().toString().equalsIgnoreCase("")) {
                        mobileNumber = editText.getText().toString();
                        // Only length is checked. For example, "81234567" (8 characters) gets the
                        // validation toast, and "812345678" (9) is accepted.
                        if (mobileNumber.length() < 9) {
                            ToastUtils.showShortMessage(OtpVerificationActivity.this, R.string.mobile_valid);
                        } else {
                            setText(R.id.tvMobileNumber, "+62 " + mobileNumber);
                            // This swaps back to the read-only label before asking for an OTP, so
                            // the displayed number matches the one just requested.
                            hideVisibility(R.id.etMobileNumber);
                            showVisibility(R.id.tvMobileNumber);
                            hideKeyboard();
                            mPresenter.getOTPNumber(email, "62" + mobileNumber);
                        }
                    } else {
                        ToastUtils.showShortMessage(OtpVerificationActivity.this, "Please enter mobile number");
                    }
                    return true;
                }
                return false;
            }
        });
        tvTime = findViewById(R.id.tvTime);
        otp_edit_box1 = findViewById(R.id.otp_edit_box1);
        otp_edit_box2 = findViewById(R.id.otp_edit_box2);
        otp_edit_box3 = findViewById(R.id.otp_edit_box3);
        otp_edit_box4 = findViewById(R.id.otp_edit_box4);
        otp_edit_box5 = findViewById(R.id.otp_edit_box5);
        otp_edit_box6 = findViewById(R.id.otp_edit_box6);

        EditText[] edit = {otp_edit_box1, otp_edit_box2, otp_edit_box3, otp_edit_box4, otp_edit_box5, otp_edit_box6};

        // Each box gets its own watcher holding that box, so afterTextChanged can tell from the
        // view id which box changed.
        otp_edit_box1.addTextChangedListener(new GenericTextWatcher(otp_edit_box1, edit));
        otp_edit_box2.addTextChangedListener(new GenericTextWatcher(otp_edit_box2, edit));
        otp_edit_box3.addTextChangedListener(new GenericTextWatcher(otp_edit_box3, edit));
        otp_edit_box4.addTextChangedListener(new GenericTextWatcher(otp_edit_box4, edit));
        otp_edit_box5.addTextChangedListener(new GenericTextWatcher(otp_edit_box5, edit));
        otp_edit_box6.addTextChangedListener(new GenericTextWatcher(otp_edit_box6, edit));
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void initAPI() {
        // A one-element array lets the anonymous timer change the count, since a captured local
        // must be effectively final.
        final int[] counter = {120};
        // The timer runs 120000 ms with 1000 ms ticks. The first tick shows "Resend in 120 secs"
        // and each later tick shows one less. onFinish writes exactly "Resend", the text resendOTP
        // looks for.
        timer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvTime.setText("Resend in " + String.format("%d secs", counter[0]));
                counter[0]--;
            }

            @Override
            public void onFinish() {
                tvTime.setText("Resend");
            }
        }.start();
    }

    /**
     * Shows the editable field in place of the label. The new number takes effect only when the
     * user presses Done in the field.
     */
    public void editNumber(View view) {
        showVisibility(R.id.etMobileNumber);
        hideVisibility(R.id.tvMobileNumber);
        editText.requestFocus();
    }


    public void resendOTP(View view) {
        String text = ((TextView) findViewById(R.id.tvTime)).getText().toString();
        // The button works only after the countdown has finished, because during it the label
        // reads "Resend in N secs" and fails this comparison.
        if (text.equalsIgnoreCase("Resend")) {
            // Values 0 through 5 pass, so six resends are allowed. On the seventh tap countClick
            // is 6 and the limit toast appears.
            if (countClick <= 5) {
                mPresenter.getOTPNumber(email, "62" + mobileNumber);
                countClick++;
            } else {
                ToastUtils.showShortMessage(this, "Your OTP limits exceeds");
            }
        }
    }

    public void verifyOTP(View view) {
        String val1 = getTextFromEditText(R.id.otp_edit_box1);
        String val2 = getTextFromEditText(R.id.otp_edit_box2);
        String val3 = getTextFromEditText(R.id.otp_edit_box3);
        String val4 = getTextFromEditText(R.id.otp_edit_box4);
        String val5 = getTextFromEditText(R.id.otp_edit_box5);
        String val6 = getTextFromEditText(R.id.otp_edit_box6);

        // Empty boxes add nothing to the joined string. For example, filling boxes 1 to 4 gives a
        // 4-character string, which takes the "valid OTP" branch below.
        String finalOtp = val1 + val2 + val3 + val4 + val5 + val6;
        if (finalOtp.isEmpty()) {
            ToastUtils.showError(OtpVerificationActivity.this, "Please enter OTP");
        } else if (finalOtp.length() < 6) {
            ToastUtils.showError(OtpVerificationActivity.this, "Please enter valid OTP");
        } else {
            // Both flag arguments are sent as "No", together with an empty string and "m". Here
            // mobileNumber goes without the 62 prefix used for OTP requests.
            String flag = "No";
            mPresenter.signUpApi(email, fName, lName, mobileNumber, flag, flag, "", password, cpassword,
                    "m", dob, finalOtp);
        }
    }


    /**
     * Moves focus forward when a box reaches exactly one character and back when a box becomes
     * empty. The first box never steps back and the last never steps forward.
     */
    private class GenericTextWatcher implements TextWatcher {

        private final EditText[] editText;
        private View view;

        //Constructor
        public GenericTextWatcher(View view, EditText[] editText) {
            this.editText = editText;
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {
                case R.id.otp_edit_box1:
                    if (text.length() == 1) {
                        otp_edit_box2.requestFocus();
                    }
                    break;
                case R.id.otp_edit_box2:
                    if (text.length() == 1) {
                        otp_edit_box3.requestFocus();
                    } else if (text.length() == 0) {
                        otp_edit_box1.requestFocus();
                    }
                    break;
                case R.id.otp_edit_box3:
                    if (text.length() == 1) {
                        otp_edit_box4.requestFocus();
                    } else if (text.length() == 0) {
                        otp_edit_box2.requestFocus();
                    }
                    break;
                case R.id.otp_edit_box4:
                    if (text.length() == 1) {
                        otp_edit_box5.requestFocus();
                    } else if (text.length() == 0) {
                        otp_edit_box3.requestFocus();
                    }
                    break;
                case R.id.otp_edit_box5:
                    if (text.length() == 1) {
                        otp_edit_box6.requestFocus();
                    } else if (text.length() == 0) {
                        otp_edit_box4.requestFocus();
                    }
                    break;
                case R.id.otp_edit_box6:
                    // This is the last box, so it can only step back, to box 5, once it is
                    // cleared.
                    if (text.length() == 0) {
                        otp_edit_box5.requestFocus();
                    }
                    break;
            }
        }
    }

    /**
     * Each successful OTP request restarts the full 120-second wait. The old timer is cancelled
     * and a new counter array is made, so the display starts again from 120 and not from the old
     * value. The response body itself is not read.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void getOTPResponse(OTPResponse response) {
        final int[] counter = {120};
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvTime.setText("Resend in " + String.format("%d secs", counter[0]));
                counter[0]--;
            }

            @Override
            public void onFinish() {
                tvTime.setText("Resend");
            }
        }.start();
    }

    @Override
    public void getOTPErrorResponse(BaseResponse response) {
        AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), true);
    }

    @Override
    public void signUpResponse(SignUpResponse response) {
        // Nothing happens unless the status equals "success", ignoring case, and the message is
        // non-null. A success with a null message shows no dialog and does not navigate.
        if (response.getStatus().equalsIgnoreCase("success")) {
            if (response.getMessage() != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("client_id", response.getData().getCustomer_id());
                map.put("email", response.getData().getEmail());
                map.put("User Email", response.getData().getEmail());
                map.put("First Name", response.getData().getFirstname());
                map.put("Last Name", response.getData().getLastname());
                map.put("Mobile No", response.getData().getContactNumber());
                map.put("Name", response.getData().getFirstname());
                map.put("success", response.getStatus());

                if (response.getStatus().equalsIgnoreCase("success")) {
                    // Navigation happens only from the dialog's positive button, so the stored
                    // login and the screen change wait for the user to tap OK.
                    AppDialog.dialogSingle(OtpVerificationActivity.this, getString(R.string.success),
                            getString(R.string.account_activated), getString(R.string.ok), false,
                            new AppDialog.OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    navigatorToHome(response);
                                }

                                @Override
                                public void onNegativeButtonClicked() {

                                }
                            });
                }
                else {
                    ToastUtils.showError(this, response.getMessage());
                }

            }
        }
    }

    public void navigatorToHome(SignUpResponse response) {
        // The whole data object and selected fields are saved, and the user is marked logged in
        // before routing.
        PrefUtils.getInstance(this).put(response.getData());
        PrefUtils.getInstance(this).put("Customer_Email", response.getData().getEmail());
        PrefUtils.getInstance(this).put("Customer_ID", response.getData().getCustomer_id());
        response.getData().getFirstname();
        response.getData().getLastname();
        PrefUtils.getInstance(this).put("customer_name", response.getData().getFirstname());
        PrefUtils.getInstance(this).put("Customer_Phone", response.getData().getContactNumber());
        PrefUtils.getInstance(this).putUserLogin(true);
        Map<String, Object> map = new HashMap<>();
        map.put("client_id", response.getData().getEmail());
        map.put("email", response.getData().getEmail());
        map.put("First Name", response.getData().getFirstname());
        map.put("Last Name", response.getData().getLastname());
        map.put("Mobile No", response.getData().getContactNumber());
        map.put("Name", response.getData().getFirstname() + " " + response.getData().getLastname());
        map.put("User Email", response.getData().getEmail());
        // "from_cart" and "from_promo" close SignUpActivity's static instance and this activity,
        // and return result 444 with login_successful set to true. "from_menu" opens the cart with
        // the back stack cleared, and null opens the home screen the same way. Any other non-null
        // value leaves the user on this screen.
        if (from_where != null) {
            if (from_where.equalsIgnoreCase("from_cart")) {
                SignUpActivity.signUpActivity.finish();
                Intent intent = new Intent();
                intent.putExtra("login_successful", true);
                setResult(444, intent);
                finish();
            } else if (from_where.equalsIgnoreCase("from_menu")) {
                NavigationUtils.startNextActivityAndClearBackStack(this, CartActivity.class);
            }
            if (from_where.equalsIgnoreCase("from_promo")) {
                SignUpActivity.signUpActivity.finish();
                Intent intent = new Intent();
                intent.putExtra("login_successful", true);
                setResult(444, intent);
                finish();
            }
        } else {
            NavigationUtils.startNextActivityAndClearBackStack(this, NewHomeActivity.class);
        }
    }


    @Override
    public void signUpErrorResponse(SignupErrorResponse response) {
        // Messages are chosen in this order. A "success" status shows the message. Otherwise
        // non-null data shows the first password error, but only if that list is non-empty.
        // Otherwise the response message is shown, or the generic error text if the message is
        // null.
        if (response.getStatus().equalsIgnoreCase("success")) {
            AppDialog.dialogSingle(OtpVerificationActivity.this, getString(R.string.sorry), response.getMessage(), true);
        } else {
            if (response.getData() != null) {
                if (response.getData().getPassword().size() > 0)
                    AppDialog.dialogSingle(OtpVerificationActivity.this, getString(R.string.sorry), (String) response.getData().getPassword().get(0), true);
            } else {
                if (response.getMessage() != null) {
                    AppDialog.dialogSingle(OtpVerificationActivity.this, getString(R.string.sorry), response.getMessage(), true);
                } else {
                    AppDialog.dialogSingle(OtpVerificationActivity.this, getString(R.string.sorry), getString(R.string.some_error), true);
                }
            }
        }
    }

    @Override
    public void signUpErrorAPI(Exception response) {
        // The stack trace goes to the log, and the user sees only the generic error text.
        response.printStackTrace();
        AppDialog.dialogSingle(OtpVerificationActivity.this, getString(R.string.sorry), getString(R.string.some_error), true);
    }

    @Override
    public void errorAPI(Exception ex) {
        AppDialog.dialogSingle(OtpVerificationActivity.this, getString(R.string.sorry), getString(R.string.some_error), true);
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
    public void networkError(String message) {
        ToastUtils.showError(this, message);
    }

    @Override
    public void internetNotConnected(String message) {
        ToastUtils.showShortMessage(this, message);
    }

    @Override
    protected void onDestroy() {
        // The presenter listener is released and the timer cancelled, so no later callbacks or
        // ticks touch this destroyed activity's views.
        mPresenter.onDestroyListener();
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
