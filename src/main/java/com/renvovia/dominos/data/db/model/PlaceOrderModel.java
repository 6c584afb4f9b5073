package com.renvovia.dominos.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A placed order as the server confirms it: order id, tracking code, the payment page to open for
 * online payment, and the amounts as text. Parcelable: the payment and tracking screens receive it.
 */
public class PlaceOrderModel implements Parcelable {
    private String order_id;
    private String tracking_code;
    private String redirect_url;
    private String total;
    private String revenue;

    public PlaceOrderModel(String order_id, String tracking_code, String redirect_url, String total) {
        this.order_id = order_id;
        this.tracking_code = tracking_code;
        this.redirect_url = redirect_url;
        this.total = total;
    }

    protected PlaceOrderModel(Parcel in) {
        order_id = in.readString();
        tracking_code = in.readString();
        redirect_url = in.readString();
        total = in.readString();
        revenue = in.readString();
    }

    public static final Creator<PlaceOrderModel> CREATOR = new Creator<PlaceOrderModel>() {
        @Override
        public PlaceOrderModel createFromParcel(Parcel in) {
            return new PlaceOrderModel(in);
        }

        @Override
        public PlaceOrderModel[] newArray(int size) {
            return new PlaceOrderModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(tracking_code);
        dest.writeString(redirect_url);
        dest.writeString(total);
        dest.writeString(revenue);
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTracking_code() {
        return tracking_code;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getTotal() {
        return total;
    }

    public String getRevenue() {
        return revenue;
    }
}
