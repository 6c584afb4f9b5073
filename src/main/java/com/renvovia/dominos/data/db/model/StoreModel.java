/*
 * Moves a store between JSON replies and screens. Gson fills the fields by their serialized names
 * or, where none is given, by the field names; the screens read them through getters and set the
 * store_* values through setters. To reach another screen, writeToParcel flattens every field in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must change together.
 */
package com.renvovia.dominos.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A store as the store list and the pickup lookup give it. The store list fills the store_* fields;
 * the pickup lookup may give storeNo, storeName, addressLine1, postcode, latitude and longitude
 * instead, which the screens copy into them. storeStatus is 1 when the store is open. Coordinates
 * are text. Parcelable: the store picker receives a list of them.
 */
public class StoreModel implements Parcelable {
    /**
     * Public, so screens may read or set it without an accessor; it goes into the parcel first, as
     * an int, and is read back first.
     */
    @SerializedName("store_status")
    public int storeStatus;
    @SerializedName("store_mapping_code")
    private String storeMappingCode;
    @SerializedName("store_title_en")
    private String storeTitleEn;
    @SerializedName("store_title_idn")
    private String storeTitleIdn;
    @SerializedName("store_address_en")
    private String storeAddressEn;
    @SerializedName("store_address_idn")
    private String storeAddressIdn;
    @SerializedName("store_street")
    private String storeStreet;
    @SerializedName("store_zipcode")
    private String storeZipcode;
    @SerializedName("store_phone")
    private String storePhone;
    @SerializedName("store_location_lat")
    private String storeLocationLat;
    @SerializedName("store_location_long")
    private String storeLocationLong;
    @SerializedName("store_review_image")
    private String storeReviewImage;
    @SerializedName("readable_operation")
    private String readableOperation;
    private String storeNo;
    private String storeName;
    private String addressLine1;
    private String postcode;
    private String latitude;
    private String longitude;
    /**
     * Null when the reply has no opening days; the parcel keeps null and an empty list apart, see
     * writeToParcel and the Parcel constructor.
     */
    private List<OperationsModel> operations;

    /**
     * The fields start null (storeStatus 0) and are then filled by Gson or through the setters.
     */
    public StoreModel() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; a Parcel keeps no field
     * names, so reading one value out of turn shifts every later value into the wrong field.
     */
    protected StoreModel(Parcel in) {
        storeStatus = in.readInt();
        storeMappingCode = in.readString();
        storeTitleEn = in.readString();
        storeTitleIdn = in.readString();
        storeAddressEn = in.readString();
        storeAddressIdn = in.readString();
        storeStreet = in.readString();
        storeZipcode = in.readString();
        storePhone = in.readString();
        storeLocationLat = in.readString();
        storeLocationLong = in.readString();
        storeReviewImage = in.readString();
        readableOperation = in.readString();
        storeNo = in.readString();
        storeName = in.readString();
        addressLine1 = in.readString();
        postcode = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        // A count of -1 leaves operations null, 0 gives an empty list, and 2, for example, reads
        // six more strings, three per day.
        int count = in.readInt();
        if (count >= 0) {
            operations = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                // Only day, dayCode and schedule travel in the parcel, so each rebuilt day holds
                // just those three values, read in the order they were written.
                OperationsModel day = new OperationsModel();
                day.setDay(in.readString());
                day.setDayCode(in.readString());
                day.setSchedule(in.readString());
                operations.add(day);
            }
        }
    }

    /**
     * Android finds this static field by its name to rebuild a store through createFromParcel;
     * newArray gives an empty array of the asked size for arrays of stores.
     */
    public static final Creator<StoreModel> CREATOR = new Creator<StoreModel>() {
        @Override
        public StoreModel createFromParcel(Parcel in) {
            return new StoreModel(in);
        }

        @Override
        public StoreModel[] newArray(int size) {
            return new StoreModel[size];
        }
    };

    /**
     * 0, since the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(storeStatus);
        dest.writeString(storeMappingCode);
        dest.writeString(storeTitleEn);
        dest.writeString(storeTitleIdn);
        dest.writeString(storeAddressEn);
        dest.writeString(storeAddressIdn);
        dest.writeString(storeStreet);
        dest.writeString(storeZipcode);
        dest.writeString(storePhone);
        dest.writeString(storeLocationLat);
        dest.writeString(storeLocationLong);
        dest.writeString(storeReviewImage);
        dest.writeString(readableOperation);
        dest.writeString(storeNo);
        dest.writeString(storeName);
        dest.writeString(addressLine1);
        dest.writeString(postcode);
        dest.writeString(latitude);
        dest.writeString(longitude);
        // The opening days go as a count (-1 for none) and three strings each.
        dest.writeInt(operations == null ? -1 : operations.size());
        // Nothing follows the -1 written for a null list; otherwise each day adds day, dayCode and
        // schedule, so two days write 2 and then six strings.
        if (operations != null) {
            for (OperationsModel day : operations) {
                dest.writeString(day.getDay());
                dest.writeString(day.getDayCode());
                dest.writeString(day.getSchedule());
            }
        }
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

    public void setStoreTitleIdn(String storeTitleIdn) {
        this.storeTitleIdn = storeTitleIdn;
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

    public void setStoreStreet(String storeStreet) {
        this.storeStreet = storeStreet;
    }

    public String getStoreZipcode() {
        return storeZipcode;
    }

    public void setStoreZipcode(String storeZipcode) {
        this.storeZipcode = storeZipcode;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    /**
     * Coordinates stay text, as the reply gives them; anything that needs a number must parse them
     * and deal with null.
     */
    public String getStoreLocationLat() {
        return storeLocationLat;
    }

    public void setStoreLocationLat(String storeLocationLat) {
        this.storeLocationLat = storeLocationLat;
    }

    public String getStoreLocationLong() {
        return storeLocationLong;
    }

    public void setStoreLocationLong(String storeLocationLong) {
        this.storeLocationLong = storeLocationLong;
    }

    public String getStoreReviewImage() {
        return storeReviewImage;
    }

    public void setStoreReviewImage(String storeReviewImage) {
        this.storeReviewImage = storeReviewImage;
    }

    public String getReadableOperation() {
        return readableOperation;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddressLine1() {
        return addressLine1;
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

    /**
     * Returns the list itself, so changes made through it show in this store and in whatever it
     * writes to a parcel later.
     */
    public List<OperationsModel> getOperations() {
        return operations;
    }
}
