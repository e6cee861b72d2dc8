/*
 * Implements the hooks of AbstractAppWidgetUpdater for the full-size widget. One hook turns the
 * widget into a prompt to reconfigure. One sets it up for the unified inbox. One sets it up for a
 * single folder of one account. The remaining overrides tell the base which layout, configuration
 * activity, list service, provider class and tracking section belong to this widget kind. The
 * inherited context and the other base fields come from the same injection in the constructor that
 * sets folderRepository.
 */
package com.meltarix.portal.ui.appwidget;

import android.app.Activity;
import android.app.PendingIntent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.appwidget.config.AppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

import timber.log.Timber;

public class AppWidgetUpdater extends AbstractAppWidgetUpdater {

    /**
     * Used only to resolve the configured folder in setUpFolderSpecificAppWidget.
     */
    @Inject
    FolderRepository folderRepository;

    public AppWidgetUpdater() {
        // Injecting in the constructor means every field is set before any hook can run; the
        // application component must therefore exist before the first instance is created.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    protected void displayShouldConfigure(RemoteViews rv, int appWidgetId) {
        // Hides the list, folder name, account name and compose button, and reuses the empty view
        // as a reconfigure prompt; both the toolbar and the prompt open the configuration screen
        // for this widget id.
        rv.setViewVisibility(R.id.widget_list, View.GONE);
        rv.setViewVisibility(R.id.widget_foldername, View.GONE);
        rv.setViewVisibility(R.id.widget_accountname, View.GONE);
        rv.setViewVisibility(R.id.compose_button, View.GONE);
        rv.setViewVisibility(R.id.widget_empty, View.VISIBLE);
        rv.setTextViewText(R.id.widget_empty, context.getResources().getString(R.string.app_widget_reconfigure));

        rv.setOnClickPendingIntent(R.id.widget_toolbar, getConfigurationPendingIntent(appWidgetId));
        rv.setOnClickPendingIntent(R.id.widget_empty, getConfigurationPendingIntent(appWidgetId));
    }

    @Override
    protected void setUpUnifiedFolderAppWidget(RemoteViews remoteViews, int appWidgetId) {
        // Shows a fixed inbox title instead of a folder name and hides the account line; the
        // toolbar opens the unified inbox for this widget id, and compose is started with a null
        // account.
        remoteViews.setViewVisibility(R.id.widget_list, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_foldername, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.compose_button, View.VISIBLE);
        remoteViews.setTextViewText(R.id.widget_foldername, context.getResources().getString(R.string.integrated_inbox_title));
        remoteViews.setViewVisibility(R.id.widget_accountname, View.GONE);
        remoteViews.setOnClickPendingIntent(R.id.widget_toolbar,
                convertIntentToPending(getUnifiedInboxIntent(context, appWidgetId)));
        remoteViews.setOnClickPendingIntent(R.id.compose_button,
                getComposePendingIntent(null));
    }

    @Override
    protected void setUpFolderSpecificAppWidget(RemoteViews remoteViews, AppWidgetConfiguration appWidgetConfiguration, int appWidgetId) {
        // If the configured account cannot be resolved, the default account is used instead, but
        // the folder lookup still uses the account id stored in the configuration.
        Account account = getDefaultAccountIfNull(getAccount(appWidgetConfiguration));
        MailFolder mailFolder = folderRepository.getMailFolderForWidget(
                appWidgetConfiguration.getAccountId(),
                appWidgetConfiguration.getRemoteFolderUid(),
                appWidgetConfiguration.getFolderType());

        // A missing folder or a missing account, even after the fallback, switches the widget to
        // the reconfigure prompt.
        if (mailFolder == null || account == null) {
            Timber.i("Folder of AppWidget Configuration not found");
            displayShouldConfigure(remoteViews, appWidgetId);
            return;
        }

        String folderDisplayName = mailFolder.getName();
        long folderId = mailFolder.getId();
        // The folder intent carries the account, the database id of the folder and the widget id,
        // so the opened screen can tell which widget launched it.
        PendingIntent openFolderPi =
                convertIntentToPending(getFolderIntent(context, account, folderId, appWidgetId));

        // Each view is set visible explicitly, so the result does not depend on what the
        // reconfigure state may have hidden earlier.
        remoteViews.setViewVisibility(R.id.widget_list, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_foldername, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_accountname, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.compose_button, View.VISIBLE);
        remoteViews.setTextViewText(R.id.widget_foldername, folderDisplayName);
        remoteViews.setTextViewText(R.id.widget_accountname, account.getEmail());
        // Add on Click Listener for Compose Button
        remoteViews.setOnClickPendingIntent(R.id.compose_button, getComposePendingIntent(account));
        // Add on Click Listener for Folder
        remoteViews.setOnClickPendingIntent(R.id.widget_toolbar, openFolderPi);
    }

    @Override
    protected RemoteViews getRemoteViewsFromLayout() {
        // Root layout of the full-size widget; the hooks above fill the views inside it.
        return new RemoteViews(context.getPackageName(), R.layout.app_widget_layout);
    }

    @Override
    protected Class<? extends Activity> getConfigurationActivityClass() {
        // The configuration screen that getConfigurationPendingIntent starts for this widget kind.
        return AppWidgetConfigurationActivity.class;
    }

    @Override
    protected Class<? extends RemoteViewsService> getRemoteViewServiceClass() {
        // The list service whose factory supplies the rows of widget_list.
        return AppWidgetRemoteViewsService.class;
    }

    @Override
    protected Class<? extends android.appwidget.AppWidgetProvider> getAppWidgetProviderClass() {
        // The provider class for this widget kind; the compact updater returns
        // CompactAppWidgetProvider here.
        return AppWidgetProvider.class;
    }

    @Override
    protected TrackerSection getAppWidgetTrackerSectionRemove() {
        // The tracking section specific to removing the full-size widget; the compact updater
        // returns its own section.
        return MailTrackerSections.APP_WIDGET_REMOVED;
    }

}
