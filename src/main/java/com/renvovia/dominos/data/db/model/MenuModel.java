/*
 * Carries one menu entry as a flat value object that Android can pass between components through a
 * Parcel. The public constructor or the setters fill its thirty-one instance fields. writeToParcel
 * flattens them in a fixed order, and CREATOR rebuilds a copy through the protected Parcel
 * constructor, which reads them back in that same order. Two fields are longs and every other
 * instance field is a String, so prices, dates, hours, flags and sort keys all travel as text and
 * any parsing happens in the code that reads them. Nothing here validates or defaults a field, so
 * any String may be null.
 */
package com.renvovia.dominos.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuModel implements Parcelable {

    /**
     * Android's Parcelable contract looks up this public static CREATOR by name to rebuild
     * MenuModel objects and arrays from a Parcel, so it must keep this name and stay public.
     */
    public static final Creator<MenuModel> CREATOR = new Creator<MenuModel>() {
        @Override
        public MenuModel createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the values in exactly the
            // order writeToParcel wrote them.
            return new MenuModel(in);
        }

        @Override
        public MenuModel[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the Parcel machinery
            // fills the slots itself.
            return new MenuModel[size];
        }
    };
    /**
     * id and category_id are the only primitive fields, so they start at 0 rather than null, and
     * they are the first two values in the parcel.
     */
    private long id;
    private long category_id;
    private String type;
    private String sku;
    private String name_en;
    private String name_idn;
    private String description_en;
    private String description_idn;
    /**
     * price is kept as text, so any arithmetic or formatting needs a parse by the caller, which
     * must cope with null or non-numeric values.
     */
    private String price;
    private String thumbnail;
    private String baseimage;
    private String store_code;
    private String pizza_option;
    private String opt_code;
    private String opt_name_en;
    private String opt_name_idn;
    private String image;
    private String date_start;
    private String date_end;
    private String hour_start;
    private String hour_end;
    private String service_method;
    private String period_day;
    /**
     * hidden and sort are strings as well; comparing sort values as text puts "10" before "9", so
     * numeric ordering needs a parse first.
     */
    private String hidden;
    private String sort;
    private String value_device_detect;
    /**
     * nameEn, nameIdn, descriptionEn and descriptionIdn are separate fields from name_en,
     * name_idn, description_en and description_idn, each with its own accessor and parcel slot, so
     * setting one never changes its counterpart.
     */
    private String nameEn;
    private String nameIdn;
    private String descriptionEn;
    private String descriptionIdn;
    private String item_type;
    /**
     * Assigns each of the thirty-one arguments straight to its field with no checks. Twenty-nine
     * of the arguments are Strings in a row, so swapping two of them still compiles but stores
     * values in the wrong fields; callers must follow this exact order.
     */
    public MenuModel(long id, long category_id, String type, String sku, String name_en, String name_idn,
                     String description_en, String description_idn, String price, String thumbnail,
                     String baseimage, String store_code, String pizza_option, String opt_code, String opt_name_en,
                     String opt_name_idn, String image, String date_start, String date_end, String hour_start,
                     String hour_end, String service_method, String period_day, String hidden, String sort,
                     String value_device_detect, String nameEn, String nameIdn, String descriptionEn,
                     String descriptionIdn, String item_type) {
        this.id = id;
        this.category_id = category_id;
        this.type = type;
        this.sku = sku;
        this.name_en = name_en;
        this.name_idn = name_idn;
        this.description_en = description_en;
        this.description_idn = description_idn;
        this.price = price;
        this.thumbnail = thumbnail;
        this.baseimage = baseimage;
        this.store_code = store_code;
        this.pizza_option = pizza_option;
        this.opt_code = opt_code;
        this.opt_name_en = opt_name_en;
        this.opt_name_idn = opt_name_idn;
        this.image = image;
        this.date_start = date_start;
        this.date_end = date_end;
        this.hour_start = hour_start;
        this.hour_end = hour_end;
        this.service_method = service_method;
        this.period_day = period_day;
        this.hidden = hidden;
        this.sort = sort;
        this.value_device_detect = value_device_detect;
        this.nameEn = nameEn;
        this.nameIdn = nameIdn;
        this.descriptionEn = descriptionEn;
        this.descriptionIdn = descriptionIdn;
        this.item_type = item_type;
    }

    /**
     * Reads the fields back in the order writeToParcel writes them: two longs, then twenty-nine
     * strings. Parcel values carry no names, so adding, removing or reordering a field in one
     * method but not the other shifts every later value into the wrong field.
     */
    protected MenuModel(Parcel in) {
        id = in.readLong();
        category_id = in.readLong();
        type = in.readString();
        sku = in.readString();
        name_en = in.readString();
        name_idn = in.readString();
        description_en = in.readString();
        description_idn = in.readString();
        price = in.readString();
        thumbnail = in.readString();
        baseimage = in.readString();
        store_code = in.readString();
        pizza_option = in.readString();
        opt_code = in.readString();
        opt_name_en = in.readString();
        opt_name_idn = in.readString();
        image = in.readString();
        date_start = in.readString();
        date_end = in.readString();
        hour_start = in.readString();
        hour_end = in.readString();
        service_method = in.readString();
        period_day = in.readString();
        hidden = in.readString();
        sort = in.readString();
        value_device_detect = in.readString();
        nameEn = in.readString();
        nameIdn = in.readString();
        descriptionEn = in.readString();
        descriptionIdn = in.readString();
        // item_type is the last value read, which matches the last write; a new field must take
        // the same position in both methods.
        item_type = in.readString();
    }

    /**
     * Each getter and setter below reads or writes one field with no checks; a setter changes only
     * this object, not any parcel already written from it.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getBaseimage() {
        return baseimage;
    }

    public void setBaseimage(String baseimage) {
        this.baseimage = baseimage;
    }

    public String getStore_code() {
        return store_code;
    }

    public void setStore_code(String store_code) {
        this.store_code = store_code;
    }

    public String getPizza_option() {
        return pizza_option;
    }

    public void setPizza_option(String pizza_option) {
        this.pizza_option = pizza_option;
    }

    public String getOpt_code() {
        return opt_code;
    }

    public void setOpt_code(String opt_code) {
        this.opt_code = opt_code;
    }

    public String getOpt_name_en() {
        return opt_name_en;
    }

    public void setOpt_name_en(String opt_name_en) {
        this.opt_name_en = opt_name_en;
    }

    public String getOpt_name_idn() {
        return opt_name_idn;
    }

    public void setOpt_name_idn(String opt_name_idn) {
        this.opt_name_idn = opt_name_idn;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getHidden() {
        return hidden;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getValue_device_detect() {
        return value_device_detect;
    }

    public void setValue_device_detect(String value_device_detect) {
        this.value_device_detect = value_device_detect;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameIdn() {
        return nameIdn;
    }

    public void setNameIdn(String nameIdn) {
        this.nameIdn = nameIdn;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getDescriptionIdn() {
        return descriptionIdn;
    }

    public void setDescriptionIdn(String descriptionIdn) {
        this.descriptionIdn = descriptionIdn;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field and ignores the flags argument. writeString accepts null and the matching
     * readString returns null, so null Strings survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The two longs go first because the Parcel constructor reads them first with readLong;
        // any other read at this position would misalign every value after it.
        parcel.writeLong(id);
        parcel.writeLong(category_id);
        parcel.writeString(type);
        parcel.writeString(sku);
        parcel.writeString(name_en);
        parcel.writeString(name_idn);
        parcel.writeString(description_en);
        parcel.writeString(description_idn);
        parcel.writeString(price);
        parcel.writeString(thumbnail);
        parcel.writeString(baseimage);
        parcel.writeString(store_code);
        parcel.writeString(pizza_option);
        parcel.writeString(opt_code);
        parcel.writeString(opt_name_en);
        parcel.writeString(opt_name_idn);
        parcel.writeString(image);
        parcel.writeString(date_start);
        parcel.writeString(date_end);
        parcel.writeString(hour_start);
        parcel.writeString(hour_end);
        parcel.writeString(service_method);
        parcel.writeString(period_day);
        parcel.writeString(hidden);
        parcel.writeString(sort);
        parcel.writeString(value_device_detect);
        parcel.writeString(nameEn);
        parcel.writeString(nameIdn);
        parcel.writeString(descriptionEn);
        parcel.writeString(descriptionIdn);
        parcel.writeString(item_type);
    }
}
