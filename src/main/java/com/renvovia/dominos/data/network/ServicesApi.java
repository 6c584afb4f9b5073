/*
 * Declares the Retrofit contract the app uses to reach its backend. Each method maps to one
 * relative endpoint path, and Retrofit builds an implementation whose methods return a Call that
 * the caller must run with execute() or enqueue(). Every method sends the same three fixed
 * headers, built from the two string constants, and most also send a per-call language header.
 * Reads use GET with query parameters, and most writes use POST with a form-encoded body, though
 * several POSTs put their parameters in the query string instead. Replies are turned into the
 * imported response types by the converter registered on the Retrofit instance.
 */
package com.renvovia.dominos.data.network;

import com.google.gson.JsonObject;
import com.renvovia.dominos.data.db.model.DeliveryItemResponse;
import com.renvovia.dominos.data.db.responses.AddZipperAddressResponse;
import com.renvovia.dominos.data.db.responses.AppExclusiveListResponse;
import com.renvovia.dominos.data.db.responses.AreaResponse;
import com.renvovia.dominos.data.db.responses.BestSalesPizzaResponse;
import com.renvovia.dominos.data.db.responses.BestSalesResponse;
import com.renvovia.dominos.data.db.responses.BeverageListResponse;
import com.renvovia.dominos.data.db.responses.CouponResponse;
import com.renvovia.dominos.data.db.responses.CouponVerifyResponse;
import com.renvovia.dominos.data.db.responses.CritiqueInboxResponse;
import com.renvovia.dominos.data.db.responses.CustomerUpdateResponse;
import com.renvovia.dominos.data.db.responses.DeliveryAddressResponse;
import com.renvovia.dominos.data.db.responses.ErrorResponse;
import com.renvovia.dominos.data.db.responses.FavoriteOrderResponse;
import com.renvovia.dominos.data.db.responses.LoginInfoResponse;
import com.renvovia.dominos.data.db.responses.LoginResponse;
import com.renvovia.dominos.data.db.responses.NearestStoreResponse;
import com.renvovia.dominos.data.db.responses.NewBannerResponse;
import com.renvovia.dominos.data.db.responses.NewsAndUpdateResponse;
import com.renvovia.dominos.data.db.responses.OTPResponse;
import com.renvovia.dominos.data.db.responses.OTPVerifyResponse;
import com.renvovia.dominos.data.db.responses.PaketPartyResponse;
import com.renvovia.dominos.data.db.responses.PaketPizzaResponse;
import com.renvovia.dominos.data.db.responses.PaymentResponse;
import com.renvovia.dominos.data.db.responses.PickupStoreResponse;
import com.renvovia.dominos.data.db.responses.PizzaDetailResponse;
import com.renvovia.dominos.data.db.responses.PizzaListResponse;
import com.renvovia.dominos.data.db.responses.PizzaToppingsResponse;
import com.renvovia.dominos.data.db.responses.PlaceOrderResponse;
import com.renvovia.dominos.data.db.responses.PlaceOrderStatusResponse;
import com.renvovia.dominos.data.db.responses.PolicyAndTnCResponse;
import com.renvovia.dominos.data.db.responses.PreviousOrderResponse;
import com.renvovia.dominos.data.db.responses.PromoPriceResponse;
import com.renvovia.dominos.data.db.responses.PromoResponse;
import com.renvovia.dominos.data.db.responses.PromotionListResponse;
import com.renvovia.dominos.data.db.responses.ResendVerifyResponse;
import com.renvovia.dominos.data.db.responses.ResentPasswordResponse;
import com.renvovia.dominos.data.db.responses.ResetPasswordByOtpResponse;
import com.renvovia.dominos.data.db.responses.SambleSauceResponse;
import com.renvovia.dominos.data.db.responses.SidesAndDessertsListResponse;
import com.renvovia.dominos.data.db.responses.SignUpResponse;
import com.renvovia.dominos.data.db.responses.StoreDetailResponse;
import com.renvovia.dominos.data.db.responses.StoreResponse;
import com.renvovia.dominos.data.db.responses.TimeStampResponse;
import com.renvovia.dominos.data.db.responses.TrackingResponse;
import com.renvovia.dominos.data.db.responses.UpdateVehicleInfoResponse;
import com.renvovia.dominos.data.db.responses.ValidateUserResponse;
import com.renvovia.dominos.data.db.responses.ValueDealsResponse;
import com.renvovia.dominos.data.db.responses.VerifyResponse;
import com.renvovia.dominos.data.db.responses.VersionResponse;
import com.renvovia.dominos.data.db.responses.VoucherDeleteResponse;
import com.renvovia.dominos.data.db.responses.VouchersResponse;
import com.renvovia.dominos.data.db.responses.WhatsDriverDetailsResponse;
import com.renvovia.dominos.data.db.responses.ZipperAddressResponse;
import com.renvovia.dominos.data.db.responses.configuration.ConfigurationResponse;
import com.renvovia.dominos.ui.base.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods have no bodies because Retrofit reads their annotations at runtime to build each
 * request. Overloads such as the two validateOtp and three sendOtp methods work because each Java
 * method is mapped on its own, so methods sharing a name can target different paths or send
 * different field sets.
 */
