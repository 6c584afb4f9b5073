package com.quarilor.umps.pspsdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * An account or card bound to the customer's profile. Written in Java because callers read the
 * masked number both as a property and through getMaskedAccountNumber(), and the logo through the
 * field Logo. isSelected and addnew are screen state and are not stored.
 */
public class MappedAccount {
    @SerializedName("bic")
    private String bic;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("maskedAccountNumber")
    private String maskedAccountNumber;
    @SerializedName("accountTokenId")
    private Long accountTokenId;
    @SerializedName("isDefault")
    private boolean isDefault;
    @SerializedName("cardType")
    private String cardType;
    @SerializedName("logo")
    public String Logo;

    private transient boolean isSelected;
    private transient String addnew;

    public String getBic() { return bic; }
    public String getBankName() { return bankName; }
    public String getMaskedAccountNumber() { return maskedAccountNumber; }
    public Long getAccountTokenId() { return accountTokenId; }
    public boolean isDefault() { return isDefault; }
    public String getCardType() { return cardType; }
    public String getLogo() { return Logo; }

    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
    public String getAddnew() { return addnew; }
    public void setAddnew(String addnew) { this.addnew = addnew; }
}
