/*
 * Builds a user agent by appending a bracketed tag holding the app name header and installed
 * version to a system user agent, and keeps the first result for later calls.
 */
package com.meltarix.portal.android.mail.login.registration

import android.content.Context
import android.content.pm.PackageManager
import com.meltarix.portal.android.mail.mailutils.R
import dagger.Reusable
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Creates an user agent which is based on the system user agent and contains additional app information.
 */
@Reusable
class UserAgentCreator @Inject constructor(context: Context) {
    private val packageName = context.packageName
    private val packageManager = context.packageManager
    private val xUiAppHeader: String = context.getString(R.string.xuiapp)
    /**
     * Filled on the first call; later calls return it even if they pass a different system agent.
     */
    private var appSpecificUserAgentString: String? = null

    fun getAppSpecificUserAgent(systemUserAgent: String): String {
        if (appSpecificUserAgentString == null) {
            appSpecificUserAgentString =
                systemUserAgent +
                " " +
                generateUserAgentAppendix(xUiAppHeader, getVersionNameFromPackageManager())

            Timber.v("Generated app specific user-agent %s", appSpecificUserAgentString)
        }

        return checkNotNull(appSpecificUserAgentString)
    }

    private fun generateUserAgentAppendix(header: String, appVersion: String): String {
        // For header abc and version 1.2 this yields [APPNME/abc;APPVS/1.2;APPTNME/andall];
        // Locale.US keeps formatting independent of the device locale.
        return String.format(Locale.US, "[APPNME/%s;APPVS/%s;APPTNME/andall]", header, appVersion)
    }

    private fun getVersionNameFromPackageManager(): String {
        // Falls back to version 0.0 when the package cannot be found.
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.w(e, "Package not found")
            "0.0"
        }
    }
}
