package com.renvovia.dominos.ui.cart.quarilor;

import com.renvovia.dominos.data.db.responses.PlaceOrderStatusResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

/**
 * Screen callbacks for the order-status lookup made by QuarilorPresenter.
 */
public interface QuarilorView extends BaseResponseListener {

    void orderStatusSuccess(PlaceOrderStatusResponse response);

    void orderStatusError(BaseResponse response);
}
