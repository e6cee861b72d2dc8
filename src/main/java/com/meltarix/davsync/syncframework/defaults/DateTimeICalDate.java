/*
 * Converts an RFC 5545 DateTime into a biweekly ICalDate and keeps its all-day flag.
 */
package com.meltarix.davsync.syncframework.defaults;

import biweekly.util.DateTimeComponents;
import biweekly.util.ICalDate;

import org.dmfs.jems.single.Single;
import org.dmfs.rfc5545.DateTime;

public final class DateTimeICalDate implements Single<ICalDate>
{
    private final DateTime date;


    public DateTimeICalDate(DateTime date)
    {
        this.date = date;
    }


    @Override
    public ICalDate value()
    {
        // DateTime months count from zero and DateTimeComponents months from one, so March (2)
        // becomes 3. All-day values drop the time part, and the UTC flag is set when the zone has
        // the same rules as UTC.
        return new ICalDate(
                date.isAllDay() ? new DateTimeComponents(date.getYear(), date.getMonth() + 1, date.getDayOfMonth()) :
                        new DateTimeComponents(date.getYear(), date.getMonth() + 1, date.getDayOfMonth(),
                                date.getHours(), date.getMinutes(), date.getSeconds(),
                                DateTime.UTC.hasSameRules(date.getTimeZone())), !date.isAllDay());
    }

}
