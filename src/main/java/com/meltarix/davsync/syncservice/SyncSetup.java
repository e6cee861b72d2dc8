package com.meltarix.davsync.syncservice;

import android.accounts.Account;

/**
 * The sync set-up of one authority (contacts or calendars), as a bound sync set-up service hands it out.
 */
public interface SyncSetup
{
    String authority();

    boolean isSyncEnabled(Account account);

    /**
     * Switches automatic (and periodic) sync of the authority for the account on or off.
     */
    void updateSyncEnabled(Account account, boolean state);

    /**
     * Switches sync off and removes the synced data of the account from the device.
     */
    void wipe(Account account);
}
