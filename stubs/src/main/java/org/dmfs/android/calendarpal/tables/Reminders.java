// A stand-in for dmfs CalendarPal (org.dmfs.android.calendarpal), which Maven Central does not serve; written from the
// app's calls. It works on the CalendarContract provider through the ContentPal stand-in.
package org.dmfs.android.calendarpal.tables;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.tables.BaseTable;

/**
 * The reminders table of the calendar provider.
 */
public final class Reminders extends BaseTable<CalendarContract.Reminders>
{
    public Reminders()
    {
        super(CalendarContract.Reminders.CONTENT_URI);
    }
}
