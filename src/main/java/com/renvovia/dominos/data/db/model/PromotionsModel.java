/*
 * Holds one promotion record and moves it between Android components through Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. Apart from id, every scalar field is a String,
 * including dates, hours, sort, hidden and price, so nothing here parses or checks them. Two
 * public constructors exist, one taking an id and one leaving it at 0.
 */
package com.renvovia.dominos.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PromotionsModel implements Parcelable {

    /**
     * The only numeric field; the second constructor never sets it, so it stays 0 until setId is
     * called.
     */
    private long id;
    private String type;
    private String sku;
    private String name_en;
    private String name_idn;
    private String description_en;
    private String description_idn;
    /**
     * Scheduling and visibility values are all raw strings; no range, date or flag check happens
     * when they are set or parcelled.
     */
    private String date_start, date_end, hour_start, hour_end, service_method, period_day, hidden;
    private String sort,store_code, value_device_detect, thumbnail, price;
    /**
     * Stored by reference from the constructor or setter, and getStores returns that same list, so
     * outside edits change this object.
     */
    private List<String> stores;


    /**
     * Required by Parcelable: Android reads this static field to rebuild instances, and newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Creator<PromotionsModel> CREATOR = new Creator<PromotionsModel>() {
        @Override
        public PromotionsModel createFromParcel(Parcel in) {
            return new PromotionsModel(in);
        }

        @Override
        public PromotionsModel[] newArray(int size) {
            return new PromotionsModel[size];
        }
    };

    /**
     * Full form for when the id is already known; every argument is stored as given, and the
     * stores list is not copied.
     */
    public PromotionsModel(long id, String type, String sku, String name_en, String name_idn, String description_en, String description_idn, String date_start, String date_end, String hour_start, String hour_end, String service_method, String period_day, String hidden, String sort, String store_code, String value_device_detect, String thumbnail, String price, List<String> stores) {
        this.id = id;
        this.type = type;
        this.sku = sku;
        this.name_en = name_en;
        this.name_idn = name_idn;
        this.description_en = description_en;
        this.description_idn = description_idn;
        this.date_start = date_start;
        this.date_end = date_end;
        this.hour_start = hour_start;
        this.hour_end = hour_end;
        this.service_method = service_method;
        this.period_day = period_day;
        this.hidden = hidden;
        this.sort = sort;
        this.store_code = store_code;
        this.value_device_detect = value_device_detect;
        this.thumbnail = thumbnail;
        this.price = price;
        this.stores = stores;
    }

    /**
     * Same as the full form but without id, and it takes an ArrayList for stores; id keeps its
     * default of 0.
     */
    public PromotionsModel(String type, String sku, String name_en, String name_idn, String description_en, String description_idn, String date_start, String date_end, String hour_start, String hour_end, String service_method, String period_day, String hidden, String sort, String store_code, String value_device_detect, String thumbnail, String price, ArrayList<String> stores) {
        this.type = type;
        this.sku = sku;
        this.name_en = name_en;
        this.name_idn = name_idn;
        this.description_en = description_en;
        this.description_idn = description_idn;
        this.date_start = date_start;
        this.date_end = date_end;
        this.hour_start = hour_start;
        this.hour_end = hour_end;
        this.service_method = service_method;
        this.period_day = period_day;
        this.hidden = hidden;
        this.sort = sort;
        this.store_code = store_code;
        this.value_device_detect = value_device_detect;
        this.thumbnail = thumbnail;
        this.price = price;
        this.stores = stores;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: the long id first, then the
     * eighteen strings, then the string list. Adding, removing or reordering a field in one method
     * but not the other shifts every later read and yields wrong values.
     */
    protected PromotionsModel(Parcel in) {
        id = in.readLong();
        type = in.readString();
        sku = in.readString();
        name_en = in.readString();
        name_idn = in.readString();
        description_en = in.readString();
        description_idn = in.readString();
        date_start = in.readString();
        date_end = in.readString();
        hour_start = in.readString();
        hour_end = in.readString();
        service_method = in.readString();
        period_day = in.readString();
        hidden = in.readString();
        sort = in.readString();
        store_code = in.readString();
        value_device_detect = in.readString();
        thumbnail = in.readString();
        price = in.readString();
        // createStringArrayList gives back null when a null list was written, so stores can be
        // null after unparcelling.
        stores = in.createStringArrayList();
    }

    /**
     * 0 means the parcelled data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used; the output depends only on the fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is the contract with the Parcel constructor; keep both in step.
        parcel.writeLong(id);
        parcel.writeString(type);
        parcel.writeString(sku);
        parcel.writeString(name_en);
        parcel.writeString(name_idn);
        parcel.writeString(description_en);
        parcel.writeString(description_idn);
        parcel.writeString(date_start);
        parcel.writeString(date_end);
        parcel.writeString(hour_start);
        parcel.writeString(hour_end);
        parcel.writeString(service_method);
        parcel.writeString(period_day);
        parcel.writeString(hidden);
        parcel.writeString(sort);
        parcel.writeString(store_code);
        parcel.writeString(value_device_detect);
        parcel.writeString(thumbnail);
        parcel.writeString(price);
        // Writes the list length first, or -1 for null, then each string; the reader relies on
        // that layout.
        parcel.writeStringList(stores);
    }

    /**
     * The accessors that follow neither validate nor convert values.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Kept as text; callers decide which values count as hidden.
     */
    public String getHidden() {
        return hidden;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public String getHour_start() {
        return hour_start;
    }

    public void setHour_start(String hour_start) {
        this.hour_start = hour_start;
    }

    public String getHour_end() {
        return hour_end;
    }

    public void setHour_end(String hour_end) {
        this.hour_end = hour_end;
    }

    public String getDate_start() {
        return date_start;
    }

    public void setDate_start(String date_start) {
        this.date_start = date_start;
    }

    public String getDate_end() {
        return date_end;
    }

    public void setDate_end(String date_end) {
        this.date_end = date_end;
    }

    public String getService_method() {
        return service_method;
    }

    public void setService_method(String service_method) {
        this.service_method = service_method;
    }

    public String getPeriod_day() {
        return period_day;
    }

    public void setPeriod_day(String period_day) {
        this.period_day = period_day;
    }

    public String getValue_device_detect() {
        return value_device_detect;
    }

    public void setValue_device_detect(String value_device_detect) {
        this.value_device_detect = value_device_detect;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_idn() {
        return name_idn;
    }

    public void setName_idn(String name_idn) {
        this.name_idn = name_idn;
    }

    public String getDescription_en() {
        return description_en;
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }

    public String getDescription_idn() {
        return description_idn;
    }

    public void setDescription_idn(String description_idn) {
        this.description_idn = description_idn;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStore_code() {
        return store_code;
    }

    public void setStore_code(String store_code) {
        this.store_code = store_code;
    }

    /**
     * Returns the stored list itself, which may be null if the object was built with null or read
     * from a parcel that held null.
     */
    public List<String> getStores() {
        return stores;
    }

    public void setStores(List<String> stores) {
        this.stores = stores;
    }
}
