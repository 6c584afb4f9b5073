/*
 * Mutable holder, not a data class, that pairs a placed order's response and request with its
 * amount, date, voucher, payment and discount strings, two string-to-int maps and a category list.
 */
package com.renvovia.dominos.data.db.model

import com.renvovia.dominos.data.db.responses.PlaceOrderResponse

import java.util.ArrayList
import java.util.HashMap

class SmartechOrderModel(
    var poResponse: PlaceOrderResponse,
    var orderDate: String,
    var amount: Int,
    var por: PlaceOrderRequestModel,
    var deviceId: String,
    var promoList: HashMap<String, Int>,
    var productList: HashMap<String, Int>,
    var voucherCode: String,
    var paymentMethod: String,
    var discountAmount: String,
    var categoryList: ArrayList<String>
)
