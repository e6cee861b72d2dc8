/*
 * Implements the AbstractAppWidgetUpdater hooks for the compact widget. Unlike the full-size
 * widget, it shows no folder or account text; a list button opens the folder or the inbox, and a
 * compose button starts a new mail. It has the same three states as the full-size updater: a
 * reconfigure prompt, the unified inbox and a single configured folder. The remaining overrides
 * point the base at the compact layout, configuration activity, list service, provider and
 * tracking section. All fields are injected in the constructor.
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
import com.meltarix.portal.ui.appwidget.config.CompactAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

import timber.log.Timber;

public class CompactAppWidgetUpdater extends AbstractAppWidgetUpdater {

    /**
     * Needed only to resolve the configured folder in setUpFolderSpecificAppWidget.
     */
    @Inject
    FolderRepository folderRepository;

    public CompactAppWidgetUpdater() {
        // Fills this field and the inherited base fields before any hook can use them, which
        // requires the application component to exist already.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    protected void displayShouldConfigure(RemoteViews views, int appWidgetId) {
        // Hides the list and both buttons and turns the empty view into a reconfigure prompt; only
        // that prompt is clickable and opens the configuration screen for this widget id, since
        // this layout wires no toolbar.
        views.setViewVisibility(R.id.widget_list, View.GONE);
        views.setViewVisibility(R.id.compose_button, View.GONE);
        views.setViewVisibility(R.id.list_button, View.GONE);
        views.setViewVisibility(R.id.widget_empty, View.VISIBLE);
        views.setTextViewText(R.id.widget_empty, context.getResources().getString(R.string.app_widget_reconfigure));

        views.setOnClickPendingIntent(R.id.widget_empty, getConfigurationPendingIntent(appWidgetId));
    }

    @Override
    protected void setUpUnifiedFolderAppWidget(RemoteViews views, int appWidgetId) {
        // The list button opens the unified inbox for this widget id, and compose is started with
        // a null account.
        views.setViewVisibility(R.id.widget_list, View.VISIBLE);
        views.setViewVisibility(R.id.compose_button, View.VISIBLE);
        views.setViewVisibility(R.id.list_button, View.VISIBLE);
        views.setOnClickPendingIntent(R.id.list_button,
                convertIntentToPending(getUnifiedInboxIntent(context, appWidgetId)));

        views.setOnClickPendingIntent(R.id.compose_button,
                getComposePendingIntent(null));
    }

    @Override
    protected void setUpFolderSpecificAppWidget(RemoteViews views, AppWidgetConfiguration configuration, int appWidgetId) {
        // Falls back to the default account when the configured one cannot be resolved, while the
        // folder lookup still uses the configuration's own account id, folder uid and folder type.
        Account account = getDefaultAccountIfNull(getAccount(configuration));
        MailFolder mailFolder = folderRepository.getMailFolderForWidget(
                configuration.getAccountId(),
                configuration.getRemoteFolderUid(),
                configuration.getFolderType());

        // If either the folder or the account is missing after the fallback, the widget shows the
        // reconfigure prompt instead of buttons.
        if (mailFolder == null || account == null) {
            Timber.i("Folder of AppWidget Configuration not found");
            displayShouldConfigure(views, appWidgetId);
            return;
        }

        // Only the folder's database id is needed here, because the compact layout shows no folder
        // name.
        long folderId = mailFolder.getId();
        PendingIntent openFolderPi =
                convertIntentToPending(getFolderIntent(context, account, folderId, appWidgetId));

        // All three views are made visible explicitly, so the result does not depend on whether
        // the reconfigure state hid them earlier; the list button opens this folder and compose
        // uses the resolved account.
        views.setViewVisibility(R.id.widget_list, View.VISIBLE);
        views.setViewVisibility(R.id.compose_button, View.VISIBLE);
        views.setViewVisibility(R.id.list_button, View.VISIBLE);
        views.setOnClickPendingIntent(R.id.compose_button, getComposePendingIntent(account));
        views.setOnClickPendingIntent(R.id.list_button, openFolderPi);
    }

    @Override
    protected RemoteViews getRemoteViewsFromLayout() {
        // Compact root layout; its view ids differ from the full-size layout, which has a toolbar
        // and name fields and no list button.
        return new RemoteViews(context.getPackageName(), R.layout.app_widget_compact_layout);
    }

    @Override
    protected Class<? extends Activity> getConfigurationActivityClass() {
        // Configuration screen opened from the reconfigure prompt of a compact widget.
        return CompactAppWidgetConfigurationActivity.class;
    }

    @Override
    protected Class<? extends RemoteViewsService> getRemoteViewServiceClass() {
        // The service whose factory supplies the rows of the compact list.
        return CompactAppWidgetRemoteViewsService.class;
    }

    @Override
    protected Class<? extends android.appwidget.AppWidgetProvider> getAppWidgetProviderClass() {
        // Provider class for compact widgets, pairing this updater with CompactAppWidgetProvider.
        return CompactAppWidgetProvider.class;
    }

    @Override
    protected TrackerSection getAppWidgetTrackerSectionRemove() {
        // The tracking section for removing a compact widget, distinct from the full-size one.
        return MailTrackerSections.APP_WIDGET_COMPACT_REMOVED;
    }
}
