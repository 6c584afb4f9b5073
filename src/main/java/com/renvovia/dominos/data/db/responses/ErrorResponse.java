/*
 * Declares nothing of its own; exposes only the inherited BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.ui.base.BaseResponse;

public class ErrorResponse extends BaseResponse {
}