public interface ServicesApi {

    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant.
     * That matters because annotation values, such as the header strings below, must be constant
     * expressions. Changing it changes the token header on every request at once.
     */
    String API_KEY = "YOUR_API_TOKEN";
    String PLATFORM = "android";

    /**
     * A GET with no parameters and no language header, so the path and the three static headers
     * make up the whole request. Like every method here, the returned Call can be executed only
     * once, so a retry needs clone().
     */
    @GET("getCatalogTimestamp")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<VersionResponse> version();

    @FormUrlEncoded
    @POST("getdeleteinboxmessage")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<VoucherDeleteResponse> deleteNotification(@Header("language") String language,
                                                   @Field("email") String email,
                                                   @Field("customer_id") String customer_id,
                                                   @Field("id") String id,
                                                   @Field("voucher") String voucher,
                                                   @Field("bundle") String bundle);


    /**
     * A query-only request: storecode is URL-encoded and appended as ?storecode=..., and it is
     * left out entirely when null.
     */
    @GET("getBestSellingPizza")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<BestSalesPizzaResponse> getBestSalesPizza(@Query("storecode") String storecode);

    /**
     * Same shape as getBestSalesPizza, with one storecode query parameter and no language header,
     * but a different path and response type.
     */
    @GET("getNewListBestsellingPromotionsValueDeals")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<BestSalesResponse> getBestSales(@Query("storecode") String storecode);

    /**
     * The boolean grouping is written into the query as its string form, so the URL carries
     * grouping=true or grouping=false. The language argument becomes a request header, and a null
     * language leaves that header off.
     */
    @GET("getlistbeverages")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<BeverageListResponse> getBeverageList(@Header("language") String language,
                                               @Query("grouping") boolean grouping,
                                               @Query("storecode") String storecode);

    /**
     * Sends region and storecode as query parameters alongside the language header. The path is
     * shared with getRiceOptionList below, which differs only in leaving out storecode.
     */
    @GET("getlistsideanddesserts")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<SidesAndDessertsListResponse> getSidesAndDessertsList(@Header("language") String language,
                                                               @Query("region") String region,
                                                               @Query("storecode") String storecode);

    /**
     * Only the language header changes between calls; no query or body is sent.
     */
    @GET("getsambalsauce")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<SambleSauceResponse> getSambleSauceDetails(@Header("language") String language);

    /**
     * Hits the same path as getSidesAndDessertsList and parses into the same response type, but
     * sends no storecode, so the URL carries only region.
     */
    @GET("getlistsideanddesserts")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<SidesAndDessertsListResponse> getRiceOptionList(@Header("language") String language,
                                                         @Query("region") String region);

    /**
     * Sends three form fields in a POST body, and a null email or mobile is left out of it.
     * OTPResponse is shared with getWhatsAppOtpCodNumber and the sendOtp overloads, so callers can
     * handle all of their replies through one model.
     */
    @FormUrlEncoded
    @POST("getOtp")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<OTPResponse> getOtpNumber(@Field("email") String email,
                                   @Field("mobile") String mobile,
                                   @Field("bundle") String bundle);


