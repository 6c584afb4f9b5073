/*
 * Holds the current order's destination as plain fields, each with one getter and one setter, and
 * does no checks of its own. Every field starts null, or 0 for storeStatus, until a setter fills
 * it. Being Serializable, it is written with all its fields by Java serialization.
 */
package com.renvovia.dominos.data.db.model;

import java.io.Serializable;

/**
 * Where the current order goes: the service method ("delivery_delivery" or "carryout_carryout"),
 * the store that serves it and the delivery address or store address with its coordinates. Kept in
 * the preferences as JSON; Serializable for intents.
 */
public class SelectedAddress implements Serializable {
    /**
     * Free text with no check here, so a value other than the two service codes is stored as
     * given.
     */
    private String serviceMethod;
    private String storeID;
    private String storeTitleEn;
    /**
     * An int, so an unset status reads as 0 and cannot be told apart from a status that really is
     * 0.
     */
    private int storeStatus;
    private String addressID;
    private String addressType;
    /**
     * Holds one address line; nothing ties it to city, region or postcode, so each must be set
     * separately.
     */
    private String address;
    private String optionalUnit;
    private String optionalStreet;
    private String city;
    private String region;
    private String postcode;
    /**
     * Boxed Doubles that stay null until set. Unboxing them without a null check throws
     * NullPointerException.
     */
    private Double latitude;
    private Double longitude;

    public String getServiceMethod() {
        return serviceMethod;
    }

    public void setServiceMethod(String serviceMethod) {
        this.serviceMethod = serviceMethod;
    }

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getStoreTitleEn() {
        return storeTitleEn;
    }

    public void setStoreTitleEn(String storeTitleEn) {
        this.storeTitleEn = storeTitleEn;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    /**
     * Accepts any int without a check.
     */
    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getAddressID() {
        return addressID;
    }

    public void setAddressID(String addressID) {
        this.addressID = addressID;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOptionalUnit() {
        return optionalUnit;
    }

    public void setOptionalUnit(String optionalUnit) {
        this.optionalUnit = optionalUnit;
    }

    public String getOptionalStreet() {
        return optionalStreet;
    }

    public void setOptionalStreet(String optionalStreet) {
        this.optionalStreet = optionalStreet;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * Accepts null and makes no range check, so a value outside -90 to 90 is kept as given.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
