package com.meltarix.davsync.syncframework.android.contacts.batches;

import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.EntityRowDataFunction;
import com.meltarix.davsync.syncframework.model.Entity;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.Referring;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.iterable.decorators.Mapped;

/**
 * An {@link Iterable} of {@link Insert}s that inserts a number of {@link Entity}s into android contacts data table.
 * <p>
 * The entites are all inserted for a given raw contact. i.e. they all are linked to the same raw contact id.
 * <p>
 * The {@link Data#SYNC2 SYNC2} column is set to {@code 0}, versioning starts with {@code 0}.
 */
public final class InsertDataBatch extends DelegatingIterable<Operation<Data>>
{

    /**
     * Creates a batch of {@link Insert}s into {@code datatable} that inserts all {@link Entity}s from {@code additions} as data rows for the given {@code
     * rawContact}.
     *
     * @param datatable
     *         The {@link Table} of {@link Data}.
     * @param rawContact
     *         A {@link RowSnapshot} pointing to a {@link RawContacts} row.
     * @param additions
     *         An {@link Iterable} of all {@link Entity entities} to be inserted.
     */
    public InsertDataBatch(Table<Data> datatable, RowSnapshot<RawContacts> rawContact, Iterable<? extends Entity<?>> additions)
    {
        // Every insert refers to the same raw contact by its raw_contact_id and starts SYNC2 at 0.
        // An entity type that EntityRowDataFunction does not support throws
        // IllegalArgumentException when the batch is iterated, not when it is built. An empty
        // additions iterable gives an empty batch.
        super(new Mapped<Entity<?>, Operation<Data>>(
                entity -> new Insert<>(
                        datatable,
                        new Composite(
                                new Referring("raw_contact_id", rawContact), new IntegerRowData(Data.SYNC2, 0), EntityRowDataFunction.INSTANCE.value(entity))),
                additions));
    }
}