    /**
     * This overload of validateOtp sends mobile as well as otp, email and bundle, and posts to
     * getVerifyOtp. The compiler chooses the overload by argument count, so a four-argument call
     * reaches this path.
     */
    @FormUrlEncoded
    @POST("getVerifyOtp")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<OTPVerifyResponse> validateOtp(@Field("otp") String otp,
                                        @Field("email") String email,
                                        @Field("mobile") String mobile,
                                        @Field("bundle") String bundle);

    /**
     * Same field set and response type as getOtpNumber; only the path it posts to differs.
     */
    @FormUrlEncoded
    @POST("sendWhatsApOTP")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<OTPResponse> getWhatsAppOtpCodNumber(@Field("email") String email,
                                      @Field("mobile") String mobile,
                                      @Field("bundle") String bundle);

    /**
     * The three-argument overload of validateOtp has no mobile field and posts to a different
     * path. Adding or dropping an argument at a call site therefore switches endpoints:
     * validateOtp(otp, email, bundle) comes here, while validateOtp(otp, email, mobile, bundle)
     * goes to getVerifyOtp.
     */
    @FormUrlEncoded
    @POST("getVerifyForgotOtp")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<OTPVerifyResponse> validateOtp(@Field("otp") String otp,
                                        @Field("email") String email,
                                        @Field("bundle") String bundle);


    /**
     * Like the other catalog list calls that follow, it takes the language header plus a storecode
     * query parameter.
     */
    @GET("getlistpaketpizza")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PaketPizzaResponse> getPaketPizzaList(@Header("language") String language, @Query("storecode") String storecode);

    /**
     * Same request shape as getPaketPizzaList, with a different path and response type.
     */
    @GET("getlistpaketparty")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PaketPartyResponse> getPaketPartyList(@Header("language") String language, @Query("storecode") String storecode);

    /**
     * Same language header and storecode query as the list calls around it.
     */
    @GET("getlistpromotions")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PromotionListResponse> getPromotionsList(@Header("language") String language, @Query("storecode") String storecode);

    /**
     * Same request shape as the neighbouring list calls, parsed into ValueDealsResponse.
     */
    @GET("getlistvaluedeals")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<ValueDealsResponse> getValueDealsList(@Header("language") String language, @Query("storecode") String storecode);

    /**
     * Same language header and storecode query shape as the other list calls, on its own path and
     * response type.
     */
    @GET("getAppExclusiveDeals")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<AppExclusiveListResponse> getAppExclusiveList(@Header("language") String language, @Query("storecode") String storecode);

    /**
     * Takes no parameters and sends no language header. Its reply is parsed into a type from the
     * db.model package rather than db.responses.
     */
    @GET("getDeliveryProduct")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<DeliveryItemResponse> getExtraDeliveryItem();

    /**
     * A null area_id or store_name leaves that key out of the URL. For example, getStoreList("en",
     * "5", null) requests getStore?area_id=5 with a language: en header.
     */
    @GET("getStore")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<StoreResponse> getStoreList(@Header("language") String language,
                                     @Query("area_id") String area_id,
                                     @Query("store_name") String store_name);

    /**
     * Only the language header varies.
     */
    @GET("getArea")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<AreaResponse> getAreaList(@Header("language") String language);

    /**
     * Posts email and activation_code as form fields. Header and body parameters can be mixed on
     * one method because Retrofit places each one by its annotation, not by its position.
     */
    @FormUrlEncoded
    @POST("customerActivation")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<VerifyResponse> activateCustomer(@Header("language") String language, @Field("email") String email, @Field("activation_code") String activation_code);

    /**
     * Shares PolicyAndTnCResponse with getTermOfUse, so both texts parse through one model.
     */
    @GET("getPrivacyPolicy")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PolicyAndTnCResponse> getPrivacyPolicy(@Header("language") String language);

