/*
 * Describes one promo product as parsed by Gson from JSON: names and descriptions in en and idn
 * pairs, a price as text, a stores list, and two nested lists. One list holds option groups
 * (PromoOptionsModel, each holding PromoOptionsItem entries) and the other holds upgrade entries
 * (PromoUpgradeItemModel). Those nested types are Serializable too, so the whole tree can pass
 * through Java serialization as long as the list objects themselves are serializable.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromoModel implements Serializable{

	public void setThumbnail(String thumbnail){
		this.thumbnail = thumbnail;
	}

	public String getThumbnail(){
		return thumbnail;
	}

	public void setUpgrade(List<PromoUpgradeItemModel> upgrade){
		this.upgrade = upgrade;
	}

	public List<PromoUpgradeItemModel> getUpgrade(){
		return upgrade;
	}

	public void setNameIdn(String nameIdn){
		this.nameIdn = nameIdn;
	}

	public String getNameIdn(){
		return nameIdn;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public String getPrice(){
		return price;
	}

	public void setDescriptionEn(String descriptionEn){
		this.descriptionEn = descriptionEn;
	}

	public String getDescriptionEn(){
		return descriptionEn;
	}

	public void setDescriptionIdn(String descriptionIdn){
		this.descriptionIdn = descriptionIdn;
	}

	public String getDescriptionIdn(){
		return descriptionIdn;
	}

	public void setOptions(List<PromoOptionsModel> options){
		this.options = options;
	}

	public List<PromoOptionsModel> getOptions(){
		return options;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setSku(String sku){
		this.sku = sku;
	}

	public String getSku(){
		return sku;
	}

	public void setNameEn(String nameEn){
		this.nameEn = nameEn;
	}

	public String getNameEn(){
		return nameEn;
	}

	public List<String> getStores() {
		return stores;
	}

	public void setStores(List<String> stores) {
		this.stores = stores;
	}

	/**
	 * Entries are kept as plain strings; no matching against a store happens here, and a missing
	 * key leaves this null rather than empty.
	 */
	@SerializedName("stores")
	private List<String> stores;

	@SerializedName("thumbnail")
	private String thumbnail;

	@SerializedName("upgrade")
	private List<PromoUpgradeItemModel> upgrade;

	@SerializedName("name_idn")
	private String nameIdn;

	/**
	 * Text, not a number, so callers must parse it before adding up totals.
	 */
	@SerializedName("price")
	private String price;

	@SerializedName("description_en")
	private String descriptionEn;

	@SerializedName("description_idn")
	private String descriptionIdn;

	/**
	 * Each entry is one option group; see PromoOptionsModel for its id, title and choices.
	 */
	@SerializedName("options")
	private List<PromoOptionsModel> options;

	@SerializedName("type")
	private String type;

	@SerializedName("sku")
	private String sku;

	@SerializedName("name_en")
	private String nameEn;
}
