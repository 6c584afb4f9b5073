/*
 * Builds the failure handler for a set-default-account call, which stores a failed SdkResponse
 * with the server's error reason and code in the shared reference.
 */
package com.quarilor.umps.pspsdk.baseActivity

import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.SdkResponse
import kotlin.jvm.internal.Ref

internal fun SdkBaseActivity.setDefaultAccountFailure(
    response: Ref.ObjectRef<SdkResponse>
): (CommonResponse) -> Unit { // failure

    return { commonResponse ->
        fromDefault = true
        response.element = SdkResponse(
            success = false,
            errorReason = commonResponse.errorReason,
            errorCode = commonResponse.errorCode
        )
        // Refreshes the bank account list, then passes the response to the common error callback.
        fetchAddedBankAcList()
        commonErrorCallback(commonResponse)
    }
}
