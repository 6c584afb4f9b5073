/*
 * Callbacks through which the cart presenter delivers network results to the screen, with separate
 * success and error methods for requests whose responses carry a status. The loader and
 * connectivity calls the presenter also makes are not declared here and come from
 * BaseResponseListener.
 */
package com.renvovia.dominos.ui.cart;

import com.renvovia.dominos.data.db.model.DeliveryItemResponse;
import com.renvovia.dominos.data.db.responses.AddZipperAddressResponse;
import com.renvovia.dominos.data.db.responses.CouponVerifyResponse;
import com.renvovia.dominos.data.db.responses.ErrorResponse;
import com.renvovia.dominos.data.db.responses.PlaceOrderResponse;
import com.renvovia.dominos.data.db.responses.PlaceOrderStatusResponse;
import com.renvovia.dominos.data.db.responses.SambleSauceResponse;
import com.renvovia.dominos.data.db.responses.TimeStampResponse;
import com.renvovia.dominos.data.db.responses.ValidateUserResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface CartView extends BaseResponseListener {
    //Guest Order
    void guestOrderResponse(PlaceOrderResponse pr);
    /**
     * Receives a place-order response whose status is not "success".
     */
    void guestOrderErrorResponse(PlaceOrderResponse pr);

    //Zipper delivery address
    void zipperAddressResponse(AddZipperAddressResponse az);
    /**
     * The error variants take BaseResponse, but the presenter passes the same typed response it
     * checked.
     */
    void zipperAddressErrorResponse(BaseResponse br);

    //verify coupon
    void verifyCouponResponse(CouponVerifyResponse cv);
    void verifyCouponErrorResponse(BaseResponse br);

    //get timestamp of order
    void timeStampResponse(TimeStampResponse tr);

    //set payment method
    void paymentMethodResponse(ErrorResponse er);

    //get extra delivery item
    void extraItemResponse(DeliveryItemResponse dr);

    //User valid or not
    void validateUserResponse(ValidateUserResponse ur);

    //validate user cart error
    void cartErrorResponse(BaseResponse cartResponse, int validate);

    //sample sauce functionality
    void sambleSauceResponse(SambleSauceResponse sr);

    //get order status
    void orderStatusSuccess(PlaceOrderStatusResponse os);
    /**
     * Receives an order-status response whose status is not "success".
     */
    void orderStatusError(BaseResponse response);
}
