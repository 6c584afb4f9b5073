/*
 * Adds nothing to BaseResponse, so a version reply is read only into the fields BaseResponse
 * declares.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.ui.base.BaseResponse;

public class VersionResponse extends BaseResponse {

}
