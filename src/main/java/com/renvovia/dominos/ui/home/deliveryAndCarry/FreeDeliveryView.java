/*
 * Callbacks the presenter uses to report address results: validate success or error body (both
 * with the echoed isMap flag), add-address success or other status, and any other response type.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import com.renvovia.dominos.data.db.responses.AddZipperAddressResponse;
import com.renvovia.dominos.data.db.responses.ZipperAddressResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface FreeDeliveryView extends BaseResponseListener {

    void validateAddressResponse(ZipperAddressResponse response, boolean isMap);

    /**
     * b carries the same isMap value as in validateAddressResponse.
     */
    void failureAddressResponse(ZipperAddressResponse response, boolean b);

    void errorAddressResponse(BaseResponse response);

    void zipperAddressResponse(AddZipperAddressResponse addressResponse);

    void zipperAddressErrorResponse(BaseResponse response);


}
