/*
 * Wraps the single nested object Gson finds under the info_buyRequest key; if that key is missing,
 * getInfoBuyRequest returns null.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

public class PreviousProductOptionsModel{

	public void setInfoBuyRequest(PreviousInfoBuyRequestModel infoBuyRequest){
		this.infoBuyRequest = infoBuyRequest;
	}

	public PreviousInfoBuyRequestModel getInfoBuyRequest(){
		return infoBuyRequest;
	}

	@SerializedName("info_buyRequest")
	private PreviousInfoBuyRequestModel infoBuyRequest;
}
