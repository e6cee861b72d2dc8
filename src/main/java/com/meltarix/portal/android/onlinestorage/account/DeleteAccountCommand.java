package com.meltarix.portal.android.onlinestorage.account;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner;

import javax.inject.Inject;

/**
 * Removes what the module keeps locally for an account that is gone: its queued transfers are
 * cancelled, its notifications dismissed and its data (timeline, caches, files) deleted.
 */
public class DeleteAccountCommand implements CompletableCommand {

    @Inject
    OnlineStorageAccountManager onlineStorageAccountManager;

    @Inject
    Context context;

    @Inject
    TransferQueueHelper helper;

    @Inject
    ModuleDataCleaner moduleDataCleaner;

    @Inject
    ModuleNotificationManager moduleNotificationManager;

    private final OnlineStorageAccount account;

    public DeleteAccountCommand(OnlineStorageAccount account) {
        this.account = account;
    }

    @Override
    public void doCommand() {
        ComponentProvider.getApplicationComponent().inject(this);
        final AccountId accountId = account.getAccountId();
        helper.markAllUploadItemsCancelled(accountId);
        helper.markAllDownloadItemsCancelled(accountId);
        moduleNotificationManager.dismissNotifications(accountId);
        moduleDataCleaner.cleanForAccount(accountId);
    }
}
