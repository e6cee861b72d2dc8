/*
 * Gives contact sync code access to one account's contacts provider: it supplies raw contact, data
 * and group views tied to the account, reads photo files through the same provider client, and
 * keeps the CardDAV sync token in the shared sync state. Each view is built anew on every call
 * from the stored client and account, so the views share no cursor state.
 */
package com.meltarix.davsync.syncframework.android.addressbook.backend;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.defaults.AccountSynced;
import com.meltarix.davsync.syncservice.carddav.CardDavSource;

import java.io.FileNotFoundException;

import org.dmfs.android.contactspal.views.Data;
import org.dmfs.android.contactspal.views.Groups;
import org.dmfs.android.contactspal.views.RawContacts;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.views.Synced;
import org.dmfs.android.syncstate.SyncState;

/**
 * A {@link ContactsBackend} that messes with all contacts in an account, no matter if created or managed by a contacts.
 * sync adapter or not.
 */
public final class SyncContactsBackend implements ContactsBackend
{

    private final ContentProviderClient providerClient;
    private final Account account;
    private final SyncState syncState;


    public SyncContactsBackend(ContentProviderClient providerClient, Account account, SyncState syncState)
    {
        this.providerClient = providerClient;
        this.account = account;
        this.syncState = syncState;
    }


    @Override
    public String syncToken()
    {
        // Reads the token under the CardDAV key, and updateSyncToken writes under the same key, so
        // the two always stay paired.
        return syncState.get(CardDavSource.SYNC_TOKEN);
    }


    @Override
    public void updateSyncToken(String syncToken)
    {
        syncState.set(CardDavSource.SYNC_TOKEN, syncToken);
    }


    @Override
    public View<ContactsContract.RawContacts> rawContacts()
    {
        // Raw contacts are wrapped in AccountSynced with the account, in the same way as groups
        // below.
        return new AccountSynced<>(account, new RawContacts(providerClient));
    }


    @Override
    public View<ContactsContract.Data> data()
    {
        // Data rows use the library's Synced decorator rather than AccountSynced, unlike raw
        // contacts and groups.
        return new Synced<>(account, new Data(providerClient));
    }


    @Override
    public View<ContactsContract.Groups> groups()
    {
        return new AccountSynced<>(account, new Groups(providerClient));
    }


    @Override
    public AssetFileDescriptor assetFileDescriptor(Uri uri) throws FileNotFoundException, RemoteException
    {
        // Opens the file read-only ("r"). A missing file comes out as FileNotFoundException and a
        // provider failure as RemoteException, and both pass to the caller.
        return providerClient.openAssetFile(uri, "r");
    }
}
