/*
 * Turns Android automatic sync on or off for one content authority, per account, and wipes an
 * account's data through the given Wiper. isSyncEnabled reads the same two settings that
 * updateSyncEnabled writes. Because the class extends Binder, an instance can be handed out
 * wherever an IBinder is expected.
 */
package com.meltarix.davsync.syncservice.setup;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;

import com.meltarix.davsync.syncservice.SyncSetup;
import com.meltarix.davsync.syncservice.Wiper;

import java.util.concurrent.TimeUnit;

public final class BasicSyncSetup extends Binder implements SyncSetup
{
    private final String authority;
    private final Context context;

    private final Wiper wiper;


    public BasicSyncSetup(Context context, String authority, Wiper wiper)
    {
        this.context = context;
        this.authority = authority;

        this.wiper = wiper;
    }


    @Override
    public String authority()
    {
        return authority;
    }


    public boolean isSyncEnabled(Account account)
    {
        // Counts as enabled only when the syncable state is exactly 1 and auto-sync is on; a state
        // of 0 or a negative "undecided" value gives false.
        return ContentResolver.getIsSyncable(account, authority) == 1 && ContentResolver.getSyncAutomatically(account, authority);
    }


    public void updateSyncEnabled(Account account, boolean state)
    {
        ContentResolver.setSyncAutomatically(account, authority, state);

        if (state) {
            ContentResolver.setIsSyncable(account, authority, 1);
            // TimeUnit turns 3 hours into 10800 seconds, the unit addPeriodicSync takes; the empty
            // extras let removePeriodicSync with Bundle.EMPTY match this entry.
            ContentResolver.addPeriodicSync(account, authority, Bundle.EMPTY, TimeUnit.HOURS.toSeconds(3));
            Bundle syncBundle = new Bundle();
            syncBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            syncBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            // Manual plus expedited asks for an immediate sync instead of waiting for the first
            // periodic run.
            ContentResolver.requestSync(account, authority, syncBundle);
        }
        else {
            // The syncable flag is left at 1, so only the cleared auto-sync setting makes
            // isSyncEnabled return false.
            ContentResolver.removePeriodicSync(account, authority, Bundle.EMPTY);
        }
    }


    @Override
    public void wipe(Account account)
    {
        // Auto-sync and the periodic sync are removed before the wiper runs.
        updateSyncEnabled(account, false);
        wiper.wipe(context, account);
    }
}
