package com.meltarix.portal.android.lib.moduleintegrator.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * Tells a module's screen which account the user selected.
 */
public interface AccountUiEvents {

    void onAccountSelected(HostAccount hostAccount);
}
