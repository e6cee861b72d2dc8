/*
 * Yields one Delete for each raw contact in the view that has no SOURCE_ID and is flagged DELETED.
 * Only row ids are queried, and each matching row maps directly to its own operation. If no rows
 * match, the iterable is empty.
 */
package com.meltarix.davsync.syncservice.utils.contentpal.batches;

import android.provider.ContactsContract.RawContacts;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.projections.IdProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.iterable.decorators.Mapped;

public final class WipeTransientContactsBatch extends DelegatingIterable<Operation<RawContacts>>
{
    /**
     * A row must meet both conditions. A deleted row that has a source id, or a non-deleted row
     * without one, is left alone.
     */
    private static final Predicate<RawContacts> TRANSIENT_CONTACTS_PREDICATE = new AllOf<>(
            new IsNull<>(RawContacts.SOURCE_ID),
            new EqArg<>(RawContacts.DELETED, 1));

    public WipeTransientContactsBatch(View<RawContacts> rawContactsView)
    {
        // There is no chunking, so callers get exactly one Delete per matching row.
        super(new Mapped<>(
                Delete::new,
                new QueryRowSet<>(
                        rawContactsView,
                        new IdProjection<RawContacts>(),
                        TRANSIENT_CONTACTS_PREDICATE)
        ));
    }
}
