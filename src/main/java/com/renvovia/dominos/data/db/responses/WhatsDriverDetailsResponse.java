package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.WhatsAppDriverModel;
import com.renvovia.dominos.ui.base.BaseResponse;

/**
 * The WhatsApp contact of the driver bringing an order.
 */
public class WhatsDriverDetailsResponse extends BaseResponse {
    private WhatsAppDriverModel data;

    public WhatsAppDriverModel getData() {
        return data;
    }
}
