/*
 * Holds one beverage product: a numeric id and category id, plus text for type, SKU, names,
 * descriptions, price, two image references and a store code. The two constructors differ only in
 * whether the id is supplied, and every field has a getter and a setter. It implements
 * Serializable, and every field is a string or a primitive long.
 */
package com.renvovia.dominos.data.db.model;

import java.io.Serializable;

public class BeverageModel implements Serializable {
    /**
     * A primitive long, so it can never be null. An object built with the shorter constructor
     * reports 0 here until setId is called.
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
     * Price is kept as text and never parsed here, so any arithmetic needs the caller to convert
     * it and to handle a value that is not a number.
     */
    private String price;
    private String thumbnail;
    private String baseimage;
    private String store_code;

    /**
     * Full constructor, for when the id is already known, for example when rebuilding a stored
     * beverage.
     */
    public BeverageModel(long id, long category_id, String type, String sku, String name_en, String name_idn, String description_en, String description_idn, String price, String thumbnail, String baseimage, String store_code) {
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
    }

    /**
     * Omits the id, which keeps Java's default of 0. For example, new BeverageModel(3, ...) gives
     * getCategory_id() 3 and getId() 0. Callers that tell beverages apart by id must set it
     * afterwards.
     */
    public BeverageModel(long category_id, String type, String sku, String name_en, String name_idn, String description_en, String description_idn, String price, String thumbnail, String baseimage, String store_code) {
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
    }

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public String getBaseimage() {
        return baseimage;
    }

    public void setBaseimage(String baseimage) {
        this.baseimage = baseimage;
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
}
