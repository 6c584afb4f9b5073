package com.quarilor.umps.spl.activity

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.security.crypto.MasterKey
import com.quarilor.umps.spl.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base of the SPL screens: a main-thread scope that ends with the screen, a background dispatcher
 * for network and crypto work, and the SPL preference file (which also holds the per-request
 * NEW_AES_KEY).
 */
open class SplBaseActivity : AppCompatActivity() {

    /** Built by screens that need it before their first request. */
    protected lateinit var masterKey: MasterKey

    val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val bgDispatcher = Dispatchers.IO

    val sharedPreferences: SharedPreferences by lazy {
        getSharedPreferences(getString(R.string.spl_shared_pref), Context.MODE_PRIVATE)
    }

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }
}
