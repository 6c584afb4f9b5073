/*
 * Suspend extension that returns the card-number validation Result from the activity's
 * validateCard unchanged.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.spl.models.validateCardNumResponse
import com.quarilor.umps.spl.utils.Result

private suspend fun CardAdditionActivity.validateCardDetailsResult(): Result<validateCardNumResponse> {
    return validateCard( )
}
