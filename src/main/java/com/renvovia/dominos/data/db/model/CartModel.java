/*
 * A plain mutable bean. Each field starts at its Java default (null, 0 or false) and changes only
 * through its setter. So a line built without setQty has quantity 0, and every list stays null
 * until it is set. Getters and setters pass list references as they are, so changes made to a list
 * after setting it show in the line. Java serialization writes every field, so the element types
 * of the topping and promo lists must also be Serializable, or serialising the line throws
 * NotSerializableException.
 */
package com.renvovia.dominos.data.db.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One line of the cart. type is "pizza", "promo", "sides" or "rice"; sku is the product or option
 * sku and parentSku the product it belongs to. price is the unit price as text. The pizza, promo and
 * rice options are kept both as the text sent with the order and, for pizzas and promos, as the
 * chosen toppings and options shown in the cart. Serializable: the detail screens receive it.
 */
public class CartModel implements Serializable {
    /**
     * Stored as given. Nothing here checks it against the four type names.
     */
    private String type;
    private String category;
    private String sku;
    private String parentSku;
    /**
     * Each name and description is kept in two languages, En and Idn. Nothing here falls back to
     * one when the other is null.
     */
    private String nameEn;
    private String nameIdn;
    private String descEn;
    private String descIdn;
    private String thumbnail;
    /**
     * Text, not a number. Any arithmetic needs parsing, and this class checks nothing about the
     * text's form.
     */
    private String price;
    /**
     * Starts at 0. Nothing here stops zero or negative values.
     */
    private int qty;
    private String coupon;
    private String size;
    private String crust;
    private String pizzaOption;
    private String promoOption;
    private String riceOption;
    private boolean fromList;
    /**
     * Both topping lists hold the same PizzaToppingModel type; the code that fills them decides
     * which list a topping goes to.
     */
    private ArrayList<PizzaToppingModel> extraTopping;
    private ArrayList<PizzaToppingModel> toppingOptions;
    private ArrayList<CartPromoOptionModel> promoOptions;
    private List<String> stores;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getParentSku() {
        return parentSku;
    }

    public void setParentSku(String parentSku) {
        this.parentSku = parentSku;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameIdn() {
        return nameIdn;
    }

    public void setNameIdn(String nameIdn) {
        this.nameIdn = nameIdn;
    }

    public String getDescEn() {
        return descEn;
    }

    public void setDescEn(String descEn) {
        this.descEn = descEn;
    }

    public String getDescIdn() {
        return descIdn;
    }

    public void setDescIdn(String descIdn) {
        this.descIdn = descIdn;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getQty() {
        return qty;
    }

    /**
     * Stores any int as given, with no bounds check.
     */
    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCrust() {
        return crust;
    }

    public void setCrust(String crust) {
        this.crust = crust;
    }

    public String getPizzaOption() {
        return pizzaOption;
    }

    public void setPizzaOption(String pizzaOption) {
        this.pizzaOption = pizzaOption;
    }

    public String getPromoOption() {
        return promoOption;
    }

    public void setPromoOption(String promoOption) {
        this.promoOption = promoOption;
    }

    public String getRiceOption() {
        return riceOption;
    }

    public void setRiceOption(String riceOption) {
        this.riceOption = riceOption;
    }

    public boolean isFromList() {
        return fromList;
    }

    public void setFromList(boolean fromList) {
        this.fromList = fromList;
    }

    public ArrayList<PizzaToppingModel> getExtraTopping() {
        return extraTopping;
    }

    public void setExtraTopping(ArrayList<PizzaToppingModel> extraTopping) {
        this.extraTopping = extraTopping;
    }

    public ArrayList<PizzaToppingModel> getToppingOptions() {
        return toppingOptions;
    }

    public void setToppingOptions(ArrayList<PizzaToppingModel> toppingOptions) {
        this.toppingOptions = toppingOptions;
    }

    public ArrayList<CartPromoOptionModel> getPromoOptions() {
        return promoOptions;
    }

    public void setPromoOptions(ArrayList<CartPromoOptionModel> promoOptions) {
        this.promoOptions = promoOptions;
    }

    /** Stores that sell this line; null when any store does. */
    public List<String> getStores() {
        return stores;
    }

    /**
     * Keeps the reference given. Only null is documented as meaning any store; an empty list is
     * stored as it is.
     */
    public void setStores(List<String> stores) {
        this.stores = stores;
    }
}
