/*
 * Builds operation batches that bring raw contacts back to default aggregation. It queries the ids
 * of raw contacts whose AGGREGATION_MODE is not the default. For each one it emits two operations:
 * one sets the mode to default, and one resets SYNC4 to 0 on that contact's structured-name data
 * rows. The flattened operations are grouped into chunks, and each chunk is wrapped in Yieldable.
 */
package com.meltarix.davsync.syncservice.utils.contentpal.batches;

import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.defaults.Yieldable;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.operations.BulkUpdate;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.predicates.ReferringTo;
import org.dmfs.android.contentpal.projections.IdProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Chunked;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;

/**
 * A batch to aggregate contacts belonging to the view given in chunks.
 */
public final class AggregateContactsBatch extends DelegatingIterable<Iterable<Operation<?>>>
{
    public AggregateContactsBatch(ContactsBackend contactsBackend)
    {
        // Takes the raw contacts view and the data table from the backend and delegates to the
        // main constructor.
        this(contactsBackend.rawContacts(), contactsBackend.data().table());
    }

    public AggregateContactsBatch(View<RawContacts> rawContactsView, Table<Data> dataTable)
    {
        super(new Mapped<>(
                Yieldable::new,
                new Chunked<>(100, new Joined<>(
                    new org.dmfs.jems.iterable.decorators.Mapped<>(rawContact -> new Seq<Operation<?>>(
                        new Put<>(rawContact, new IntegerRowData<>(RawContacts.AGGREGATION_MODE, RawContacts.AGGREGATION_MODE_DEFAULT)),
                        new BulkUpdate<>(dataTable, new IntegerRowData<>(Data.SYNC4, 0), new AllOf<>(
                                    new ReferringTo<>(Data.RAW_CONTACT_ID, rawContact),
                                    new EqArg<>(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)))
                    ),
                new QueryRowSet<>(rawContactsView, new IdProjection<RawContacts>(), new Not<>(new EqArg<>(RawContacts.AGGREGATION_MODE, RawContacts.AGGREGATION_MODE_DEFAULT))))))));
    }
}
