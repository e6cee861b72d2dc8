/*
 * Asks the package manager which activities can handle a given action and MIME type. It turns each
 * exported match into a picker item with its label, icon, package and class name.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.ComponentName
import android.content.Context
import android.content.Intent

class ExportedActivitiesRetriever(context: Context) {
    /**
     * Resolved lazily, on the first query.
     */
    private val packageManager by lazy { context.packageManager }

    fun loadListOfExportedAppsForMimeType(action: String, mimeType: String): List<PickerItem.AppItem> {
        val list = mutableListOf<PickerItem.AppItem>()
        val intent = Intent(action).apply {
            this.type = mimeType
        }
        val resolvedActivities = packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resolvedActivities) {
            // Activities that are not exported are skipped, since other apps cannot start them.
            if (resolveInfo.activityInfo.exported) {
                val componentName =
                    ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                list.add(
                    element = PickerItem.AppItem(
                        title = resolveInfo.loadLabel(packageManager).toString(),
                        iconDrawable = resolveInfo.loadIcon(packageManager),
                        packageName = componentName.packageName,
                        className = componentName.className
                    )
                )
            }
        }
        // Keeps the package manager's order; sorting is left to the caller.
        return list
    }
}
