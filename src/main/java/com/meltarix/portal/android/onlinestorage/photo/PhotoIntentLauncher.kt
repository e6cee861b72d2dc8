/*
 * Runs a camera capture flow for a fragment: it asks for the camera permission, has the camera app
 * write a photo to a file exposed through a FileProvider uri, and hands that uri to a callback.
 * setupLauncher must run first, because it registers both result launchers and this lifecycle
 * observer; otherwise startPhotoFlow fails its null check. A denied permission shows a snackbar
 * whose action either retries the flow or opens the app settings. Each outcome is reported to the
 * tracker, and both launchers are unregistered when the fragment is destroyed.
 */
package com.meltarix.portal.android.onlinestorage.photo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.FEATURE_CAMERA_ANY
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import timber.log.Timber

class PhotoIntentLauncher(
    private val context: Context,
    private val tracker: Tracker,
    private val cloudSnackbar: CloudSnackbar,
) : LifecycleEventObserver {

    /**
     * Both launchers stay null until setupLauncher runs. The permission launcher goes first, and
     * the photo launcher is only launched from its granted callback.
     */
    private var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
    private var photoIntentLauncher: ActivityResultLauncher<Uri>? = null

    /**
     * AndroidX requires result launchers to be registered before the fragment is started, so this
     * has to be called early in the fragment's life.
     */
    fun setupLauncher(
        fragment: Fragment,
        onPhotoTaken: (Uri) -> Unit,
    ) {
        fragment.lifecycle.addObserver(this)

        cameraPermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isCameraPermissionGranted ->
            if (isCameraPermissionGranted) {
                openCameraIntent()
            } else {
                tracker.callTracker(TrackerSection.UPLOAD_NEW_MANUAL_CAMERA_PERMISSION_DENIED)
                showCameraPermissionDeniedSnackbar(fragment)
            }
        }

        photoIntentLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture(),
        ) { isPhotoTaken ->
            if (isPhotoTaken) {
                // The uri is fetched again from the cache instead of reused from openCameraIntent.
                // If none is found, the callback is skipped, but the proceed event is still
                // tracked.
                FileUtils.getLatestPhotoUploadFileUri()?.let(onPhotoTaken)
                    ?: Timber.w("Photo was taken but we could not find the photo file in the cache")
                tracker.callTracker(TrackerSection.UPLOAD_NEW_MANUAL_CAMERA_PROCEED)
            } else {
                Timber.w("Photo was not taken")
                tracker.callTracker(TrackerSection.UPLOAD_NEW_MANUAL_CAMERA_ABORT)
            }
        }
    }

    /**
     * On a device without any camera, the user gets a short, non-persistent snackbar and no
     * permission request is made.
     */
    fun startPhotoFlow(fragment: Fragment) {
        val packageManager = fragment.requireContext().packageManager
        if (packageManager.hasSystemFeature(FEATURE_CAMERA_ANY)) {
            // The permission result arrives in the callback registered by setupLauncher, which
            // opens the camera only when the permission is granted.
            checkNotNull(cameraPermissionLauncher) {
                "Make sure to call setupLauncher before trying to open the camera"
            }.launch(Manifest.permission.CAMERA)
        } else {
            showCameraNotSupportedSnackbar(fragment)
        }
    }

    /**
     * This does nothing if setupLauncher never ran. It clears the upload directory first, and the
     * file it then creates is where TakePicture has the camera app write the image.
     */
    private fun openCameraIntent() {
        photoIntentLauncher?.let { launcher ->
            FileUtils.cleanPhotoUploadDir()
            val photoFile = FileUtils.createPhotoUploadFile()
            // The authority is the package name plus ".fileprovider". It has to match a provider
            // declared for this app, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + FILE_PROVIDER_NAME_POSTFIX,
                photoFile,
            )
            launcher.launch(uri)
            tracker.callTracker(TrackerSection.UPLOAD_MEW_MANUAL_CAMERA)
        }
    }

    private fun showCameraPermissionDeniedSnackbar(fragment: Fragment) {
        val builder = SnackbarModel.Builder()
            .view(fragment.requireView())
            .text(R.string.cloud_take_picture_permission_rational)
            .persistent(true)

        // If the permission request dialog was denied and "Never ask again" was not checked/selected, we can only ask again
        if (AndroidPermissions.shouldShowRequestPermissionRationaleForAny(fragment.requireActivity(), arrayOf(Manifest.permission.CAMERA))) {
            // In this case the system will still show the dialog, so tapping the snackbar simply
            // restarts the flow, which requests the permission again.
            builder.onClickListener {
                startPhotoFlow(fragment)
            }
        } else {
            // Otherwise the dialog will not appear again, so the only way left is the app settings
            // screen, reached through a labelled action.
            builder.actionLabel(R.string.cloud_permission_application_settings)
                .onClickListener {
                    AndroidPermissions.openAppSettings(fragment.requireActivity())
                }
        }

        cloudSnackbar.show(builder.build())
    }

    private fun showCameraNotSupportedSnackbar(fragment: Fragment) {
        val snackbarModel = SnackbarModel.Builder()
            .view(fragment.requireView())
            .text(R.string.cloud_take_picture_camera_not_supported)
            .persistent(false)
            .build()
        cloudSnackbar.show(snackbarModel)
    }

    /**
     * On destroy, neither the launchers nor this observer outlive the fragment. A new fragment
     * needs its own setupLauncher call.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            photoIntentLauncher?.unregister()
            cameraPermissionLauncher?.unregister()
            source.lifecycle.removeObserver(this)
        }
    }

    private companion object {
        const val FILE_PROVIDER_NAME_POSTFIX = ".fileprovider"
    }
}
