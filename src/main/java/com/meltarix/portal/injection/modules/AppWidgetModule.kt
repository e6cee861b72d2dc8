package com.meltarix.portal.injection.modules

import android.content.Context
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase
import dagger.Module
import dagger.Provides

/**
 * Provides the home screen widgets' configuration store and the updaters of the two widget kinds.
 * The controller and the updaters inject their own members when built.
 */
@Module
class AppWidgetModule {

    @Provides
    fun provideAppWidgetController(): AppWidgetController = AppWidgetController()

    @Provides
    fun provideAppWidgetDatabase(context: Context): AppWidgetDatabase = AppWidgetDatabase(context)

    @Provides
    fun provideAppWidgetUpdater(): AppWidgetUpdater = AppWidgetUpdater()

    @Provides
    fun provideComapctAppWidgetUpdater(): CompactAppWidgetUpdater = CompactAppWidgetUpdater()
}
