package com.meltarix.davsync.syncservice.utils.contentpal.batches;

import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.projections.IdProjection;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;

/**
 * Gives each raw contact without a UID (SYNC2) a new random one.
 */
public final class AssignContactUidsBatch implements Iterable<Operation<ContactsContract.RawContacts>>
{
    private final View<ContactsContract.RawContacts> rawContacts;


    public AssignContactUidsBatch(View<ContactsContract.RawContacts> rawContacts)
    {
        this.rawContacts = rawContacts;
    }


    @Override
    public Iterator<Operation<ContactsContract.RawContacts>> iterator()
    {
        List<Operation<ContactsContract.RawContacts>> result = new ArrayList<>();
        for (RowSnapshot<ContactsContract.RawContacts> rawContact : new QueryRowSet<>(rawContacts, new IdProjection<>(),
                new IsNull<>(ContactsContract.RawContacts.SYNC2)))
        {
            result.add(new Put<>(rawContact, new CharSequenceRowData<>(ContactsContract.RawContacts.SYNC2, UUID.randomUUID().toString())));
        }
        return result.iterator();
    }
}
