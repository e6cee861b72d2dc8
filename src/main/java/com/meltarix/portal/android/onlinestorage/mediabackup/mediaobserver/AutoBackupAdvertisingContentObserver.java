package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

/**
 * Watches the media store while auto backup is off, so a user taking photos can be offered auto
 * backup. Each change is handed to {@link AutoBackupAdvertising} off the main thread; without the
 * read permission nothing is looked at.
 */
public class AutoBackupAdvertisingContentObserver extends ContentObserver {

    private final AutoBackupAdvertising autoBackupAdvertising;
    private final AndroidPermissions androidPermissions;
    private final RxCommandExecutor rxCommandExecutor;

    public AutoBackupAdvertisingContentObserver(AutoBackupAdvertising autoBackupAdvertising,
                                                AndroidPermissions androidPermissions,
                                                RxCommandExecutor rxCommandExecutor) {
        super(new Handler(Looper.getMainLooper()));
        this.autoBackupAdvertising = autoBackupAdvertising;
        this.androidPermissions = androidPermissions;
        this.rxCommandExecutor = rxCommandExecutor;
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, @Nullable Uri uri) {
        if (!androidPermissions.isReadPermissionGranted()) {
            return;
        }
        rxCommandExecutor.execute(() -> {
            autoBackupAdvertising.onMediaStoreChange();
            autoBackupAdvertising.showAdvertisingNotificationIfNeeded();
        });
    }
}
