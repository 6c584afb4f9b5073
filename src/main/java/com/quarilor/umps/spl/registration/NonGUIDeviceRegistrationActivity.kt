/*
 * Registers the device in the background, with no user interaction, and hands the outcome back to
 * whoever started the activity. onCreate checks four required intent extras and then asks for
 * READ_PHONE_STATE. Once that is granted, registerUser sends an SMS request and then a
 * registration request on bgDispatcher. The response's symmetric key is decrypted with the public
 * key decoded from the SESSION_KEY extra, and that key then decrypts the JSON payload. Every path
 * ends in sendSuccess or sendError, which broadcast to this package, set the activity result and
 * finish; touches and back presses are ignored until then.
 */
package com.quarilor.umps.spl.registration

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.quarilor.umps.spl.R
import com.quarilor.umps.spl.activity.SplBaseActivity
import com.quarilor.umps.spl.models.SplRegistrationResponse
import com.quarilor.umps.spl.models.UserRegistrationResponsePayload
import com.quarilor.umps.spl.models.UserRegistrationTxnSms
import com.quarilor.umps.spl.utils.Base64
import com.quarilor.umps.spl.utils.PKIEncryptionDecryptionUtils
import com.quarilor.umps.spl.utils.Result
import com.quarilor.umps.spl.utils.SplApiService
import com.quarilor.umps.spl.utils.SplCommonMembers
import com.quarilor.umps.spl.utils.SplMessageUtils
import com.quarilor.umps.spl.utils.getDeviceId
import com.quarilor.umps.spl.utils.getImei1
import com.quarilor.umps.spl.utils.getImei2
import com.quarilor.umps.spl.utils.getSSLConfig
import com.quarilor.umps.spl.utils.saveSplData
import java.net.ConnectException
import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.alert
import retrofit2.HttpException

class NonGUIDeviceRegistrationActivity : SplBaseActivity() {

    /**
     * Matched in onRequestPermissionsResult to tell this activity's permission request apart from
     * any other.
     */
    private val REQ_CODE_READ_PHONE_STATE = 100800
    /**
     * Assigned in loadRegistrationData before the request is built and read later by sendSuccess,
     * so sendSuccess must only run after a registration attempt or the lateinit access throws.
     */
    private lateinit var splId: String
    /**
     * Only chooses which progress text is shown; the registration steps are the same either way.
     */
    private var isReRegistration: Boolean = false
    companion object : SplCommonMembers() {
        /**
         * Callers must put their extras under these exact string values, because every lookup in
         * this activity goes through these constants.
         */
        const val isRe_registration = "isRe_registration"
        const val SESSION_KEY = "session_key"
        const val REGN_TXN_ID = "regn_txn_id"
        const val APP_ID = "app_id"
        const val MOBILE_NUMBER = "mobile_mumber"
        const val PSP_ORG_ID = "psp_org_id"
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Ignore touches while registration runs in the background
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_registration_no_gui_spl)
        // Builds the inherited masterKey under the default alias with the AES256_GCM scheme,
        // before any registration step runs.
        masterKey = MasterKey.Builder(this, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
       // The four required extras are checked in order, and the first one that is null or empty
       // ends the flow with the generic failure. Permission is requested only when all four are
       // present. MOBILE_NUMBER is not checked, so it may reach the SMS request as null.
       if (intent != null) {
           isReRegistration = intent.getBooleanExtra(isRe_registration,false)
           if (isReRegistration){
               findViewById<TextView>(R.id.txtProgress).text = "Your Device has changed,you are being re-registered..."
           }else{
               findViewById<TextView>(R.id.txtProgress).text = "Your Acme Wallet ID is being created..."
           }

           val sessionKey = intent.getStringExtra(SESSION_KEY)
           if (sessionKey.isNullOrEmpty()){
               sendError(resources.getString(R.string.device_registration_failed))
               return
           }

           val regnTxnId = intent.getStringExtra(REGN_TXN_ID)
           if (regnTxnId.isNullOrEmpty()){
               sendError(resources.getString(R.string.device_registration_failed))
               return
           }

           val appId = intent.getStringExtra(APP_ID)
           if (appId.isNullOrEmpty()){
               sendError(resources.getString(R.string.device_registration_failed))
               return
           }

           val pspOrgId = intent.getStringExtra(PSP_ORG_ID)
           if (pspOrgId.isNullOrEmpty()){
               sendError(resources.getString(R.string.device_registration_failed))
               return
           } else {
               requestPermission()
           }
       }else{
           sendError(resources.getString(R.string.device_registration_failed))
           return
       }
    }



