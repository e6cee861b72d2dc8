/*
 * Builds the app list for the share picker and remembers which apps the user shares to. Installed
 * targets come from ExportedActivitiesRetriever, and recent choices are read from and written to
 * SharingPickerStore. Recording a choice moves it to the front of the stored list; building the
 * list resolves those stored ids against the installed activities and puts them above a divider.
 * The remaining apps are ordered by fixed package lists for mail and cloud apps.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import java.util.Locale

class CompatibleApps(
    private val exportedActivitiesRetriever: ExportedActivitiesRetriever,
    private val store: SharingPickerStore
) {
    /**
     * Package names treated as cloud apps: hidden for plain text and sorted after mail apps.
     */
    private val cloudAppsPackages = listOf(
        "com.meltarix.portal.android.onlinestorage.gmx",
        "com.meltarix.portal.android.onlinestorage.eue",
        "com.meltarix.portal.android.onlinestorage.webde",
        "com.meltarix.portal.android.onlinestorage.gmx.debug",
        "com.meltarix.portal.android.onlinestorage.eue.debug",
        "com.meltarix.portal.android.onlinestorage.webde.debug"
    )

    /**
     * Package names treated as mail apps, which sort ahead of all others.
     */
    private val mailAppsPackages = listOf(
        "de.gmx.mobile.android.mail",
        "de.web.mobile.android.mail",
        "com.mail.mobile.android.mail",
        "de.eue.mobile.android.mail",

        "de.gmx.mobile.android.mail.debug",
        "de.web.mobile.android.mail.debug",
        "com.mail.mobile.android.mail.debug",
        "de.eue.mobile.android.mail.debug"
    )

    /**
     * Puts the chosen app first; distinct keeps the first occurrence, so an earlier entry for the
     * same app is dropped. The list is capped at 20 entries.
     */
    fun onAppSelectedForSharing(packageName: String, className: String) {
        val appId = AppId(packageName, className)

        store.setFavoriteApps(
            (listOf(appId) + store.getFavoriteApps())
                .distinct()
                .take(20)
        )
    }

    /**
     * Returns up to four favorite apps followed by a divider, then all other apps sorted with
     * mail apps first, cloud apps next and the rest alphabetically. Cloud apps are left out for plain text.
     */
    fun getListOfCompatibleApps(action: String, mimeType: String): List<PickerItem> {
        val allApps = exportedActivitiesRetriever.loadListOfExportedAppsForMimeType(action, mimeType)

        // Stored ids with no matching installed activity are skipped, so the four shown are the
        // first four that still resolve.
        val favoriteApps = store.getFavoriteApps()
            .filterNot { mimeType.lowercase(Locale.US) == "text/plain" && cloudAppsPackages.contains(it.packageName) }
            .mapNotNull { appId ->
                allApps.find { it.packageName == appId.packageName && it.className == appId.activityQualifiedClass }
            }
            .take(4)
            .let { if (it.isNotEmpty()) it + PickerItem.DividerItem else emptyList() }

        // Favorites are not removed from this list, so they also appear again below the divider.
        val otherApps = allApps
            .filterNot { mimeType.lowercase(Locale.US) == "text/plain" && cloudAppsPackages.contains(it.packageName) }
            .sortedWith { a, b ->
                when {
                    // Within the mail group, and likewise the cloud group, the comparator returns
                    // 0; sortedWith is stable, so those apps keep the order the package manager
                    // returned.
                    mailAppsPackages.contains(a.packageName) && mailAppsPackages.contains(b.packageName) -> 0
                    mailAppsPackages.contains(a.packageName) -> -1
                    mailAppsPackages.contains(b.packageName) -> 1
                    cloudAppsPackages.contains(a.packageName) && cloudAppsPackages.contains(b.packageName) -> 0
                    cloudAppsPackages.contains(a.packageName) -> -1
                    cloudAppsPackages.contains(b.packageName) -> 1
                    else -> a.title.lowercase(Locale.US).compareTo(b.title.lowercase(Locale.US))
                }
            }

        return favoriteApps + otherApps
    }
}
