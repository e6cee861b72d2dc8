/*
 * Claims intents for this module by their action string alone; extras and data are ignored.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import android.content.Intent;

import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;

import dagger.Reusable;

@Reusable
public class OnlineStorageIntentResolver implements IntentResolver {

    OnlineStorageIntentResolver() {

    }

    @Override
    public boolean canHandleIntent(Intent intent) {
        // Calling equals on the constant means a null action returns false instead of throwing.
        if ("info.layer.direct.module.link".equals(intent.getAction())) {
            return true;
        }
        return "SWITCH_TO_ONLINE_STORAGE_TAB".equals(intent.getAction());
    }
}
