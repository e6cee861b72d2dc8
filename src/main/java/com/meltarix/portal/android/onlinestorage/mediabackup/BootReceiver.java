package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import javax.inject.Inject;

/**
 * On device reboot, check if the auto-backup feature is turned on and restart the backup machinery.
 */
public class BootReceiver extends BroadcastReceiver {

    @Inject
    AutoUploadManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Receivers are created by the system, so fields are injected on first use rather than by
        // a constructor.
        if (manager == null) {
            ComponentProvider.getApplicationComponent().inject(this);
        }
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Only the boot action triggers work; any other intent is ignored after injection.
            manager.startOrStopAutoUpload(false);
        }
    }
}
