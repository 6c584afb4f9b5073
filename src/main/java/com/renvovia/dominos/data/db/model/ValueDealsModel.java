/*
 * Keeps one value deal exactly as given: the constructor sets every field once and the getters
 * hand the values back unchanged. There are no setters and no parsing, so hours, dates, hidden,
 * sort and price reach callers as text.
 */
package com.renvovia.dominos.data.db.model;

import java.util.List;

/**
 * A value deal or package (row of ValueDeals). Every value is the server's text: hours, dates,
 * hidden ("0" shows it), sort (a number as text) and price. stores lists the store codes that sell
 * it; it is stored as one JSON text column.
 */
public class ValueDealsModel {
    /**
     * This is the only numeric value; every other field is text or, for stores, a list of text.
     */
    private long id;
    private String type;
    private String sku;
    private String name_en;
    private String name_idn;
    private String description_en;
    private String description_idn;
    /**
     * Hours and dates are not parsed here, so a malformed value passes through unchanged until a
     * caller reads it.
     */
    private String hour_start;
    private String hour_end;
    private String date_start;
    private String date_end;
    private String service_method;
    private String period_day;
    private String thumbnail;
    private String hidden;
    /**
     * Sort is text, so ordering it as a string puts "10" before "9"; a numeric order needs it
     * parsed first.
     */
    private String sort;
    private String store_code;
    private String price;
    /**
     * Kept as the list passed in, not a copy; getStores returns that same list.
     */
    private List<String> stores;

    /**
     * Takes all nineteen values by position, most of them String, so swapping two text arguments
     * still compiles and only shows up as wrong data; keep calls in this field order.
     */
    public ValueDealsModel(long id, String type, String sku, String name_en, String name_idn, String description_en, String description_idn, String hour_start, String hour_end, String date_start, String date_end, String service_method, String period_day, String thumbnail, String hidden, String sort, String store_code, String price, List<String> stores) {
        this.id = id;
        this.type = type;
        this.sku = sku;
        this.name_en = name_en;
        this.name_idn = name_idn;
        this.description_en = description_en;
        this.description_idn = description_idn;
        this.hour_start = hour_start;
        this.hour_end = hour_end;
        this.date_start = date_start;
        this.date_end = date_end;
        this.service_method = service_method;
        this.period_day = period_day;
        this.thumbnail = thumbnail;
        this.hidden = hidden;
        this.sort = sort;
        this.store_code = store_code;
        this.price = price;
        this.stores = stores;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSku() {
        return sku;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_idn() {
        return name_idn;
    }

    public String getDescription_en() {
        return description_en;
    }

    public String getDescription_idn() {
        return description_idn;
    }

    public String getHour_start() {
        return hour_start;
    }

    public String getHour_end() {
        return hour_end;
    }

    public String getDate_start() {
        return date_start;
    }

    public String getDate_end() {
        return date_end;
    }

    public String getService_method() {
        return service_method;
    }

    public String getPeriod_day() {
        return period_day;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getHidden() {
        return hidden;
    }

    public String getSort() {
        return sort;
    }

    public String getStore_code() {
        return store_code;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getStores() {
        return stores;
    }
}
