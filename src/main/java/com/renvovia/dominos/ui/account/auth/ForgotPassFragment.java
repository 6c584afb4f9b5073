/*
 * Dialog that takes an email address, validates it and asks the server to send a one-time
 * password. On a positive reply it derives an HMAC value from the email and opens
 * ForgotPassOtpVerifyActivity with the email and that value. The OTP request goes straight through
 * NetworkHandler's Retrofit call. A separate ResentPasswordPresenter is created in onViewCreated,
 * released in onDestroy, and reports back through the ResentPasswordView callbacks below. The
 * loading dialog opened in validation is shared state: hideProgressBar closes it on each outcome
 * of sendOtp and in three of the presenter callbacks.
 */
package com.renvovia.dominos.ui.account.auth;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.OTPResponse;
import com.renvovia.dominos.data.db.responses.ResentPasswordResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.ui.account.otpverify.ForgotPassOtpVerifyActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.KeyboardUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassFragment extends DialogFragment implements ResentPasswordView, View.OnClickListener {

    private Dialog mDialog;
    /**
     * Context saved in onAttach and used for the presenter, the network check and toasts.
     */
    private Context context;
    private ResentPasswordPresenter mpresenter;
private View view;
private AppDialog appDialog,singleDialog;
    private ProgressDialog mProgressDialog;
    private EditText et_email;
    private TextView tv_cancel,tv_submit;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.forgot_pass_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before getIDs runs, because getIDs looks up its widgets through this field.
        this.view = view;


        appDialog = new AppDialog();
        mDialog = CommonUtils.CustomDialog(context);
        mpresenter = new ResentPasswordPresenter(context, this);
        getIDs();

    }

    private void getIDs() {
        et_email = view.findViewById(R.id.et_email);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_submit = view.findViewById(R.id.tv_submit);
        tv_cancel.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

    }


    /**
     * A blank or whitespace-only entry, or one rejected by CommonUtils.isEmailValid, shows a
     * Snackbar and refocuses the field. Only a valid entry hides the keyboard, shows the loader
     * and starts sendOtp. The trim is used only for the emptiness test; the untrimmed text is what
     * gets validated and sent.
     */
    private void validation() {
        String email = et_email.getText().toString();

        if (TextUtils.isEmpty(email.trim())) {
            Snackbar.make(et_email, "please enter the email", Snackbar.LENGTH_LONG).show();
            et_email.requestFocus();
        } else if (!CommonUtils.isEmailValid(email)) {
            Snackbar.make(et_email, "Enter valid email", Snackbar.LENGTH_LONG).show();
            et_email.requestFocus();
        } else {
            KeyboardUtils.hideSoftInput(Objects.requireNonNull(getActivity()));
            mProgressDialog = CommonUtils.showLoadingDialog(getActivity());
             sendOtp(email);// otp send api here call now
        }
    }

    private void sendOtp(String email) {
        // When offline no request is made: the loader opened by validation is closed and the
        // no_network message is shown.
        if (NetworkUtils.isNetworkConnected(context)){
            NetworkHandler.getApi().sendOtp(email).enqueue(new Callback<OTPResponse>() {
                @Override
                public void onResponse(Call<OTPResponse> call, Response<OTPResponse> response) {
                    // The loader and this dialog are both closed on any HTTP response, before the
                    // body is inspected.
                    hideProgressBar();
                    dismiss();
                    if (response.body() != null) {
                        // Both fields must match exactly: status "success" and message "true". Any
                        // other body, or a missing body, shows the generic error toast.
                        if (response.body().getStatus().equals("success") && response.body().getMessage().equals("true")){
                            Toast.makeText(context,"Otp is sent to your registered email",Toast.LENGTH_LONG).show();
               // The key is built around the email, which is also passed alongside it to
               // AppUtils.hmacSha256. A hashing exception is only printed, leaving encryptValue at
               // its initial value in the bundle.
               String secret ="pizzeria-"+email+"acmesoft-indo";
               String encryptValue = "";
                try {
                    encryptValue = AppUtils.hmacSha256(email, secret);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                            // The verify screen receives the address under pass_email and the
                            // derived value under encrypt_value.
                            Bundle bundle = new Bundle();
                            bundle.putString("pass_email", email);
                            bundle.putString("encrypt_value", encryptValue);
                            NavigationUtils.startNextActivity(getActivity(), bundle, ForgotPassOtpVerifyActivity.class);


                        }else {
                            Toast.makeText(context,"Something went wrong!!!",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context,"Something went wrong!!!",Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<OTPResponse> call, Throwable t) {
                     hideProgressBar();
                     Toast.makeText(context,"Something went wrong!!!",Toast.LENGTH_SHORT).show();
                }
            });

        }else {
            hideProgressBar();
            Toast.makeText(context, context.getString(R.string.no_network), Toast.LENGTH_LONG).show();
        }

    }// eof sendOtp

    @Override
    public void showLoader() {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void resentPasswordResponse(ResentPasswordResponse re) {
        hideProgressBar();
          if (re.getStatus().equalsIgnoreCase("success")){
              if (re.getMessage() != null) {
                  dismiss();
                  String email = et_email.getText().toString();
                  AppDialog.dialogSingle(getActivity(), "",
                          getString(R.string.forgot_password_message) + " " + email, false);

              }
          }else {
              ToastUtils.showError(context, re.getMessage());
          }


    }

    private void hideProgressBar() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void resentErrorResponse(BaseResponse re) {
        hideProgressBar();
        AppDialog.dialogSingle(getActivity(), "", re.getMessage(), true);

    }

    @Override
    public void errorAPI(Exception e) {
        hideProgressBar();
        AppDialog.dialogSingle(getActivity(), getString(R.string.sorry), getString(R.string.some_error), true);

    }

    @Override
    public void networkError(String s) {
        // Unlike the other response callbacks, this one and internetNotConnected do not call
        // hideProgressBar.
        ToastUtils.showError(context, s);
    }

    @Override
    public void internetNotConnected(String s) {
        ToastUtils.showShortMessage(context, s);
    }

    @Override
    public void onDestroy() {
        // A loader left open by an unanswered request is closed here; then the presenter releases
        // its listener.
        hideProgressBar();
        mpresenter.onDestroyListener();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view ID: getIDs gives both buttons this listener, and clicks from any
        // other view do nothing.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_submit) {
            validation();
        }
    }
}
