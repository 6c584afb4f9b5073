/*
 * Empty subclass giving this call its own type over the BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.ui.base.BaseResponse;

public class OTPVerifyResponse extends BaseResponse { }
