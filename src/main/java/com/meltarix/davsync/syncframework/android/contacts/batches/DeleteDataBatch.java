package com.meltarix.davsync.syncframework.android.contacts.batches;

import android.provider.ContactsContract.Data;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.iterable.decorators.Mapped;

/**
 * Deletes the given data rows.
 */
public final class DeleteDataBatch extends DelegatingIterable<Operation<Data>>
{
    public DeleteDataBatch(Iterable<? extends RowSnapshot<Data>> dataRows)
    {
        super(new Mapped<RowSnapshot<Data>, Operation<Data>>(Delete::new, dataRows));
    }
}
