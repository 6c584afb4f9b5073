/*
 * Shows the terms of use as HTML-formatted text in the app's current language. initIntent sets the
 * header, creates the PolicyAndTnCPresenter and logs a Branch event plus an event through
 * AppUtils.smartech. initAPI then starts the terms request on that presenter, so initIntent must
 * run first. The reply arrives in termOfUse, and onDestroy detaches the presenter's view.
 */
package com.renvovia.dominos.ui.settings.termofuse;

import android.widget.TextView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.PolicyAndTnCModel;
import com.renvovia.dominos.data.db.responses.PolicyAndTnCResponse;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.settings.privacypolicy.PolicyAndTnCPresenter;
import com.renvovia.dominos.ui.settings.privacypolicy.PolicyAndTnCView;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.ToastUtils;

import io.branch.referral.util.BranchEvent;

import java.util.HashMap;

public class TermOfUseActivity extends BaseActivity implements PolicyAndTnCView {

    private TextView tv_termOfUse;
    private PolicyAndTnCPresenter mPresenter;
    /**
     * Holds the last terms data received in termOfUse.
     */
    PolicyAndTnCModel privacyPolicy;

    @Override
    protected void initIntent() {
        setText(R.id.tv_header,getString(R.string.term_of_use_small));
        mPresenter = new PolicyAndTnCPresenter(this , this);
        BranchEvent branch = new BranchEvent("Term Of Use Activity");
        branch.logEvent(this);
        // The event is sent with an empty attribute map.
        HashMap<String, Object> hashMap = new HashMap<>();
        AppUtils.smartech.trackEvent("Term of Use", hashMap);
    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void initIds() {

        tv_termOfUse = (TextView) findViewById(R.id.tv_termOfUse);

    }

    @Override
    protected int getResourcesId() {
        return R.layout.activity_term_of_use;
    }

    @Override
    protected void initAPI() {
        mPresenter.getTermOfUseApi();
    }

    /**
     * Called on every success too, but this screen requested only the terms, so it ignores the
     * call.
     */
    @Override
    public void policyResponse(PolicyAndTnCResponse response) {

    }

    /**
     * Null data leaves the text view unchanged. English uses getEn and any other language uses
     * getIdn, both rendered from HTML.
     */
    @Override
    public void termOfUse(PolicyAndTnCResponse response) {

        if (response.getData() != null){
            privacyPolicy = new PolicyAndTnCModel();
            privacyPolicy = response.getData();
            if (AppUtils.isEnglish()) {
                tv_termOfUse.setText(CommonUtils.fromHtml(privacyPolicy.getEn()));
            } else {
                tv_termOfUse.setText(CommonUtils.fromHtml(privacyPolicy.getIdn()));
            }
        }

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
        ToastUtils.showError(this , msg);
    }

    @Override
    public void internetNotConnected(String msg) {
        ToastUtils.showShortMessage(this , msg);
    }

    @Override
    protected void onDestroy() {
        // mPresenter already exists here because initIntent creates it.
        mPresenter.onDestroyListener();
        super.onDestroy();
    }
}