    /**
     * The boxed Boolean mobile is sent as "true" or "false", and a null leaves the field out,
     * which a primitive boolean could not do. The reply is parsed as ErrorResponse rather than a
     * dedicated type.
     */
    @FormUrlEncoded
    @POST("setPaymentMethod")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<ErrorResponse> setPaymentMethod(@Header("language") String language,
                                                      @Field("customer_id") String customer_id,
                                                      @Field("payment_code") String payment_code,
                                                      @Field("mobile") Boolean mobile);

    /**
     * Returns a raw Gson JsonObject instead of a model, so callers read fields from the tree by
     * name and no shape is checked when parsing. Unlike in getBeverageList, grouping is a String
     * here, so the exact text passed is what appears in the URL.
     */
    @GET("getHomeApisData")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<JsonObject> getHomeApisData(@Query("grouping") String grouping, @Query("storecode") String storecode);

    /**
     * Only the language header is variable.
     */
    @GET("getPaymentMethod")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PaymentResponse> getPayment(@Header("language") String language);


    /**
     * Takes no parameters, so the whole request is fixed.
     */
    @GET("getCurrentTimeStamp")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<TimeStampResponse> getTimeStamp();

    /**
     * Takes the language header plus a storecode query, the same shape as the other catalog lists.
     */
    @GET("getnewlistpizza")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PizzaListResponse> getPizzaList(@Header("language") String language, @Query("storecode") String storecode);

    /**
     * Both sku and storecode go into the query. For example, getPizzaDetail("en", "ABC", "S1")
     * requests getdetailpizza?sku=ABC&storecode=S1 with a language: en header.
     */
    @GET("getdetailpizza")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PizzaDetailResponse> getPizzaDetail(@Header("language") String language,
                                             @Query("sku") String sku,
                                             @Query("storecode") String storecode);

    /**
     * Takes the language header and storecode query, like the catalog lists.
     */
    @GET("getpizzatoppings")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PizzaToppingsResponse> getPizzaToppings(@Header("language") String language, @Query("storecode") String storecode);

    /**
     * Same parameter set as getPizzaDetail, on a different path and with PromoResponse as the
     * result type.
     */
    @GET("getDetailPromotions")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PromoResponse> getPromoDetail(@Header("language") String language,
                                       @Query("sku") String sku,
                                       @Query("storecode") String storecode);

    /**
     * customer_id travels in the URL query rather than a body, since this is a GET.
     */
    @GET("getFavoriteOrder")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<FavoriteOrderResponse> getFavoriteOrder(@Header("language") String language, @Query("customer_id") String customer_id);

    /**
     * Same shape as getFavoriteOrder, with a different path and response type.
     */
    @GET("getPreviousOrder")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PreviousOrderResponse> getPreviousOrder(@Header("language") String language, @Query("customer_id") String customer_id);

    /**
     * Sends only a storecode query, with no language header.
     */
    @GET("getbanner")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<NewBannerResponse> banner(@Query("storecode") String storecode);

    /**
     * Only the language header varies.
     */
    @GET("getNews")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<NewsAndUpdateResponse> getNewsAndUpdate(@Header("language") String language);

    /**
     * Shares its response type with getPrivacyPolicy.
     */
    @GET("getTermOfUse")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PolicyAndTnCResponse> getTermOfUse(@Header("language") String language);

    /**
     * Coordinates are passed as Strings, so the caller controls their exact formatting. The Java
     * parameter is named lon, but the annotation sends it under the query key long.
     */
    @GET("getNearestStore")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<NearestStoreResponse> getNearestStore(@Header("language") String language, @Query("lat") String lat, @Query("long") String lon);

    /**
     * Makes the same request as getNearestStore, with the same path, header and query keys, but
     * parses the body into PickupStoreResponse instead.
     */
    @GET("getNearestStore")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PickupStoreResponse> getNearestStorePickUp(@Header("language") String language, @Query("lat") String lat, @Query("long") String lon);

    /**
     * Same request shape as getUserAddress further down, but on the getCustomerDeliveryAddressNew
     * path; both parse into DeliveryAddressResponse.
     */
    @GET("getCustomerDeliveryAddressNew")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<DeliveryAddressResponse> getUserAddressNew(@Header("language") String language, @Query("customer_id") String customer_id);

