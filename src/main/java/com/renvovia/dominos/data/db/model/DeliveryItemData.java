package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product the store adds to an order (extra or free item): status "true" when it applies, price as
 * text, and minimumAmount the order total above which it is given.
 */
public class DeliveryItemData implements Serializable {
    private String status;
    private String sku;
    private String name;
    private String description;
    private String price;
    private String thumbnail;
    private String baseimage;
    @SerializedName("minimum_amount")
    private String minimumAmount;

    public String getStatus() {
        return status;
    }

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getBaseimage() {
        return baseimage;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }
}
