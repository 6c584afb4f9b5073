/*
 * Callbacks VerifyPresenter uses to deliver account activation and code-resend results to the
 * screen.
 */
package com.renvovia.dominos.ui.account.auth;

import com.renvovia.dominos.data.db.responses.ResendVerifyResponse;
import com.renvovia.dominos.data.db.responses.VerifyResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface VerifyView extends BaseResponseListener {
    void verifyResponse(VerifyResponse response);

    void recentVerifyResponse(ResendVerifyResponse response);

    /**
     * Gets request failures as well as error bodies that Gson could not read.
     */
    void errorAPI(Exception exception);

    void verifyErrorResponse(BaseResponse response);
}
