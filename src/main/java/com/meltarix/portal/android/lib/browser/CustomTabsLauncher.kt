/*
 * Opens a URL in a custom tab whose toolbar is tinted from a theme attribute, and pins the tab to
 * one of four fixed browser packages when a matching one is installed. Each launch resolves the
 * color from the caller's theme, builds a CustomTabsIntent, asks getChromePackageName for a
 * package, then calls launchUrl and handles a missing handler. The package lookup lists the VIEW
 * handlers for the URI and keeps those that also expose the custom tabs connection service. It
 * then picks by the companion's priority order. A found package is cached on the instance and
 * reused by later launches.
 */
package com.meltarix.portal.android.lib.browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import timber.log.Timber

/**
 * Launches a custom tab.
 */
class CustomTabsLauncher(
    @AttrRes private val colorAttr: Int,
    @StringRes private val errorMessage: Int,
) {

    /**
     * Package chosen by an earlier lookup, reused for every later launch on this instance whatever
     * the URI; null or empty forces a fresh lookup.
     */
    private var packageNameToUse: String? = null

    /**
     * Tries launching a custom tab.
     *
     * @param url the url to open
     * @param activity context needed to create the launch intent
     */
    fun launch(url: String, activity: Activity) {
        val uri = Uri.parse(url)
        launch(uri, activity)
    }

    /**
     * Tries launching a custom tab. Shows a toast if no activity can handle it.
     *
     * @param uri the uri to open
     * @param activity context needed to create the launch intent
     */
    fun launch(uri: Uri, activity: Activity) {
        val theme = activity.theme
        val typedValue = TypedValue()
        // With resolveRefs true, references are followed to the final value. If the attribute is
        // absent, resolveAttribute returns false and data keeps its initial 0, which then becomes
        // the toolbar color.
        theme.resolveAttribute(colorAttr, typedValue, true)

        val params = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(typedValue.data)
            .build()

        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(params)
            .build()

        // Ensure the browser is compatible with Chrome custom tabs
        getChromePackageName(activity, uri)?.let { packageName ->
            customTabsIntent.intent.setPackage(packageName)
        }

        // When no package was found the intent is left unpinned, so the system picks any handler
        // for the URI.
        try {
            // Only ActivityNotFoundException is caught; in that case the user gets errorMessage as
            // a long toast and nothing is returned.
            customTabsIntent.launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "Could not launch chrome tab")
            Toast.makeText(activity, activity.resources.getText(errorMessage), Toast.LENGTH_LONG)
                .show()
        }
    }

    @Deprecated(
        message = "Do not use this method as it is set to be removed",
        replaceWith = ReplaceWith("launch(url, activity)")
    )
    fun launchFromGenericContext(url: String, context: Context): Boolean {
        val uri = Uri.parse(url)
        return launchFromGenericContext(uri, context)
    }

    @Deprecated(
        message = "Do not use this method as it is set to be removed",
        replaceWith = ReplaceWith("launch(uri, activity)")
    )
    /**
     * Same flow as launch(uri, activity) but accepts any Context and reports the outcome as a
     * Boolean instead of showing a toast.
     */
    fun launchFromGenericContext(uri: Uri, context: Context): Boolean {
        val theme = context.theme
        val typedValue = TypedValue()
        theme.resolveAttribute(colorAttr, typedValue, true)

        val params = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(typedValue.data)
            .build()

        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(params)
            .build()

        // Starting an activity from a non-Activity context such as the application context needs
        // FLAG_ACTIVITY_NEW_TASK; an Activity starts it in its own task.
        if (context !is Activity) {
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Ensure the browser is compatible with Chrome custom tabs
        getChromePackageName(context, uri)?.let { packageName ->
            customTabsIntent.intent.setPackage(packageName)
        }

        // True once launchUrl returns without throwing, false only on ActivityNotFoundException;
        // any other exception propagates to the caller.
        return try {
            customTabsIntent.launchUrl(context, uri)
            true
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "Could not launch chrome tab")
            false
        }
    }

    /**
     * Returns the cached package when one is set, otherwise queries with the API-level-specific
     * path and caches the result. A null result is therefore looked up again on the next call.
     */
    private fun getChromePackageName(context: Context, uri: Uri): String? {
        if (packageNameToUse.isNullOrEmpty().not()) {
            return packageNameToUse
        }
        // The ResolveInfoFlags overloads exist only from API 33 (TIRAMISU), so older devices use
        // the int-flag overloads.
        val packageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageNameToUseAfterTiramisu(context, uri)
        } else {
            getPackageNameToUseBeforeTiramisu(context, uri)
        }
        packageNameToUse = packageName
        return packageName
    }

    private fun getPackageNameToUseBeforeTiramisu(context: Context, url: Uri): String? {
        val packageManager = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, url)
        // Each VIEW handler's package is kept only if that same package also resolves a service
        // for the custom tabs connection action; the others map to null and are dropped. A package
        // with several matching activities may appear more than once, which mapPackageToUse
        // tolerates.
        val packagesSupportingCustomTabs = packageManager.queryIntentActivities(activityIntent, 0)
            .mapNotNull { info ->
                val serviceIntent = Intent()
                serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                serviceIntent.setPackage(info.activityInfo.packageName)
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    info.activityInfo.packageName
                } else {
                    null
                }
            }
        return mapPackageToUse(packagesSupportingCustomTabs)
    }

    // The flag MATCH_ALL should be used here as we need to resolve all activities which are applicable for VIEW intent.
    // These activities (browsers) may or may not support custom tabs.
    private fun getPackageNameToUseAfterTiramisu(context: Context, url: Uri): String? {
        val packageManager = context.packageManager
        // Flag MATCH_ALL only applies to queryIntentActivities() and not for resolveService()
        val flagDefaultOnly = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
        val activityIntent = Intent(Intent.ACTION_VIEW, url)

        val packagesSupportingCustomTabs = packageManager
            .queryIntentActivities(activityIntent, flagDefaultOnly)
            .mapNotNull { info ->
                val serviceIntent = Intent()
                serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                serviceIntent.setPackage(info.activityInfo.packageName)
                if (packageManager.resolveService(serviceIntent, flagDefaultOnly) != null) {
                    info.activityInfo.packageName
                } else {
                    null
                }
            }
        return mapPackageToUse(packagesSupportingCustomTabs)
    }

    /**
     * Chooses by fixed priority, not list order: a list holding the dev package then the stable
     * one returns STABLE_PACKAGE. A list with only other browsers, or an empty list, returns null.
     */
    private fun mapPackageToUse(packagesSupportingCustomTabs: List<String>): String? {
        return when {
            packagesSupportingCustomTabs.contains(STABLE_PACKAGE) -> STABLE_PACKAGE
            packagesSupportingCustomTabs.contains(BETA_PACKAGE) -> BETA_PACKAGE
            packagesSupportingCustomTabs.contains(DEV_PACKAGE) -> DEV_PACKAGE
            packagesSupportingCustomTabs.contains(LOCAL_PACKAGE) -> LOCAL_PACKAGE
            else -> null
        }
    }

    /**
     * Candidate packages, checked in declaration order from STABLE_PACKAGE down to LOCAL_PACKAGE.
     */
    companion object {
        const val STABLE_PACKAGE = "com.android.chrome"
        const val BETA_PACKAGE = "com.chrome.beta"
        const val DEV_PACKAGE = "com.chrome.dev"
        const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
    }
}
