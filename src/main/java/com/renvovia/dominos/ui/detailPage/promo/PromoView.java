/*
 * Callbacks driven by PromoPresenter: a success and an error method for the promo detail request
 * and for the promo price request, beside the inherited loader and network callbacks.
 */
package com.renvovia.dominos.ui.detailPage.promo;

import com.renvovia.dominos.data.db.responses.PromoPriceResponse;
import com.renvovia.dominos.data.db.responses.PromoResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface PromoView extends BaseResponseListener {
    void promoResponse(PromoResponse promoResponse);
    void promoErrorResponse(BaseResponse promoResponse);
    void promoPriceResponse(PromoPriceResponse promoPriceResponse);
    void promoPriceError(BaseResponse promoResponse);
}
