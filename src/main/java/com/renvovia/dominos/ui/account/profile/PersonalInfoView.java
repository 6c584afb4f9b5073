/*
 * Callbacks the presenter uses to report a customer update reply, or an error reply, to the
 * screen.
 */
package com.renvovia.dominos.ui.account.profile;

import com.renvovia.dominos.data.db.responses.CustomerUpdateResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface PersonalInfoView extends BaseResponseListener {
    void showPersonalResponse(CustomerUpdateResponse customerUpdateResponse);
    void showErrorResponse(BaseResponse baseResponse);
}
