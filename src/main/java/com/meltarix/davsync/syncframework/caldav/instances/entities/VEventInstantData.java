/*
 * Converts the timing of a wrapped biweekly VEvent (start, duration, recurrence rule, exception
 * dates and recurrence dates) into rfc5545 values. Each date is built by DateTimeValue from the
 * property's raw components plus the timezone that the optional TimezoneInfo records for that
 * property. The duration comes from the DURATION property when present; otherwise it is the gap
 * between an end supplied by getEndDateOrMaxDate and the start. Nothing is cached, so each call
 * reads the event again.
 */
package com.meltarix.davsync.syncframework.caldav.instances.entities;

import biweekly.ICalVersion;
import biweekly.component.VEvent;
import biweekly.io.TimezoneAssignment;
import biweekly.io.TimezoneInfo;
import biweekly.io.WriteContext;
import biweekly.io.scribe.property.RecurrenceRuleScribe;
import biweekly.property.DateEnd;
import biweekly.property.ListProperty;
import biweekly.property.RecurrenceDates;
import biweekly.util.DateTimeComponents;
import biweekly.util.ICalDate;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.defaults.DateTimeValue;
import com.meltarix.davsync.syncframework.defaults.NullSafeMapped;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.Calendar;
import java.util.Date;

import org.dmfs.jems.iterable.decorators.Expanded;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Duration;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;

/**
 * {@link InstantData} using a biweekly {@link VEvent} internally.
 */
public final class VEventInstantData implements InstantData
{
    private final VEvent mVEvent;
    /**
     * Consulted per property to find the timezone each date was written in; it may be absent.
     */
    private final Optional<TimezoneInfo> mTimezoneInfo;


    public VEventInstantData(Optional<TimezoneInfo> timezoneInfo, VEvent vEvent)
    {
        mTimezoneInfo = timezoneInfo;
        mVEvent = vEvent;

    }


    @Override
    public DateTime dtStart()
    {
        // Requires the event to have a DTSTART with a value, since both are dereferenced without a
        // check.
        return new DateTimeValue(new NullSafeMapped<>(tzInfo -> tzInfo.getTimezone(mVEvent.getDateStart()), mTimezoneInfo),
                mVEvent.getDateStart().getValue().getRawComponents()).value();
    }


    @Override
    public Duration duration()
    {
        // The biweekly duration is turned back into text and re-parsed by the rfc5545 Duration
        // parser; only when DURATION or its value is missing does the supplier below run.
        Duration duration = new Backed<>(
                new Mapped<>(biweeklyDuration -> Duration.parse(biweeklyDuration.toString()),
                        new NullSafe<>(mVEvent.getDuration() != null && mVEvent.getDuration().getValue() != null
                                ? mVEvent.getDuration().getValue()
                                : null)),
                () ->
                {
                    // End minus start in milliseconds, divided by 1000 and cast to int; an end two
                    // hours after the start gives 7200 seconds.
                    int seconds = (int) ((new DateTimeValue(new NullSafeMapped<>(tzInfo -> tzInfo.getTimezone(
                            mVEvent.getDateStart()), mTimezoneInfo), getRawComponentsFrom(getEndDateOrMaxDate(mVEvent).getValue())).value().getTimestamp() - dtStart()
                            .getTimestamp()) / 1000);
                    // Splits into whole days and leftover seconds with a positive sign, so 90000
                    // seconds becomes 1 day and 3600 seconds.
                    return new Duration(1 /* positive */, seconds / 24 / 3600 /* days */, seconds % (24 * 3600) /* seconds */);
                }).value();
        // Seconds are dropped only when the start is all-day but the duration has seconds left
        // over, so P1DT2H on an all-day event becomes P1D; timed starts keep their duration as
        // computed.
        return duration.getSecondsOfDay() == 0 == !mVEvent.getDateStart().getValue().hasTime()
                ? duration
                : new Duration(duration.getSign(), duration.getDays(), 0);
    }


