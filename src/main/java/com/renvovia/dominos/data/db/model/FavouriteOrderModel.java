/*
 * Holds one past order as JSON gives it: store, customer and entity ids, the increment id,
 * timestamps, shipping and grand totals, a favourite flag and the list of ordered items. Every
 * scalar is a String, including the amounts and the flag, so callers convert before doing
 * arithmetic or a true/false test. Fields start null and are filled either by Gson, through the
 * @SerializedName keys, or by the setters.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouriteOrderModel {
    @SerializedName("store_id")
    private String storeId;
    @SerializedName("shipping_amount")
    private String shippingAmount;
    /**
     * Kept as the raw string sent. This class does not define which values count as favourite.
     */
    @SerializedName("order_favorite")
    private String orderFavorite;
    @SerializedName("order_date_time")
    private String orderDateTime;
    @SerializedName("increment_id")
    private String incrementId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("grand_total")
    private String grandTotal;
    @SerializedName("entity_id")
    private String entityId;
    @SerializedName("customer_id")
    private String customerId;
    /**
     * The setter stores the given list reference and the getter returns that same list, so changes
     * made through either are shared with the caller. An order with no items key yields null, not
     * an empty list.
     */
    @SerializedName("items")
    private List<PreviousItemModel> items;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setShippingAmount(String shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public String getShippingAmount() {
        return shippingAmount;
    }

    public void setOrderFavorite(String orderFavorite) {
        this.orderFavorite = orderFavorite;
    }

    public String getOrderFavorite() {
        return orderFavorite;
    }

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }

    public String getOrderDateTime() {
        return orderDateTime;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setItems(List<PreviousItemModel> items) {
        this.items = items;
    }

    public List<PreviousItemModel> getItems() {
        return items;
    }
}
