/*
 * Callbacks the password-change presenter uses to hand a parsed success body, a parsed error body
 * or an exception to the screen.
 */
package com.renvovia.dominos.ui.account.profile;

import com.renvovia.dominos.data.db.responses.LoginInfoResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface LoginInfoView extends BaseResponseListener {
    void showSaveUpdateResponse(LoginInfoResponse baseResponse);
    void errorUpdateResponse(LoginInfoResponse baseResponse);
    void errorAPI(Exception e);
}
