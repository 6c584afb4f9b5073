/*
 * Loads device data for a mobile number under the SDK's fixed app name, passes the context and
 * activity through, and returns the encryption-key retrieval result.
 */
package com.quarilor.umps.pspsdk.baseActivity

import android.app.Activity
import android.content.Context
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.utils.Result

internal suspend fun SdkBaseActivity.deviceRegistrationResult(
    mobile: String,
    context: Context,
    activity: Activity
): Result<EncryptionKeyRetrievalResponse> = loadDeviceData(mobile, SDKImplementation.APP_NAME, context, activity)
