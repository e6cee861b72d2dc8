package com.meltarix.davsync.syncframework.android.addressbook.backend;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncservice.utils.contentpal.projections.DefaultRawContactsProjection;

import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;

import java.util.Iterator;

/**
 * All raw contacts of the synced account, with the columns that identify them.
 */
public final class RawContactIds implements RowSet<ContactsContract.RawContacts>
{
    private final ContactsBackend backend;


    public RawContactIds(ContactsBackend backend)
    {
        this.backend = backend;
    }


    @Override
    public Iterator<RowSnapshot<ContactsContract.RawContacts>> iterator()
    {
        return new QueryRowSet<>(backend.rawContacts(), new DefaultRawContactsProjection(), new AnyOf<>()).iterator();
    }
}
