/*
 * Describes one size and crust choice of a pizza, filled by Gson from JSON and passed between
 * Android components as a Parcelable, including inside the option list of PizzaModel. All eleven
 * fields are strings, the price and topping price among them, so any numeric use needs a parse by
 * the reader. writeToParcel and the Parcel constructor share one fixed field order, which is
 * independent of the JSON key names.
 */
package com.renvovia.dominos.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PizzaOptionModel implements Parcelable{
    @SerializedName("default_topping")
    private String defaultTopping;

    @SerializedName("size")
    private String size;

    @SerializedName("name_idn")
    private String nameIdn;

    @SerializedName("crust_description_en")
    private String crustDescriptionEn;

    @SerializedName("price")
    private String price;

    @SerializedName("crust_description_idn")
    private String crustDescriptionIdn;

    @SerializedName("sku")
    private String sku;

    @SerializedName("crust_image")
    private String crustImage;

    @SerializedName("name_en")
    private String nameEn;

    @SerializedName("crust")
    private String crust;

    @SerializedName("topping_price")
    private String topping_price;

    /**
     * Leaves every field null; Gson can create instances through it, and other callers then fill
     * the fields through the setters.
     */
    public PizzaOptionModel(){

    }

    /**
     * Reads eleven strings in the same order writeToParcel writes them. Changing either order
     * alone moves values into the wrong fields, and every option unparcelled inside a PizzaModel
     * would then be wrong.
     */
    protected PizzaOptionModel(Parcel in) {
        defaultTopping = in.readString();
        size = in.readString();
        nameIdn = in.readString();
        crustDescriptionEn = in.readString();
        price = in.readString();
        crustDescriptionIdn = in.readString();
        sku = in.readString();
        crustImage = in.readString();
        nameEn = in.readString();
        crust = in.readString();
        topping_price = in.readString();
    }

    /**
     * PizzaModel passes this CREATOR to createTypedArrayList, so it must stay public and static
     * under this name.
     */
    public static final Creator<PizzaOptionModel> CREATOR = new Creator<PizzaOptionModel>() {
        @Override
        public PizzaOptionModel createFromParcel(Parcel in) {
            return new PizzaOptionModel(in);
        }

        @Override
        public PizzaOptionModel[] newArray(int size) {
            return new PizzaOptionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags; a null string is written so that it reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(defaultTopping);
        dest.writeString(size);
        dest.writeString(nameIdn);
        dest.writeString(crustDescriptionEn);
        dest.writeString(price);
        dest.writeString(crustDescriptionIdn);
        dest.writeString(sku);
        dest.writeString(crustImage);
        dest.writeString(nameEn);
        dest.writeString(crust);
        dest.writeString(topping_price);
    }

    public void setDefaultTopping(String defaultTopping){
        this.defaultTopping = defaultTopping;
    }

    public String getDefaultTopping(){
        return defaultTopping;
    }

    public void setSize(String size){
        this.size = size;
    }

    public String getSize(){
        return size;
    }

    public void setNameIdn(String nameIdn){
        this.nameIdn = nameIdn;
    }

    public String getNameIdn(){
        return nameIdn;
    }

    public void setCrustDescriptionEn(String crustDescriptionEn){
        this.crustDescriptionEn = crustDescriptionEn;
    }

    public String getCrustDescriptionEn(){
        return crustDescriptionEn;
    }

    public void setPrice(String price){
        this.price = price;
    }

    public String getPrice(){
        return price;
    }

    public void setCrustDescriptionIdn(String crustDescriptionIdn){
        this.crustDescriptionIdn = crustDescriptionIdn;
    }

    public String getCrustDescriptionIdn(){
        return crustDescriptionIdn;
    }

    public void setSku(String sku){
        this.sku = sku;
    }

    public String getSku(){
        return sku;
    }

    public void setCrustImage(String crustImage){
        this.crustImage = crustImage;
    }

    public String getCrustImage(){
        return crustImage;
    }

    public void setNameEn(String nameEn){
        this.nameEn = nameEn;
    }

    public String getNameEn(){
        return nameEn;
    }

    public void setCrust(String crust){
        this.crust = crust;
    }

    public String getCrust(){
        return crust;
    }

    /**
     * topping_price keeps its snake_case name in the field, the JSON key and the accessors alike.
     */
    public String getTopping_price() {
        return topping_price;
    }

    public void setTopping_price(String topping_price) {
        this.topping_price = topping_price;
    }
}
