/*
 * Describes one trade zone result read by Gson from JSON: an id, a name, a distance, a zp_url
 * value, creation and modification stamps, and a nested TradeZoneAddress object. Every field
 * except the address is a String, so the distance and the stamps must be parsed before sorting or
 * comparing.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultItemModel implements Serializable{

	public void setZpUrl(String zpUrl){
		this.zpUrl = zpUrl;
	}

	public String getZpUrl(){
		return zpUrl;
	}

	public void setTradeZoneId(String tradeZoneId){
		this.tradeZoneId = tradeZoneId;
	}

	public String getTradeZoneId(){
		return tradeZoneId;
	}

	public void setModifiedon(String modifiedon){
		this.modifiedon = modifiedon;
	}

	public String getModifiedon(){
		return modifiedon;
	}

	public void setTradeZoneDistance(String tradeZoneDistance){
		this.tradeZoneDistance = tradeZoneDistance;
	}

	public String getTradeZoneDistance(){
		return tradeZoneDistance;
	}

	public void setTradeZoneName(String tradeZoneName){
		this.tradeZoneName = tradeZoneName;
	}

	public String getTradeZoneName(){
		return tradeZoneName;
	}

	public void setTradeZoneAddress(TradeZoneAddress tradeZoneAddress){
		this.tradeZoneAddress = tradeZoneAddress;
	}

	public TradeZoneAddress getTradeZoneAddress(){
		return tradeZoneAddress;
	}

	public void setCreatedon(String createdon){
		this.createdon = createdon;
	}

	public String getCreatedon(){
		return createdon;
	}

	@SerializedName("zp_url")
	private String zpUrl;

	@SerializedName("trade_zone_id")
	private String tradeZoneId;

	@SerializedName("modifiedon")
	private String modifiedon;

	/**
	 * As text, "12.5" sorts before "3.1", so parse the value before ranking results by distance.
	 */
	@SerializedName("trade_zone_distance")
	private String tradeZoneDistance;

	@SerializedName("trade_zone_name")
	private String tradeZoneName;

	/**
	 * Nested object; null when the key is absent from the JSON.
	 */
	@SerializedName("trade_zone_address")
	private TradeZoneAddress tradeZoneAddress;

	@SerializedName("createdon")
	private String createdon;
}
