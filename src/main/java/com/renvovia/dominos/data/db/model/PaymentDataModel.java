package com.renvovia.dominos.data.db.model;

import java.io.Serializable;

/**
 * A payment method offered by the store (row of payment): the label shown and the method code
 * sent with the order, e.g. "cashondelivery".
 */
public class PaymentDataModel implements Serializable {
    private String label;
    private String value;

    public PaymentDataModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
