/*
 * Filters contact data rows down to those changed since the last sync. For each row, the synced
 * version is read from SYNC2, and an absent SYNC2 counts as the empty string. A row is kept only
 * when DATA_VERSION differs from that version and the photo hash check returns false. The filter
 * runs as the iterable is walked.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.provider.ContactsContract;
import android.text.TextUtils;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterables.decorators.DelegatingIterable;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.decorators.MapCollapsed;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.single.combined.Backed;

public final class Modified extends DelegatingIterable<RowSnapshot<ContactsContract.Data>>
{
    public Modified(Iterable<RowSnapshot<ContactsContract.Data>> rows)
    {
        // Each row maps to an Optional that holds either the row or nothing, and PresentValues
        // drops the empty ones. For example, DATA_VERSION 3 with SYNC2 2 keeps the row, and
        // DATA_VERSION 3 with SYNC2 3 drops it. A row without DATA_VERSION makes iteration throw
        // NoSuchElementException.
        super(
                new PresentValues<>(
                        new Mapped<>(
                                row -> new org.dmfs.jems.optional.decorators.Mapped<>(
                                        ignored -> row,
                                        // keep rows whose data version differs from the synced one and whose photo hash doesn't match
                                        new Sieved<>(
                                                syncedVersion -> !row.values().data(ContactsContract.Data.DATA_VERSION,
                                                        syncedVersion::equals).value() &&
                                                        !photoHashMatches(row.values()),
                                                new Present<>(
                                                        new Backed<>(
                                                                row.values().data(ContactsContract.Data.SYNC2,
                                                                        value -> value),
                                                                ""
                                                        ).value()
                                                ))
                                ),
                                rows
                        )
                ));
    }


    /**
     * Returns false when MIMETYPE or SYNC3 is absent. Otherwise it compares SYNC3 with the
     * PhotoHash computed from the same row.
     */
    private static boolean photoHashMatches(RowDataSnapshot<ContactsContract.Data> values)
    {
        return new Backed<>(
                new MapCollapsed<>(ignored ->
                        values.data(ContactsContract.Data.SYNC3, value ->
                                TextUtils.equals(value, new PhotoHash(values))),
                        values.data(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE::equals)
                ),
                false
        ).value();
    }
}
