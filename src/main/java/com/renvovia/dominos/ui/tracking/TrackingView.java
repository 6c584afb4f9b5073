package com.renvovia.dominos.ui.tracking;

import com.renvovia.dominos.data.db.responses.TrackingResponse;
import com.renvovia.dominos.data.db.responses.UpdateVehicleInfoResponse;
import com.renvovia.dominos.data.db.responses.WhatsDriverDetailsResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

/**
 * Callbacks of the tracking screens: the searched order, the curbside check-in and the driver's
 * WhatsApp details.
 */
public interface TrackingView extends BaseResponseListener {
    void searchOrderResponse(TrackingResponse response);

    void searchOrderErrorResponse(BaseResponse response);

    void updateVehicleInfoResponse(UpdateVehicleInfoResponse response);

    void whatsAppDriverResponse(WhatsDriverDetailsResponse response);

    void errorAPI(Exception e);
}
