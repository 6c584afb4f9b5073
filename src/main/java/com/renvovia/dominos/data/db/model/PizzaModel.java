/*
 * Carries one pizza product with its list of PizzaOptionModel choices, and can be passed between
 * Android components through a Parcel. Three constructors cover building with or without an id and
 * with or without options. writeToParcel writes two longs, nine strings and then the option list,
 * and the protected Parcel constructor reads them back in that order, using
 * PizzaOptionModel.CREATOR to rebuild the list. The second-language name is stored in the field
 * name_id but read and written through getName_idn and setName_idn.
 */
package com.renvovia.dominos.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PizzaModel implements Parcelable {
    /**
     * Public static CREATOR required by Parcelable; it rebuilds each instance through the
     * protected Parcel constructor.
     */
    public static final Creator<PizzaModel> CREATOR = new Creator<PizzaModel>() {
        @Override
        public PizzaModel createFromParcel(Parcel in) {
            return new PizzaModel(in);
        }

        @Override
        public PizzaModel[] newArray(int size) {
            return new PizzaModel[size];
        }
    };
    private long id;
    private long category_id;
    private String type;
    private String sku;
    private String description_en;
    private String description_idn;
    private String thumbnail;
    private String name_en;
    private String name_id;
    private String store_code;
    private String pizza_option;
    /**
     * options is null after the first constructor and whenever a caller passes null; the list is
     * stored by reference and is not copied.
     */
    private List<PizzaOptionModel> options;

    /**
     * Leaves options null, so anything that calls getOptions must handle null until setOptions
     * runs.
     */
    public PizzaModel(long id, long category_id, String type, String sku, String description_en, String description_idn,
                      String thumbnail, String name_en, String name_idn, String store_code, String pizza_option) {
        this.id = id;
        this.category_id = category_id;
        this.type = type;
        this.sku = sku;
        this.description_en = description_en;
        this.description_idn = description_idn;
        this.thumbnail = thumbnail;
        this.name_en = name_en;
        this.name_id = name_idn;
        this.store_code = store_code;
        this.pizza_option = pizza_option;
    }

    /**
     * Full constructor; the name_idn argument goes into the field name_id.
     */
    public PizzaModel(long id, long category_id, String type, String sku, String description_en, String description_idn,
                      String thumbnail, String name_en, String name_idn, String store_code, String pizza_option,
                      List<PizzaOptionModel> options) {
        this.id = id;
        this.category_id = category_id;
        this.type = type;
        this.sku = sku;
        this.description_en = description_en;
        this.description_idn = description_idn;
        this.thumbnail = thumbnail;
        this.name_en = name_en;
        this.name_id = name_idn;
        this.store_code = store_code;
        this.pizza_option = pizza_option;
        this.options = options;
    }

    /**
     * Takes no id, so id keeps its default of 0 until setId is called; otherwise it matches the
     * full constructor.
     */
    public PizzaModel(long category_id, String type, String sku, String description_en, String description_idn,
                      String thumbnail, String name_en, String name_idn, String store_code, String pizza_option,
                      List<PizzaOptionModel> options) {

        this.category_id = category_id;
        this.type = type;
        this.sku = sku;
        this.description_en = description_en;
        this.description_idn = description_idn;
        this.thumbnail = thumbnail;
        this.name_en = name_en;
        this.name_id = name_idn;
        this.store_code = store_code;
        this.pizza_option = pizza_option;
        this.options = options;
    }

    /**
     * Reads in exactly the order writeToParcel writes. createTypedArrayList returns null when a
     * null list was written and otherwise a new ArrayList, so the List type originally passed in
     * is not preserved.
     */
    protected PizzaModel(Parcel in) {
        id = in.readLong();
        category_id = in.readLong();
        type = in.readString();
        sku = in.readString();
        description_en = in.readString();
        description_idn = in.readString();
        thumbnail = in.readString();
        name_en = in.readString();
        name_id = in.readString();
        store_code = in.readString();
        pizza_option = in.readString();
        // Depends on PizzaOptionModel reading its fields in the order it writes them; a mismatch
        // there corrupts every option in the list.
        options = in.createTypedArrayList(PizzaOptionModel.CREATOR);
    }

    public String getPizza_option() {
        return pizza_option;
    }

    public void setPizza_option(String pizza_option) {
        this.pizza_option = pizza_option;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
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

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Exposes the name_id field under the name_idn accessor pair used by the constructors.
     */
    public String getName_idn() {
        return name_id;
    }

    public void setName_idn(String name_idn) {
        this.name_id = name_idn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getStore_code() {
        return store_code;
    }

    public void setStore_code(String store_code) {
        this.store_code = store_code;
    }

    public List<PizzaOptionModel> getOptions() {
        return options;
    }

    public void setOptions(List<PizzaOptionModel> options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field and ignores the flags argument; the order must stay identical to the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(category_id);
        parcel.writeString(type);
        parcel.writeString(sku);
        parcel.writeString(description_en);
        parcel.writeString(description_idn);
        parcel.writeString(thumbnail);
        parcel.writeString(name_en);
        parcel.writeString(name_id);
        parcel.writeString(store_code);
        parcel.writeString(pizza_option);
        // Writes the list size, then each option through its own writeToParcel; a null list is
        // written as a marker that reads back as null.
        parcel.writeTypedList(options);
    }
}
