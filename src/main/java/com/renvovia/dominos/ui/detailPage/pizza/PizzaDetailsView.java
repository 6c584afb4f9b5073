/*
 * Contract for PizzaDetailPresenter's view: successful detail responses go to pizzaDetailResponse,
 * and other or error bodies go to pizzaDetailErrorResponse.
 */
package com.renvovia.dominos.ui.detailPage.pizza;

import com.renvovia.dominos.data.db.responses.PizzaDetailResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface PizzaDetailsView extends BaseResponseListener {
    void pizzaDetailErrorResponse(BaseResponse object);

    void pizzaDetailResponse(PizzaDetailResponse response);


}
