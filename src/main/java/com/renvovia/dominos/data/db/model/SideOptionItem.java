/*
 * Describes one purchasable variant of a side, with its own size, sauce and chicken values, SKU,
 * price, image and English and Indonesian texts. When parsed with Gson, each field is matched to
 * the JSON key in its @SerializedName annotation, so renaming a Java field is harmless but
 * changing an annotation value breaks the mapping. There is no explicit constructor, so the
 * implicit no-arg one leaves every field null, and any key missing from the JSON stays null.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SideOptionItem implements Serializable {
    @SerializedName("chicken")
    private String chicken;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("size")
    private String size;

    @SerializedName("name_idn")
    private String nameIdn;

    /**
     * Price arrives and stays as a String; callers that add prices up must parse it and handle
     * null or non-numeric text.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("description_en")
    private String descriptionEn;

    @SerializedName("description_idn")
    private String descriptionIdn;

    @SerializedName("sauce")
    private String sauce;

    @SerializedName("sku")
    private String sku;

    @SerializedName("name_en")
    private String nameEn;

    public void setChicken(String chicken) {
        this.chicken = chicken;
    }

    public String getChicken() {
        return chicken;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setNameIdn(String nameIdn) {
        this.nameIdn = nameIdn;
    }

    public String getNameIdn() {
        return nameIdn;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionIdn(String descriptionIdn) {
        this.descriptionIdn = descriptionIdn;
    }

    public String getDescriptionIdn() {
        return descriptionIdn;
    }

    public void setSauce(String sauce) {
        this.sauce = sauce;
    }

    public String getSauce() {
        return sauce;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameEn() {
        return nameEn;
    }
}
