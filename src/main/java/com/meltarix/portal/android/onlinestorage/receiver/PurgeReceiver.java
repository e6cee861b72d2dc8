/*
 * Forwards every received broadcast, with its context and intent unchanged, to PurgeService.start
 * and does no filtering or work of its own.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.android.onlinestorage.service.PurgeService;

public class PurgeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PurgeService.start(context, intent);
    }

}
