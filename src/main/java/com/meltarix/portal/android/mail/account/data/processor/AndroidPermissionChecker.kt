/*
 * Reports whether the app holds the read-contacts permission, asking ContextCompat about each
 * requested permission against the stored context.
 */
package com.meltarix.portal.android.mail.account.data.processor

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class AndroidPermissionChecker(private val appContext: Context) {

    fun isReadContactsPermissionGranted(): Boolean {
        return hasPermissions(arrayOf(readContactsPermission))
    }

    private fun hasPermissions(permissions: Array<String>): Boolean {
        // Any single denied permission makes the result false.
        return permissions.all {
            ContextCompat.checkSelfPermission(appContext, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {
        const val readContactsPermission = android.Manifest.permission.READ_CONTACTS
    }
}
