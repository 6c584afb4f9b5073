/*
 * Makes the cart screen's network calls and routes their results back to a CartView. Each request
 * method checks connectivity, reports no_network to the view when offline, and otherwise shows the
 * loader and enqueues the call with this presenter as its callback. The handleResponse overloads
 * hide the loader, pass the result to the matching view method by response type, and then defer to
 * ResponseHandler. The validateVoucher field records which of the coupon-check and user-check
 * requests was started last and is sent along with parsed error bodies. After onDestroyListener,
 * the response handlers skip the view.
 */
package com.renvovia.dominos.ui.cart;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.DeliveryItemResponse;
import com.renvovia.dominos.data.db.model.PlaceOrderRequestModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.responses.AddZipperAddressResponse;
import com.renvovia.dominos.data.db.responses.CouponVerifyResponse;
import com.renvovia.dominos.data.db.responses.ErrorResponse;
import com.renvovia.dominos.data.db.responses.PlaceOrderResponse;
import com.renvovia.dominos.data.db.responses.PlaceOrderStatusResponse;
import com.renvovia.dominos.data.db.responses.SambleSauceResponse;
import com.renvovia.dominos.data.db.responses.TimeStampResponse;
import com.renvovia.dominos.data.db.responses.ValidateUserResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;

import java.io.Reader;

import okhttp3.Request;

import retrofit2.Response;

public class CartPresenter extends ResponseHandler {
    private Context context;
    private CartView listener;
    /**
     * Set to 1 by validateCoupon and to 0 by checkNewUserOrNot. Other requests leave it unchanged,
     * so an error from a later order request still carries the last value set.
     */
    private int validateVoucher=0;

