/*
 * Adds nothing; callers rely only on the inherited BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.ui.base.BaseResponse;

public class OTPResponse extends BaseResponse { }
