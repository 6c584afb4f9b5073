/*
 * Holds one topping option as a mutable bean with public fields and matching accessors. It can be
 * built with a known id or without one. Implementing Serializable lets instances go through Java
 * serialization, since every field is a long or a String.
 */
package com.renvovia.dominos.data.db.model;

import java.io.Serializable;

public class PizzaToppingModel implements Serializable {

    /**
     * Public like the other fields, so code can read or write them directly as well as through the
     * accessors below.
     */
    public long id;
    public String opt_code;
    public String opt_name_en;
    public String opt_name_idn;
    public String image;


    public PizzaToppingModel(long id, String opt_code, String opt_name_en, String opt_name_idn, String image) {
        this.id = id;
        this.opt_code = opt_code;
        this.opt_name_en = opt_name_en;
        this.opt_name_idn = opt_name_idn;
        this.image = image;
    }


    /**
     * Leaves id at its default of 0, so callers that rely on an id must call setId afterwards.
     */
    public PizzaToppingModel(String opt_code, String opt_name_en, String opt_name_idn, String image) {
        this.opt_code = opt_code;
        this.opt_name_en = opt_name_en;
        this.opt_name_idn = opt_name_idn;
        this.image = image;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOpt_code() {
        return opt_code;
    }

    public void setOpt_code(String opt_code) {
        this.opt_code = opt_code;
    }

    public String getOpt_name_en() {
        return opt_name_en;
    }

    public void setOpt_name_en(String opt_name_en) {
        this.opt_name_en = opt_name_en;
    }

    public String getOpt_name_idn() {
        return opt_name_idn;
    }

    public void setOpt_name_idn(String opt_name_idn) {
        this.opt_name_idn = opt_name_idn;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
