/*
 * Maps the otp_option_enable section of the configuration reply. The data object is read as a
 * DataModel and a separate otp_cod object as an OtpCodModel, beside the BaseResponse fields, and
 * each stays null when its key is missing.
 */
package com.renvovia.dominos.data.db.responses.configuration;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.DataModel;
import com.renvovia.dominos.data.db.model.OtpCodModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.io.Serializable;

public class OTPOptionEnableResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    private DataModel data;

    @SerializedName("otp_cod")
    private OtpCodModel otp_cod;

    public OtpCodModel getOtp_cod() {
        return otp_cod;
    }

    public void setOtp_cod(OtpCodModel otp_cod) {
        this.otp_cod = otp_cod;
    }

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }
}
