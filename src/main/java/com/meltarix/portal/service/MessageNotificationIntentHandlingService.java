/*
 * Handles the actions attached to mail notifications on the IntentService worker thread:
 * dismissing a notification, deleting a mail and marking it read. onCreate injects the
 * collaborators and builds a main-thread Handler; onHandleIntent then sends dismiss intents to
 * handleDismissAction and all others to handleMessageAction. Message actions cancel the
 * notification, refresh the group summary and queue the mail change through
 * PersistentCommandEnqueuer, showing a toast and tracking the click. The static getters build the
 * action strings by prefixing the package name, so intents that are sent and those that are
 * checked here must both use them.
 */
package com.meltarix.portal.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.tracking.MailTrackerSections;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

public class MessageNotificationIntentHandlingService extends IntentService {
    /**
     * Extra keys are public so code that builds the pending intents can put values under the same
     * names read here.
     */
    public static final String PENDING_INTENT_EXTRA_ACCOUNT_UID = "PENDING_INTENT_EXTRA_ACCOUNT_UID";
    public static final String PENDING_INTENT_EXTRA_MESSAGE_ID = "PENDING_INTENT_EXTRA_MESSAGE_ID";
    public static final String PENDING_INTENT_EXTRA_REQUEST_CODE = "PENDING_INTENT_REQUEST_CODE";
    public static final String PENDING_INTENT_ACTION_OPEN_NEWS_URL = "PENDING_INTENT_ACTION_OPEN_NEWS_URL";

    /**
     * These are only suffixes; the matching action strings come from the getters below, which
     * prefix the package name.
     */
    private static final String PENDING_INTENT_ACTION_OPEN_MAIL_LIST = "PENDING_INTENT_ACTION_OPEN_MAIL_LIST";
    private static final String PENDING_INTENT_ACTION_DELETE_MAIL = "PENDING_INTENT_ACTION_DELETE_MAIL";
    private static final String PENDING_INTENT_ACTION_MARK_MAIL_READ = "PENDING_INTENT_ACTION_MARK_MAIL_READ";
    private static final String PENDING_INTENT_ACTION_DISMISS_NOTIFICATION = "PENDING_INTENT_ACTION_DISMISS_NOTIFICATION";


    @Inject
    Preferences prefs;

    @Inject
    Tracker trackerHelper;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    LauncherBadge launcherBadge;

    @Inject
    PersistentCommandEnqueuer persistentCommandEnqueuer;

    @Inject
    MessageNotificationManager messageNotificationManager;

    /**
     * Created in onCreate, so it is bound to the thread that runs onCreate, and toasts are posted
     * to it from the worker thread.
     */
    private Handler toastHandler;

    public MessageNotificationIntentHandlingService() {
        // IntentService uses this name for its worker thread.
        super(MessageNotificationIntentHandlingService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any intent is handled, since every handler reads the injected fields.
        ComponentProvider.getApplicationComponent().inject(this);
        toastHandler = new Handler();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Calling equals on the built string copes with an intent that has no action, which
            // then falls through to handleMessageAction.
            if (getPendingIntentActionDismissNotification(this).equals(action)) {
                handleDismissAction(intent);

            } else {
                handleMessageAction(intent);
            }
        }
    }

    private void handleDismissAction(Intent intent) {
        // Without an account uid, or with an unknown one, the dismiss is dropped without any
        // tracking.
        String accountUid = intent.getStringExtra(PENDING_INTENT_EXTRA_ACCOUNT_UID);
        if (accountUid != null) {
            Account account = prefs.getAccount(accountUid);

            if (account != null) {
                long accountId = account.getId();
                // Records the newest mail's time stamp as the moment the user last entered the
                // account, then saves it and tracks the dismissal.
                long timeStamp = mailProviderClient.getMostRecentMailTimeStampForAccount(accountId);
                account.setLastTimeUserEnteredAccount(timeStamp);
                account.save(prefs, true);
                trackerHelper.callTracker(account.getId(), MailTrackerSections.NOTIFICATION_DISMISSED);
            }
        }
    }

    private void handleMessageAction(Intent intent) {
        // Defaults of -1 for the message id and 0 for the request code; a missing or non-positive
        // id fails the check below, so nothing is cancelled or changed.
        long messageId = intent.getLongExtra(PENDING_INTENT_EXTRA_MESSAGE_ID, -1);
        String accountUid = intent.getStringExtra(PENDING_INTENT_EXTRA_ACCOUNT_UID);
        int requestCode = intent.getIntExtra(PENDING_INTENT_EXTRA_REQUEST_CODE, 0);

        Account account = prefs.getAccount(accountUid);
        if (messageId > 0 && account != null) {
            // The account is saved and the group summary refreshed before the individual
            // notification is cancelled.
            account.save(prefs, true);
            MailApplication context = ComponentProvider.getApplicationComponent().getMailApplication();
            messageNotificationManager.updateGroupSummaryNotificationIfEnabled(account, NotificationManagerCompat.from(context), null);

            // The tag "mail" and the request code must match those used when the notification was
            // posted, or it stays visible.
            NotificationManagerCompat.from(context).cancel("mail", requestCode);

            // Any action other than delete or mark read, such as opening the mail list, only
            // updates and cancels notifications.
            if (getPendingIntentActionMailDelete(this).equals(intent.getAction())) {
                executeDeleteAction(account.getId(), messageId);
            } else if (getPendingIntentActionMarkMailRead(this).equals(intent.getAction())) {
                executeMarkAsReadAction(account.getId(), messageId);
            }
        }
        // Runs for every non-dismiss intent, even when the message id or account was invalid.
        launcherBadge.resetShortcutBadgeCount();
    }

    private void executeDeleteAction(long accountId, long messageId) {
        persistentCommandEnqueuer.deleteMessageById(accountId, messageId);
        showToast(R.string.message_deleted_toast);
        trackerHelper.callTracker(accountId, MailTrackerSections.NOTIFICATION_CLICKED_DELETE);
    }

    private void executeMarkAsReadAction(long accountId, long messageId) {
        // Passing false sets the message to not unread, which is what marks it read.
        persistentCommandEnqueuer.toggleUnread(accountId, messageId, false);
        showToast(R.string.message_marked_as_read_toast);
        trackerHelper.callTracker(accountId, MailTrackerSections.NOTIFICATION_CLICKED_MARK_AS_READ);
    }

    private void showToast(final int stringRes) {
        // onHandleIntent runs on a worker thread, so the Toast is posted to the Handler built in
        // onCreate instead of being shown directly.
        toastHandler.post(() -> Toast.makeText(getApplicationContext(), stringRes, Toast.LENGTH_LONG).show());
    }

    public static String getPendingIntentActionMailDelete(Context context) {
        // For example, a package named a.b yields a.b.PENDING_INTENT_ACTION_DELETE_MAIL.
        return context.getPackageName() + "." + PENDING_INTENT_ACTION_DELETE_MAIL;
    }

    public static String getPendingIntentActionOpenMailList(Context context) {
        return context.getPackageName() + "." + PENDING_INTENT_ACTION_OPEN_MAIL_LIST;
    }

    public static String getPendingIntentActionMarkMailRead(Context context) {
        return context.getPackageName() + "." + PENDING_INTENT_ACTION_MARK_MAIL_READ;
    }

    public static String getPendingIntentActionDismissNotification(Context context) {
        return context.getPackageName() + "." + PENDING_INTENT_ACTION_DISMISS_NOTIFICATION;
    }
}
