/*
 * Builds and refreshes home-screen mail widgets for one widget type, chosen by the subclass's
 * provider class. Each public update call finds every widget id placed from that provider, clears
 * each widget, builds fresh RemoteViews and tells its list to reload. buildRemoteViews reads the
 * stored configuration for the id. It then shows either the subclass's configure prompt or the
 * unified or folder-specific layout, plus the shared list adapter and click templates. Subclasses
 * supply layouts and component classes, and use the pending-intent helpers here. Fields are
 * injected in the constructor, so they are ready before any method runs.
 */
package com.meltarix.portal.ui.appwidget;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.app.TaskStackBuilder;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.helper.IntentBuilder;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class AbstractAppWidgetUpdater {

    @Inject
    protected Context context;

    @Inject
    protected AppWidgetController appWidgetController;

    @Inject
    protected Tracker trackerHelper;

    @Inject
    protected Preferences preferences;

    @Inject
    protected MailComposeStarter mailComposeStarter;

    public AbstractAppWidgetUpdater() {
        // Fills the five injected fields from the application component; every method below reads
        // at least one of them.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Updates the complete widget. This method reloads the views from layout.
     */
    public void updateWholeWidget() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager != null) {
            // Only ids placed from this subclass's provider are returned, so other widget types
            // are left alone.
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, getAppWidgetProviderClass()));
            // No placed widgets means there is nothing to update.
            if (ids != null && ids.length != 0) {
                updateWholeWidget(appWidgetManager, ids);
            }
        }
    }

    public void updateWholeWidget(AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWholeWidget(appWidgetManager, appWidgetId);
        }
    }

    /**
     * Updates the whole widget for the given specific appWidgetId.
     * @param appWidgetId - The id of the widget which should be updated.
     */
    public void updateWholeWidget(AppWidgetManager appWidgetManager, final int appWidgetId) {
        // Clears the widget's current views before the rebuilt ones are applied.
        appWidgetManager.updateAppWidget(appWidgetId, null);
        RemoteViews remoteViews = buildRemoteViews(appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        // Setting the adapter does not by itself reload rows; this makes the factory's
        // onDataSetChanged run for widget_list.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list);
        Timber.d("#updateWholeWidget: updated appWidgets content. %s", appWidgetId);
    }

    /**
     * Updates the ListView with the cached list elements without reloading the views from layout.
     */
    public void updateListView() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager != null) {
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, getAppWidgetProviderClass()));
            if (ids != null && ids.length != 0) {
                // Refreshes only the list rows for every widget at once; the layout, click intents
                // and configure-or-content choice stay as last built.
                appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.widget_list);
            }
        }
    }

    /**
     * Removes configuration for given appWidgetIds.
     * @param appWidgetIds - The ids of the widget which should be removed from configuration
     */
    public void removeWidgetConfiguration(int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            removeWidgetConfiguration(appWidgetId);
        }
    }

    /**
     * Removes configuration for given appWidgetId.
     * @param appWidgetId - The id of the widget which should be removed from configuration
     */
    public void removeWidgetConfiguration(final int appWidgetId) {
        // Tracking fires once per id, so removing three widgets records three events.
        appWidgetController.deleteConfig(appWidgetId);
        trackerHelper.callAccountIndependentTracker(getAppWidgetTrackerSectionRemove());
    }

    /**
     * Shows the configure prompt when the config is missing, when no account is available, or when
     * accountIsValid rejects it; otherwise it fills in the unified or folder layout.
     */
    protected RemoteViews buildRemoteViews(int appWidgetId) {
        RemoteViews remoteViews = getRemoteViewsFromLayout();
        AppWidgetConfiguration config = appWidgetController.getConfig(appWidgetId);
        if (config == null || getAvailableAccountsSize() == 0 || !accountIsValid(config)) {
            Timber.d("appwidget no accounts or no config %s", appWidgetId);
            displayShouldConfigure(remoteViews, appWidgetId);
        } else {
            setUpWidget(remoteViews, config, appWidgetId);
            Timber.d("appwidget config is valid %s", appWidgetId);
        }
        return remoteViews;
    }

    private void setUpWidget(RemoteViews remoteViews, AppWidgetConfiguration config, int appWidgetId) {
        if (isUnifiedInbox(config)) {
            setUpUnifiedFolderAppWidget(remoteViews, appWidgetId);
        } else {
            setUpFolderSpecificAppWidget(remoteViews, config, appWidgetId);
        }
        // The adapter, empty view and click template are set after the subclass's layout work, for
        // both kinds of widget.
        setRemoteViewIntent(appWidgetId, remoteViews);
    }

    protected PendingIntent convertIntentToPending(Intent intent) {
        // With request code 0 and no update flag, intents that match by filterEquals (action,
        // data, component) reuse one PendingIntent and its first extras; the per-widget data Uris
        // keep them apart.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private int getAvailableAccountsSize() {
        return preferences.getAvailableAccounts().size();
    }

    // -100 is the account id of the unified inbox
    private boolean isUnifiedInbox(AppWidgetConfiguration config) {
        return config.getAccountId() == AccountTypes.UNIFIED_ACCOUNT_ID;
    }


    /**
     * Fills remoteViews for the state where no usable configuration or account exists.
     */
    protected abstract void displayShouldConfigure(RemoteViews remoteViews, int appWidgetId);

    protected abstract void setUpUnifiedFolderAppWidget(RemoteViews remoteViews, int appWidgetId);

    protected abstract void setUpFolderSpecificAppWidget(
            RemoteViews remoteViews, AppWidgetConfiguration config, int appWidgetId);

    protected abstract TrackerSection getAppWidgetTrackerSectionRemove();

    /**
     * Service whose factory feeds widget_list; its intent carries the widget id as a content Uri.
     */
    protected abstract Class<? extends RemoteViewsService> getRemoteViewServiceClass();

    /**
     * Each build mutates the returned views, so a fresh instance per call keeps one widget's
     * settings out of another's.
     */
    protected abstract RemoteViews getRemoteViewsFromLayout();

    protected abstract Class<? extends AppWidgetProvider> getAppWidgetProviderClass();

    protected abstract Class<? extends Activity> getConfigurationActivityClass();

    private void setRemoteViewIntent(int appWidgetId, RemoteViews remoteViews) {
        // When the adapter reports zero rows, the empty view shows the no-mail text and opens the
        // host activity on tap.
        remoteViews.setEmptyView(R.id.widget_list, R.id.widget_empty);
        remoteViews.setTextViewText(R.id.widget_empty, context.getResources().getText(R.string.txtMailListIsEmpty));
        remoteViews.setOnClickPendingIntent(R.id.widget_empty, getDefaultPendingIntent());

        Intent serviceIntent = new Intent(context, getRemoteViewServiceClass());
        // The factory parses the widget id back from this Uri; it also keeps service intents for
        // different widgets distinct, so each widget gets its own factory.
        serviceIntent.setData(getUniqueContent(appWidgetId));
        remoteViews.setRemoteAdapter(R.id.widget_list, serviceIntent);
        Intent templateIntent = new Intent(context, MailViewActivity.class);
        // One template per list; each row's fill-in intent (mail id, account, folder) is merged
        // into it on tap, which needs FLAG_MUTABLE.
        PendingIntent pendingIntent =
                TaskStackBuilder.create(context).addNextIntent(templateIntent).
                        getPendingIntent(0, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setPendingIntentTemplate(R.id.widget_list, pendingIntent);
    }

    private boolean accountIsValid(AppWidgetConfiguration config) {
        // Java groups this as (unified and at least two accounts) or account found. For example, a
        // folder config for account 7 stays valid only while preferences still holds account 7.
        return isUnifiedInbox(config) && getAvailableAccountsSize() >= 2
                || getAccount(config) != null;
    }


    protected Account getAccount(AppWidgetConfiguration config) {
        return preferences.getAccount(config.getAccountId());
    }

    protected Intent getFolderIntent(Context context, Account account, long folderId, int appWidgetId) {
        // The data Uri, e.g. content:12_34 for widget 12 and folder 34, keeps folder intents from
        // different widgets or folders from sharing one PendingIntent.
        return IntentBuilder.createIntentOpenFromIntentOrWidget(
                context, account.getId(), folderId, false, true)
                .setData(getUniqueContent(appWidgetId, folderId));
    }

    // -100 / -200 are the account and folder ids of the unified inbox
    protected Intent getUnifiedInboxIntent(Context context, int appWidgetId) {
        return IntentBuilder.createIntentOpenFromIntentOrWidget(
                context, AccountTypes.UNIFIED_ACCOUNT_ID,
                FolderTypes.UNIFIED_INBOX_FOLDER_ID, false, true)
                .setData(getUniqueContent(appWidgetId, FolderTypes.UNIFIED_INBOX_FOLDER_ID));
    }

    protected PendingIntent getDefaultPendingIntent() {

        Intent intent = new Intent(context, HostActivity.class);
        // Brings an existing host activity forward instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return convertIntentToPending(intent);
    }

    protected PendingIntent getComposePendingIntent(Account account) {
        // A null account, as for a widget without one, falls back to the default account.
        Account defaultAccount = getDefaultAccountIfNull(account);
        Intent intent = mailComposeStarter.createComposeIntent(context, defaultAccount.getId());
        return convertIntentToPending(intent);
    }

    protected Account getDefaultAccountIfNull(Account account) {
        return account == null ? preferences.getDefaultAccount() : account;
    }

    protected PendingIntent getConfigurationPendingIntent(int appWidgetId) {
        Intent configIntent = new Intent(Intent.ACTION_VIEW, null, context, getConfigurationActivityClass());
        configIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle extras = new Bundle();
        extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        configIntent.putExtras(extras);
        // Per-widget data, so each widget's configuration PendingIntent keeps its own
        // EXTRA_APPWIDGET_ID extra.
        configIntent.setData(getUniqueContent(appWidgetId));

        return convertIntentToPending(configIntent);
    }

    private Uri getUniqueContent(int appWidgetId) {
        // Widget 12 gives content:12, whose scheme-specific part "12" the factory parses back.
        return Uri.fromParts("content", String.valueOf(appWidgetId), null);
    }

    private Uri getUniqueContent(int appWidgetId, long folderId) {
        return Uri.fromParts("content", appWidgetId + "_" + folderId, null);
    }
}
