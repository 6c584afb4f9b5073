/*
 * Callbacks that the carry-out screen implements to receive store lookup results from
 * CarryOutPresenter; the loader and connectivity callbacks come from BaseResponseListener.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import com.renvovia.dominos.data.db.responses.NearestStoreResponse;
import com.renvovia.dominos.data.db.responses.PickupStoreResponse;
import com.renvovia.dominos.data.db.responses.StoreResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface CarryOutView extends BaseResponseListener {

    void storeResponse(StoreResponse response);
    void storeResponseError(BaseResponse response);
    void nearestStoreResponse(NearestStoreResponse response);
    void nearestStoreResponse(PickupStoreResponse response);


}
