/*
 * Carries one store's details: the service methods it offers, its status and message, mapping
 * code, English and Indonesian title and address, phone, street, zipcode and map coordinates. When
 * parsed with Gson, each field is filled from the JSON key in its @SerializedName annotation, and
 * a missing key leaves the field null. Every value is a String, including the coordinates, so
 * callers must parse them and cope with null. Unlike the product models beside it, this class is
 * not Serializable, so it cannot be passed where a Serializable is required.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

public class StoreDetailModel {
    @SerializedName("service_method_available")
    private String serviceMethodAvailable;

    /**
     * The JSON key is "message", while the field and its accessors use the name storeMessage.
     */
    @SerializedName("message")
    private String storeMessage;

    @SerializedName("store_status")
    private String storeStatus;

    @SerializedName("store_mapping_code")
    private String storeMappingCode;

    @SerializedName("store_title_en")
    private String storeTitleEn;

    @SerializedName("store_title_idn")
    private String storeTitleIdn;

    @SerializedName("store_phone")
    private String storePhone;

    @SerializedName("store_address_en")
    private String storeAddressEn;

    @SerializedName("store_address_idn")
    private String storeAddressIdn;

    @SerializedName("store_street")
    private String storeStreet;

    @SerializedName("store_zipcode")
    private String storeZipcode;

    /**
     * Longitude and latitude come in as text under store_location_long and store_location_lat;
     * convert them with a parse such as Double.parseDouble before use, guarding against null or
     * malformed values.
     */
    @SerializedName("store_location_long")
    private String storeLong;

    @SerializedName("store_location_lat")
    private String storeLat;

    public String getServiceMethodAvailable() {
        return serviceMethodAvailable;
    }

    public void setServiceMethodAvailable(String serviceMethodAvailable) {
        this.serviceMethodAvailable = serviceMethodAvailable;
    }

    public String getStoreMessage() {
        return storeMessage;
    }

    public void setStoreMessage(String storeMessage) {
        this.storeMessage = storeMessage;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getStoreMappingCode() {
        return storeMappingCode;
    }

    public void setStoreMappingCode(String storeMappingCode) {
        this.storeMappingCode = storeMappingCode;
    }

    public String getStoreTitleEn() {
        return storeTitleEn;
    }

    public void setStoreTitleEn(String storeTitleEn) {
        this.storeTitleEn = storeTitleEn;
    }

    public String getStoreTitleIdn() {
        return storeTitleIdn;
    }

    public void setStoreTitleIdn(String storeTitleIdn) {
        this.storeTitleIdn = storeTitleIdn;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreAddressEn() {
        return storeAddressEn;
    }

    public void setStoreAddressEn(String storeAddressEn) {
        this.storeAddressEn = storeAddressEn;
    }

    public String getStoreAddressIdn() {
        return storeAddressIdn;
    }

    public void setStoreAddressIdn(String storeAddressIdn) {
        this.storeAddressIdn = storeAddressIdn;
    }

    public String getStoreStreet() {
        return storeStreet;
    }

    public void setStoreStreet(String storeStreet) {
        this.storeStreet = storeStreet;
    }

    public String getStoreZipcode() {
        return storeZipcode;
    }

    public void setStoreZipcode(String storeZipcode) {
        this.storeZipcode = storeZipcode;
    }

    public String getStoreLong() {
        return storeLong;
    }

    public void setStoreLong(String storeLong) {
        this.storeLong = storeLong;
    }

    public String getStoreLat() {
        return storeLat;
    }

    public void setStoreLat(String storeLat) {
        this.storeLat = storeLat;
    }
}
