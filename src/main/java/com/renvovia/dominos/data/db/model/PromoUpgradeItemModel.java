/*
 * One upgrade entry attached to a promo, read by Gson from JSON. It refers to its promotion
 * through id_promotion and carries a coupon code, label, description and position. All fields are
 * strings, including the ids, the position and both timestamps, so ordering or date handling needs
 * parsing by the caller.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoUpgradeItemModel implements Serializable{

	public void setCouponCode(String couponCode){
		this.couponCode = couponCode;
	}

	public String getCouponCode(){
		return couponCode;
	}

	public void setUpdateAt(String updateAt){
		this.updateAt = updateAt;
	}

	public String getUpdateAt(){
		return updateAt;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setLabel(String label){
		this.label = label;
	}

	public String getLabel(){
		return label;
	}

	public void setPosition(String position){
		this.position = position;
	}

	public String getPosition(){
		return position;
	}

	public void setCreateAt(String createAt){
		this.createAt = createAt;
	}

	public String getCreateAt(){
		return createAt;
	}

	public void setIdPromotion(String idPromotion){
		this.idPromotion = idPromotion;
	}

	public String getIdPromotion(){
		return idPromotion;
	}

	/**
	 * Read as-is from the response; this class neither validates nor applies the code.
	 */
	@SerializedName("coupon_code")
	private String couponCode;

	@SerializedName("update_at")
	private String updateAt;

	@SerializedName("description")
	private String description;

	@SerializedName("id")
	private String id;

	@SerializedName("label")
	private String label;

	/**
	 * As text, "10" sorts before "9", so parse it before using it to order entries.
	 */
	@SerializedName("position")
	private String position;

	@SerializedName("create_at")
	private String createAt;

	@SerializedName("id_promotion")
	private String idPromotion;
}
