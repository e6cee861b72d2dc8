package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.app.Activity;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * Account events a module reports to the host.
 */
public interface ModuleAccountEvents {

    void onTokenExpired(Activity activity, HostAccount hostAccount, int errorCode);

    void deleteAccount(String accountName);
}