    CartPresenter(Context context, CartView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean handleResponse(@NonNull Request request, BaseResponse response) {
        // Place order, zipper address, coupon and order-status responses are split on a status of
        // "success", ignoring case. The other listed types go to one view method whatever their
        // content. An unlisted type only hides the loader.
        if (listener != null) {
            listener.hideLoader();
            if (response instanceof PlaceOrderResponse) {
                PlaceOrderResponse pr = (PlaceOrderResponse) response;
                if (pr.getStatus().equalsIgnoreCase("success")) {
                    listener.guestOrderResponse(pr);
                } else {
                    listener.guestOrderErrorResponse(pr);
                }
            } else if(response instanceof AddZipperAddressResponse){
                AddZipperAddressResponse az = (AddZipperAddressResponse) response;
                if (az.getStatus().equalsIgnoreCase("success")) {
                    listener.zipperAddressResponse(az);
                } else {
                    listener.zipperAddressErrorResponse(response);
                }
            } else if(response instanceof CouponVerifyResponse){
                CouponVerifyResponse cv = (CouponVerifyResponse) response;
                if (cv.getStatus().equalsIgnoreCase("success")) {
                    listener.verifyCouponResponse(cv);
                } else {
                    listener.verifyCouponErrorResponse(response);
                }
            } else if(response instanceof TimeStampResponse){
                TimeStampResponse tr = (TimeStampResponse) response;
                listener.timeStampResponse(tr);
            } else if(response instanceof DeliveryItemResponse){
                DeliveryItemResponse dr = (DeliveryItemResponse) response;
                listener.extraItemResponse(dr);
            } else if(response instanceof ErrorResponse){
                ErrorResponse er = (ErrorResponse) response;
                // An ErrorResponse is delivered as the result of the payment-method request.
                listener.paymentMethodResponse(er);
            } else if(response instanceof ValidateUserResponse){
                ValidateUserResponse ur = (ValidateUserResponse) response;
                listener.validateUserResponse(ur);
            } else if(response instanceof SambleSauceResponse){
                SambleSauceResponse sr = (SambleSauceResponse) response;
                listener.sambleSauceResponse(sr);
            } else if(response instanceof PlaceOrderStatusResponse) {
                PlaceOrderStatusResponse os = (PlaceOrderStatusResponse) response;
                if (os.getStatus().equalsIgnoreCase("success")) {
                    listener.orderStatusSuccess(os);
                } else {
                    listener.orderStatusError(response);
                }
            }
        }
        // The superclass result is returned whether or not a view is attached.
        return super.handleResponse(request, response);
    }

    /**
     * Error-body path: Retrofit's errorBody is parsed with Gson into BaseResponse, together with
     * the current validateVoucher flag. An empty or unparsable body is left to super.
     */
    @Override
    public boolean handleResponse(@NonNull Request request, @NonNull Response response) {
        if (listener != null) {
            listener.hideLoader();
            try {
                // The view is told only when Gson yields a non-null object. A JSON parse failure
                // is logged and not reported to the view.
                BaseResponse cartResponse = new Gson().fromJson(response.errorBody().charStream(), BaseResponse.class);
                if (cartResponse != null)
                    listener.cartErrorResponse(cartResponse,validateVoucher);
            } catch (JsonParseException e) {
                Log.e("cartErrorResponse", "unparsable error body", e);
            }
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(@NonNull Request request, @NonNull Reader reader) {
        // The reader path adds nothing here and hides no loader.
        return super.handleResponse(request, reader);
    }

    @Override
    public boolean handleFailure(@NonNull Request request, @NonNull Exception exception) {
        // A failure only hides the loader; any error reporting is left to ResponseHandler.
        if (listener != null) {
            listener.hideLoader();
        }
        return super.handleFailure(request, exception);
    }

    //Place order for guest
    void guestPlaceOrder(PlaceOrderRequestModel por) {
        // When offline, the view gets the no_network string and no request is made.
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // The language comes from the "Languages" preferences under the "language" key. The
            // arguments below are positional, so their order must match the API method's
            // parameters.
            final String appLanguage = PrefUtils.getInstance(context, "Languages").getString("language");
            NetworkHandler.getApi(
            ).guestPlaceOrder(
                    appLanguage,
                    por.getSurvey_address_id(),
                    por.getMobile(),
                    por.getItems(),
                    por.getService_method(),
                    por.getStore_code(),
                    por.getFirstname(),
                    por.getLastname(),
                    por.getEmail(),
                    por.getContact_number(),
                    por.getContact_ext(),
                    por.getContact_type(),
                    por.getPayment_code(),
                    por.getOrder_source(),
                    por.getDelivery_time(),
                    por.getRemarks(),
                    por.getLongitude(),
                    por.getLatitude(),
                    por.getFloor(),
                    por.getPlace(),
                    por.getSubstreet(),
                    por.getTower(),
                    por.getKav(),
                    por.getAffiliate_vendor(),
                    por.getDeeplink_url(),
                    por.getStreet(),
                    por.getCity(),
                    por.getRegion(),
                    por.getAddress(),
                    por.getPost_code(),
                    por.getUid()
            ).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    //Add Zipper delivery address
    void addZipperDeliveryAddress(SelectedAddress sa, String custID) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // The customer id is passed in by the caller, while the unit, region, postcode,
            // address, city, type and coordinates come from the selected address.
            final String appLanguage = PrefUtils.getInstance(context, "Languages").getString("language");
            NetworkHandler.getApi(
            ).addDeliveryAddressNew(
                    appLanguage,
                    custID,
                    sa.getOptionalUnit(),
                    sa.getRegion(),
                    sa.getPostcode(),
                    sa.getAddress(),
                    sa.getCity(),
                    sa.getAddressType(),
                    sa.getAddressType(),
                    sa.getLongitude(),
                    sa.getLatitude()
            ).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    //Set payment method
    void setPaymentMethod(String custID, String payment) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            final String appLanguage = PrefUtils.getInstance(context, "Languages").getString("language");
            NetworkHandler.getApi(
            ).setPaymentMethod(
                    appLanguage,
                    custID,
                    payment,
                    true
            ).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    //Place order for loginUser
    void loginUserPlaceOrder(PlaceOrderRequestModel por, String custId, String addID,
                             String voucher_code, String payment_method, String delivery_time, String verification_code,int anotherOrder) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // A null voucher, or the literal text "null" in any case, is sent as an empty string.
            if(voucher_code==null || voucher_code.equalsIgnoreCase("null")){
                voucher_code="";
            }

            new Gson().toJson(por);
            Log.d("CartPresenter",por.toString());
            final String appLanguage = PrefUtils.getInstance(context, "Languages").getString("language");
            // The digest comes from AppUtils.hmacSha256 over the email and a string built around
            // the email. If that call throws, the stack trace is printed and the order is still
            // sent with an empty digest.
            String hashString="domino-"+por.getEmail()+"<HMAC_KEY_SUFFIX>";
            String digest="";
            try {
                digest= AppUtils.hmacSha256(por.getEmail(), hashString);
            }catch (Exception e){
                e.printStackTrace();
            }
            // The store id comes from AppUtils.getSelectedStoreId, and anotherOrder is forwarded
            // unchanged as the last argument.
            NetworkHandler.getApi(
            ).loginUserPlaceOrder(
                    appLanguage,
                    por.getSurvey_address_id(),
                    por.getMobile(),
                    por.getItems(),
                    por.getService_method(),
                    por.getStore_code(),
                    por.getFirstname(),
                    por.getLastname(),
                    por.getEmail(),
                    por.getContact_number(),
                    por.getContact_ext(),
                    por.getContact_type(),
                    por.getPayment_code(),
                    por.getOrder_source(),
                    por.getDelivery_time(),
                    por.getRemarks(),
                    por.getLongitude(),
                    por.getLatitude(),
                    por.getFloor(),
                    por.getPlace(),
                    por.getSubstreet(),
                    por.getTower(),
                    por.getKav(),
                    por.getAffiliate_vendor(),
                    por.getDeeplink_url(),
                    custId,
                    por.getUid(),
                    por.getFav_order(),
                    addID,
                    "",
                    por.getReCaptcha(),
                    "",
                    voucher_code,
                    payment_method,
                    delivery_time,
                    verification_code,
                    AppUtils.getSelectedStoreId(),
                    digest,
                    anotherOrder
            ).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void getTimeStampOfOrder(){
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // The timestamp request sends no language or customer data.
            NetworkHandler.getApi().getTimeStamp().enqueue(this);
        }else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void getExtraDeliveryItem(){
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            NetworkHandler.getApi().getExtraDeliveryItem().enqueue(this);
        }else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void getOrderStatus(){
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // The order id is read from the default preferences under "order_id", so a prior order
            // must have stored it.
            String orederId=PrefUtils.getInstance(context).getString("order_id");
            NetworkHandler.getApi().getOrderStatus(AppUtils.getLanguage(),orederId).enqueue(this);
        }else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void getSambleSauceDetails(){
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // This call and getOrderStatus take the language from AppUtils.getLanguage, unlike the
            // other calls, which read it from the "Languages" preferences.
            NetworkHandler.getApi().getSambleSauceDetails(AppUtils.getLanguage()).enqueue(this);
        }else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void validateCoupon(String voucherCode, Integer net_amount, String store_code) {
        if (NetworkUtils.isNetworkConnected(context)) {
            // The flag is set before the request is enqueued, so an error body from this call is
            // reported with validate = 1.
            validateVoucher=1;
            listener.showLoader();
            final String appLanguage = PrefUtils.getInstance(context, "Languages").getString("language");
            String phone=PrefUtils.getInstance(context).getString("Customer_Phone");
            // The channel value "olo" is fixed, and the phone comes from the "Customer_Phone"
            // preference.
            NetworkHandler.getApi().validateCoupon(appLanguage,voucherCode,net_amount,"olo",phone,store_code).enqueue(this);
        }else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void checkNewUserOrNot(){
        if (NetworkUtils.isNetworkConnected(context)) {
            // Resetting the flag to 0 lets the view tell a user-check error apart from a coupon
            // error.
            validateVoucher=0;
            listener.showLoader();
            // The customer id is read from the "Customer_ID" preference.
            String custId=PrefUtils.getInstance(context).getString("Customer_ID");
            NetworkHandler.getApi().validateUserNew(custId).enqueue(this);
        }else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Called when the view goes away. The response handlers check for null, so results that arrive
     * later are dropped.
     */
    public void onDestroyListener() {
        if (listener != null) {
            listener = null;
        }
    }
}
