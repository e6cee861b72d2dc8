package com.meltarix.portal.android.lib.moduleintegrator.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * Tells a module about changes of the host's mail accounts.
 */
public interface AccountEvents {

    void onAccountAdded(HostAccount hostAccount);

    void onAccountDeleted(HostAccount hostAccount);

    void onAccountSelected(HostAccount hostAccount);

    void onTokenRefreshed(HostAccount hostAccount);
}