    /**
     * withtax and quote_id are ints sent as decimal text, for example withtax=1, while options,
     * qty and sku are Strings, so their exact text reaches the body. Primitive ints cannot be
     * null, so those two fields are always present in the form body.
     */
    @FormUrlEncoded
    @POST("getPrice")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PromoPriceResponse> getPromoPrice(@Header("language") String language,
                                           @Field("options") String options,
                                           @Field("qty") String qty,
                                           @Field("sku") String sku,
                                           @Field("withtax") int withtax,
                                           @Field("customer_id") String customer_id,
                                           @Field("quote_id") int quote_id,
                                           @Field("storecode") String storecode);

    /**
     * Uses the query key store_code with an underscore, unlike the storecode key of the catalog
     * calls, and sends no language header.
     */
    @GET("getStoreDetail")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<StoreDetailResponse> getStoreDetail(@Query("store_code") String store_code);

    /**
     * Sends order_id in the query with the language header.
     */
    @GET("getOrderStatus")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PlaceOrderStatusResponse> getOrderStatus(@Header("language") String language, @Query("order_id") String order_id);

    /**
     * Sends a single keyword query parameter besides the language header.
     */
    @GET("orderTracker")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<TrackingResponse> searchOrderTrack(@Header("language") String language, @Query("keyword") String keyword);

    /**
     * The Java names customer_email and customer_number differ from the query keys email and
     * phone_number; only the annotation values appear on the wire.
     */
    @GET("getDriverInfo")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<WhatsDriverDetailsResponse> getWhatsAppDriverDetails(@Header("language") String language,
                                                              @Query("order_id") String order_id,
                                                              @Query("email") String customer_email,
                                                              @Query("phone_number") String customer_number);

    /**
     * Posts the credentials in the form body rather than the URL. The booleans fromMobile and
     * fromSocial go out under the keys from-mobile and social as "true" or "false".
     * notificationTokenId and deviceId are dropped from the body when null.
     */
    @FormUrlEncoded
    @POST("auth")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<LoginResponse> loginUser(@Header("language") String language,
                                  @Field("email") String email,
                                  @Field("password") String password,
                                  @Field("from-mobile") boolean fromMobile,
                                  @Field("social") boolean fromSocial,
                                  @Field("bundle") String bundle,
                                  @Field("notificationTokenId") String notificationTokenId,
                                  @Field("deviceId") String deviceId);


    /**
     * All three password values are separate form fields, and nothing in this declaration checks
     * that new_password matches new_password_confirmation.
     */
    @FormUrlEncoded
    @POST("updatepassword")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<LoginInfoResponse> updatePassword(@Header("language") String language,
                                 @Field("customer_id") String customer_id,
                                 @Field("old_password") String old_password,
                                 @Field("new_password") String new_password,
                                 @Field("new_password_confirmation") String new_password_confirmation);

    /**
     * Shares the register path with registerUser. This variant sends otp and omits
     * notificationTokenId and deviceId, so the body depends on which method the caller picks.
     */
    @FormUrlEncoded
    @POST("register")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<SignUpResponse> registerUserWithOTP(@Header("language") String language,
                                 @Field("email") String email,
                                 @Field("password") String password,
                                 @Field("password_confirmation") String password_confirmation,
                                 @Field("prefix") String prefix,
                                 @Field("firstname") String firstname,
                                 @Field("lastname") String lastname,
                                 @Field("birthdate") String birthdate,
                                 @Field("contact") String contact,
                                 @Field("contact_number") String contact_number,
                                 @Field("contact_type") String contact_type,
                                 @Field("chknewsletter") boolean chknewsletter,
                                 @Field("contact_ext") String contact_ext,
                                 @Field("otp") String otp);



