/*
 * Holds store open and close values as raw strings, mapped from the storeOpen and storeClose JSON
 * keys.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The type Operation.
 */
public class Operation implements Serializable {
    @SerializedName("storeOpen")
    public String storeOpen;
    @SerializedName("storeClose")
    public String storeClose;
}
