/*
 * Reads the app's display label and package metadata, plus the platform release string, and
 * returns them as plain values. Each getter catches its own failure, logs it through Timber and
 * falls back to a fixed default, so callers get defaults rather than exceptions. The version and
 * package getters each fetch PackageInfo anew, so no state is held between calls.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import timber.log.Timber

internal class ApplicationInformationProvider(private val context: Context) {

    fun getApplicationName(): String {
        try {
            val applicationInfo = context.applicationInfo
            val applicationNameId = applicationInfo.labelRes
            // A labelRes of 0 means the label is not a string resource, so the literal
            // nonLocalizedLabel is tried next.
            if (applicationNameId != 0) {
                return context.getString(applicationNameId)
            }
            val applicationName = applicationInfo.nonLocalizedLabel
            if (applicationName != null) {
                return applicationName.toString()
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting application name.")
        }
        // Reached when neither label form exists or when reading one threw.
        return "unknown"
    }

    private fun getPackageInfo(): PackageInfo? {
        return try {
            // Flags 0 asks for no optional fields. Only NameNotFoundException is caught, and the
            // resulting null becomes "" or 0 in the getters below.
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Error getting package info.")
            null
        }
    }

    fun getVersionName(): String {
        return getPackageInfo()?.versionName ?: ""
    }

    fun getVersionCode(): Int {
        return getPackageInfo()?.versionCode ?: 0
    }

    fun getPackageName(): String {
        return getPackageInfo()?.packageName ?: ""
    }

    fun getBuildVersionRelease(): String = Build.VERSION.RELEASE
}