    /**
     * Returns {@link DateTimeComponents} from given {@link ICalDate}. If the {@link ICalDate} has raw components already, they are returned. Otherwise the components are derived
     * from the date.
     *
     * @param date The date to be mapped as {@link DateTimeComponents}.
     * @return The {@link DateTimeComponents} of the given date.
     */
    protected static DateTimeComponents getRawComponentsFrom(ICalDate date)
    {
        DateTimeComponents dateTimeComponents = date.getRawComponents();
        // Raw components are reused only when their date-or-time kind matches the date's own
        // hasTime flag; otherwise they are rebuilt from the date.
        if (dateTimeComponents != null && dateTimeComponents.hasTime() == date.hasTime())
        {
            return dateTimeComponents;
        }
        else if (date.hasTime())
        {
            return new DateTimeComponents(date);
        }
        else
        {
            // java.util.Date counts years from 1900 and months from 0, so getYear 124 and getMonth
            // 0 give January 2024.
            return new DateTimeComponents(date.getYear() + 1900, date.getMonth() + 1, date.getDate());
        }
    }


    @Override
    public Optional<RecurrenceRule> rRule()
    {
        // map the biweekly recurrence rule property to an rfc5545 RecurrenceRule
        return new Mapped<>(recurrence -> {
            try
            {
                // The rule is written to its text form through the biweekly scribe with a UTC
                // write context and then parsed in lenient RFC2445 mode.
                return new RecurrenceRule(new RecurrenceRuleScribe().writeText(recurrence, new WriteContext(ICalVersion.V2_0, new TimezoneInfo(), new TimezoneAssignment(DateTime.UTC, "UTC"))), RecurrenceRule.RfcMode.RFC2445_LAX);
            }
            catch (InvalidRecurrenceRuleException e)
            {
                // A rule the rfc5545 parser rejects surfaces as an unchecked exception carrying
                // the rule's value.
                throw new IllegalArgumentException("Can't parse " + recurrence.getValue().toString(), e);
            }
        }, new NullSafe<>(mVEvent.getRecurrenceRule()));
    }


    @Override
    public Iterable<DateTime> exDates()
    {
        // Values of all EXDATE properties are flattened, but the timezone for every one is looked
        // up from the first EXDATE property only.
        return new org.dmfs.jems.iterable.decorators.Mapped<>(
                time -> new DateTimeValue(new NullSafeMapped<>(tzInfo -> tzInfo.getTimezone(mVEvent.getExceptionDates().get(0)), mTimezoneInfo), time.getRawComponents()).value(),
                new Expanded<>(ListProperty::getValues, mVEvent.getExceptionDates()));
    }


    @Override
    public Iterable<DateTime> rDates()
    {
        // Dates of all RDATE properties are flattened; as with exception dates, the timezone comes
        // from the first RDATE property.
        return new org.dmfs.jems.iterable.decorators.Mapped<>(
                time -> new DateTimeValue(new NullSafeMapped<>(tzInfo -> tzInfo.getTimezone(mVEvent.getRecurrenceDates().get(0)), mTimezoneInfo), time.getRawComponents()).value(),
                new Expanded<>(RecurrenceDates::getDates, mVEvent.getRecurrenceDates()));
    }


    @Override
    public Id<InstantData> id()
    {
        return ID;
    }


    /**
     * Supplies the end used by the duration fallback: DTEND when it has raw components, otherwise
     * 23:59:59 on the start's day, otherwise a far-future date-only value.
     */
    public DateEnd getEndDateOrMaxDate(VEvent vEvent)
    {
        Date maxSupportedCalendarDate = new Date(Long.MAX_VALUE);
        // The far-future fallback is built from the largest millisecond value and marked as
        // date-only.
        DateEnd maxEndDate = new DateEnd(new ICalDate(new DateTimeComponents(maxSupportedCalendarDate), false));

        if (vEvent == null)
        {
            return maxEndDate;
        }
        else if (vEvent.getDateEnd() != null && vEvent.getDateEnd().getValue() != null
                && vEvent.getDateEnd().getValue().getRawComponents() != null)
        {
            return vEvent.getDateEnd();
        }
        else if (vEvent.getDateStart() != null && vEvent.getDateStart().getValue() != null
                && vEvent.getDateStart().getValue().getRawComponents() != null)
        {
            DateTimeComponents dateTimeComponents = vEvent.getDateStart().getValue().getRawComponents();
            Calendar cal = Calendar.getInstance();
            // The one-based month from the components is shifted for Calendar, which counts months
            // from 0, and the time is taken in the default timezone.
            cal.set(dateTimeComponents.getYear(), dateTimeComponents.getMonth() - 1, dateTimeComponents.getDate(), 23, 59, 59);
            // The has-time flag follows the start, so an all-day start gives an all-day end.
            maxEndDate = new DateEnd(cal.getTime(), dateTimeComponents.hasTime());
        }

        return maxEndDate;
    }
}
