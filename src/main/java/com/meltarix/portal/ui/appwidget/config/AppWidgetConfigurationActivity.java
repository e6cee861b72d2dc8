/*
 * Supplies the full-size widget variant of the shared widget configuration flow. It builds a
 * non-compact configuration record, reports the widget-added tracker section, redraws the widget
 * with AppWidgetUpdater, and names the screen "widget_config".
 */
package com.meltarix.portal.ui.appwidget.config;

import android.appwidget.AppWidgetManager;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;

public class AppWidgetConfigurationActivity extends AbstractAppWidgetConfigurationActivity {

    @Override
    protected AppWidgetConfiguration buildAppWidgetConfiguration(int appWidgetId, int accountId, String remoteFolderUid, int folderType) {
        // The trailing false marks the record as non-compact. The compact activity passes true
        // here, and that flag is the only difference in the stored data.
        return new AppWidgetConfiguration(appWidgetId, accountId, remoteFolderUid, folderType, false);
    }

    @Override
    protected TrackerSection getAppWidgetTrackerSectionAdded() {
        return MailTrackerSections.APP_WIDGET_ADDED;
    }

    @Override
    protected void updateAppWidget() {
        // The whole widget for the inherited appWidgetId is redrawn, not just part of it.
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        final AppWidgetUpdater appWidgetUpdater = new AppWidgetUpdater();
        appWidgetUpdater.updateWholeWidget(appWidgetManager, appWidgetId);
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "widget_config";
    }
}
