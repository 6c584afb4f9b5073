/*
 * Pairs two text values, en and idn, behind plain getters and setters, with no parsing or checks.
 */
package com.renvovia.dominos.data.db.model;

public class PolicyAndTnCModel {
    private String en;

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getIdn() {
        return idn;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    private String idn;
}
