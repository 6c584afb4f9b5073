package com.renvovia.dominos.data.db.model;

/**
 * Price of a promo with a coupon applied, as text.
 */
public class PromoPriceModel {
    private String price;

    public String getPrice() {
        return price;
    }
}
