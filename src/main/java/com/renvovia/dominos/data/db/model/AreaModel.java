/*
 * Holds one area record as seven text fields, set together by the constructor and changed one at a
 * time through setters. No field is parsed or checked, so status and creation time stay as the raw
 * strings given, and a null passes through unchanged.
 */
package com.renvovia.dominos.data.db.model;

/**
 * Has no annotations, so any JSON mapping by Gson relies on the field names as written, such as
 * area_name_en, under its default naming policy. The only constructor takes all seven values, so
 * there is no no-argument constructor.
 */
public class AreaModel {
    private String id;
    private String area_name_en;
    private String area_name_idn;
    private String area_slug;
    private String area_city;
    private String area_status;
    private String area_created;

    /**
     * Arguments are stored in declaration order. Every parameter is a String, so swapping two
     * adjacent ones, such as area_name_en and area_name_idn, still compiles.
     */
    public AreaModel(String id, String area_name_en, String area_name_idn, String area_slug, String area_city, String area_status, String area_created) {
        this.id = id;
        this.area_name_en = area_name_en;
        this.area_name_idn = area_name_idn;
        this.area_slug = area_slug;
        this.area_city = area_city;
        this.area_status = area_status;
        this.area_created = area_created;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea_name_en() {
        return area_name_en;
    }

    public void setArea_name_en(String area_name_en) {
        this.area_name_en = area_name_en;
    }

    public String getArea_name_idn() {
        return area_name_idn;
    }

    public void setArea_name_idn(String area_name_idn) {
        this.area_name_idn = area_name_idn;
    }

    public String getArea_slug() {
        return area_slug;
    }

    public void setArea_slug(String area_slug) {
        this.area_slug = area_slug;
    }

    public String getArea_city() {
        return area_city;
    }

    public void setArea_city(String area_city) {
        this.area_city = area_city;
    }

    public String getArea_status() {
        return area_status;
    }

    public void setArea_status(String area_status) {
        this.area_status = area_status;
    }

    public String getArea_created() {
        return area_created;
    }

    public void setArea_created(String area_created) {
        this.area_created = area_created;
    }
}
