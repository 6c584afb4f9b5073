/*
 * Holds one option of a cart promotion: an integer id, a SKU, two name strings and an extra
 * string, all filled in through setters after the implicit no-argument constructor. A fresh
 * instance reports optionID 0 and null for every string until populated, and it is Serializable
 * since its fields are strings or an int.
 */
package com.renvovia.dominos.data.db.model;

import java.io.Serializable;

public class CartPromoOptionModel implements Serializable {

    private String extra;

    private int optionID;

    private String optionSKU;

    private String optionNameEn;

    private String optionNameIdn;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getOptionID() {
        return optionID;
    }

    public void setOptionID(int optionID) {
        this.optionID = optionID;
    }

    public String getOptionSKU() {
        return optionSKU;
    }

    public void setOptionSKU(String optionSKU) {
        this.optionSKU = optionSKU;
    }

    public String getOptionNameEn() {
        return optionNameEn;
    }

    public void setOptionNameEn(String optionNameEn) {
        this.optionNameEn = optionNameEn;
    }

    public String getOptionNameIdn() {
        return optionNameIdn;
    }

    public void setOptionNameIdn(String optionNameIdn) {
        this.optionNameIdn = optionNameIdn;
    }
}
