package com.meltarix.davsync.syncservice.utils.workarounds;

import android.os.Build;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncservice.carddav.CardDavSource;

import java.util.Collections;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.syncstate.SyncState;
import org.dmfs.iterables.EmptyIterable;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Diff;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.single.combined.Backed;

/**
 * <p>
 * Iterable of operations that re-inserts raw contacts (marked as deleted) for all sourceid values which are stored in the sync state but
 * missing in the raw contacts table.
 * </p>
 * <p>
 * This only applies to Samsung devices, on all other devices this iterable is empty. See {@link SaveSourceIdsProcedure}.
 * </p>
 */
public final class RestoreSourceIdsProcedure extends DelegatingIterable<Operation<RawContacts>>
{
    /**
     * On Samsung devices this yields one insert for each source id found in the sync state but
     * missing from the raw contacts table. On other devices it is empty.
     */
    public RestoreSourceIdsProcedure(View<RawContacts> rawContactsView, SyncState syncState)
    {
        // The restored rows have empty sync columns, aggregation disabled and are already marked
        // deleted. The next sync then sees them as local deletions of the matching server entries
        // rather than leaving them unnoticed.
        super("Samsung".equalsIgnoreCase(Build.MANUFACTURER) ?
                new Mapped<>(
                    sourceId -> new Insert<>(rawContactsView.table(), new Composite<>(
                            new CharSequenceRowData<>(RawContacts.SOURCE_ID, sourceId.toString()),
                            // empty sync columns
                            new CharSequenceRowData<>(RawContacts.SYNC1, ""),
                            new CharSequenceRowData<>(RawContacts.SYNC2, ""),
                            new CharSequenceRowData<>(RawContacts.SYNC3, ""),
                            // prevent the system from aggregating the contact
                            new IntegerRowData<>(RawContacts.AGGREGATION_MODE, RawContacts.AGGREGATION_MODE_DISABLED),
                            new IntegerRowData<>(RawContacts.DELETED, 1)
            )),
            new PresentValues<String>(
                new Mapped<>(
                    // keep only source ids which are present in the sync state but missing in the raw contacts table
                    new DiffMap<String, String, Optional<String>>(
                            (storedId, existingId) -> new Absent<>(),
                            Present::new,
                            existingId -> new Absent<>()),
                    new Diff<String, String>(
                        // the source ids stored in the sync state, empty if there are none
                        new Backed<>(
                                new NullSafe<>(syncState.get(CardDavSource.SOURCE_IDS)),
                                Collections.<String>emptyList()
                        ).value(),
                        new ExistingSourceIds(rawContactsView),
                        String::compareTo))))
                : EmptyIterable.instance());
    }
}
