/*
 * Callbacks a SettingPresenter uses to report coupon checks, account deletion and request errors
 * to the settings screen.
 */
package com.renvovia.dominos.ui.settings;

import com.renvovia.dominos.data.db.responses.CouponResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface SettingView extends BaseResponseListener {

    void couponResponse(CouponResponse response);

    void deleteAccountResponse(BaseResponse response);

    void deleteAccountResponseFailure(BaseResponse response);

    /**
     * errorKey is the presenter's value when the error arrives: 2 once a coupon check has been
     * started, 0 before that.
     */
    void couponErrorResponse(BaseResponse response, int errorKey);

    void errorAPI(Exception e);
}
