package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.content.Intent;

/**
 * Tells whether an intent the host received is meant for this module.
 */
public interface IntentResolver {

    boolean canHandleIntent(Intent intent);
}
