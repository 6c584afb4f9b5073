/*
 * Callbacks through which SplashPresenter hands successful replies to the splash screen, with one
 * method for each reply type it dispatches. handleResponse calls each one only when the reply's
 * status equals "success", ignoring case, and only while the view is attached. Other statuses
 * become toasts and never reach these methods.
 */
package com.renvovia.dominos.ui.splash;

import com.renvovia.dominos.data.db.responses.AppExclusiveListResponse;
import com.renvovia.dominos.data.db.responses.AreaResponse;
import com.renvovia.dominos.data.db.responses.BestSalesPizzaResponse;
import com.renvovia.dominos.data.db.responses.BestSalesResponse;
import com.renvovia.dominos.data.db.responses.BeverageListResponse;
import com.renvovia.dominos.data.db.responses.NewBannerResponse;
import com.renvovia.dominos.data.db.responses.PaketPartyResponse;
import com.renvovia.dominos.data.db.responses.PaketPizzaResponse;
import com.renvovia.dominos.data.db.responses.PaymentResponse;
import com.renvovia.dominos.data.db.responses.PizzaListResponse;
import com.renvovia.dominos.data.db.responses.PizzaToppingsResponse;
import com.renvovia.dominos.data.db.responses.PromotionListResponse;
import com.renvovia.dominos.data.db.responses.SidesAndDessertsListResponse;
import com.renvovia.dominos.data.db.responses.ValueDealsResponse;
import com.renvovia.dominos.data.db.responses.VersionResponse;
import com.renvovia.dominos.data.db.responses.configuration.ConfigurationResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

/**
 * The hideLoader and internetNotConnected methods that the presenter calls on this type come from
 * BaseResponseListener or its ancestors.
 */
public interface SplashView extends BaseResponseListener {
    void bannerResponse(NewBannerResponse newBannerResponse);
    void valueDealsResponse(ValueDealsResponse valueDealsResponse);
    void paketPartyResponse(PaketPartyResponse paketPartyResponse);
    void paketPizzaResponse(PaketPizzaResponse paketPizzaResponse);
    void configurationResponse(ConfigurationResponse configurationResponse);
    void pizzaListResponse(PizzaListResponse pizzaListResponse);
    void pizzaToppingResponse(PizzaToppingsResponse pizzaToppingsResponse);
    void beverageListResponse(BeverageListResponse beverageListResponse);
    void sideAndDessertsListResponse(SidesAndDessertsListResponse sidesAndDessertsListResponse);
    void promotionListResponse(PromotionListResponse promotionListResponse);
    void versionResponse(VersionResponse versionResponse);
    void areaResponse(AreaResponse areaResponse);
    void paymentResponse(PaymentResponse paymentResponse);
    void bestSalesResponse(BestSalesResponse bestSalesResponse);
    void bestSalesPizzaResponse(BestSalesPizzaResponse bestSalesPizzaResponse);
    /**
     * The presenter calls this method by exactly this name, so implementers must keep the
     * spelling.
     */
    void appExcusiveResponse(AppExclusiveListResponse appExclusiveResponse);
}
