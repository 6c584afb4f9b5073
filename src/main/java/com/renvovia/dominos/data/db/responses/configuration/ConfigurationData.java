/*
 * Groups the settings found under the data key of ConfigurationResponse, one typed sub-response
 * per JSON key, each filled by Gson and exposed through a getter and setter pair. Several keys
 * share a type: chatbot, sambal and whatsapp-chatbot all map to ChatbotResponse, while coupons,
 * carryout and dinner all map to CouponResponse. A key missing from the reply leaves its field
 * null, so callers must check before they read nested data.
 */
package com.renvovia.dominos.data.db.responses.configuration;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.DeliveryItemResponse;
import com.renvovia.dominos.data.db.model.FreeResponse;
import com.renvovia.dominos.data.db.responses.AreaResponse;
import com.renvovia.dominos.data.db.responses.PaymentResponse;

import java.io.Serializable;

/**
 * The fields have package access, so code in this package can read them directly as well as
 * through the accessors. When this class is Java-serialized, each non-null field object must
 * itself be Serializable, or writeObject throws NotSerializableException.
 */
public class ConfigurationData implements Serializable {
    @SerializedName("freeproduct")
    FreeResponse freeproduct;
    /**
     * The JSON key area_id is read as a whole AreaResponse object, not as a bare id. The
     * annotation pins the key, so the field name can change without breaking parsing.
     */
    @SerializedName("area_id")
    AreaResponse areaData;
    @SerializedName("deliverycharge")
    DeliveryItemResponse deliverycharge;
    @SerializedName("payment_methods")
    PaymentResponse paymentData;
    @SerializedName("coupons")
    CouponResponse couponResponse;
    @SerializedName("domcoupon")
    DomCouponResponse domCouponResponse;
    @SerializedName("chatbot")
    ChatbotResponse chatResponse;
    @SerializedName("sambal")
    ChatbotResponse sambal;
    @SerializedName("cod_limit")
    CodLimitResponse cod_limit;
    /**
     * The key contains a hyphen, which no Java identifier can hold, so this annotation is the only
     * way Gson can bind that key to whatsappchatbot.
     */
    @SerializedName("whatsapp-chatbot")
    ChatbotResponse whatsappchatbot;
    @SerializedName("max_item")
    MaxItemResponse max_item;
    @SerializedName("otp_option_enable")
    OTPOptionEnableResponse otp_option_enable;
    /**
     * carryout and dinner reuse CouponResponse, the same type as the coupons key, so all three
     * sections are read with one shape.
     */
    @SerializedName("carryout")
    CouponResponse carryout;
    @SerializedName("dinner")
    CouponResponse dinner;
    /**
     * Unlike the other sections, MaxQuantityMsgResponse does not extend BaseResponse and declares
     * its own status string.
     */
    @SerializedName("max_quantity_msg")
    MaxQuantityMsgResponse maxQuantityMsg;

    public FreeResponse getFreeproduct() {
        return freeproduct;
    }

    public void setFreeproduct(FreeResponse freeproduct) {
        this.freeproduct = freeproduct;
    }

    public CouponResponse getCouponResponse() {
        return couponResponse;
    }

    public void setCouponResponse(CouponResponse couponResponse) {
        this.couponResponse = couponResponse;
    }

    public AreaResponse getAreaData() {
        return areaData;
    }

    public void setAreaData(AreaResponse areaData) {
        this.areaData = areaData;
    }

    public PaymentResponse getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(PaymentResponse paymentData) {
        this.paymentData = paymentData;
    }

    public DeliveryItemResponse getDeliverycharge() {
        return deliverycharge;
    }

    public void setDeliverycharge(DeliveryItemResponse deliverycharge) {
        this.deliverycharge = deliverycharge;
    }

    public ChatbotResponse getChatResponse() {
        return chatResponse;
    }

    public void setChatResponse(ChatbotResponse chatResponse) {
        this.chatResponse = chatResponse;
    }

    public DomCouponResponse getDomCouponResponse() {
        return domCouponResponse;
    }

    public void setDomCouponResponse(DomCouponResponse domCouponResponse) {
        this.domCouponResponse = domCouponResponse;
    }

    public CodLimitResponse getCod_limit() {
        return cod_limit;
    }

    public void setCod_limit(CodLimitResponse cod_limit) {
        this.cod_limit = cod_limit;
    }

    public ChatbotResponse getWhatsappchatbot() {
        return whatsappchatbot;
    }

    public void setWhatsappchatbot(ChatbotResponse whatsappchatbot) {
        this.whatsappchatbot = whatsappchatbot;
    }

    public MaxItemResponse getMax_item() {
        return max_item;
    }

    public void setMax_item(MaxItemResponse max_item) {
        this.max_item = max_item;
    }

    public OTPOptionEnableResponse getOtp_option_enable() {
        return otp_option_enable;
    }

    public void setOtp_option_enable(OTPOptionEnableResponse otp_option_enable) {
        this.otp_option_enable = otp_option_enable;
    }


    public ChatbotResponse getSambal() {
        return sambal;
    }

    public void setSambal(ChatbotResponse sambal) {
        this.sambal = sambal;
    }

    public CouponResponse getCarryout() {
        return carryout;
    }

    public void setCarryout(CouponResponse carryout) {
        this.carryout = carryout;
    }

    public CouponResponse getDinner() {
        return dinner;
    }

    public void setDinner(CouponResponse dinner) {
        this.dinner = dinner;
    }

    public MaxQuantityMsgResponse getMaxQuantityMsg() {
        return maxQuantityMsg;
    }

    public void setMaxQuantityMsg(MaxQuantityMsgResponse maxQuantityMsg) {
        this.maxQuantityMsg = maxQuantityMsg;
    }
}
