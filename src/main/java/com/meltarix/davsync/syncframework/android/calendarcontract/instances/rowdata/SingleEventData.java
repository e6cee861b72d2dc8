/*
 * Fills a calendar event row with the timing of a one-off event: start and end timestamps with
 * their time zones and the all-day flag. It clears RRULE, RDATE, EXDATE and DURATION, so a row
 * that was recurring before no longer carries recurrence data. RecurringEventData does the
 * reverse.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.rfc5545.DateTime;

public final class SingleEventData implements RowData<CalendarContract.Events> {

    private final DateTime mStart;
    private final DateTime mEnd;


    public SingleEventData(DateTime start, DateTime end) {
        this.mStart = start;
        this.mEnd = end;
    }

    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder) {
        // All-day starts and ends are stored under the time zone UTC, and ALL_DAY follows the
        // start only, not the end.
        return builder.withValue(Events.DTSTART, mStart.getTimestamp())
                .withValue(Events.EVENT_TIMEZONE, mStart.isAllDay() ? "UTC" : mStart.getTimeZone().getID())
                .withValue(Events.ALL_DAY, mStart.isAllDay() ? 1 : 0)
                .withValue(Events.DTEND, mEnd.getTimestamp())
                .withValue(Events.EVENT_END_TIMEZONE, mEnd.isAllDay() ? "UTC" : mEnd.getTimeZone().getID())
                .withValue(Events.RRULE, null)
                .withValue(Events.RDATE, null)
                .withValue(Events.EXDATE, null)
                .withValue(Events.DURATION, null);
    }
}
