/*
 * Handles the broadcast sent when this app's package is replaced. It first migrates the upselling
 * configuration for a fixed version name, then migrates stored backup folder paths.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import javax.inject.Inject;

import timber.log.Timber;

public class OnModuleAppUpdateReceiver extends BroadcastReceiver {

    @Inject
    UpsellingConfigMigrator upsellingConfigMigrator;

    @Inject
    BackupFoldersMigrator backupFoldersMigrator;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates receivers without injection, so both fields stay null until this
        // call. The call runs before the action check, so it also runs for other actions.
        ComponentProvider.getApplicationComponent().inject(this);
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            Timber.i("Module App updated");
            onAppUpdated(context, "6.55.0");
        }
    }

    private void onAppUpdated(Context context, String moduleVersionName) {
        upsellingConfigMigrator.migrate(moduleVersionName);
        backupFoldersMigrator.migrateStoredPathsIfNeeded();
    }
}
