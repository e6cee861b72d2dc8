package com.meltarix.portal.notifications.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import timber.log.Timber;

/**
 * The count of new mails on the launcher icon: the unread mails of the synced folders that came in
 * after the user last entered their account. Sent to the launcher with the badge broadcast that
 * launchers with count badges listen to.
 */
public class LauncherBadge {

    static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    static final String EXTRA_BADGE_COUNT = "badge_count";
    static final String EXTRA_PACKAGE_NAME = "badge_count_package_name";
    static final String EXTRA_CLASS_NAME = "badge_count_class_name";

    private final Context context;
    private final MailProviderClient mailProviderClient;
    private final Preferences preferences;

    public LauncherBadge(Context context, MailProviderClient mailProviderClient, Preferences preferences) {
        this.context = context;
        this.mailProviderClient = mailProviderClient;
        this.preferences = preferences;
    }

    public void showShortcutBadge() {
        int count = 0;
        for (Account account : preferences.getAvailableAccounts()) {
            count += mailProviderClient.getListOfNewMailsInSyncedFolder(account,
                    account.getLastTimeUserEnteredAccount()).size();
        }
        setBadgeCount(count);
    }

    public void resetShortcutBadgeCount() {
        setBadgeCount(0);
    }

    private void setBadgeCount(int count) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcherComponent = launchIntent == null ? null : launchIntent.getComponent();
        if (launcherComponent == null) {
            Timber.d("No launcher activity, badge count %d not shown", count);
            return;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra(EXTRA_BADGE_COUNT, count);
        intent.putExtra(EXTRA_PACKAGE_NAME, launcherComponent.getPackageName());
        intent.putExtra(EXTRA_CLASS_NAME, launcherComponent.getClassName());
        context.sendBroadcast(intent);
    }
}
