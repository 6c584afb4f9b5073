/*
 * Holds one delivery address, built empty, from the full constructor or from a Parcel, and changed
 * through setters. store_id, street and optionalStreet can be set only through the full
 * constructor or a Parcel. writeToParcel writes the fourteen fields in declaration order, and the
 * Parcel constructor reads them back in that order. Coordinates go as nullable Doubles through
 * writeValue and readValue, and isLocal goes as one byte.
 */
package com.renvovia.dominos.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address kept on the device (row of SaveAddress). store_id is the row id the table
 * generates (0 until stored); storeID is the code of the store that delivers there, entity_id the
 * server's id of the address. isLocal marks an address saved only here, not on the server.
 * Parcelable: the edit screen receives it under "AddressList".
 */
public class SaveAddressModel implements Parcelable {
    private int store_id;
    private String address;
    private String city;
    private String postcode;
    private String street;
    private String region;
    private String optionalUnit;
    private String optionalStreet;
    private String storeID;
    private String address_slug;
    /**
     * Boxed Doubles, so an address without a pin keeps null rather than 0.0. Callers must check
     * for null before unboxing, or a NullPointerException follows.
     */
    private Double latitude;
    private Double longitude;
    private boolean isLocal;
    private String entity_id;

    /**
     * Leaves every object field null, store_id at 0 and isLocal false until the setters fill them.
     */
    public SaveAddressModel() {
    }

    /**
     * Takes the fields in declaration order. Most of them are Strings, so swapped arguments, such
     * as city passed before address, still compile and are stored in the wrong fields.
     */
    public SaveAddressModel(int store_id, String address, String city, String postcode, String street, String region, String optionalUnit, String optionalStreet, String storeID, String address_slug, Double latitude, Double longitude, boolean isLocal, String entity_id) {
        this.store_id = store_id;
        this.address = address;
        this.city = city;
        this.postcode = postcode;
        this.street = street;
        this.region = region;
        this.optionalUnit = optionalUnit;
        this.optionalStreet = optionalStreet;
        this.storeID = storeID;
        this.address_slug = address_slug;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isLocal = isLocal;
        this.entity_id = entity_id;
    }

    /**
     * Reads the fields in writeToParcel's order; a coordinate written as null comes back null.
     */
    protected SaveAddressModel(Parcel in) {
        store_id = in.readInt();
        address = in.readString();
        city = in.readString();
        postcode = in.readString();
        street = in.readString();
        region = in.readString();
        optionalUnit = in.readString();
        optionalStreet = in.readString();
        storeID = in.readString();
        address_slug = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        // Any non-zero byte counts as true; writeToParcel writes only 1 or 0.
        isLocal = in.readByte() != 0;
        entity_id = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR, or Android cannot rebuild the address from a
     * Parcel.
     */
    public static final Creator<SaveAddressModel> CREATOR = new Creator<SaveAddressModel>() {
        @Override
        public SaveAddressModel createFromParcel(Parcel in) {
            return new SaveAddressModel(in);
        }

        @Override
        public SaveAddressModel[] newArray(int size) {
            return new SaveAddressModel[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor, since each write pairs with the read at the
     * same position. For example, writeInt(store_id) comes first and matches the first readInt().
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(store_id);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(postcode);
        dest.writeString(street);
        dest.writeString(region);
        dest.writeString(optionalUnit);
        dest.writeString(optionalStreet);
        dest.writeString(storeID);
        dest.writeString(address_slug);
        // writeValue records a type tag before the number, so null survives the trip; writeDouble
        // takes a primitive and would throw NullPointerException when unboxing a null Double.
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeByte((byte) (isLocal ? 1 : 0));
        dest.writeString(entity_id);
    }

    public int getStore_id() {
        return store_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getStreet() {
        return street;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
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

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getAddress_slug() {
        return address_slug;
    }

    public void setAddress_slug(String address_slug) {
        this.address_slug = address_slug;
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * Accepts null, which then passes through the Parcel as null.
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

    public String getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }
}
