/*
 * Builds the success handler for a set-default-account call, which saves the account token id,
 * refreshes the bank account list and records success.
 */
package com.quarilor.umps.pspsdk.baseActivity

import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.SdkResponse
import com.quarilor.umps.pspsdk.utils.saveAccountTokenId
import kotlin.jvm.internal.Ref

internal fun SdkBaseActivity.setDefaultAccountSuccess(
    accountTokenId: Long,
    response: Ref.ObjectRef<SdkResponse>,
): (CommonResponse) -> Unit { // success

    return { // success
        this.saveAccountTokenId(accountTokenId)
        fetchAddedBankAcList()
        fromDefault = true
        // A successful response carries empty error fields.
        response.element = SdkResponse(true, "", "")
    }
}
