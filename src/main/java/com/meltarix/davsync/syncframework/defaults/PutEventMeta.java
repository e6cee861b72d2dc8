package com.meltarix.davsync.syncframework.defaults;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.calendarpal.events.Clean;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.Present;

/**
 * Stores the server id (SYNC_DATA2) and, if known, the ETag (SYNC_DATA1) of a committed event row and marks it clean.
 */
public final class PutEventMeta implements Operation<CalendarContract.Events>
{
    private final Operation<CalendarContract.Events> delegate;


    public PutEventMeta(RowSnapshot<CalendarContract.Events> eventRow, Id<Event> id, String etag)
    {
        this(eventRow, id, new Present<>(etag));
    }


    public PutEventMeta(RowSnapshot<CalendarContract.Events> eventRow, Id<Event> id, Optional<String> etag)
    {
        this.delegate = new Put<>(eventRow, new Composite<CalendarContract.Events>(
                new Present<>(new CharSequenceRowData<>(CalendarContract.Events.SYNC_DATA2, id.toString())),
                new Mapped<>(tag -> new CharSequenceRowData<>(CalendarContract.Events.SYNC_DATA1, tag), etag),
                new Present<>(new Clean())));
    }


    @Override
    public Object insertedRowKey()
    {
        return delegate.insertedRowKey();
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return delegate.contentOperationBuilder(transactionContext);
    }


    @Override
    public void onInserted(Uri uri)
    {
        delegate.onInserted(uri);
    }
}
