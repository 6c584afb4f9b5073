/*
 * Deregisters by erasing both the SPL and the SDK shared-preference files, then finishing with
 * RESULT_OK. onCreate calls deregister straight after super.onCreate. If anything throws, the
 * activity finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.quarilor.umps.pspsdk.registration

import android.app.Activity
import android.os.Bundle

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity

class DeregistrationActivity : SdkBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            deregister()
        }catch (e:Exception){
            finish()
        }

    }

    fun deregister() {
        val sharedPreferences =
            getSharedPreferences(getString(R.string.spl_shared_pref), Activity.MODE_PRIVATE)
        val sDKSharedPreferences =
            getSharedPreferences(getString(R.string.sdk_shared_pref), Activity.MODE_PRIVATE)
        // commit() writes synchronously, so both stores are cleared before the result is returned.
        sDKSharedPreferences.edit().clear().commit()
        sharedPreferences.edit().clear().commit()
        setResult(Activity.RESULT_OK)
        finish()
    }
}
