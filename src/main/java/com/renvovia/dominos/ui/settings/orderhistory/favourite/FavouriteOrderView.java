/*
 * Callbacks the favourite-orders presenter uses to hand its screen either a successful response or
 * a parsed error body.
 */
package com.renvovia.dominos.ui.settings.orderhistory.favourite;

import com.renvovia.dominos.data.db.responses.FavoriteOrderResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface FavouriteOrderView extends BaseResponseListener {
    void favouriteOrderResponse(FavoriteOrderResponse response);

    void favouriteOrderErrorResponse(BaseResponse response);
}
