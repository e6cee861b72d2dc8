package com.meltarix.davsync.syncservice.caldav;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncservice.SyncAdapter;

/**
 * Hosts the sync adapter of the calendars: it syncs the calendars of an account on the device (the dominant side,
 * whose changes go up first) with its CalDAV calendar home.
 */
public final class CalDavSyncService extends Service
{
    private SyncAdapter<CalendarCollection> syncAdapter;


    @Override
    public void onCreate()
    {
        super.onCreate();
        syncAdapter = new SyncAdapter<>(getApplicationContext(),
                (context, provider, authorityConfig, account) -> new CalendarContractSource(provider, account),
                (context, provider, authorityConfig, account) -> new CalDavSource(context, authorityConfig, account));
    }


    @Override
    public IBinder onBind(Intent intent)
    {
        return syncAdapter.getSyncAdapterBinder();
    }
}
