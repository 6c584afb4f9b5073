/*
 * Screen for the forgot-password flow that checks a six-digit OTP typed into six single-character
 * boxes, then opens the password reset screen. It reads an email and an encrypted value from the
 * launching intent. It starts a two-minute countdown that gates resending, and gives each box a
 * text watcher so focus moves forward on input and back on deletion. Verifying and resending both
 * show a shared loading dialog and run an async Retrofit call, and every outcome dismisses the
 * dialog through hideProgressBar. The countdown is cancelled in onDestroy.
 */
package com.renvovia.dominos.ui.account.otpverify;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.OTPVerifyResponse;
import com.renvovia.dominos.data.db.responses.OTPResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.ui.account.auth.ResetPasswordActivity;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassOtpVerifyActivity extends AppCompatActivity {
    private TextView tvHeader, tvTime;
    private ImageView ivBack;
    /**
     * Kept as fields so verifyOTP can join their text and the text watcher can move focus between
     * them.
     */
    private EditText otp_edit_box1, otp_edit_box2, otp_edit_box3,
            otp_edit_box4, otp_edit_box5, otp_edit_box6;
    /**
     * Created only when verifyOTP or resendOTP runs, so it is null before then; hideProgressBar
     * checks for that.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Filled from intent extras in onCreate, and both stay null if the activity starts without
     * extras. email is sent with both API calls and handed on to the reset screen.
     */
    private String encryptValue, email;
    /**
     * Counts only successful resends; rejected or failed requests leave it unchanged. Once it
     * reaches 5, resendOTP refuses further requests.
     */
    private int countClick=0;

    /**
     * Set by the countdown. While it is false, resendOTP returns without doing anything, so
     * resending is possible only after the two minutes run out.
     */
    private boolean isTimerEnded = false;

    private CountDownTimer myCountdown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass_otp_verify);


        tvHeader = findViewById(R.id.tv_header);
        ivBack = findViewById(R.id.iv_back);

        tvTime = findViewById(R.id.tvTime);

        otp_edit_box1 = (EditText) findViewById(R.id.otp_edit_box1);
        otp_edit_box2 = (EditText) findViewById(R.id.otp_edit_box2);
        otp_edit_box3 = (EditText) findViewById(R.id.otp_edit_box3);
        otp_edit_box4 = (EditText) findViewById(R.id.otp_edit_box4);
        otp_edit_box5 = (EditText) findViewById(R.id.otp_edit_box5);
        otp_edit_box6 = (EditText) findViewById(R.id.otp_edit_box6);


        // Each watcher gets its own box as view, so afterTextChanged can tell which box changed.
        EditText[] edit = {otp_edit_box1, otp_edit_box2, otp_edit_box3, otp_edit_box4, otp_edit_box5, otp_edit_box6};

        otp_edit_box1.addTextChangedListener(new GenericTextWatcher(otp_edit_box1, edit));
        otp_edit_box2.addTextChangedListener(new GenericTextWatcher(otp_edit_box2, edit));
        otp_edit_box3.addTextChangedListener(new GenericTextWatcher(otp_edit_box3, edit));
        otp_edit_box4.addTextChangedListener(new GenericTextWatcher(otp_edit_box4, edit));
        otp_edit_box5.addTextChangedListener(new GenericTextWatcher(otp_edit_box5, edit));
        otp_edit_box6.addTextChangedListener(new GenericTextWatcher(otp_edit_box6, edit));

        tvHeader.setText("OTP Verification");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getString returns null for a missing key, so an absent extra leaves the matching field
        // null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            email = bundle.getString("pass_email");
            encryptValue = bundle.getString("encrypt_value");

        }

        // Started at creation, so Resend is blocked for the first two minutes on this screen.
        initializeCountdown();

    }

    private void initializeCountdown() {
        // 120 seconds, 1000 ms interval
        int count[] = {120};

        // The counter lives in a one-element array so this anonymous class can decrement it, since
        // a captured local int would have to be effectively final. The first tick shows 120 secs,
        // the next 119, and so on. The label comes from this counter, not from
        // millisUntilFinished.
        myCountdown = new CountDownTimer(120 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                isTimerEnded = false;
                tvTime.setText("Resend in " + String.format("%d secs",
                        count[0]));
                count[0]--;
            }

            public void onFinish() {
                // From here on resendOTP may send requests. Nothing shown restarts the timer, so
                // later resends are limited only by countClick.
                isTimerEnded = true;
                tvTime.setText("Resend");
            }
        };
        myCountdown.start();
    }

    /**
     * Joins the six boxes into one OTP, checks it locally, then asks the server to verify it
     * together with email and encryptValue. Its View parameter matches the signature of a layout
     * onClick handler.
     */
    public void verifyOTP(View view) {

        // The dialog is shown before validation, so every branch below, including the local error
        // branches, must call hideProgressBar.
        mProgressDialog = CommonUtils.showLoadingDialog(ForgotPassOtpVerifyActivity.this);

        // Each box is trimmed before joining. Example: boxes 1, 2, empty, 4, 5, 6 give 12456,
        // length 5, which fails the length check below.
        String otp_number = otp_edit_box1.getText().toString().trim() +
                otp_edit_box2.getText().toString().trim() +
                otp_edit_box3.getText().toString().trim() +
                otp_edit_box4.getText().toString().trim() +
                otp_edit_box5.getText().toString().trim() +
                otp_edit_box6.getText().toString().trim();

        // All boxes empty gets its own message; any other input shorter than six characters gets
        // the invalid-OTP message.
        if (otp_number.isEmpty()) {
            hideProgressBar();
            ToastUtils.showError(ForgotPassOtpVerifyActivity.this, "Please enter OTP");
        } else if (otp_number.length() < 6) {
            hideProgressBar();
            ToastUtils.showError(ForgotPassOtpVerifyActivity.this, "Please enter valid OTP");
        } else {
            if (NetworkUtils.isNetworkConnected(ForgotPassOtpVerifyActivity.this)) {


                Call<OTPVerifyResponse> call = NetworkHandler.getApi().validateOtp(otp_number, email, encryptValue);
                call.enqueue(new Callback<OTPVerifyResponse>() {
                    @Override
                    public void onResponse(Call<OTPVerifyResponse> call, Response<OTPVerifyResponse> response) {
                        hideProgressBar();

                        Log.d("Mymsg409", "onResponse: 124");

                        if (response.body() != null) {

                            // Both fields must match exactly, including case. Any other status or
                            // message is treated as a wrong OTP.
                            if (response.body().getStatus().equals("success") && response.body().getMessage().equals("verified")) {

                                Bundle bundle1 = new Bundle();
                                // Only the email is forwarded; encryptValue is not passed to the
                                // reset screen.
                                bundle1.putString("pass_email", email);

                                NavigationUtils.startNextActivity(ForgotPassOtpVerifyActivity.this, bundle1, ResetPasswordActivity.class);

                                // Finishing removes this screen from the back stack, so going back
                                // from the reset screen does not return to OTP entry.
                                finish();
                            } else {

                                Toast.makeText(ForgotPassOtpVerifyActivity.this, "Please enter correct OTP", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A missing body, as Retrofit gives for a non-success HTTP status, is
                            // reported the same way as a rejected OTP.
                            Toast.makeText(ForgotPassOtpVerifyActivity.this, "Please enter correct OTP", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<OTPVerifyResponse> call, Throwable t) {
                        hideProgressBar();
                        Log.d("Mymsg409", "onFailure: " + t.getMessage());
                        Toast.makeText(ForgotPassOtpVerifyActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                hideProgressBar();
                Toast.makeText(ForgotPassOtpVerifyActivity.this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Requests a new OTP for email, but only after the countdown has ended and while fewer than
     * five resends have succeeded. Before the countdown ends, a tap does nothing and shows no
     * message.
     */
    public void resendOTP(View view) {

        if (isTimerEnded) {
            if (countClick<5) {
                // The dialog is shown only after both checks pass, so the limit message below
                // never leaves a dialog to dismiss.
                mProgressDialog = CommonUtils.showLoadingDialog(ForgotPassOtpVerifyActivity.this);

                if (NetworkUtils.isNetworkConnected(ForgotPassOtpVerifyActivity.this)) {

                    Call<OTPResponse> call = NetworkHandler.getApi().sendOtp(email);
                    call.enqueue(new Callback<OTPResponse>() {
                        @Override
                        public void onResponse(Call<OTPResponse> call, Response<OTPResponse> response) {
                            hideProgressBar();
                            if (response.body() != null) {

                                // Success needs status success and the message string true, and
                                // only then is countClick raised. Example: with countClick at 4,
                                // one more success makes it 5, and the next tap shows the limit
                                // message.
                                if (response.body().getStatus().equals("success") && response.body().getMessage().equals("true")) {

                                    countClick++;

                                    Toast.makeText(ForgotPassOtpVerifyActivity.this, "Otp is sent to your registered email", Toast.LENGTH_LONG).show();
                                } else {

                                    Toast.makeText(ForgotPassOtpVerifyActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ForgotPassOtpVerifyActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<OTPResponse> call, Throwable t) {
                            hideProgressBar();
                            Toast.makeText(ForgotPassOtpVerifyActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    hideProgressBar();
                    Toast.makeText(ForgotPassOtpVerifyActivity.this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(ForgotPassOtpVerifyActivity.this, "Your OTP limits exceeds", Toast.LENGTH_SHORT).show();
            }


        }


    }

    /**
     * Moves focus between the OTP boxes as the user types, using the id of the watched box to pick
     * the neighbouring box.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;
        private EditText editText[];

        //Constructor
        public GenericTextWatcher(View view, EditText[] editText) {
            this.editText = editText;
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // Move focus forward on input and back on deletion
            String text = editable.toString();
            // Only a length of exactly 1 moves forward and exactly 0 moves back; any other length
            // leaves focus where it is. Example: typing into box 3 focuses box 4, and clearing box
            // 3 focuses box 2.
            switch (view.getId()) {

                // The first box has no previous box, so clearing it keeps focus there.
                case R.id.otp_edit_box1:
                    if (text.length() == 1)
                        otp_edit_box2.requestFocus();
                    break;
                case R.id.otp_edit_box2:
                    if (text.length() == 1)
                        otp_edit_box3.requestFocus();
                    else if (text.length() == 0)
                        otp_edit_box1.requestFocus();
                    break;
                case R.id.otp_edit_box3:
                    if (text.length() == 1)
                        otp_edit_box4.requestFocus();
                    else if (text.length() == 0)
                        otp_edit_box2.requestFocus();
                    break;
                case R.id.otp_edit_box4:
                    if (text.length() == 1)
                        otp_edit_box5.requestFocus();
                    else if (text.length() == 0)
                        otp_edit_box3.requestFocus();
                    break;
                case R.id.otp_edit_box5:
                    if (text.length() == 1) {
                        otp_edit_box6.requestFocus();
                    } else if (text.length() == 0)
                        otp_edit_box4.requestFocus();
                    break;
                // The last box has no next box, so typing in it keeps focus; clearing it goes back
                // to box 5.
                case R.id.otp_edit_box6:
                    if (text.length() == 0)
                        otp_edit_box5.requestFocus();
                    break;
            }

        }
    }

    /**
     * Dismisses the loading dialog only if one was created and is still showing, so any path can
     * call it without checking first.
     */
    private void hideProgressBar() {

        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to tvTime after the activity is gone.
        if (myCountdown != null)
            myCountdown.cancel();
        super.onDestroy();
    }
}
