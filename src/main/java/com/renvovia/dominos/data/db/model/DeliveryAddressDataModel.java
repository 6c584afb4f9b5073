package com.renvovia.dominos.data.db.model;

/**
 * A delivery address saved on the customer's account, as the address list and the add-address
 * reply give it. latitude and longitude are text and may be null for an address without a pin.
 */
public class DeliveryAddressDataModel {
    private String entity_id;
    private String street;
    private String place;
    private String store;
    private String address_slug;
    private String latitude;
    private String longitude;
    private String city;
    private String region;
    private String postcode;

    public String getEntity_id() {
        return entity_id;
    }

    public String getStreet() {
        return street;
    }

    public String getPlace() {
        return place;
    }

    public String getStore() {
        return store;
    }

    public String getAddress_slug() {
        return address_slug;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getPostcode() {
        return postcode;
    }
}
