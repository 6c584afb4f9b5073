/*
 * Maps one past order from JSON through Gson: each @SerializedName names the snake_case key a
 * field reads, and nested keys fill a LastAddressModel and a list of PreviousItemModel. Amounts,
 * ids and times all stay as text, so callers must parse them before doing arithmetic or
 * comparisons. The class declares no constructor, so Gson builds it through the default one, and
 * any key missing from the JSON leaves its field null.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreviousOrderModel {

    public LastAddressModel getLastAddressModel() {
        return lastAddressModel;
    }

    public void setLastAddressModel(LastAddressModel lastAddressModel) {
        this.lastAddressModel = lastAddressModel;
    }

    /**
     * Nested object under last_address, kept separate from the plain-text shipping_address below,
     * so one response can fill both.
     */
    @SerializedName("last_address")
    private LastAddressModel lastAddressModel;

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    @SerializedName("shipping_address")
    private String shippingAddress;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    @SerializedName("store_id")
    private String storeId;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    @SerializedName("store_code")
    private String storeCode;

    public void setShippingAmount(String shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public String getShippingAmount() {
        return shippingAmount;
    }

    /**
     * Stored as a string, so a value such as "15000.0000" must be parsed by the caller, not
     * compared as text.
     */
    @SerializedName("shipping_amount")
    private String shippingAmount;

    public void setOrderFavorite(String orderFavorite) {
        this.orderFavorite = orderFavorite;
    }

    public String getOrderFavorite() {
        return orderFavorite;
    }

    /**
     * Kept verbatim as text; nothing here turns it into a boolean.
     */
    @SerializedName("order_favorite")
    private String orderFavorite;

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }

    public String getOrderDateTime() {
        return orderDateTime;
    }

    /**
     * Both this and created_at are plain strings; no date parsing happens here, so format and time
     * zone are left to the caller.
     */
    @SerializedName("order_date_time")
    private String orderDateTime;

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public String getIncrementId() {
        return incrementId;
    }

    @SerializedName("increment_id")
    private String incrementId;

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    @SerializedName("created_at")
    private String createdAt;

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    @SerializedName("grand_total")
    private String grandTotal;

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityId() {
        return entityId;
    }

    @SerializedName("entity_id")
    private String entityId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    @SerializedName("customer_id")
    private String customerId;

    public void setItems(List<PreviousItemModel> items) {
        this.items = items;
    }

    public List<PreviousItemModel> getItems() {
        return items;
    }

    /**
     * May be null when the key is absent, and is returned by reference, so changes made to the
     * list from getItems show up in this object.
     */
    @SerializedName("items")
    private List<PreviousItemModel> items;
    @SerializedName("shipping_method")
    private String shippingMethod;

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }
}
