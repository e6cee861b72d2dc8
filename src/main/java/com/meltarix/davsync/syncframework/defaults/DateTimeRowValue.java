/*
 * Reads a date-time column from a calendar event row and turns it into a DateTime. Another column
 * of the same row decides between the all-day form and the zoned form.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.provider.CalendarContract.Events;

import java.util.NoSuchElementException;
import java.util.TimeZone;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.rfc5545.DateTime;

public final class DateTimeRowValue implements Single<DateTime>
{
    private final RowSnapshot<Events> row;
    private final String field;
    private final String allDayField;


    public DateTimeRowValue(RowSnapshot<Events> row, String field)
    {
        // The all-day flag comes from the standard Events.ALL_DAY column unless another column is
        // named.
        this(row, field, Events.ALL_DAY);
    }


    public DateTimeRowValue(RowSnapshot<Events> row, String field, String allDayField)
    {
        this.row = row;
        this.field = field;
        this.allDayField = allDayField;
    }


    @Override
    public DateTime value() throws NoSuchElementException
    {
        // Only the string "1" counts as all-day. An absent flag or an absent field makes value()
        // throw NoSuchElementException.
        if ("1".equals(row.values().data(allDayField, value -> value).value()))
        {
            // The stored millis are read without a zone and then reduced to a date by toAllDay.
            return
                    new DateTime(null,
                            row.values().data(field, Long::parseLong).value()).toAllDay();
        }
        else
        {
            // Timed events use the row's EVENT_TIMEZONE, falling back to UTC when that column has
            // no value.
            return new DateTime(
                    new Backed<>(
                            row.values().data(Events.EVENT_TIMEZONE, TimeZone::getTimeZone),
                            DateTime.UTC)
                            .value(),
                    row.values().data(field, Long::parseLong).value());
        }
    }

}
