package com.meltarix.portal.ui.appwidget.config.data

import android.content.Context
import com.meltarix.portal.injection.ComponentProvider
import javax.inject.Inject

/**
 * Reads and writes widget configurations. Created directly by the widget code, it injects
 * itself.
 */
class AppWidgetController {

    @Inject
    lateinit var database: AppWidgetDatabase

    @Inject
    lateinit var context: Context

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    fun saveConfig(configuration: AppWidgetConfiguration) {
        database.saveConfig(configuration)
    }

    fun getConfig(appWidgetId: Int): AppWidgetConfiguration? = database.getConfig(appWidgetId)

    fun deleteConfig(appWidgetId: Int) {
        database.deleteConfig(appWidgetId)
    }
}
