package com.meltarix.portal.mail.maillist.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature
import com.meltarix.portal.mail.maillist.MailListModuleAdapter

class AutoUploadPermissionLauncher(private val mailListModuleAdapter: MailListModuleAdapter)  {

    private var storagePermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Sets up the ActivityResultLauncher for handling permission requests within the provided Fragment.
     *
     * @param fragment  The Fragment where the permission request will be handled.
     * @param onAutoBackupResumed Callback function to be executed when auto backup can be resumed
     * @param onPermissionsDenied Callback function to be executed when permissions are denied, providing a boolean indicating if a rationale should be shown.
     */
    fun setup(fragment: Fragment,
              onAutoBackupResumed: () -> Unit,
              onPermissionsDenied: (Boolean) -> Unit ) {
        // Must be called before the fragment is started, since registerForActivityResult is only
        // allowed during creation; until then launch() does nothing.
        storagePermissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionResult ->
            if (permissionResult.isNotEmpty() && permissionResult.values.all { it }) {
                getAutoUploadFeature()?.onPermissionsGranted()
                onAutoBackupResumed.invoke()
            } else {
                // The permission list is read again here, so it reflects the feature's current
                // requirements rather than those at launch time.
                val shouldShowRationale = shouldShowRequestPermissionRationaleForAny(fragment.requireActivity(), getPermissions())
                onPermissionsDenied.invoke(shouldShowRationale)
            }
        }
    }

    /**
     * Launches the permission request.
     */
    fun launch() {
        // With no auto upload feature the array is empty, and the callback then reports a denial.
        storagePermissionLauncher?.launch(getPermissions())
    }

    /**
     * Opens the application settings screen.
     */
    fun openAppSettings(context: Context) {
        // Points the system settings screen at this app's own package, so the user can grant
        // permissions that can no longer be requested.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    /**
     * Checks if autoupload permissions should be requested.
     */
    fun shouldRequestAutoBackupPermissions() = getAutoUploadFeature()?.shouldRequestPermissions() ?: false

    /**
     * Called when the permission dialog is shown.
     */
    fun onPermissionDialogShown() = getAutoUploadFeature()?.onPermissionsRequested()

    /**
     * True when any permission wants a rationale; an empty list yields false.
     */
    private fun shouldShowRequestPermissionRationaleForAny(activity: Activity, permissions: Array<String>): Boolean {
        return permissions.any { permission -> ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) }
    }

    /**
     * Falls back to an empty array when no auto upload feature is provided.
     */
    private fun getPermissions(): Array<String> {
        return getAutoUploadFeature()?.requiredPermissions ?: emptyArray()
    }

    /**
     * Fetched on each call, so the result can change between setup, launch and the result
     * callback.
     */
    private fun getAutoUploadFeature() = mailListModuleAdapter.provideAutoUploadModuleFeature()
}
