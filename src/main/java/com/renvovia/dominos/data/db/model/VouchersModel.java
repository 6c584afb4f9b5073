package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

/**
 * A voucher or message of the customer's inbox. voucher is the voucher code, coupon_code the product
 * sku it unlocks, product the delivery item it brings. showNewTag is set by the app for messages not
 * opened yet; it is not part of the reply.
 */
public class VouchersModel {
    private String id;
    private String title;
    private String title_2;
    private String description;
    private String desc1;
    private String desc2;
    private String desc3;
    private String coupon_code;
    private String voucher;
    private String voucher_type;
    private String expiry_date;
    private String updated_date;
    private NotificationProduct product;
    @SerializedName("desc_show")
    private boolean descShow;
    private boolean showNewTag;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_2() {
        return title_2;
    }

    public String getDescription() {
        return description;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getDesc3() {
        return desc3;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getVoucher() {
        return voucher;
    }

    public String getVoucher_type() {
        return voucher_type;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public NotificationProduct getProduct() {
        return product;
    }

    public boolean isDescShow() {
        return descShow;
    }

    public boolean isShowNewTag() {
        return showNewTag;
    }

    public void setShowNewTag(boolean showNewTag) {
        this.showNewTag = showNewTag;
    }
}
