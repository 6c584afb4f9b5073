/*
 * A tracking callback that does nothing with the response it receives.
 */
package com.quarilor.umps.pspsdk.baseActivity

import com.quarilor.umps.pspsdk.models.CommonResponse

object TxnTrackerNoOp : (CommonResponse) -> Unit {
    override fun invoke(p1: CommonResponse) {
    }
}
