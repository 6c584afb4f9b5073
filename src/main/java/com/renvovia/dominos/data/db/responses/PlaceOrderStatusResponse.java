/*
 * Pairs an order status string with one PlaceOrderModel over the BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.PlaceOrderModel;
import com.renvovia.dominos.ui.base.BaseResponse;

public class PlaceOrderStatusResponse extends BaseResponse {
    /**
     * Both fields are package-private and unannotated, so code in the same package can read them
     * without the getters.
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
