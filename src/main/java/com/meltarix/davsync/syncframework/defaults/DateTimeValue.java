/*
 * Builds an RFC 5545 DateTime from biweekly DateTimeComponents, taking the time zone from an
 * optional timezone assignment.
 */
package com.meltarix.davsync.syncframework.defaults;

import biweekly.io.TimezoneAssignment;
import biweekly.util.DateTimeComponents;

import java.util.NoSuchElementException;

import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.rfc5545.DateTime;

public final class DateTimeValue implements Single<DateTime>
{
    private final Optional<TimezoneAssignment> timezoneAssignment;
    private final DateTimeComponents components;


    public DateTimeValue(Optional<TimezoneAssignment> timezoneAssignment, DateTimeComponents components)
    {
        this.timezoneAssignment = timezoneAssignment;
        this.components = components;
    }


    @Override
    public DateTime value() throws NoSuchElementException
    {
        DateTime dateTime;
        // Components without a time give a date-only value, and the timezone assignment is then
        // not consulted.
        if (components.hasTime())
        {
            // A UTC component uses UTC directly. Otherwise the assignment's zone is used, or UTC
            // when no assignment is present. Months shift down by one because components count
            // from one, e.g. month 12 becomes 11.
            dateTime = new DateTime(
                    components.isUtc() ?
                            DateTime.UTC :
                            new Backed<>(new Mapped<>(TimezoneAssignment::getTimeZone, timezoneAssignment),
                                    DateTime.UTC).value(),
                    components.getYear(),
                    components.getMonth() - 1,
                    components.getDate(),
                    components.getHour(),
                    components.getMinute(),
                    components.getSecond());
        }
        else
        {
            // The three-argument constructor gives a value with no time of day. For example,
            // component month 1, day 5 becomes month 0, day 5.
            dateTime = new DateTime(
                    components.getYear(),
                    components.getMonth() - 1,
                    components.getDate());
        }

        return dateTime;
    }
}
