/*
 * Describes one voucher as eight strings, each bound by @SerializedName to a snake_case JSON key,
 * so renaming a Java field does not change the key it reads. Values such as the amount, the
 * minimum net amount and the end of validity stay unparsed text. Callers must convert them before
 * comparing or computing, and any key missing from the JSON leaves its field null.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

public class DomCoupon {
    @SerializedName("amount_value")
    private String amountValue;
    @SerializedName("status_code")
    private String statusCode;
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("base_mop")
    private String baseMop;
    @SerializedName("minimum_netamount")
    private String minimumNetamount;
    @SerializedName("voucher_code")
    private String voucherCode;
    /**
     * Stored verbatim with no date format assumed, so any expiry check must parse it first.
     */
    @SerializedName("validity_end")
    private String validityEnd;
    @SerializedName("status")
    private String status;

    public void setAmountValue(String amountValue) {
        this.amountValue = amountValue;
    }

    public String getAmountValue() {
        return amountValue;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setBaseMop(String baseMop) {
        this.baseMop = baseMop;
    }

    public String getBaseMop() {
        return baseMop;
    }

    public void setMinimumNetamount(String minimumNetamount) {
        this.minimumNetamount = minimumNetamount;
    }

    public String getMinimumNetamount() {
        return minimumNetamount;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setValidityEnd(String validityEnd) {
        this.validityEnd = validityEnd;
    }

    public String getValidityEnd() {
        return validityEnd;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
