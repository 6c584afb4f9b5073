/*
 * Shows a back-camera preview and runs each analysis frame through a Play services Vision text
 * recognizer to find a card number, which it returns with an expiry as RESULT_OK extras. onCreate
 * starts a 9-second timer, then either asks for camera permission or binds the camera. Frames go
 * from CameraX on cameraExecutor into TextAnalyzer, become a Bitmap and reach processTextResults,
 * which finishes the activity on a match. If the timer runs out first, CardBottomSheet is shown
 * and a second timer cancels the result.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.util.SparseArray
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.quarilor.umps.pspsdk.R
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Suppress("DEPRECATION")
class CardScannerActivity : AppCompatActivity() {

    /**
     * Single thread that runs frame analysis and recognizer release, so a release never overlaps
     * an analyze call.
     */
    private lateinit var cameraExecutor: ExecutorService
    private val CAMERA_PERMISSION_REQUEST_CODE = 100
    /**
     * Holds the 9-second timer from stopScaningTimer; cancelled when a card number is found or the
     * activity is destroyed.
     */
    var timerScanning : CountDownTimer? = null
    private var textAnalyzer: TextAnalyzer? = null
    /**
     * Four groups of four digits, each optionally followed by one whitespace character; "4111 1111
     * 1111 1111" matches and becomes 16 digits once whitespace is stripped.
     */
    val cardNumberRegex = Regex("\\b(\\d{4}\\s?){4}\\b")
    val nameRegex = Regex("[A-Z\\s]+")
    /**
     * Letters directly followed by two digits, a slash and two digits, as in "THRU12/25"; a bare
     * "12/25" does not match.
     */
    val expiryRegex = Regex("[A-Za-z]+\\d{2}/\\d{2}")
    companion object {
        var CARD_NUMBER = ""
        var EXPIRY = ""
        var NAME = ""
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_scanner)
        stopScaningTimer()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
        } else {
            startCamera()
        }
        // Assigned after startCamera is called; this works because the provider listener is posted
        // to the main thread and runs only after onCreate returns.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(findViewById<PreviewView>(R.id.viewFinder).surfaceProvider)
            }

            val imageAnalyzer = ImageAnalysis.Builder().build().also {
                it.setAnalyzer(cameraExecutor, TextAnalyzer().also { analyzer ->
                    textAnalyzer?.let { old -> cameraExecutor.execute { old.release() } }
                    textAnalyzer = analyzer
                })
            }

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Clearing earlier bindings lets this run again, for example after permission is
                // granted, without binding the use cases twice.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalyzer)
            } catch (exc: Exception) {
                Toast.makeText(this, "Error starting camera: ${exc.message}", Toast.LENGTH_SHORT).show()
            }
        }, ContextCompat.getMainExecutor(this))
    }


    inner class TextAnalyzer : ImageAnalysis.Analyzer {
        private val textRecognizer = TextRecognizer.Builder(applicationContext).build()

        /**
         * Runs on cameraExecutor; closing the proxy lets CameraX deliver the next frame, and
         * frames are dropped unread while the recognizer is not operational.
         */
        override fun analyze(imageProxy: ImageProxy) {
            val frame = Frame.Builder().setBitmap(imageProxyToBitmap(imageProxy)).build()
            if (textRecognizer.isOperational) {
                val textBlocks = textRecognizer.detect(frame)
                processTextResults(textBlocks)
            }
            imageProxy.close()
        }

        fun release() {
            textRecognizer.release()
        }

        /**
         * Copies Y, then V, then U into one array in NV21 order, compresses it to a quality-100
         * JPEG and decodes that into the Bitmap a Vision Frame takes.
         */
        private fun imageProxyToBitmap(image: ImageProxy): Bitmap {
            val yBuffer = image.planes[0].buffer
            val uBuffer = image.planes[1].buffer
            val vBuffer = image.planes[2].buffer
            val ySize = yBuffer.remaining()
            val uSize = uBuffer.remaining()
            val vSize = vBuffer.remaining()

            val nv21 = ByteArray(ySize + uSize + vSize)

            yBuffer.get(nv21, 0, ySize)
            vBuffer.get(nv21, ySize, vSize)
            uBuffer.get(nv21, ySize + vSize, uSize)

            val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
            val out = ByteArrayOutputStream()
            yuvImage.compressToJpeg(Rect(0, 0, image.width, image.height), 100, out)

            val imageBytes = out.toByteArray()
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        }
    }

    private fun processTextResults(textResults: SparseArray<TextBlock>) {
        val startTime = System.currentTimeMillis()
        val timeout = 8000 // milliseconds

        var longestCardNumber: String? = null

        // Repeats the pass over the same blocks until a card number is found or 8000 ms have
        // passed since the call started.
        while (System.currentTimeMillis() - startTime < timeout && longestCardNumber == null) {
            for (i in 0 until textResults.size()) {
                val textBlock = textResults.valueAt(i)
                val text = textBlock.value
                var textValue = text.trimIndent()


                val cardNumberMatch = cardNumberRegex.find(textValue)
                val cardNumber = cardNumberMatch?.value?.replace(Regex("\\s"), "")

                val nameMatch = nameRegex.find(textValue)
                val extractedName = nameMatch?.value?.trim()

                val expiryMatch = expiryRegex.find(textValue)
                // With no match, toString on null gives the string "null", which has no slash, so
                // expiryDate below stays empty.
                val extractedExpiry = expiryMatch?.value.toString()


                if (cardNumber != null) {
                    if (longestCardNumber == null || cardNumber.length > longestCardNumber.length) {
                        longestCardNumber = cardNumber
                    }
                }

                // Sets RESULT_OK and finishes for the first block holding a card number, using
                // that block's number; an expiry match such as "VALID12/25" yields "12/25".
                if (cardNumber != null) {
                    var expiryDate = ""
                    if (extractedExpiry.contains("/")) {
                        val expiryMatch = Regex("\\d{2}/\\d{2}").find(extractedExpiry)
                        expiryDate = expiryMatch?.value.toString()
                    }
                    timerScanning?.cancel()
                    val resultIntent = Intent()
                    resultIntent.putExtra("cardNumber", cardNumber)
                    resultIntent.putExtra("expiryDate", expiryDate)
                    setResult(RESULT_OK,resultIntent)
                    finish()
                }
            }
        }

        if (longestCardNumber != null) {
            println("Card number found")
        }
    }



    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On denial only a toast is shown; the scan timer later ends the screen with
        // RESULT_CANCELED.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                startCamera()
            } else {

                Toast.makeText(this, "Camera permission denied. Please grant the permission to use the camera.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timerScanning?.cancel()
        // Release is queued before shutdown; shutdown still runs already queued tasks, so the
        // recognizer is released after the last frame.
        textAnalyzer?.let { analyzer -> cameraExecutor.execute { analyzer.release() } }
        cameraExecutor.shutdown()
    }

    /**
     * Starts a 9000 ms timer ticking every 1000 ms and bumping counterTimer; when it finishes it
     * shows CardBottomSheet and starts closeScreenTimer.
     */
    fun stopScaningTimer(){

        timerScanning = object: CountDownTimer(9000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                counterTimer++
            }
            override fun onFinish() {
                val bottomSheetDialog = CardBottomSheet()
                closeScreenTimer()
                bottomSheetDialog.show(this@CardScannerActivity.supportFragmentManager, "CardBottomSheet")
            }
        }.start()

    }

    /**
     * After 3000 ms, counting ticks in counterTimer2, sets RESULT_CANCELED and finishes the
     * activity.
     */
    fun closeScreenTimer(){
        object: CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                counterTimer2++
            }
            override fun onFinish() {
               try {
                   setResult(Activity.RESULT_CANCELED)
                   finish()
               }catch (e: Exception){
                   e.printStackTrace()
               }
            }
        }.start()

    }
}
