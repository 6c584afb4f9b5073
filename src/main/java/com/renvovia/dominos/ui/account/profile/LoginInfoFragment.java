/*
 * Password-change tab of the account screen. initBundle creates the presenter and logs analytics;
 * initIds shows the stored email and attaches one watcher to the three password fields so the save
 * button turns green and becomes enabled once all three hold text. A click on the button runs
 * getChangeUpdate, which validates the trimmed values and passes the stored customer id to the
 * presenter. The presenter's callbacks land in showSaveUpdateResponse, errorUpdateResponse and
 * errorAPI, which show dialogs. onDestroy detaches the presenter from this view.
 */
package com.renvovia.dominos.ui.account.profile;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.LoginInfoResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseFragment;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.KeyboardUtils;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.util.HashMap;

public class LoginInfoFragment extends BaseFragment implements LoginInfoView {

    private LogInfoPresenter mPresenter;
    private EditText et_oldPass, et_newPass, et_confirmPass;
    private TextView tv_saveUpdate;
    private AppDialog appDialog;
    private Tracker tracker;

    @Override
    protected int getResourcesId() {
        return R.layout.fragment_login_info;
    }

    @Override
    protected void initBundle() {
        mPresenter = new LogInfoPresenter(getActivity(), this);
        appDialog = new AppDialog();
        BranchEvent event = new BranchEvent("LoginInfo Fragment");
        event .logEvent(getActivity());
        // Analytics calls are wrapped so that any exception, such as the application not being a
        // DominoApplication, only prints a stack trace and the screen still opens.
        try {
            DominoApplication application = (DominoApplication) requireActivity().getApplicationContext();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("LoginInfo Fragment");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");
            HashMap<String, Object> platform = new HashMap<>();
            platform.put("language", AppUtils.getLanguage());
            AppGA.send(tracker, eventBuilder, "LoginInfoFragment", "", "", platform);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initIds(View view) {
        // The email label is set only when a non-empty email is stored; otherwise the layout's own
        // text stays.
        String customerEmail = PrefUtils.getInstance(getActivity()).getString("Customer_Email", "");
        if (!TextUtils.isEmpty(customerEmail)) {
            setText(R.id.tv_email, customerEmail);
        }
        et_oldPass = view.findViewById(R.id.et_oldPass);
        et_newPass = view.findViewById(R.id.et_newPass);
        et_confirmPass = view.findViewById(R.id.et_confirmPass);

        tv_saveUpdate = view.findViewById(R.id.tv_saveUpdate);
        // The button starts disabled and only the text watcher below enables it.
        tv_saveUpdate.setEnabled(false);
        setOnClickListener(R.id.tv_saveUpdate);

        et_oldPass.addTextChangedListener(updateChanges);
        et_newPass.addTextChangedListener(updateChanges);
        et_confirmPass.addTextChangedListener(updateChanges);
    }

    private TextWatcher updateChanges = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The same watcher is attached to all three fields, so it rechecks every field
            // whatever changed. Only the branch where all three are non-empty sets the text colour
            // and the enabled state; the other branches set only the grey background.
            if (et_oldPass.getText().toString().length() > 0) {
                if (et_newPass.getText().toString().length() > 0) {
                    if (et_confirmPass.getText().toString().length() > 0) {
                        tv_saveUpdate.setBackgroundColor(getResources().getColor(R.color.green));
                        tv_saveUpdate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white));
                        tv_saveUpdate.setEnabled(true);
                    } else{ tv_saveUpdate.setBackgroundColor(getResources().getColor(R.color.dark_gray));}
                } else
                    tv_saveUpdate.setBackgroundColor(getResources().getColor(R.color.dark_gray));
            } else
                tv_saveUpdate.setBackgroundColor(getResources().getColor(R.color.dark_gray));
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for the base class's own views; only the save button starts the
        // update.
        if (v.getId() == R.id.tv_saveUpdate) {
            getChangeUpdate();
        }
    }

    private void getChangeUpdate() {
        String str_oldPass = et_oldPass.getText().toString().trim();
        String str_newPass = et_newPass.getText().toString().trim();
        String str_confirmPass = et_confirmPass.getText().toString().trim();

        // The watcher counts raw length but this check uses trimmed text, so a field holding "   "
        // enables the button (length 3) yet trims to "" here and shows the error_password_empty
        // dialog instead of sending a request.
        if (str_oldPass.equalsIgnoreCase("") || str_newPass.equalsIgnoreCase("") || str_confirmPass.equalsIgnoreCase("")) {
            AppDialog.dialogSingle(getActivity(), getResources().getString(R.string.sorry), getResources().getString(R.string.error_password_empty), false);
        } else {
            // Without stored user data there is no customer id, so nothing is sent and no message
            // is shown.
            if (PrefUtils.getInstance(getContext()).getUserData() != null) {
                KeyboardUtils.hideSoftInput(requireActivity());
                mPresenter.SaveUpdate(PrefUtils.getInstance(getContext()).getUserData().getCustomer_id(), str_oldPass, str_newPass, str_confirmPass);
            }
        }
    }

    @Override
    public void showSaveUpdateResponse(LoginInfoResponse response) {
        // Status is compared ignoring case. On "success" a change_password "Yes" event is tracked
        // and dialogSingleFinish shows the server message; on "failed" the first entry of the
        // data's password list is shown, and any other status shows nothing.
        if (response.getStatus().equalsIgnoreCase("success")) {
            HashMap<String, Object> changedvalues = new HashMap<>();
            changedvalues.put("change_password", "Yes");
            changedvalues.put("change_phone_number", "No");
            AppUtils.smartech.trackEvent("Manage Account Screen", changedvalues);
            AppDialog.dialogSingleFinish(getActivity(), getResources().getString(R.string.success), response.getMessage(), false);
        } else if (response.getStatus().equalsIgnoreCase("failed")) {
            if (response.getData() != null) {
                if (response.getData().getPassword() != null) {
                    if (response.getData().getPassword().size() > 0) {
                        AppDialog.dialogSingle(getActivity(), getResources().getString(R.string.sorry), String.valueOf(response.getData().getPassword().get(0)), false);
                    }
                }
            }
        }
    }

    @Override
    public void errorUpdateResponse(LoginInfoResponse response) {
        // Handles the parsed error body from the presenter; a null response or a missing or empty
        // password list shows no dialog.
        if (response != null && response.getStatus().equalsIgnoreCase("failed")) {
            if (response.getData() != null) {
                if (response.getData().getPassword() != null) {
                    if (response.getData().getPassword().size() > 0) {
                        AppDialog.dialogSingle(getActivity(), getResources().getString(R.string.sorry), String.valueOf(response.getData().getPassword().get(0)), false);
                    }
                }
            }
        }
    }

    @Override
    public void errorAPI(Exception e) {
        // The exception itself is not shown; the user always sees the generic some_error message.
        AppDialog.dialogSingle(getActivity(), getString(R.string.sorry), getString(R.string.some_error), true);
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
        // Error-styled toast, unlike the short plain toast used when there is no connection.
        ToastUtils.showError(getActivity(), message);
    }

    @Override
    public void internetNotConnected(String message) {
        ToastUtils.showShortMessage(getActivity(), message);
    }

    @Override
    public void onDestroy() {
        // The listener is cleared before the fragment is torn down, so a request still in flight
        // finds no view to update.
        mPresenter.onDestroyListener();
        super.onDestroy();
    }
}
