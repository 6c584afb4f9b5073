/*
 * No fields of its own; only the inherited BaseResponse fields are read.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.ui.base.BaseResponse;

public class ResendVerifyResponse extends BaseResponse { }
