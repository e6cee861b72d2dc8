package com.meltarix.portal.android.lib.moduleintegrator.module;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a module's own settings screen.
 */
public interface Settings {

    Intent getIntentToSettingsActivity(Context context);
}
