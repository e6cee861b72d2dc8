// A stand-in for dmfs CalendarPal (org.dmfs.android.calendarpal), which Maven Central does not serve; written from the
// app's calls. It works on the CalendarContract provider through the ContentPal stand-in.
package org.dmfs.android.calendarpal.events;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Clears the dirty flag of an event.
 */
public final class Clean implements RowData<CalendarContract.Events>
{


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(CalendarContract.Events.DIRTY, 0);
    }
}
