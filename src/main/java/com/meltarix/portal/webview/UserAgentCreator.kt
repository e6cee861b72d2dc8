/*
 * Builds a user agent by appending a bracketed tag, holding the app header string and version
 * name, to a given system user agent. It caches the result, so later calls return the same string.
 */
package com.meltarix.portal.webview

import android.content.Context
import android.content.pm.PackageManager

import com.meltarix.portal.android.mail.mailutils.R

import java.util.Locale

import timber.log.Timber

/**
 * Encapsulates the logic of setting an UserAgent for the application when UserAgent is requested.
 */
class UserAgentCreator(context: Context) {

    private val xUiAppHeader: String = context.getString(R.string.xuiapp)
    private val packageName: String = context.packageName
    private val packageManager: PackageManager = context.packageManager

    private var appSpecificUserAgentString: String? = null

    /**
     * Falls back to "0.0" when the package manager cannot find this package.
     */
    private fun getVersionNameFromPackageManager(): String = try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
        Timber.w(nameNotFoundException, "Package not found")
        "0.0"
    }

    /**
     * Locale.US keeps the output free of device-locale formatting; name X and version 1.2 give
     * "[APPNME/X;APPVS/1.2;APPTNME/andall]".
     */
    private fun generateUserAgentAppendix(appName: String, appVersion: String): String =
            String.format(Locale.US, "[APPNME/%s;APPVS/%s;APPTNME/andall]", appName, appVersion)

    fun getAppSpecificUserAgent(systemUserAgent: String): String {
        // Only the first call's systemUserAgent is used; once the cache is set, later arguments
        // are ignored.
        if (appSpecificUserAgentString == null) {
            appSpecificUserAgentString = systemUserAgent + " " +
                    generateUserAgentAppendix(xUiAppHeader, getVersionNameFromPackageManager())

            Timber.v("Generated app specific user-agent %s", appSpecificUserAgentString!!)
        }

        return appSpecificUserAgentString!!
    }
}
