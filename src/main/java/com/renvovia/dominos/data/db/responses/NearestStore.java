package com.renvovia.dominos.data.db.responses;

import java.io.Serializable;

/**
 * A store near a location as the nearest-store lookup gives it; the screens copy it into a
 * StoreModel. Coordinates are text; operation holds today's opening and closing time.
 */
public class NearestStore implements Serializable {
    private String storeNo;
    private String storeName;
    private String addressLine1;
    private String kabupaten;
    private String phone;
    private String postcode;
    private String latitude;
    private String longitude;
    private Operation operation;

    public String getStoreNo() {
        return storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getKabupaten() {
        return kabupaten;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Operation getOperation() {
        return operation;
    }
}