    /**
     * Shares the path and the first twelve body fields, email through contact_ext, with
     * registerUserWithOTP, then adds notificationTokenId and deviceId in place of otp.
     * chknewsletter is a primitive boolean, so it is always sent.
     */
    @FormUrlEncoded
    @POST("register")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<SignUpResponse> registerUser(@Header("language") String language,
                                 @Field("email") String email,
                                 @Field("password") String password,
                                 @Field("password_confirmation") String password_confirmation,
                                 @Field("prefix") String prefix,
                                 @Field("firstname") String firstname,
                                 @Field("lastname") String lastname,
                                 @Field("birthdate") String birthdate,
                                 @Field("contact") String contact,
                                 @Field("contact_number") String contact_number,
                                 @Field("contact_type") String contact_type,
                                 @Field("chknewsletter") boolean chknewsletter,
                                 @Field("contact_ext") String contact_ext,
                                 @Field("notificationTokenId") String notificationTokenId,
                                 @Field("deviceId") String deviceId);


    /**
     * Posts the whole order as one form. items is a single String, so the caller serializes the
     * cart before this call. longitude and latitude are written as their double text, for example
     * 106.8 becomes "106.8". fav_order and anotherOrder are ints and so are always present.
     * store_code and storecode are separate keys, both sent. The resp parameter goes out under the
     * key recaptcha-response.
     */
    @FormUrlEncoded
    @POST("placeOrderNew")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PlaceOrderResponse> loginUserPlaceOrder(@Header("language") String language,
                                                      @Field("survey_address_id") String survey_address_id,
                                                      @Field("mobile") String mobile,
                                                      @Field("items") String items,
                                                      @Field("service_method") String service_method,
                                                      @Field("store_code") String store_code,
                                                      @Field("firstname") String firstname,
                                                      @Field("lastname") String lastname,
                                                      @Field("email") String email,
                                                      @Field("contact_number") String contact_number,
                                                      @Field("contact_ext") String contact_ext,
                                                      @Field("contact_type") String contact_type,
                                                      @Field("payment_code") String payment_code,
                                                      @Field("order_source") String order_source,
                                                      @Field("delivery_time") String delivery_time,
                                                      @Field("remarks") String remarks,
                                                      @Field("longitude") double longitude,
                                                      @Field("latitude") double latitude,
                                                      @Field("floor") String floor,
                                                      @Field("place") String place,
                                                      @Field("substreet") String substreet,
                                                      @Field("tower") String tower,
                                                      @Field("kav") String kav,
                                                      @Field("affiliate_vendor") String affiliate_vendor,
                                                      @Field("deeplink_url") String deeplink_url,
                                                      @Field("customer_id") String customer_id,
                                                      @Field("session_id") String session_id,
                                                      @Field("fav_order") int fav_order,
                                                      @Field("address_id") String address_id,
                                                      @Field("unique_token") String unique_token,
                                                      @Field("recaptcha-response") String resp,
                                                      @Field("checksum") String checksum,
                                                      @Field("voucher") String voucher,
                                                      @Field("sub-paymentmethod") String sub_paymentmethod,
                                                      @Field("adv_time") String adv_time,
                                                      @Field("otp") String otp,
                                                      @Field("storecode") String storecode,
                                                      @Field("bundle") String bundle,
                                                      @Field("anotherOrder") int anotherOrder);

    /**
     * Shares its first 24 form fields, survey_address_id through deeplink_url, with
     * loginUserPlaceOrder, but posts to placeOrderV2. It adds street, city, region, address,
     * post_code and session_id, and sends no customer_id, voucher, otp or checksum. Both methods
     * return PlaceOrderResponse.
     */
    @FormUrlEncoded
    @POST("placeOrderV2")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<PlaceOrderResponse> guestPlaceOrder(@Header("language") String language,
                                                      @Field("survey_address_id") String survey_address_id,
                                                      @Field("mobile") String mobile,
                                                      @Field("items") String items,
                                                      @Field("service_method") String service_method,
                                                      @Field("store_code") String store_code,
                                                      @Field("firstname") String firstname,
                                                      @Field("lastname") String lastname,
                                                      @Field("email") String email,
                                                      @Field("contact_number") String contact_number,
                                                      @Field("contact_ext") String contact_ext,
                                                      @Field("contact_type") String contact_type,
                                                      @Field("payment_code") String payment_code,
                                                      @Field("order_source") String order_source,
                                                      @Field("delivery_time") String delivery_time,
                                                      @Field("remarks") String remarks,
                                                      @Field("longitude") double longitude,
                                                      @Field("latitude") double latitude,
                                                      @Field("floor") String floor,
                                                      @Field("place") String place,
                                                      @Field("substreet") String substreet,
                                                      @Field("tower") String tower,
                                                      @Field("kav") String kav,
                                                      @Field("affiliate_vendor") String affiliate_vendor,
                                                      @Field("deeplink_url") String deeplink_url,
                                                      @Field("street") String street,
                                                      @Field("city") String city,
                                                      @Field("region") String region,
                                                      @Field("address") String address,
                                                      @Field("post_code") String post_code,
                                                      @Field("session_id") String session_id);


