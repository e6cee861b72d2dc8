package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.app.Activity;

/**
 * The host's app lock (PIN lock), open to the modules.
 */
public interface LockScreen {

    void callLockScreen(Activity activity);

    void lockApp();

    boolean isLockConfigured();

    boolean isLocked();

    boolean isModuleAllowedToConfigureLockScreen();

    void startTimeout();
}
