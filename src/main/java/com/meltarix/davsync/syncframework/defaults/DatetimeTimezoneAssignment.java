package com.meltarix.davsync.syncframework.defaults;

import java.util.Collections;
import java.util.Iterator;
import java.util.TimeZone;

import biweekly.component.VTimezone;
import biweekly.io.TimezoneAssignment;

import org.dmfs.rfc5545.DateTime;

/**
 * The {@link TimezoneAssignment} of the time zone of a {@link DateTime}; none for floating and all-day values.
 */
public final class DatetimeTimezoneAssignment implements Iterable<TimezoneAssignment>
{
    private final DateTime dateTime;


    public DatetimeTimezoneAssignment(DateTime dateTime)
    {
        this.dateTime = dateTime;
    }


    @Override
    public Iterator<TimezoneAssignment> iterator()
    {
        if (dateTime.isFloating() || dateTime.isAllDay())
        {
            return Collections.emptyIterator();
        }
        TimeZone timeZone = dateTime.getTimeZone();
        return Collections.singletonList(new TimezoneAssignment(timeZone, new VTimezone(timeZone.getID()))).iterator();
    }
}
