/*
 * Callbacks LoginPresenter uses to give the login screen a successful response, a parsed server
 * error, or an exception.
 */
package com.renvovia.dominos.ui.account.auth;

import com.renvovia.dominos.data.db.responses.LoginResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface LoginView extends BaseResponseListener {
    void loginResponse(LoginResponse response);

    void loginErrorResponse(BaseResponse response);

    void errorAPI(Exception value);
}
