/*
 * Callbacks through which VoucherListPresenter reports the voucher list and coupon checks, with
 * separate success and error methods for each request, on top of the loader and network callbacks
 * from BaseResponseListener.
 */
package com.renvovia.dominos.ui.cart.vouchers;

import com.renvovia.dominos.data.db.responses.CouponVerifyResponse;
import com.renvovia.dominos.data.db.responses.VouchersResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface VoucherListView extends BaseResponseListener {

    void voucherErrorResponse(BaseResponse response);

    void voucherResponse(VouchersResponse vouchersResponse);

    void verifyCouponResponse(CouponVerifyResponse response);

    void verifyCouponErrorResponse(BaseResponse response);

}
