/*
 * Resets an account password for the email handed in by the previous screen, after checking that
 * both password fields are filled. changePasswordBtn validates the input, opens the loading dialog
 * and calls resetPassword. resetPassword posts the new password, its confirmation and the email to
 * resetPasswordByOtp through Retrofit. Every outcome first dismisses the loading dialog through
 * hideProgressBar. A recognised success shows a non-cancelable dialog whose OK closes the screen,
 * while the one recognised failure message is shown in a dialog that leaves the screen open for
 * another try.
 */
package com.renvovia.dominos.ui.account.auth;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.ResetPasswordByOtpResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.NetworkUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends AppCompatActivity {

    private TextView tvHeader;
    private ImageView ivBack;
    private ProgressDialog mProgressDialog;

    private TextInputLayout tilNewPassword;
    private TextInputLayout tilConfirmNewPwd;
    private TextInputEditText tieNewPassword;
    private TextInputEditText tieConfirmNewPwd;
    /**
     * Read once from the "pass_email" extra in onCreate; stays null when the extra is missing,
     * which blocks the request in changePasswordBtn.
     */
    private String email;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        tvHeader = findViewById(R.id.tv_header);
        ivBack = findViewById(R.id.iv_back);
        tilNewPassword = findViewById(R.id.tilNewPassword);
        tilConfirmNewPwd = findViewById(R.id.tilConfirmNewPwd);
        tieNewPassword = findViewById(R.id.tieNewPassword);
        tieConfirmNewPwd = findViewById(R.id.tieConfirmNewPwd);

        tvHeader.setText("Reset Password");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without extras the email is left null instead of failing here; changePasswordBtn reports
        // it when the user submits.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            email = extras.getString("pass_email");
        }
    }

    /**
     * Takes a View so it fits the click-handler signature. Checks run in order and only the first
     * failure is reported; with both fields empty, only the new-password field gets the "Empty"
     * error.
     */
    public void changePasswordBtn(View view) {
        // requireNonNull turns a null Editable into a NullPointerException instead of passing null
        // on.
        String newPassword = Objects.requireNonNull(tieNewPassword.getText()).toString();
        String confirmNewPassword = Objects.requireNonNull(tieConfirmNewPwd.getText()).toString();
        if(newPassword.isEmpty()){
            tilNewPassword.setError("Empty");
            tilNewPassword.requestFocus();
        }else if(confirmNewPassword.isEmpty()){
            tieConfirmNewPwd.setError("Empty");
            tieConfirmNewPwd.requestFocus();
        }else if(email == null || email.isEmpty()){
            Toast.makeText(this, "Something went wrong. We don't recognize your registered email", Toast.LENGTH_SHORT).show();
        }else{
            // The dialog opened here is closed by hideProgressBar on each path of resetPassword,
            // including the no-network branch.
            mProgressDialog = CommonUtils.showLoadingDialog(this);
            resetPassword(newPassword,confirmNewPassword);
        }
    }

    private void resetPassword(String newPassword, String confirmNewPassword) {
        if (NetworkUtils.isNetworkConnected(this)) {
            // Both passwords are sent as typed; whether they match is left to the server, whose
            // mismatch message is handled below. enqueue returns at once and Retrofit delivers the
            // callbacks on the main thread, so they can touch views.
            NetworkHandler.getApi().resetPasswordByOtp(newPassword,confirmNewPassword,email).enqueue(new Callback<ResetPasswordByOtpResponse>() {
                @Override
                public void onResponse(Call<ResetPasswordByOtpResponse> call, Response<ResetPasswordByOtpResponse> response) {
                    hideProgressBar();
                    if (response.body()!= null){
                        // Success needs both status "success" and data exactly "password updated";
                        // any other pairing falls through to the generic toast.
                        if (response.body().getStatus().equals("success") && response.body().getData().equals("password updated")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(ResetPasswordActivity.this);
                            builder.setTitle("Success");
                            builder.setMessage("Your password has been changed successfully");
                            // Not cancelable, so the only way out is OK, which also finishes this
                            // screen.
                            builder.setCancelable(false);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }else if(response.body().getStatus().equals("failed") && response.body().getData().equals("New Password and Confirm Password do not match")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(ResetPasswordActivity.this);
                            builder.setTitle("Error");
                            builder.setMessage(response.body().getData());
                            builder.setCancelable(false);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }else{
                            Toast.makeText(ResetPasswordActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(ResetPasswordActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                    }

                }
                @Override
                public void onFailure(Call<ResetPasswordByOtpResponse> call, Throwable t) {
                    // Reached on transport or conversion errors; the loader still has to be closed
                    // here.
                    hideProgressBar();
                    Toast.makeText(ResetPasswordActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // No request is made, so the loader shown by changePasswordBtn is closed here instead
            // of in a callback.
            hideProgressBar();
            Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
        }
    }

    private void hideProgressBar() {
        // The guard lets this run when no dialog was created or it was already dismissed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
