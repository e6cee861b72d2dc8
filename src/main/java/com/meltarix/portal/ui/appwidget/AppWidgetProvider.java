/*
 * Receives the system's widget broadcasts for the full-size mail widget and passes each one to an
 * injected AppWidgetUpdater. Two custom actions, both prefixed with the package name, let other
 * code ask for either a whole redraw or only a list refresh. The static helpers build explicit
 * intents aimed at this receiver class. Every callback first makes sure the updater is injected,
 * because the field can still be null when a callback runs, and only then delegates.
 */
package com.meltarix.portal.ui.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

public class AppWidgetProvider extends android.appwidget.AppWidgetProvider {

    /**
     * Both suffixes are appended to the package name, so for a package "a.b" the full action is
     * "a.b.mailwidget.action.COMPLETE_REFRESH"; the compact provider reuses these same action
     * strings.
     */
    private static final String ACTION_COMPLETE_REFRESH = ".mailwidget.action.COMPLETE_REFRESH";
    private static final String ACTION_LIST_REFRESH = ".mailwidget.action.LIST_REFRESH";

    @Inject
    protected AppWidgetUpdater appWidgetUpdater;

    /**
     * Use this action to inform the widget of a complete refresh.
     *
     * @return the action to force the AppWidget.
     */
    public static String getCompleteRefreshAction(Context context) {
        return context.getPackageName() + ACTION_COMPLETE_REFRESH;
    }

    /**
     * Use this action to inform the widget of new Data to the List.
     *
     * @return the action to force the AppWidget.
     */
    public static String getListRefreshAction(Context context) {
        return context.getPackageName() + ACTION_LIST_REFRESH;
    }

    /**
     * The explicit component makes the broadcast reach only this provider class, even though
     * CompactAppWidgetProvider matches the same action strings.
     */
    public static Intent getCompleteRefreshBroadcastIntent(Context context) {
        return new Intent(getCompleteRefreshAction(context))
                .setComponent(new ComponentName(context, AppWidgetProvider.class));
    }

    public static Intent getListRefreshBroadcastIntent(Context context) {
        return new Intent(getListRefreshAction(context))
                .setComponent(new ComponentName(context, AppWidgetProvider.class));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Runs after the base implementation, then injects if needed and redraws exactly the ids
        // the system passed in.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        initAppWidgetUpdater();
        appWidgetUpdater.updateWholeWidget(appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The base onReceive routes the standard widget broadcasts to onUpdate and onDeleted, so
        // those have already run by the time the custom action checks below are reached.
        super.onReceive(context, intent);
        initAppWidgetUpdater();

        // The freshly built action is the receiver of equals, so an intent with no action is never
        // dereferenced; any action other than the two custom ones is ignored.
        if (getCompleteRefreshAction(context).equals(intent.getAction())) {
            appWidgetUpdater.updateWholeWidget();
        } else if (getListRefreshAction(context).equals(intent.getAction())) {
            appWidgetUpdater.updateListView();
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        initAppWidgetUpdater();
        // Drops the stored configuration for each deleted widget id.
        appWidgetUpdater.removeWidgetConfiguration(appWidgetIds);
    }

    /**
     * Injects only while the field is still null, so later callbacks on the same instance reuse
     * the existing updater.
     */
    private void initAppWidgetUpdater() {
        if (appWidgetUpdater == null) {
            ComponentProvider.getApplicationComponent().inject(this);
        }
    }
}
