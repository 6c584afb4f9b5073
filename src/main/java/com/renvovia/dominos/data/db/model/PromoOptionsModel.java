/*
 * One option group of a promo: an id, a title and its list of PromoOptionsItem choices, filled by
 * Gson.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromoOptionsModel implements Serializable{

	public void setItem(List<PromoOptionsItem> item){
		this.item = item;
	}

	public List<PromoOptionsItem> getItem(){
		return item;
	}

	public void setOptionId(int optionId){
		this.optionId = optionId;
	}

	public int getOptionId(){
		return optionId;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	@SerializedName("item")
	private List<PromoOptionsItem> item;

	/**
	 * An int, so a missing option_id key leaves 0, which cannot be told apart from a real 0.
	 */
	@SerializedName("option_id")
	private int optionId;

	@SerializedName("title")
	private String title;
}
