package com.meltarix.davsync.syncservice.carddav;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncservice.SyncAdapter;

/**
 * Hosts the sync adapter of the contacts: it syncs the address book of an account on the device (the dominant side,
 * whose changes go up first) with its CardDAV address book.
 */
public final class CardDavSyncService extends Service
{
    private SyncAdapter<Addressbook> syncAdapter;


    @Override
    public void onCreate()
    {
        super.onCreate();
        syncAdapter = new SyncAdapter<>(getApplicationContext(),
                (context, provider, authorityConfig, account) -> new ContactsContractSource(provider, account),
                (context, provider, authorityConfig, account) -> new CardDavSource(context, authorityConfig, account));
    }


    @Override
    public IBinder onBind(Intent intent)
    {
        return syncAdapter.getSyncAdapterBinder();
    }
}
