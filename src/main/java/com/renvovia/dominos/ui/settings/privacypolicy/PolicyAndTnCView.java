/*
 * Callbacks a policy or terms screen receives from PolicyAndTnCPresenter on a successful reply, on
 * top of the base listener's loader and connectivity callbacks.
 */
package com.renvovia.dominos.ui.settings.privacypolicy;

import com.renvovia.dominos.data.db.responses.PolicyAndTnCResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface PolicyAndTnCView extends BaseResponseListener {
    void policyResponse(PolicyAndTnCResponse response);
    void termOfUse(PolicyAndTnCResponse response);
}
