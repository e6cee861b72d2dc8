package com.meltarix.davsync.syncservice.utils.workarounds;

import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.predicates.NotNull;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;

/**
 * The source ids of the raw contacts of a view that have one.
 */
public final class ExistingSourceIds implements Iterable<String>
{
    private final View<ContactsContract.RawContacts> rawContacts;


    public ExistingSourceIds(View<ContactsContract.RawContacts> rawContacts)
    {
        this.rawContacts = rawContacts;
    }


    @Override
    public Iterator<String> iterator()
    {
        List<String> result = new ArrayList<>();
        for (RowSnapshot<ContactsContract.RawContacts> rawContact : new QueryRowSet<>(rawContacts,
                new MultiProjection<>(ContactsContract.RawContacts._ID, ContactsContract.RawContacts.SOURCE_ID),
                new NotNull<>(ContactsContract.RawContacts.SOURCE_ID)))
        {
            result.add(rawContact.values().data(ContactsContract.RawContacts.SOURCE_ID, value -> value).value());
        }
        return result.iterator();
    }
}
