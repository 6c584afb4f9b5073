/*
 * Asks the backend whether this device is registered for a mobile number and hands the outcome
 * back to the launching screen. onCreate reads the number from the MOBILE extra and starts
 * checkDeviceRegistration. That method runs loadDeviceData on bgDispatcher and turns the Result
 * into the bool and message fields. Its callback then finishes with RESULT_OK and the BOOL and
 * MESSAGE extras. loadDeviceData makes a new AES key, saves it under NEW_AES_KEY in shared
 * preferences and sends it in the registration request.
 */
package com.quarilor.umps.pspsdk.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.utils.Base64
import com.quarilor.umps.spl.utils.PKIEncryptionDecryptionUtils
import com.quarilor.umps.spl.utils.Result
import com.quarilor.umps.spl.utils.SplApiService
import com.quarilor.umps.spl.utils.SplMessageUtils
import com.quarilor.umps.spl.utils.getSSLConfig

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class CheckDeviceRegistration : SdkBaseActivity() {

    /**
     * Registration outcome. It becomes true only when commonResponse.success is true, and false on
     * a failed response or an error.
     */
    private var bool=false
    private lateinit var mobile : String
    /**
     * Text returned under MESSAGE. It stays empty when registration succeeds.
     */
    private var message = ""
    /**
     * Set by the completion callback so that onResume can deliver the result again if the activity
     * resumes after the check.
     */
    private var checkDone = false

    companion object {
        /**
         * Intent extra keys shared with callers: MOBILE is the input, while BOOL and MESSAGE carry
         * the result back.
         */
        const val MOBILE: String = "MOBILE"
        const val BOOL: String = "bool"
        const val MESSAGE:String = "message"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString() turns a missing extra into the text "null" instead of throwing.
        mobile= intent.getStringExtra(MOBILE).toString()
        Log.e("mobileReceived", mobile)
        checkDeviceRegistration(mobile, this, this) { bool, errorMessage ->
            checkDone = true
            val intent = Intent()
            intent.putExtra(BOOL, bool)
            // The returned text comes from the message field set in checkDeviceRegistration.
            intent.putExtra(MESSAGE, message)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Until the callback has run there is nothing to deliver, so the activity stays open.
        if (!checkDone) return
        // Writes onto the activity's own launch intent and returns that intent as the result.
        intent.putExtra(BOOL, bool)
        intent.putExtra(MESSAGE, message)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the launched Job. The callback runs on uiScope once the background request has
     * completed.
     */
    fun checkDeviceRegistration(
        mobile: String, context: Context,
        activity: Activity, returnBack: (Boolean, String) -> Unit
    ) = uiScope.launch {
        val registerData = withContext(bgDispatcher) {
                loadDeviceData(mobile, SDKImplementation.APP_NAME, context, activity)
        }
        when (registerData) {
            is Result.Success -> {
                // A null commonResponse matches neither branch, which leaves bool and message
                // unchanged.
                if (registerData.data.commonResponse?.success == true){
                    bool=true
                }else if (registerData.data.commonResponse?.success == false){
                    bool=false
                    message = registerData.data.commonResponse!!.errorReason

                }
            }
            is Result.Error -> {
                bool=false
                // Any exception from loadDeviceData is reduced to the fixed message "error".
                message="error"
            }
        }
        // The second argument is always empty here, so callers read the message field instead.
        returnBack(bool,"")
    }

    // Generates a fresh AES key, stores it and sends the device registration request with it.
    override suspend fun loadDeviceData(mobile: String, appId: String, context: Context, activity: Activity):
            Result<EncryptionKeyRetrievalResponse> = try {
        Log.d("Connect New Acount", "Devon loadRetrieveKeysData:: ")
        val apiService = SplApiService.Factory.create(
            sslConfig = getSSLConfig(context)

        )
        // Each call replaces any stored NEW_AES_KEY. apply() updates the in-memory preferences at
        // once, so the read below sees the new key.
        getSharedPreferences().edit().putString(
            "NEW_AES_KEY",
            Base64.getEncoder().encodeToString(PKIEncryptionDecryptionUtils.generateAes())
        ).apply()
        val usageString = getSharedPreferences().getString(
            "NEW_AES_KEY",
            "some_default_value"
        )
        // The Base64 round trip yields the same key bytes that generateAes produced.
        val aesKey: ByteArray = Base64.getDecoder().decode(usageString)

        val getDeviceRegistration = apiService.checkDeviceRegistrationAsync(
            SplMessageUtils.createDeviceRegistrationRequest(aesKey, appId, TransactionType.FINANCIAL_TXN, context, mobile,activity)
        ).await()
        Result.Success(getDeviceRegistration)
    } catch (e: HttpException) {
        Result.Error(e);
    } catch (e: Exception) {
        Result.Error(e);
    }
}