    /**
     * Before API 23 the permission is granted at install time, so registration starts at once.
     * Otherwise a missing grant is requested and the flow continues in onRequestPermissionsResult.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    REQ_CODE_READ_PHONE_STATE
                )
            } else {
                registerUser()
            }
        } else {
            registerUser()
        }
    }

    /**
     * Sends the transaction id and mobile number to the SMS endpoint. Its response and any
     * exception are swallowed, so this call never stops the registration that follows.
     */
    private suspend fun loadSmsApiData(id: String?) {
        val mobNum = intent.getStringExtra(MOBILE_NUMBER)
        try {
            val retrofit = SplApiService.create(getSSLConfig(this))
            val smsRequest = retrofit.mockSmsRequestAsync(
                UserRegistrationTxnSms(
                    id,
                    mobNum
                )
            ).await()
            if (smsRequest.isSuccessful){
            }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty grantResults array, as on a cancelled request, counts as a denial. The alert
        // cannot be dismissed without pressing OK, and OK reports the error and finishes.
        if (requestCode == REQ_CODE_READ_PHONE_STATE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                registerUser()
            } else {
                alert(resources.getString(R.string.spl_permission_required)) {
                    positiveButton(android.R.string.ok) {
                        sendError("Permission is required")
                    }
                    setCancelable(false)
                }.show()
            }
        }
    }

    /**
     * Runs on uiScope. The SMS call finishes on bgDispatcher before the registration call starts,
     * and the result is then handled back on uiScope, where the window flags are cleared and
     * finish is called.
     */
    private fun registerUser() = uiScope.launch {
        withContext(bgDispatcher){
                loadSmsApiData(intent.getStringExtra(REGN_TXN_ID))
        }
            val response = withContext(bgDispatcher) {
                loadRegistrationData()
            }
            when (response) {
                is Result.Success -> {
                    // Only a common response with success == true is acted on. Any other Success
                    // result ends the flow with the generic registration failure.
                    if (response.data.commonResponse != null &&
                            response.data.commonResponse.success == true
                    ) {
                        // The server's symmetricKey string is turned into bytes and decrypted with
                        // a public key built from the Base64-decoded SESSION_KEY extra; the result
                        // is the AES key for the payload.
                        val aesKeyEnc =
                                PKIEncryptionDecryptionUtils.decodeAndDecrypt(
                                        response.data.commonResponse.symmetricKey?.toByteArray(),
                                        PKIEncryptionDecryptionUtils.convertPublicKey(Base64.getDecoder().decode(intent.getStringExtra(SESSION_KEY)))
                                )
                        // The encrypted payload is decrypted with that AES key, read as UTF-8 and
                        // parsed by Gson into UserRegistrationResponsePayload, whose splKey and
                        // pspIdentifier go to sendSuccess.
                        val decData =
                                PKIEncryptionDecryptionUtils.decodeAndDecryptByAes(
                                        response.data.userRegistrationResponsePayloadEnc?.toByteArray(),
                                        aesKeyEnc
                                )
                        val data = String(
                                decData,
                                StandardCharsets.UTF_8
                        )
                        val json = Gson().fromJson(data, UserRegistrationResponsePayload::class.java)
                        val og = json.splKey
                        val pspId = json.pspIdentifier
                        // Touches are accepted again just before the activity reports success and
                        // finishes.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        sendSuccess(og, pspId)
                    } else {
                        sendError(resources.getString(R.string.device_registration_failed))
                    }
                }
                is Result.Error -> {
                    // Only a ConnectException, or an exception whose cause is one, gets the
                    // no-internet message. Every other error is reported as a server error.
                    if (response.exception is ConnectException || response.exception.cause is ConnectException){
                        sendError(resources.getString(R.string.spl_no_internet_connec))
                    }else{
                        sendError(resources.getString(R.string.spl_server_error))
                    }
                }
            }

    }

