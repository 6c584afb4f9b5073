package com.renvovia.dominos.data.db.model;

/**
 * The product a coupon code unlocks; an sku of two characters or fewer means none.
 */
public class CouponData {
    private String sku;

    public String getSku() {
        return sku;
    }
}
