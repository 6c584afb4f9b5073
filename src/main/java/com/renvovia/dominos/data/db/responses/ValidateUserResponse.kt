/*
 * Declares no members of its own, so it carries only what BaseResponse defines.
 */
package com.renvovia.dominos.data.db.responses

import com.renvovia.dominos.ui.base.BaseResponse

class ValidateUserResponse : BaseResponse() {

}
