package com.meltarix.portal.android.onlinestorage.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

/**
 * Starts the module's intent services. While the app may not start background services (it is
 * not in the foreground), the service is started as a foreground service and told so through the
 * IS_BACKGROUND extra, so it shows its notification while it works.
 */
public final class ServiceStarter {

    public static final String EXTRA_IS_BACKGROUND = "IS_BACKGROUND";

    private ServiceStarter() {
    }

    public static void startService(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            Timber.i(e, "Service can not be started from the background, starting it in the foreground");
            startServiceAsForeground(context, intent);
        }
    }

    public static void startServiceAsForeground(Context context, Intent intent) {
        intent.putExtra(EXTRA_IS_BACKGROUND, true);
        ContextCompat.startForegroundService(context, intent);
    }
}
