/*
 * Callbacks ResentPasswordPresenter uses to report a reset success, a parsed server error, or an
 * exception to its screen.
 */
package com.renvovia.dominos.ui.account.auth;

import com.renvovia.dominos.data.db.responses.ResentPasswordResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface ResentPasswordView extends BaseResponseListener {
    void resentPasswordResponse(ResentPasswordResponse response);

    void resentErrorResponse(BaseResponse response);

    void errorAPI(Exception value);
}
