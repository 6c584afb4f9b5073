/*
 * Callbacks NotificationPresenter uses to hand results to the inbox screen: a success and an error
 * method per request kind, plus the loader and network methods inherited from
 * BaseResponseListener.
 */
package com.renvovia.dominos.ui.notificationinbox;

import com.renvovia.dominos.data.db.responses.CouponVerifyResponse;
import com.renvovia.dominos.data.db.responses.VoucherDeleteResponse;
import com.renvovia.dominos.data.db.responses.VouchersResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface NotificationView extends BaseResponseListener {
    void verifyCouponResponse(CouponVerifyResponse response);

    void verifyCouponErrorResponse(BaseResponse response);

    void voucherResponse(VouchersResponse response);

    void voucherErrorResponse(BaseResponse response);

    void notificationDeleteResponse(VoucherDeleteResponse response);
}
