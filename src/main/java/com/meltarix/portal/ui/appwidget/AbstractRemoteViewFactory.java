/*
 * Supplies the rows of a widget's mail list. The platform calls onDataSetChanged to load a cursor
 * for the widget's stored configuration, then getCount, getItemId and getViewAt to read it row by
 * row. The widget id comes from the service intent's data Uri, which the updater builds. The
 * cursor is state shared by these callbacks: it is replaced on each data change and closed in
 * onDestroy. Subclasses supply the row layout through getFilledRemoteViews and may call getDate
 * and getSubject while the cursor sits on the current row.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Binder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.util.OpenedFrom;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("CPD-START")
public abstract class AbstractRemoteViewFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Parsed once in the constructor and fixed for this factory's life.
     */
    private final int appWidgetId;
    private Context context;
    @Inject
    MailProviderClient mailProviderClient;
    @Inject
    FolderRepository folderRepository;
    @Inject
    MailTimeFormatter mailTimeFormatter;

    /**
     * Null before the first load, after a rejected cursor and after onDestroy; getCount then
     * reports zero.
     */
    protected BetterCursor cursor = null;

    /**
     * Reloaded on every data change, so edits to the widget's settings apply at the next refresh.
     */
    protected AppWidgetConfiguration configuration;

    AbstractRemoteViewFactory(Intent intent, Context context) {
        this.context = context;
        ComponentProvider.getApplicationComponent().inject(this);
        // Parses the scheme-specific part, e.g. content:12 gives 12; a non-numeric part throws
        // NumberFormatException.
        appWidgetId = Integer.parseInt(intent.getData().getSchemeSpecificPart());
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {
        // Closes the old cursor before replacing it, so a refresh keeps only one open.
        Io.closeQuietly(cursor);
        AppWidgetController appWidgetController = new AppWidgetController();
        configuration = appWidgetController.getConfig(appWidgetId);
        // Queries run under this app's own identity rather than the calling process's; the
        // identity is restored after the load.
        long identity = Binder.clearCallingIdentity();
        try {
            cursor = new BetterCursor(getDataForConfiguration());
        } catch (IllegalArgumentException exception) {
            // When the constructor rejects the cursor, the field is cleared so the list shows
            // no rows.
            cursor = null;
            Timber.d(exception, "No cursor received for config");
        }
        Binder.restoreCallingIdentity(identity);
    }

    // account id -100 is the unified inbox, folder type 9 the favorites
    private Cursor getDataForConfiguration() {
        Cursor data;
        if (configuration != null) {
            if (configuration.getAccountId() != AccountTypes.UNIFIED_ACCOUNT_ID) {
                // Favorites skip the folder lookup and query by account id alone.
                if (configuration.getFolderType() == FolderTypes.FOLDER_TYPE_FAVORITES) {
                    return mailProviderClient.getFavoritesCursorForAccount(configuration.getAccountId());
                }
                MailFolder folder = folderRepository.getMailFolderForWidget(
                        configuration.getAccountId(), configuration.getRemoteFolderUid(),
                        configuration.getFolderType());
                // A stored folder that no longer exists yields null instead of a cursor.
                if (folder == null) {
                    return null;
                }
                data = mailProviderClient.getMailsForFolder(
                        folder.getId(), configuration.getAccountId());
            } else {
                data = mailProviderClient.getInboxMailsWithoutAds();
            }
        } else {
            Timber.d("AppWidgetConfiguration is null, as fallback we load unifiedInbox");
            data = mailProviderClient.getInboxMailsWithoutAds();
        }
        return data;
    }

    @Override
    public void onDestroy() {
        Io.closeQuietly(cursor);
        // References are dropped after closing, so a late getCount returns zero.
        context = null;
        cursor = null;
    }

    @Override
    public int getCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public RemoteViews getViewAt(final int localPosition) {

        // Returns null for an invalid position, a missing or closed cursor, or a row past the end.
        if (localPosition == AdapterView.INVALID_POSITION
                || cursor == null || cursor.isClosed()
                || !cursor.moveToPosition(localPosition)) {
            return null;
        }

        // Runs after moveToPosition, so the subclass fills the view from the current row.
        RemoteViews remoteViews = getFilledRemoteViews();
        setViewVisibility(remoteViews, R.id.imgAnsweredIcon, "isAnswered");

        setViewVisibility(remoteViews, R.id.imgForwardedIcon, "isForwarded");
        setViewVisibility(remoteViews, R.id.imgAttachmentIcon, "hasNonInlineAttachments");
        setViewVisibility(remoteViews, R.id.pgpIcon, hasMailPGP());

        setPriority(remoteViews, cursor.getInt("priority"));

        boolean isStarred = cursor.getBoolean("isStarred");
        remoteViews.setImageViewResource(R.id.imgStarredIcon,
                isStarred ? R.drawable.ic_star_selected : R.drawable.ic_star_unselected);

        boolean isUnread = cursor.getBoolean("isUnread");
        setUnread(remoteViews, isUnread);

        // Only these per-row extras are set here; they are merged into the list's template intent
        // set by the updater.
        remoteViews.setOnClickFillInIntent(R.id.content_of_mailitem, getMailViewIntent());

        return remoteViews;
    }

    // priority 1 is high, 3 normal, 5 low
    private void setPriority(RemoteViews remoteViews, int priority) {
        // Values other than 1, 3 and 5 leave the icon as the row layout set it.
        switch (priority) {
            case 1:
                remoteViews.setImageViewResource(R.id.priorityIcon, R.drawable.ic_mail_list_important_widget);
                remoteViews.setViewVisibility(R.id.priorityIcon, View.VISIBLE);
                break;
            case 5:
                remoteViews.setImageViewResource(R.id.priorityIcon, R.drawable.ic_mail_list_unimportant_widget);
                remoteViews.setViewVisibility(R.id.priorityIcon, View.VISIBLE);
                break;
            case 3:
                remoteViews.setViewVisibility(R.id.priorityIcon, View.GONE);
                break;
            default:
                break;
        }
    }

    private void setUnread(RemoteViews remoteViews, boolean isUnread) {
        if (isUnread) {
            remoteViews.setTextColor(R.id.txtSubject, getColor(R.color.widgetColorSubjectUnread));
            remoteViews.setTextColor(R.id.txtDate, getColor(R.color.widgetColorDateUnread));
        } else {
            remoteViews.setTextColor(R.id.txtSubject, getColor(R.color.widgetColorSubjectRead));
            remoteViews.setTextColor(R.id.txtDate, getColor(R.color.widgetColorDateRead));
        }
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null makes the platform use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int i) {
        // Uses the mail _id when the row is reachable and the position otherwise; with stable ids,
        // the host can match rows across refreshes.
        return cursor.moveToPosition(i) ? cursor.getLong("_id") : i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    private void setViewVisibility(RemoteViews remoteViews, int id, String dbColumnName) {
        setViewVisibility(remoteViews, id, cursor.getBoolean(dbColumnName));
    }

    private void setViewVisibility(RemoteViews remoteViews, int id, boolean isVisible) {
        remoteViews.setViewVisibility(id, (isVisible) ? View.VISIBLE : View.GONE);
    }

    private int getColor(int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    boolean hasMailPGP() {
        // Any non-empty pgpType counts as a PGP mail.
        return !StringUtils.isEmpty(cursor.getString("pgpType"));
    }

    protected abstract RemoteViews getFilledRemoteViews();

    protected String getDate() {
        long timestamp = cursor.getLong("internalDate");
        // Formatted relative to the current time, so the same mail's date text can change between
        // refreshes.
        return mailTimeFormatter.format(timestamp, System.currentTimeMillis());
    }

    protected String getSubject() {
        String subject = cursor.getString("subject");
        // A null or empty subject shows the localized no-subject text.
        if (TextUtils.isEmpty(subject)) {
            subject = context.getString(R.string.general_no_subject);
        }
        return subject;
    }

    private Intent getMailViewIntent() {
        long mailId = cursor.getLong("_id");
        long folderId = cursor.getLong("folderId");
        Folder.ImapFolder folder = new Folder.ImapFolder(folderId);
        // The account and folder come from the row itself, so rows in a unified list carry their
        // own account.
        long accountId = cursor.getLong("account_id");
        Intent intent = new Intent(Intent.ACTION_VIEW, null, context, MailViewActivity.class);
        intent.putExtra("MailViewActivity.ClickedMailId", mailId);
        intent.putExtra("MailViewActivity.AccountId", accountId);
        intent.putExtra("MailViewActivity.Folder", folder);
        intent.putExtra("MailViewActivity.SECTION_OF_ORIGIN", OpenedFrom.WIDGET.getValue());

        return intent;
    }
}
