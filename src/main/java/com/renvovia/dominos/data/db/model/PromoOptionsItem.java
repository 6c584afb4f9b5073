/*
 * One choice inside a promo option group, filled by Gson from the JSON keys named in each
 * @SerializedName. It carries its own sku together with parent_sku, a size, a crust with a crust
 * image and crust descriptions in en and idn, a default topping, and a price. Every field is a
 * String, so numeric or flag-like values arrive as text and are parsed only by callers. Keys
 * absent from the JSON leave their field null.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoOptionsItem implements Serializable{

	public void setDefaultTopping(String defaultTopping){
		this.defaultTopping = defaultTopping;
	}

	public String getDefaultTopping(){
		return defaultTopping;
	}

	public void setThumbnail(String thumbnail){
		this.thumbnail = thumbnail;
	}

	public String getThumbnail(){
		return thumbnail;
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

	public void setTypeId(String typeId){
		this.typeId = typeId;
	}

	public String getTypeId(){
		return typeId;
	}

	public void setDescriptionEn(String descriptionEn){
		this.descriptionEn = descriptionEn;
	}

	public String getDescriptionEn(){
		return descriptionEn;
	}

	public void setParentSku(String parentSku){
		this.parentSku = parentSku;
	}

	public String getParentSku(){
		return parentSku;
	}

	public void setCrust(String crust){
		this.crust = crust;
	}

	public String getCrust(){
		return crust;
	}

	public void setSize(String size){
		this.size = size;
	}

	public String getSize(){
		return size;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public String getPrice(){
		return price;
	}

	public void setDescriptionIdn(String descriptionIdn){
		this.descriptionIdn = descriptionIdn;
	}

	public String getDescriptionIdn(){
		return descriptionIdn;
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

	/**
	 * Held as one raw string; this class does not split it or look it up.
	 */
	@SerializedName("default_topping")
	private String defaultTopping;

	@SerializedName("thumbnail")
	private String thumbnail;

	@SerializedName("name_idn")
	private String nameIdn;

	@SerializedName("crust_description_en")
	private String crustDescriptionEn;

	@SerializedName("type_id")
	private String typeId;

	@SerializedName("description_en")
	private String descriptionEn;

	/**
	 * Kept beside sku as a second, independent value; nothing here checks any relation between the
	 * two.
	 */
	@SerializedName("parent_sku")
	private String parentSku;

	/**
	 * Crust values come as a group: crust, crust_image and the two crust descriptions are set
	 * independently, so any of them may be null while the others are present.
	 */
	@SerializedName("crust")
	private String crust;

	@SerializedName("size")
	private String size;

	/**
	 * Text like the rest, so "45000" and "45000.00" compare unequal as strings and need parsing.
	 */
	@SerializedName("price")
	private String price;

	@SerializedName("description_idn")
	private String descriptionIdn;

	@SerializedName("crust_description_idn")
	private String crustDescriptionIdn;

	@SerializedName("sku")
	private String sku;

	@SerializedName("crust_image")
	private String crustImage;

	@SerializedName("name_en")
	private String nameEn;
}
