/*
 * Callback pair that reports an outcome as a status string and a message string.
 */
package com.quarilor.umps.pspsdk.accountSetup

interface ResultListener {

    fun onResultSuccess(
        status : String,
        message : String
    )

    fun onResultFailure(
        status : String,
        message : String
    )


}
