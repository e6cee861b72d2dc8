package com.meltarix.davsync.syncservice.carddav;

import android.accounts.Account;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncservice.Wiper;

/**
 * Removes the contacts and groups of an account from the device, as its sync adapter, so nothing is synced back.
 */
public final class ContactsWiper implements Wiper
{
    @Override
    public void wipe(Context context, Account account)
    {
        context.getContentResolver().delete(synced(ContactsContract.RawContacts.CONTENT_URI, account), null, null);
        context.getContentResolver().delete(synced(ContactsContract.Groups.CONTENT_URI, account), null, null);
    }


    private static Uri synced(Uri uri, Account account)
    {
        return uri.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_NAME, account.name)
                .appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_TYPE, account.type)
                .build();
    }
}
