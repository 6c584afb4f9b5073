package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The type Time stamp data.
 */
public class TimeStampData implements Serializable {

    /**
     * An int, so a JSON value above 2147483647, such as a 13-digit count like 1700000000000, fails
     * to parse. A missing key leaves 0.
     */
    @SerializedName("timestamp")
    private int timestamp;

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    public int getTimestamp() {
        return timestamp;
    }
}
