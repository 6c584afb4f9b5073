package com.example.example

import com.google.gson.annotations.SerializedName
import com.quarilor.umps.paymentlib.data.models.CustomerDetails

data class DebitRequest(@SerializedName("method") var method:String? = null,
                        @SerializedName("amount") var amount:Double? = null,
                        @SerializedName("order_id") var orderId:String? = null,
                        @SerializedName("transactionId") var transactionId:String? = null,
                        @SerializedName("customerDetails")var customerDetails: CustomerDetails = CustomerDetails(),
                        @SerializedName("remarks")var remarks: String? = null,
                        @SerializedName("cardDetails")  var cardDetails:String? = null,
                        @SerializedName("finish_url")  var finishUrl:String? = null,
                        @SerializedName("pymntLnkId")  var pymntLnkId:String? = null  ,
                        @SerializedName("referenceId")  var referenceId:String? = null,
                        @SerializedName("refSource")  var refSource:String? = null

)
