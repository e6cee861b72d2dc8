package com.meltarix.davsync.syncservice.setup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncservice.caldav.CalendarWiper;
import com.meltarix.davsync.syncservice.carddav.ContactsWiper;

/**
 * The sync set-up service bound with the action com.meltarix.action.SYNC_SETUP and the URI content://&lt;authority&gt;
 * (see SetupServiceIntents): it hands out the {@link BasicSyncSetup} of that authority.
 */
public final class SyncSetupService extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        String authority = intent.getData() == null ? null : intent.getData().getAuthority();
        if (authority == null)
        {
            return null;
        }
        return new BasicSyncSetup(getApplicationContext(), authority,
                CalendarContract.AUTHORITY.equals(authority) ? new CalendarWiper() : new ContactsWiper());
    }
}
