/*
 * Shows the privacy policy as HTML-formatted text in the app's current language. The base activity
 * hooks set the header and find the text view. initAPI then creates a PolicyAndTnCPresenter with
 * this activity as its view and starts the request. The reply comes back through policyResponse,
 * and onDestroy detaches the presenter's view so a reply arriving later touches no views.
 */
package com.renvovia.dominos.ui.settings.privacypolicy;

import android.widget.TextView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.PolicyAndTnCModel;
import com.renvovia.dominos.data.db.responses.PolicyAndTnCResponse;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.ToastUtils;

import io.branch.referral.util.BranchEvent;

public class PrivacyPolicyActivity extends BaseActivity implements PolicyAndTnCView {

    /**
     * Filled by policyResponse, so it must be found in initIds before a reply arrives.
     */
    private TextView tv_policyDesc;
    private PolicyAndTnCPresenter mPresenter;
    /**
     * Holds the last policy data received and is replaced on each successful reply.
     */
    PolicyAndTnCModel privacyPolicy;

    @Override
    protected void initIntent() {
        BranchEvent branch = new BranchEvent("Privacy Policy Activity");
        branch.logEvent(this);
    }

    @Override
    protected void initIds() {
        setText(R.id.tv_header , getResources().getString(R.string.privacy_policy_small));
        tv_policyDesc = (TextView) findViewById(R.id.tv_policyDesc);

    }

    @Override
    protected int getResourcesId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initAPI() {
        mPresenter = new PolicyAndTnCPresenter(this , this);
        mPresenter.getPolicyApi();
    }

    @Override
    protected void hideStatusBar() {

    }

    /**
     * With null data the text view keeps whatever it showed. Otherwise AppUtils.isEnglish picks
     * the en text, any other language gets the idn text, and each is parsed as HTML.
     */
    @Override
    public void policyResponse(final PolicyAndTnCResponse response) {
        if (response.getData() != null){
            privacyPolicy = new PolicyAndTnCModel();
            privacyPolicy = response.getData();
            if (AppUtils.isEnglish()) {
                tv_policyDesc.setText(CommonUtils.fromHtml(privacyPolicy.getEn()));
            } else {
                tv_policyDesc.setText(CommonUtils.fromHtml(privacyPolicy.getIdn()));
            }
        }
    }

    /**
     * The presenter also calls this on every success, but this screen only requested the policy,
     * so it does nothing here.
     */
    @Override
    public void termOfUse(PolicyAndTnCResponse response) {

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
        // mPresenter is created in initAPI, so this relies on initAPI having run.
        mPresenter.onDestroyListener();
        super.onDestroy();
    }

}
