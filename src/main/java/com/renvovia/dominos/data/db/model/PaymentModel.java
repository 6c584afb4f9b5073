package com.renvovia.dominos.data.db.model;

import java.util.Objects;

/**
 * A payment choice shown in the cart: its label, the payment code sent with the order, its icon,
 * whether it is selected and whether it is disabled (e.g. cash above the cash-on-delivery limit).
 */
public class PaymentModel {
    private String label;
    private String value;
    private int icon;
    private boolean select;
    private boolean disableItem;

    public PaymentModel(String label, String value, int icon) {
        this.label = label;
        this.value = value;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isDisableItem() {
        return disableItem;
    }

    public void setDisableItem(boolean disableItem) {
        this.disableItem = disableItem;
    }

    /**
     * Entries are the same when label, code and icon match; the cart checks this before adding
     * one, and one code can stand behind several labels.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentModel)) return false;
        PaymentModel that = (PaymentModel) o;
        return icon == that.icon && Objects.equals(label, that.label) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, value, icon);
    }
}
