// A stand-in for dmfs CalendarPal (org.dmfs.android.calendarpal), which Maven Central does not serve; written from the
// app's calls. It works on the CalendarContract provider through the ContentPal stand-in.
package org.dmfs.android.calendarpal.calendars;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Sets the color of a calendar.
 */
public final class Colored implements RowData<CalendarContract.Calendars>
{
    private final int color;


    public Colored(Integer color)
    {
        this.color = color;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(CalendarContract.Calendars.CALENDAR_COLOR, color);
    }
}
