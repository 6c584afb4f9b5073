/*
 * Callbacks the previous-orders presenter uses to hand its screen either a successful response or
 * a parsed error body.
 */
package com.renvovia.dominos.ui.settings.orderhistory.previous;

import com.renvovia.dominos.data.db.responses.PreviousOrderResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface PreviousOrderView extends BaseResponseListener {
    void orderResponse(PreviousOrderResponse response);

    void previousOrderErrorResponse(BaseResponse response);
}
