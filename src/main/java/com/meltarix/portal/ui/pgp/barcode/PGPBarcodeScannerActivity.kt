/*
 * Shows a back-camera preview, analyses frames with an ML Kit scanner limited to QR codes, and
 * finishes with the first decoded raw value as the activity result. onCreate inflates the layout,
 * starts camera setup and prepares three indefinite error snackbars. Once the camera provider is
 * ready, preview and analysis are bound to this activity's lifecycle. Each analysed frame goes to
 * the scanner, whose success and failure callbacks are this activity itself. Failures show the
 * snackbar matching the error code and remember it. A later success dismisses that snackbar, and a
 * success with a non-null raw value returns RESULT_OK with BARCODE_EXTRA.
 */
package com.meltarix.portal.ui.pgp.barcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.meltarix.portal.android.ui.ColoredSnackbar
import de.web.mobile.android.mail.R
import timber.log.Timber
import java.util.concurrent.Executors

/**
 * Scans a QR code with the camera and returns its raw value as the activity result.
 */
class PGPBarcodeScannerActivity : AppCompatActivity(), OnFailureListener, OnSuccessListener<List<Barcode>> {

    private lateinit var cameraView: PreviewView
    private val previewUseCase = Preview.Builder().build()
    private val analysisUseCase = ImageAnalysis.Builder().build()
    private val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private lateinit var notEnoughSpaceSnackbar: Snackbar
    private lateinit var pendingDownloadSnackbar: Snackbar
    private lateinit var unknownErrorSnackbar: Snackbar
    /**
     * Error snackbar last chosen by onFailure; onSuccess dismisses it if it is still visible, so
     * an error vanishes as soon as a frame is analysed without failing.
     */
    private var latestErrorSnackbar: Snackbar? = null
    /**
     * The client is shared by all frames and closed in onDestroy.
     */
    private val barcodeScanner = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(
                    Barcode.FORMAT_QR_CODE
            ).build()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pgp_activity_scancode)
        cameraView = findViewById(R.id.cameraView)
        configureCameraUseCases()

        // LENGTH_INDEFINITE keeps each error on screen until onSuccess dismisses it through
        // latestErrorSnackbar.
        val makeSnackbarWithMessage: (String) -> Snackbar = { message ->
            ColoredSnackbar.make(cameraView, message, Snackbar.LENGTH_INDEFINITE)
        }
        pendingDownloadSnackbar = makeSnackbarWithMessage(getString(R.string.pgp_scanner_pending_module_download))
        notEnoughSpaceSnackbar = makeSnackbarWithMessage(getString(R.string.pgp_scanner_insufficient_space))
        unknownErrorSnackbar = makeSnackbarWithMessage(getString(R.string.pgp_scanner_unknown_error))
    }

    private fun configureCameraUseCases() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor after the provider future completes, so get()
        // returns without blocking and binding happens on the main thread.
        cameraProviderFuture.addListener(
                {
                    val cameraProvider = cameraProviderFuture.get()
                    previewUseCase.setSurfaceProvider(cameraView.surfaceProvider)
                    // Frames are analysed on a dedicated single-thread executor, off the main
                    // thread.
                    analysisUseCase.setAnalyzer(
                            Executors.newSingleThreadExecutor()
                    ) { imageProxy: ImageProxy -> processImageProxy(imageProxy) }
                    // Binding failures are only logged, so the activity stays open without a
                    // camera feed.
                    try {
                        cameraProvider.bindToLifecycle(
                                this,
                                cameraSelector,
                                previewUseCase,
                                analysisUseCase
                        )
                    } catch (exception: IllegalStateException) {
                        Timber.e(exception)
                    } catch (exception: IllegalArgumentException) {
                        Timber.e(exception)
                    }
                },
                ContextCompat.getMainExecutor(this)
        )
    }

    /**
     * Runs on the analysis thread; the frame's rotation is passed along so ML Kit reads the image
     * upright.
     */
    private fun processImageProxy(imageProxy: ImageProxy) {
        val client = barcodeScanner

        imageProxy.image?.let { imageToAnalyze ->
            val imageToAnalyzeWithInformation = InputImage.fromMediaImage(
                    imageToAnalyze,
                    imageProxy.imageInfo.rotationDegrees
            )

            client.process(imageToAnalyzeWithInformation)
                    .addOnSuccessListener(this)
                    .addOnFailureListener(this)
                    .addOnCompleteListener {
                        // Closing after either success or failure releases the frame;
                        // ImageAnalysis delivers the next frame only after the current one is
                        // closed.
                        imageProxy.close()
                    }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Bound use cases are released with the lifecycle; this step detaches the preview surface
        // and frees the ML Kit client.
        previewUseCase.setSurfaceProvider(null)
        barcodeScanner.close()
    }

    /**
     * Hands the decoded string to the caller under BARCODE_EXTRA and closes the scanner.
     */
    private fun returnResult(barcode: String) {
        val returnIntent = Intent()
        returnIntent.putExtra(
                BARCODE_EXTRA,
                barcode
        )
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onFailure(exception: Exception) {
        Timber.d(exception)
        val mlKitError = exception as MlKitException

        // Codes 14 and 17 share the pending-download snackbar and 101 uses the insufficient-space
        // one; any other code is logged as a warning and gets the generic error snackbar.
        val snackbar = when (mlKitError.errorCode) {
            14, 17 -> pendingDownloadSnackbar
            101 -> notEnoughSpaceSnackbar
            else -> {
                Timber.w(exception, "Unknown exception occured.")
                unknownErrorSnackbar
            }
        }

        // Failures can repeat on consecutive frames, so an already visible snackbar is not shown
        // again.
        if (!snackbar.isShown) {
            snackbar.show()
        }
        latestErrorSnackbar = snackbar
    }

    override fun onSuccess(barcodeList: List<Barcode>) {
        // Dismiss possibly previously shown errors.
        latestErrorSnackbar?.let {
            if (it.isShown) {
                it.dismiss()
            }
        }

        // An empty list means no QR code in this frame, and scanning continues with the next one.
        // Only the first barcode counts; a null raw value is ignored.
        if (barcodeList.isNotEmpty()) {
            barcodeList.first().rawValue?.let {
                Timber.d("Found barcode: \"$it\"")
                returnResult(it)
            }
        }
    }

    companion object {
        /**
         * Intent extra key under which returnResult stores the raw barcode string for the caller.
         */
        const val BARCODE_EXTRA = "Barcode"
    }
}
