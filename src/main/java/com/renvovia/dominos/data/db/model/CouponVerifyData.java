/*
 * Holds one accepted voucher or coupon as nine text fields, read only through getters. It moves
 * between screens in a Parcel. writeToParcel writes the nine strings in a fixed order, and the
 * Parcel constructor, called through CREATOR, reads them back in that same order, so the two lists
 * must change together.
 */
package com.renvovia.dominos.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A voucher or coupon the server accepted. type "promo" means a product coupon; type_id "CPN"
 * a coupon code. Amounts are text. Parcelable: the voucher list hands it back to the cart.
 */
public class CouponVerifyData implements Parcelable {
    private String coupon_code;
    private String voucher_code;
    private String title;
    private String description;
    private String type;
    private String type_id;
    private String amount_value;
    private String minimum_netamount;
    private String status;

    /**
     * Each readString returns the next string in the Parcel, so reading in a different order from
     * writeToParcel puts values in the wrong fields. A field written as null reads back as null.
     */
    protected CouponVerifyData(Parcel in) {
        coupon_code = in.readString();
        voucher_code = in.readString();
        title = in.readString();
        description = in.readString();
        type = in.readString();
        type_id = in.readString();
        amount_value = in.readString();
        minimum_netamount = in.readString();
        status = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object, so
     * the field must keep that name.
     */
    public static final Creator<CouponVerifyData> CREATOR = new Creator<CouponVerifyData>() {
        @Override
        public CouponVerifyData createFromParcel(Parcel in) {
            return new CouponVerifyData(in);
        }

        @Override
        public CouponVerifyData[] newArray(int size) {
            return new CouponVerifyData[size];
        }
    };

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coupon_code);
        dest.writeString(voucher_code);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(type_id);
        dest.writeString(amount_value);
        dest.writeString(minimum_netamount);
        dest.writeString(status);
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getVoucher_code() {
        return voucher_code;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getType_id() {
        return type_id;
    }

    public String getAmount_value() {
        return amount_value;
    }

    public String getMinimum_netamount() {
        return minimum_netamount;
    }

    public String getStatus() {
        return status;
    }
}
