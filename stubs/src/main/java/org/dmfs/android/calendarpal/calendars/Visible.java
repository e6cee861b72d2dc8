// A stand-in for dmfs CalendarPal (org.dmfs.android.calendarpal), which Maven Central does not serve; written from the
// app's calls. It works on the CalendarContract provider through the ContentPal stand-in.
package org.dmfs.android.calendarpal.calendars;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Marks a calendar as visible.
 */
public final class Visible implements RowData<CalendarContract.Calendars>
{


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(CalendarContract.Calendars.VISIBLE, 1);
    }
}
