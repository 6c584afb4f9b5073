/*
 * Holds one side or dessert product: its category, type, SKU, price, English and Indonesian names
 * and descriptions, images and store code, plus an optional SideOptionModel of variants. The two
 * constructors fill the same fields and differ only in whether id is given; the getters and
 * setters then read and change single fields. Because the class is Serializable and options is not
 * transient, the attached options object must be serializable too, which SideOptionModel is.
 */
package com.renvovia.dominos.data.db.model;

import java.io.Serializable;

public class SideAndDessertModel implements Serializable {
    private long id;
    private long category_id;
    /**
     * Price is kept as a String, so any arithmetic on it needs parsing by the caller, with null
     * and non-numeric text handled there.
     */
    private String type, sku, price, nameEn,
            descriptionEn, thumbnail, baseimage, store_code;
    /**
     * name_id holds the Indonesian name: the constructors and setNameIdn write it, and getNameIdn
     * reads it. name_en and description_en are separate fields from nameEn and descriptionEn, and
     * no constructor sets them, so they stay null until setName_en or setDescription_en is called.
     */
    private String name_id,
            name_en,
            description_idn, description_en;

    /* Options */
    private SideOptionModel options;


    public SideAndDessertModel(long id, long category_id, String type, String sku, String price, String nameEn, String nameIdn, String descriptionEn, String descriptionIdn, String thumbnail, String baseimage, String store_code) {
        this.id = id;
        this.category_id = category_id;
        this.type = type;
        this.sku = sku;
        this.price = price;
        this.nameEn = nameEn;
        this.name_id = nameIdn;
        this.descriptionEn = descriptionEn;
        this.description_idn = descriptionIdn;
        this.thumbnail = thumbnail;
        this.baseimage = baseimage;
        this.store_code = store_code;
    }

    /**
     * Leaves out id, so id keeps its default of 0 until setId is called; every other field is
     * filled as in the first constructor.
     */
    public SideAndDessertModel(long category_id, String type, String sku, String price, String nameEn, String nameIdn, String descriptionEn, String descriptionIdn, String thumbnail, String baseimage, String store_code) {
        this.category_id = category_id;
        this.type = type;
        this.sku = sku;
        this.price = price;
        this.nameEn = nameEn;
        this.name_id = nameIdn;
        this.descriptionEn = descriptionEn;
        this.description_idn = descriptionIdn;
        this.thumbnail = thumbnail;
        this.baseimage = baseimage;
        this.store_code = store_code;
    }

    public SideOptionModel getOptions() {
        return options;
    }

    public void setOptions(SideOptionModel options) {
        this.options = options;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameIdn() {
        return name_id;
    }

    public void setNameIdn(String nameIdn) {
        this.name_id = nameIdn;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getDescriptionIdn() {
        return description_idn;
    }

    public void setDescriptionIdn(String descriptionIdn) {
        this.description_idn = descriptionIdn;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getStore_code() {
        return store_code;
    }

    public void setStore_code(String store_code) {
        this.store_code = store_code;
    }

    public String getBaseimage() {
        return baseimage;
    }

    public void setBaseimage(String baseimage) {
        this.baseimage = baseimage;
    }

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    /**
     * Reads name_en, not nameEn, so a model built only through a constructor returns null here
     * even when getNameEn returns a value.
     */
    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Reads description_en, not descriptionEn, so it returns null unless setDescription_en was
     * called.
     */
    public String getDescription_en() {
        return description_en;
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }
}
