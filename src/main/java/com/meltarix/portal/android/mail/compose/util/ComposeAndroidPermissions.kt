/*
 * Works out, once when the class loads, which storage and contacts permission names apply to the
 * running Android version, and checks or asks about them. The companion's init picks the storage
 * sets by SDK level. storagePermissions joins them, so it must be assigned after both of its
 * parts. Instance properties check the grant state against the app context on every read. The
 * static helpers ask an activity whether a rationale should be shown.
 */
package com.meltarix.portal.android.mail.compose.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dagger.Reusable

@Reusable
class ComposeAndroidPermissions(private val appContext: Context) {

    companion object {
        @JvmField
        val readStoragePermissions: Array<String>

        @JvmField
        val writeStoragePermission: String

        @JvmField
        val storagePermissions: Array<String>
        const val readContactsPermission = Manifest.permission.READ_CONTACTS
        const val writeContactsPermission = Manifest.permission.WRITE_CONTACTS

        @JvmField
        val contactsPermissions = arrayOf(readContactsPermission, writeContactsPermission)

        init {
            // Picks one of three sets by SDK level: four media permissions on TIRAMISU and up,
            // READ_EXTERNAL_STORAGE plus ACCESS_MEDIA_LOCATION from Q up to TIRAMISU, and
            // READ_EXTERNAL_STORAGE alone below Q.
            readStoragePermissions = when {
                SDK_INT >= TIRAMISU -> arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )
                SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )
                else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            // From Q up, this is ACCESS_MEDIA_LOCATION, which the read set on those versions
            // already holds. storagePermissions therefore lists it twice there.
            writeStoragePermission =
                if (SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.ACCESS_MEDIA_LOCATION
                else Manifest.permission.WRITE_EXTERNAL_STORAGE

            // Depends on both fields above being assigned first; moving this line up would read an
            // unassigned array.
            storagePermissions = readStoragePermissions.plus(writeStoragePermission)
        }

        @JvmStatic
        fun shouldShowRequestPermissionRationaleFor(activity: Activity, permission: String) =
            shouldShowRequestPermissionRationaleForAny(activity, arrayOf(permission))

        /**
         * True when any permission wants a rationale; the first true stops the loop. An empty
         * array returns false.
         */
        @JvmStatic
        fun shouldShowRequestPermissionRationaleForAny(activity: Activity, permissions: Array<String>): Boolean {
            for (permission in permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Nothing is cached, so each read calls checkSelfPermission again and sees grants or
     * revocations made since the last read.
     */
    val isReadStoragePermissionGranted get() = hasPermissions(readStoragePermissions)
    val isReadContactsPermissionGranted get() = hasPermissions(arrayOf(readContactsPermission))
    val areContactsPermissionsGranted get() = hasPermissions(contactsPermissions)

    private fun hasPermissions(permissions: Array<String>): Boolean {
        // Returns true only if every listed permission is granted; a single denial makes the whole
        // set false.
        return permissions.all {
            ContextCompat.checkSelfPermission(appContext, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