    @POST("addcustomerzipprdeliveryaddress")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<AddZipperAddressResponse> addDeliveryAddressNew(@Header("language") String language,
                                                 @Query("customer_id") String customer_id,
                                                 @Query("place") String place,
                                                 @Query("region") String region,
                                                 @Query("postcode") String postcode,
                                                 @Query("street") String street,
                                                 @Query("cityregion") String cityregion,
                                                 @Query("type") String type,
                                                 @Query("address") String address,
                                                 @Query("longitude") double longitude,
                                                 @Query("latitude") double latitude);


    /**
     * Sends lat, long and session_id as query parameters with no language header; it shares the
     * lat and long keys with getNearestStore.
     */
    @GET("getzippernearestaddress")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<ZipperAddressResponse> getGoogleZipper(@Query("lat") String lat,
                                                @Query("long") String lon,
                                                @Query("session_id") String session_id);

    /**
     * A POST with query parameters only, parsed into the shared BaseResponse from the ui.base
     * package.
     */
    @POST("deleteCustomerDeliveryAddressNew")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<BaseResponse> deleteDeliveryAddressNew(@Header("language") String language,
                                     @Query("customer_id") String customer_id,
                                     @Query("address_id") String address_id);

    /**
     * The same query-only POST shape: address_id, place and type all go into the URL along with
     * customer_id.
     */
    @POST("getUpdateCustomerDeliveryAddressNew")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<BaseResponse> updateDeliveryAddressNew(@Header("language") String language,
                                 @Query("customer_id") String customer_id,
                                 @Query("place") String place,
                                 @Query("type") String type,
                                 @Query("address_id") String address_id);

    /**
     * The Java names differ from the form keys: orderId is sent as order_id, mobileNo as mobile,
     * msg as message, qrText as qr_text, vehicleNo as vehicle_number and storeCode as store_code.
     */
    @FormUrlEncoded
    @POST("updateVehicleInfo")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<UpdateVehicleInfoResponse> updateVehicleInfo(@Header("language") String language,
                                                      @Field("order_id") String orderId,
                                                      @Field("customer_id") String customerId,
                                                      @Field("mobile") String mobileNo,
                                                      @Field("message") String msg,
                                                      @Field("qr_text") String qrText,
                                                      @Field("vehicle_number") String vehicleNo,
                                                      @Field("store_code") String storeCode,
                                                      @Field("type") String type);

    /**
     * current_password and otp are both form fields, and a null for either leaves it out of the
     * body, so a call can carry one without the other.
     */
    @FormUrlEncoded
    @POST("updatecustomernew")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<CustomerUpdateResponse> updateCustomer(@Header("language") String language,
                                                @Field("customer_id") String customer_id,
                                                @Field("prefix") String prefix,
                                                @Field("firstname") String firstname,
                                                @Field("lastname") String lastname,
                                                @Field("birthdate") String birthdate,
                                                @Field("contact_ext") String contact_ext,
                                                @Field("contact_type") String contact_type,
                                                @Field("contact_number") String contact_number,
                                                @Field("current_password") String current_password,
                                                @Field("otp") String otp);

    /**
     * The contact form values go into the URL query of a POST with no form body. The message text
     * is therefore URL-encoded into the query string, and its length adds to the URL.
     */
    @POST("contact")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<CritiqueInboxResponse> addCritiqueInbox(@Header("language") String language,
                                                 @Query("sender_name") String sender_name,
                                                 @Query("sender_email") String sender_email,
                                                 @Query("sender_phone") String sender_phone,
                                                 @Query("sender_address") String sender_address,
                                                 @Query("store_name") String store_name,
                                                 @Query("subject") String subject,
                                                 @Query("message") String message);

