/*
 * Fills a calendar event row with the timing of a recurring event: the start with its time zone
 * and all-day flag, the duration, and the recurrence rules and dates. DTEND and EVENT_END_TIMEZONE
 * are set to null because this row carries its length in DURATION instead. SingleEventData writes
 * the opposite set of columns.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation.Builder;
import android.provider.CalendarContract.Events;
import android.text.TextUtils;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;
import org.dmfs.rfc5545.recur.RecurrenceRule;

public final class RecurringEventData implements RowData<Events> {

    private final DateTime mStart;
    private final Duration mDuration;
    private final Iterable<RecurrenceRule> mRules;
    private final Iterable<DateTime> mExDates;
    private final Iterable<DateTime> mRDates;

    /**
     * Dates that are not all-day are shifted to UTC before being written to RDATE and EXDATE,
     * while all-day dates are left as they are.
     */
    private final Function<DateTime, DateTime> mUtcDate = date ->
            (!date.isAllDay()) ? date.shiftTimeZone(DateTime.UTC) : date;


    public RecurringEventData(DateTime start, Duration duration, Iterable<RecurrenceRule> rules,
                              Iterable<DateTime> exDates, Iterable<DateTime> rDates) {
        this.mStart = start;
        this.mDuration = duration;
        this.mRules = rules;
        this.mExDates = exDates;
        this.mRDates = rDates;

    }


    @Override
    public Builder updatedBuilder(TransactionContext transactionContext, Builder builder) {
        // An all-day start is stored with the time zone UTC. Several rules are joined with
        // newlines and the dates with commas, and an empty list gives an empty string.
        return builder.withValue(Events.DTSTART, mStart.getTimestamp())
                .withValue(Events.EVENT_TIMEZONE, mStart.isAllDay() ? "UTC" : mStart.getTimeZone().getID())
                .withValue(Events.ALL_DAY, mStart.isAllDay() ? 1 : 0)
                .withValue(Events.DURATION, mDuration.toString())
                .withValue(Events.RRULE, TextUtils.join("\n", mRules))
                .withValue(Events.RDATE, TextUtils.join(",", new Mapped<>(mUtcDate, mRDates)))
                .withValue(Events.EXDATE, TextUtils.join(",", new Mapped<>(mUtcDate, mExDates)))
                .withValue(Events.DTEND, null)
                .withValue(Events.EVENT_END_TIMEZONE, null);
    }
}
