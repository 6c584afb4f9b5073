package com.renvovia.dominos.data.db.responses.configuration;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product list section of the configuration. Under "coupons": data holds the coupon skus and
 * quantity, at the same index, how many of each an order may take. Under "carryout": sku holds the
 * pickup-only skus. Under "dinner": the flash sale, its skus, the days it runs, its end date and
 * its daily hours.
 */
public class CouponResponse extends BaseResponse implements Serializable {
    private ArrayList<String> data;
    private ArrayList<String> quantity;
    private ArrayList<String> sku;
    private ArrayList<String> days;
    @SerializedName("end_date")
    private String endDate;
    private Timings timings;

    public ArrayList<String> getData() {
        return data;
    }

    public ArrayList<String> getQuantity() {
        return quantity;
    }

    public ArrayList<String> getSku() {
        return sku;
    }

    public ArrayList<String> getDays() {
        return days;
    }

    public String getEndDate() {
        return endDate;
    }

    public Timings getTimings() {
        return timings;
    }

    /**
     * Daily hours of the flash sale as two-digit hour text, e.g. "11" to "14".
     */
    public static class Timings implements Serializable {
        private String start;
        private String end;

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }
}