    /**
     * Back presses are swallowed, so the user cannot leave mid-registration; the activity ends
     * only through sendError or sendSuccess.
     */
    override fun onBackPressed() {
        return
    }


    /**
     * Builds one intent that is both broadcast, limited to this app's package, and set as the
     * RESULT_CANCELED result. Status is the string "false", not a boolean, so receivers must read
     * it as a string.
     */
    protected fun sendError(error_reason: String){
        val intent = Intent()
        intent.action = "com.quarilor.umps"
        intent.setPackage(packageName)
        intent.putExtra("error_reason",error_reason)
        intent.putExtra("status","false")
        setResult(Activity.RESULT_CANCELED, intent)
        sendBroadcast(intent)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Both values must be non-null; if either is null the flow ends with the generic failure. When
     * both are present, splKey, pspIdentifier and splId are saved with saveSplData before status
     * "true" is broadcast and returned as RESULT_OK.
     */
    private fun sendSuccess(splKey: String?, pspIdentifier: String?) {
        if (splKey != null) {
            if (pspIdentifier != null) {
                saveSplData(this, splKey, pspIdentifier, splId)
                val intent = Intent()
                intent.action = "com.quarilor.umps"
                intent.setPackage(packageName)
                intent.putExtra("success_reason", "Captured Deivce Information")
                intent.putExtra("status", "true")
                sendBroadcast(intent)
                setResult(Activity.RESULT_OK, intent)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }else{
                sendError(resources.getString(R.string.device_registration_failed))
            }
        }else{
            sendError(resources.getString(R.string.device_registration_failed))
        }
    }

    /**
     * Each call stores a newly generated AES key, Base64-encoded under NEW_AES_KEY. The let
     * returns the Editor from putString, and the apply block calls Editor.apply, which updates the
     * in-memory preferences at once, so the getString right after it reads the new key rather than
     * the default.
     */
    private suspend fun loadRegistrationData(): Result<SplRegistrationResponse> {
        sharedPreferences.edit().let {
            it.putString(
                "NEW_AES_KEY",
                Base64.getEncoder().encodeToString(PKIEncryptionDecryptionUtils.generateAes())
            )
        }.apply {
            this.apply()
        }
        val base64AesKey = sharedPreferences.getString(
            "NEW_AES_KEY", "some_default_value"
        )
        // A new random UUID on every attempt, so a re-registration sends a different splId from
        // the one saved before.
        splId = UUID.randomUUID().toString()
        return try {
            // String templates turn a null extra into the text "null"; onCreate's checks ensure
            // the four interpolated extras are present before this runs.
            val request =
                SplMessageUtils.createSplRegistrationRequest(
                    "${intent.getStringExtra(SESSION_KEY)}",
                    "${intent.getStringExtra(REGN_TXN_ID)}",
                    splId,
                    "${intent.getStringExtra(APP_ID)}",
                    getDeviceId(this),
                    getImei1(this,this),
                    getImei2(this,this),
                    "${intent.getStringExtra(PSP_ORG_ID)}",
                    this,
                    Base64.getDecoder().decode(base64AesKey)
                )
            val retrofitApiService = SplApiService.create(getSSLConfig(this))
            val splRegistrationResponseDeferred = retrofitApiService.registerUserAsync(request)
            // await throws on failure. An HttpException and any other exception both become
            // Result.Error, but only the second kind is logged; registerUser then maps either one
            // to the no-internet or server-error message.
            Result.Success(splRegistrationResponseDeferred.await())
        } catch (e: HttpException) {
            Result.Error(e)
        }catch (e: Exception) {
            Log.e("Registration Failed",""+e)
            Result.Error(e)
        }
    }

}
