/*
 * Checks the runtime permissions needed to read and write device media, picking permission names
 * by the running Android version. Instance getters query ContextCompat against the held
 * application context. The companion holds the version-dependent lists, a helper that opens this
 * app's system settings page, and a rationale check across several permissions. The arrays are
 * fixed once, when the class loads.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dagger.Reusable
import kotlin.jvm.JvmField

@Reusable
class AndroidPermissions constructor(private val appContext: Context) {

    val readPermissions: Array<String>
        get() = Companion.readPermissions

    val isReadPermissionGranted: Boolean
        get() = hasPermissions(readPermissions)

    /**
     * From Android Q upward this is true without any check; below Q, WRITE_EXTERNAL_STORAGE must
     * be granted.
     */
    val isWritePermissionGranted: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasPermission(writePermission)

    fun canSilentlyRequestMediaLocationPermission(): Boolean {
        return hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Every permission must be granted; an empty array yields true, and the loop stops at the
     * first denial.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(appContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    companion object {

        @JvmField
        val readPermissions: Array<String> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        @JvmField
        val writePermission: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        } else {
            Manifest.permission.ACCESS_MEDIA_LOCATION
        }

        @JvmStatic
        fun openAppSettings(context: Context) {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    val uri = Uri.fromParts("package", context.packageName, null)
                    data = uri
                }
            )
        }

        @JvmStatic
        fun shouldShowRequestPermissionRationaleForAny(activity: Activity, permissions: Array<String>): Boolean {
            // Returns true as soon as any permission needs a rationale; an empty array gives
            // false.
            for (it in permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                    return true
                }
            }
            return false
        }
    }
}
