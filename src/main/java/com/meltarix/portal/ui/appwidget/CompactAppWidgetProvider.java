/*
 * Receives the system's broadcasts for the compact mail widget and forwards them to an injected
 * CompactAppWidgetUpdater, in the same pattern as the full-size provider. It defines no actions of
 * its own and reuses the two refresh action strings built by AppWidgetProvider. The explicit
 * component in each intent it builds keeps a refresh meant for one widget kind from reaching the
 * other. Each callback injects the updater if needed before delegating.
 */
package com.meltarix.portal.ui.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

public class CompactAppWidgetProvider extends android.appwidget.AppWidgetProvider {

    @Inject
    protected CompactAppWidgetUpdater appWidgetUpdater;

    /**
     * Carries the same action as the full-size complete-refresh intent; only the target component
     * differs.
     */
    public static Intent getCompleteRefreshBroadcastIntent(Context context) {
        return new Intent(AppWidgetProvider.getCompleteRefreshAction(context))
                .setComponent(new ComponentName(context, CompactAppWidgetProvider.class));
    }

    public static Intent getListRefreshBroadcastIntent(Context context) {
        return new Intent(AppWidgetProvider.getListRefreshAction(context))
                        .setComponent(new ComponentName(context, CompactAppWidgetProvider.class));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The base runs first, then the updater redraws every id passed in by the system.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        initAppWidgetUpdater();
        appWidgetUpdater.updateWholeWidget(appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The base routes standard widget broadcasts to onUpdate and onDeleted before the checks
        // below run.
        super.onReceive(context, intent);
        initAppWidgetUpdater();

        // Actions other than the two refresh actions match neither branch and are ignored.
        if (AppWidgetProvider.getCompleteRefreshAction(context).equals(intent.getAction())) {
            appWidgetUpdater.updateWholeWidget();

        } else if (AppWidgetProvider.getListRefreshAction(context).equals(intent.getAction())) {
            appWidgetUpdater.updateListView();

        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        initAppWidgetUpdater();
        // Removes the stored configuration of each deleted compact widget id.
        appWidgetUpdater.removeWidgetConfiguration(appWidgetIds);
    }

    /**
     * Injects only while the field is null; being protected, a subclass can call or override it.
     */
    protected void initAppWidgetUpdater() {
        if (appWidgetUpdater == null) {
            ComponentProvider.getApplicationComponent().inject(this);
        }
    }
}
