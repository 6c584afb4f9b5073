/*
 * Maps one JSON object with ten named sections, each read by Gson from the key in its
 * @SerializedName. Each section is a small holder with a category name and a list. A caller gets
 * the whole payload in one object and then reads each section through its accessor. Any section
 * missing from the JSON stays null, so every accessor result needs a null check before use.
 * Nothing here fetches or combines data; the class only stores what was deserialized or set.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeApisModel {

    @SerializedName("getListPromotion")
    @Expose
    private GetListPromotionModel getListPromotion;
    @SerializedName("getListValueDeal")
    @Expose
    private GetListValueDealModel getListValueDeal;
    @SerializedName("getBestSelling")
    @Expose
    private GetBestSellingModel getBestSelling;

    /**
     * This field, getBestSelling and bestsellingPromotionsValueDeals all carry BestSellingModel
     * lists, kept apart only by their JSON keys.
     */
    @SerializedName("getCompiledBestSellingPizza")
    @Expose
    private GetCompiledBestSellingPizzaModel getCompiledBestSellingPizza;

    /**
     * The field name and the JSON key differ: the field getAppExclusive reads the key
     * getAppExclusiveDeals, so searching the JSON for the field name will not find it.
     */
    @SerializedName("getAppExclusiveDeals")
    @Expose
    private GetAppExclusiveModel getAppExclusive;
    @SerializedName("getListPaketPizza")
    @Expose
    private GetListPaketPizzaModel getListPaketPizza;
    @SerializedName("getListPaketParty")
    @Expose
    private GetListPaketPartyModel getListPaketParty;
    @SerializedName("getNewListPizza")
    @Expose
    private GetNewListPizzaModel getNewListPizza;
    @SerializedName("getListBeverages")
    @Expose
    private GetListBeveragesModel getListBeverages;
    /**
     * Unlike the other fields, this name has no get prefix, so its getter is
     * getBestsellingPromotionsValueDeals rather than a doubled getGet form.
     */
    @SerializedName("bestsellingPromotionsValueDeals")
    @Expose
    private GetBestSellingPromotionsValueDealsModel bestsellingPromotionsValueDeals;

    /**
     * Accessors add get to field names that already start with get, which gives names like
     * getGetListPromotion. Renaming these public methods breaks every caller that uses them.
     */
    public GetListPromotionModel getGetListPromotion() {
        return getListPromotion;
    }

    public void setGetListPromotion(GetListPromotionModel getListPromotion) {
        this.getListPromotion = getListPromotion;
    }

    public GetListValueDealModel getGetListValueDeal() {
        return getListValueDeal;
    }

    public void setGetListValueDeal(GetListValueDealModel getListValueDeal) {
        this.getListValueDeal = getListValueDeal;
    }

    public GetBestSellingModel getGetBestSelling() {
        return getBestSelling;
    }

    public void setGetBestSelling(GetBestSellingModel getBestSelling) {
        this.getBestSelling = getBestSelling;
    }

    public GetAppExclusiveModel getGetAppExclusive() {
        return getAppExclusive;
    }

    public void setGetAppExclusive(GetAppExclusiveModel getAppExclusive) {
        this.getAppExclusive = getAppExclusive;
    }

    public GetListPaketPizzaModel getGetListPaketPizza() {
        return getListPaketPizza;
    }

    public void setGetListPaketPizza(GetListPaketPizzaModel getListPaketPizza) {
        this.getListPaketPizza = getListPaketPizza;
    }

    public GetListPaketPartyModel getGetListPaketParty() {
        return getListPaketParty;
    }

    public void setGetListPaketParty(GetListPaketPartyModel getListPaketParty) {
        this.getListPaketParty = getListPaketParty;
    }

    public GetNewListPizzaModel getGetNewListPizza() {
        return getNewListPizza;
    }

    public void setGetNewListPizza(GetNewListPizzaModel getNewListPizza) {
        this.getNewListPizza = getNewListPizza;
    }

    public GetListBeveragesModel getGetListBeverages() {
        return getListBeverages;
    }

    public void setGetListBeverages(GetListBeveragesModel getListBeverages) {
        this.getListBeverages = getListBeverages;
    }

    public GetBestSellingPromotionsValueDealsModel getBestsellingPromotionsValueDeals() {
        return bestsellingPromotionsValueDeals;
    }

    public void setBestsellingPromotionsValueDeals(GetBestSellingPromotionsValueDealsModel bestsellingPromotionsValueDeals) {
        this.bestsellingPromotionsValueDeals = bestsellingPromotionsValueDeals;
    }

    public GetCompiledBestSellingPizzaModel getGetCompiledBestSellingPizza() {
        return getCompiledBestSellingPizza;
    }

    public void setGetCompiledBestSellingPizza(GetCompiledBestSellingPizzaModel getCompiledBestSellingPizza) {
        this.getCompiledBestSellingPizza = getCompiledBestSellingPizza;
    }
}
