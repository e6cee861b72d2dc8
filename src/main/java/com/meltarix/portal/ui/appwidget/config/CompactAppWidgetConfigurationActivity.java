/*
 * Supplies the compact widget variant of the shared widget configuration flow. It builds a
 * configuration record flagged as compact, reports the compact-widget-added tracker section,
 * redraws through CompactAppWidgetUpdater instead of AppWidgetUpdater, and names the screen
 * "compact_widget_config".
 */
package com.meltarix.portal.ui.appwidget.config;

import android.appwidget.AppWidgetManager;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;

public class CompactAppWidgetConfigurationActivity extends AbstractAppWidgetConfigurationActivity {

    @Override
    protected AppWidgetConfiguration buildAppWidgetConfiguration(int appWidgetId, int accountId, String remoteFolderUid, int folderType) {
        // The trailing true marks the record as compact, which is what separates it from the
        // full-size activity's records.
        return new AppWidgetConfiguration(appWidgetId, accountId, remoteFolderUid, folderType, true);
    }

    @Override
    protected TrackerSection getAppWidgetTrackerSectionAdded() {
        return MailTrackerSections.APP_WIDGET_COMPACT_ADDED;
    }

    @Override
    protected void updateAppWidget() {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // The compact updater must be used here. The full-size AppWidgetUpdater would draw the
        // other layout for this widget id.
        final CompactAppWidgetUpdater appWidgetUpdater = new CompactAppWidgetUpdater();
        appWidgetUpdater.updateWholeWidget(appWidgetManager, appWidgetId);
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "compact_widget_config";
    }
}
