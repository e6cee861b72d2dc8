package com.meltarix.portal.ui.appwidget.config.data

import android.content.Context
import android.content.SharedPreferences

/**
 * Stores the configuration of each home screen widget (account, folder, compact or not) under its
 * widget id, in the app's private preferences.
 */
class AppWidgetDatabase(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun saveConfig(configuration: AppWidgetConfiguration) {
        val id = configuration.id
        preferences.edit()
            .putStringSet(KEY_IDS, widgetIds() + id.toString())
            .putInt(key(id, "accountId"), configuration.accountId)
            .putString(key(id, "remoteFolderUid"), configuration.remoteFolderUid)
            .putInt(key(id, "folderType"), configuration.folderType)
            .putBoolean(key(id, "isCompact"), configuration.isCompact)
            .apply()
    }

    fun getConfig(appWidgetId: Int): AppWidgetConfiguration? {
        if (appWidgetId.toString() !in widgetIds()) {
            return null
        }
        return AppWidgetConfiguration(
            appWidgetId,
            preferences.getInt(key(appWidgetId, "accountId"), -1),
            preferences.getString(key(appWidgetId, "remoteFolderUid"), null),
            preferences.getInt(key(appWidgetId, "folderType"), -1),
            preferences.getBoolean(key(appWidgetId, "isCompact"), false)
        )
    }

    fun deleteConfig(appWidgetId: Int) {
        preferences.edit()
            .putStringSet(KEY_IDS, widgetIds() - appWidgetId.toString())
            .remove(key(appWidgetId, "accountId"))
            .remove(key(appWidgetId, "remoteFolderUid"))
            .remove(key(appWidgetId, "folderType"))
            .remove(key(appWidgetId, "isCompact"))
            .apply()
    }

    fun isUsingNormalWidget(): Boolean = configs().any { !it.isCompact }

    fun isUsingCompactWidget(): Boolean = configs().any { it.isCompact }

    private fun configs(): List<AppWidgetConfiguration> =
        widgetIds().mapNotNull { it.toIntOrNull()?.let(::getConfig) }

    // A copy: the set the preferences hand out must not be changed.
    private fun widgetIds(): Set<String> = HashSet(preferences.getStringSet(KEY_IDS, emptySet()) ?: emptySet())

    private fun key(appWidgetId: Int, field: String) = "widget.$appWidgetId.$field"

    private companion object {
        const val PREFERENCES_NAME = "app_widgets"
        const val KEY_IDS = "widget.ids"
    }
}
