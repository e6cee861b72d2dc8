package com.meltarix.davsync.syncframework.android.addressbook.backend;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;

import java.io.FileNotFoundException;

import org.dmfs.android.contentpal.View;

/**
 * The contacts of the synced account on the device and the sync token of the address book.
 */
public interface ContactsBackend
{
    String syncToken();

    void updateSyncToken(String syncToken);

    View<ContactsContract.RawContacts> rawContacts();

    View<ContactsContract.Data> data();

    View<ContactsContract.Groups> groups();

    AssetFileDescriptor assetFileDescriptor(Uri uri) throws FileNotFoundException, RemoteException;
}
