/*
 * Pairs an order status string with one PlaceOrderModel on top of the BaseResponse fields; same
 * shape as PlaceOrderStatusResponse.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.PlaceOrderModel;
import com.renvovia.dominos.ui.base.BaseResponse;

public class PlaceOrderResponse extends BaseResponse {
    /**
     * Package-private, with a snake_case name that matches a JSON key order_status under mapping
     * by field name.
     */
    String order_status;
    PlaceOrderModel data;

    public PlaceOrderModel getData() {
        return data;
    }

    public void setData(PlaceOrderModel data) {
        this.data = data;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }
}
