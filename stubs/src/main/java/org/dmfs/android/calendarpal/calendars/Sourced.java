// A stand-in for dmfs CalendarPal (org.dmfs.android.calendarpal), which Maven Central does not serve; written from the
// app's calls. It works on the CalendarContract provider through the ContentPal stand-in.
package org.dmfs.android.calendarpal.calendars;

import android.content.ContentProviderOperation;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Sets the sync id (the id on the server) of a calendar or an event.
 */
public final class Sourced<T> implements RowData<T>
{
    private final String syncId;


    public Sourced(String syncId)
    {
        this.syncId = syncId;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue("_sync_id", syncId);
    }
}
