// A stand-in for dmfs CalendarPal (org.dmfs.android.calendarpal), which Maven Central does not serve; written from the
// app's calls. It works on the CalendarContract provider through the ContentPal stand-in.
package org.dmfs.android.calendarpal.operations;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * An operation on a row that belongs to an event (an attendee or a reminder): it sets the event id.
 */
public final class EventRelated<T> implements Operation<T>
{
    private final RowSnapshot<CalendarContract.Events> event;
    private final Operation<T> delegate;


    public EventRelated(RowSnapshot<CalendarContract.Events> event, Operation<T> delegate)
    {
        this.event = event;
        this.delegate = delegate;
    }


    @Override
    public Object insertedRowKey()
    {
        return delegate.insertedRowKey();
    }


    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return event.reference().builderWithReferenceData(transactionContext, delegate.contentOperationBuilder(transactionContext), "event_id");
    }


    @Override
    public void onInserted(Uri uri)
    {
        delegate.onInserted(uri);
    }
}