    /**
     * The first of three sendOtp overloads that all post to forgotpasswordotp and differ only in
     * how many fields they send; this one sends email alone.
     */
    @FormUrlEncoded
    @POST("forgotpasswordotp")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<OTPResponse> sendOtp(@Field("email") String email);

    /**
     * This two-argument overload adds mobile to the body.
     */
    @FormUrlEncoded
    @POST("forgotpasswordotp")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<OTPResponse> sendOtp(@Field("email") String email, @Field("mobile") String mobile);

    /**
     * This three-argument overload adds customer_id. For example, sendOtp(e, m, null) produces the
     * same body as sendOtp(e, m), since null fields are dropped.
     */
    @FormUrlEncoded
    @POST("forgotpasswordotp")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<OTPResponse> sendOtp(@Field("email") String email, @Field("mobile") String mobile, @Field("customer_id") String customer_id);

    /**
     * Sends no language header. The confirmation key is new_password_confirm rather than the
     * new_password_confirmation used by updatePassword, and the account key is email_id.
     */
    @FormUrlEncoded
    @POST("resetPasswordbyOtp")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<ResetPasswordByOtpResponse> resetPasswordByOtp(
            @Field("new_password") String new_password,
            @Field("new_password_confirm") String new_password_confirm,
            @Field("email_id") String email_id);

    /**
     * A POST with the email in the query string and no form body.
     */
    @POST("forgetPassword")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<ResentPasswordResponse> resetPassword(@Header("language") String language, @Query("email") String email);

    /**
     * Sends a form-encoded email field plus the language header.
     */
    @FormUrlEncoded
    @POST("resendActivationEmail")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<ResendVerifyResponse> resendCode(@Header("language") String language, @Field("email") String email);

    /**
     * Because this is a GET, coupon_code and email both appear in the URL.
     */
    @GET("getProductByCouponCode")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<CouponResponse> getSKUByCoupon(@Header("language") String language, @Query("coupon_code") String coupon_code, @Query("email") String email);

    /**
     * Posts email, customer_id and mobile_number in a form body; the reply is parsed into
     * VouchersResponse.
     */
    @FormUrlEncoded
    @POST("getinboxmessage")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<VouchersResponse> getVoucherList(@Header("language") String language, @Field("email") String email, @Field("customer_id") String customer_id, @Field("mobile_number") String mobile_number);

    /**
     * net_amount is a boxed Integer, so a null leaves the field out; otherwise it is sent as
     * decimal text, for example 75000 becomes "75000". The Java parameter coupon_code is sent
     * under the key voucher.
     */
    @FormUrlEncoded
    @POST("getValidateEvv")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<CouponVerifyResponse> validateCoupon(@Header("language") String language,
                                              @Field("voucher") String coupon_code,
                                              @Field("net_amount") Integer net_amount,
                                              @Field("source") String source,
                                              @Field("phone_number") String phone_number,
                                              @Field("store_code") String store_code);

    /**
     * Takes no parameters; the reply parses into a type from the configuration subpackage.
     */
    @GET("getConfiguration")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<ConfigurationResponse> getConfiguration();

    /**
     * Same request shape and response type as getUserAddressNew, but on the
     * getCustomerDeliveryAddress path.
     */
    @GET("getCustomerDeliveryAddress")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<DeliveryAddressResponse> getUserAddress(@Header("language") String language, @Query("customer_id") String customer_id);

    /**
     * Sends customer_id as a form field and reads the shared BaseResponse.
     */
    @FormUrlEncoded
    @POST("deletecustomeraccount")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<BaseResponse> deleteAccount(@Header("language") String language,
                                         @Field("customer_id") String customer_id);

    /**
     * Sends only customer_id in the form body, with no language header.
     */
    @FormUrlEncoded
    @POST("getCustomerStatus")
    @Headers({"token: " + API_KEY, "device-type: " + PLATFORM, "Accept: application/json"})
    Call<ValidateUserResponse> validateUserNew(@Field("customer_id") String customer_id);

}
