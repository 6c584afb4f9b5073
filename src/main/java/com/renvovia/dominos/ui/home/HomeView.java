/*
 * Callbacks a home screen implements to receive HomePresenter's results: one success method per
 * response type, several error methods for specific requests, and general error paths for coupon
 * or unmatched responses and for exceptions.
 */
package com.renvovia.dominos.ui.home;

import com.renvovia.dominos.data.db.responses.AppExclusiveListResponse;
import com.renvovia.dominos.data.db.responses.CouponResponse;
import com.renvovia.dominos.data.db.responses.DeliveryAddressResponse;
import com.renvovia.dominos.data.db.responses.PickupStoreResponse;
import com.renvovia.dominos.data.db.responses.PlaceOrderStatusResponse;
import com.renvovia.dominos.data.db.responses.VouchersResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface HomeView extends BaseResponseListener {
    void couponResponse(CouponResponse mObj);

    void savedAddressResponse(DeliveryAddressResponse mObj);

    void orderStatusSuccess(PlaceOrderStatusResponse mObj);

    void voucherResponse(VouchersResponse mObj);

    void voucherErrorResponse(BaseResponse objects);

    void orderStatusError(BaseResponse objects);

    void savedAddErrorResponse(BaseResponse objects);
    void storeResponseError(BaseResponse objects);

    /**
     * key is the presenter's errorKey: 0, 1 for addresses, 2 for coupons, 3 for order status.
     */
    void couponErrorResponse(BaseResponse objects, int key);

    /**
     * Receives network failures and error bodies that could not be parsed.
     */
    void errorAPI(Exception t);

    void nearestStoreResponse(PickupStoreResponse objects);
    void appExcusiveResponse(AppExclusiveListResponse objects);
}
