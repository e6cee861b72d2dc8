package com.meltarix.davsync.syncservice.utils.contentpal.projections;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.Projection;

/**
 * The columns of a raw contact the sync works with: ids, ETag (SYNC1), UID (SYNC2), the hashes of the synced entities
 * (SYNC3) and the state flags.
 */
public final class DefaultRawContactsProjection implements Projection<ContactsContract.RawContacts>
{
    @Override
    public String[] columns()
    {
        return new String[] {
                ContactsContract.RawContacts._ID, ContactsContract.RawContacts.SOURCE_ID, ContactsContract.RawContacts.SYNC1,
                ContactsContract.RawContacts.SYNC2, ContactsContract.RawContacts.SYNC3, ContactsContract.RawContacts.DIRTY,
                ContactsContract.RawContacts.DELETED, ContactsContract.RawContacts.VERSION };
    }
}
