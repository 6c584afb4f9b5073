/*
 * Carries the last order's address as ten text fields filled from JSON and read only through
 * getters.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

/**
 * The address of the customer's last order, used to preselect delivery. Coordinates are text.
 */
public class LastAddressModel {
    @SerializedName("entity_id")
    private String entityId;
    @SerializedName("firstname")
    private String firstName;
    /**
     * Fields without an annotation, such as street, city and region, are matched by their own Java
     * name, so renaming one stops it being filled.
     */
    private String street;
    @SerializedName("address_slug")
    private String addressSlug;
    private String city;
    private String region;
    @SerializedName("postcode")
    private String postCode;
    @SerializedName("store_code")
    private String storeCode;
    private String latitude;
    private String longitude;

    public String getEntityId() {
        return entityId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getStreet() {
        return street;
    }

    public String getAddressSlug() {
        return addressSlug;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
