/*
 * Writes an event's timing from one instant description: DTSTART with DURATION, the RRULE, and the
 * EXDATE and RDATE lists. Each date property is created fresh and then registered in the
 * calendar's timezone info under the zone derived from the start. As a result, start, exception
 * and recurrence dates are all written in that one zone. Source values that are absent remove the
 * matching event properties rather than keeping them.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalVersion;
import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.io.ParseContext;
import biweekly.io.TimezoneAssignment;
import biweekly.io.scribe.property.ICalPropertyScribe;
import biweekly.io.scribe.property.RecurrenceRuleScribe;
import biweekly.parameter.ICalParameters;
import biweekly.property.DateEnd;
import biweekly.property.DateStart;
import biweekly.property.ExceptionDates;
import biweekly.property.ICalProperty;
import biweekly.property.RecurrenceDates;
import biweekly.property.RecurrenceRule;
import biweekly.util.Duration;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.defaults.DateTimeICalDate;
import com.meltarix.davsync.syncframework.defaults.DatetimeTimezoneAssignment;

import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.ForEach;
import org.dmfs.jems.single.elementary.Frozen;
import org.dmfs.rfc5545.DateTime;

/**
 * Copies all recurring data onto a {@link VEvent} instance.
 */
public final class PutInstantData implements BiProcedure<ICalendar, VEvent>
{
    private final InstantData instantData;


    public PutInstantData(InstantData instantData)
    {
        this.instantData = instantData;
    }


    @Override
    public void process(ICalendar calendar, VEvent event)
    {
        // DTEND is cleared because the span is carried as DURATION, and iCalendar forbids both on
        // one event. The duration's string form must be iCalendar duration syntax that
        // Duration.parse reads, such as PT1H.
        event.setDateStart(new DateStart(new DateTimeICalDate(instantData.dtStart()).value()));
        event.setDateEnd((DateEnd) null);
        event.setDuration(Duration.parse(instantData.duration().toString()));

        final DatetimeTimezoneAssignment assignment = new DatetimeTimezoneAssignment(instantData.dtStart());
        // This must follow setDateStart, because the assignment is keyed to the property object
        // and reads back the newly set DTSTART.
        new ForEach<TimezoneAssignment>(assignment).process(assignTimeZone(calendar, event.getDateStart()));

        // When no rule is present, the RRULE is set to null, which removes any rule the event
        // already had.
        event.setRecurrenceRule(
            // the recurrence rule is built by parsing its text form with an iCalendar 2.0 scribe
            instantData.rRule().isPresent() ? new Frozen<RecurrenceRule>(
                () ->
                {
                    final ICalPropertyScribe<RecurrenceRule> scribe = new RecurrenceRuleScribe();
                    final ParseContext context = new ParseContext();
                    context.setVersion(ICalVersion.V2_0);

                    return scribe.parseText(
                        instantData.rRule().value().toString(),
                        null,
                        new ICalParameters(),
                        context);
                }).value() : null);

        // Existing EXDATEs are cleared first so stale dates never survive. A new property is added
        // only when at least one date exists, so no empty EXDATE is written.
        event.getExceptionDates().clear();

        if (instantData.exDates().iterator().hasNext())
        {
            final ExceptionDates dates = new ExceptionDates();
            new ForEach<DateTime>(instantData.exDates()).process((dateTime) ->
            {
                dates.getValues().add(new DateTimeICalDate(dateTime).value());
            });

            event.addExceptionDates(dates);
            new ForEach<TimezoneAssignment>(assignment).process(assignTimeZone(calendar, dates));
        }

        // RDATE follows the same pattern: all dates go into one property, which then gets the
        // start's zone.
        event.getRecurrenceDates().clear();

        if (instantData.rDates().iterator().hasNext())
        {
            final RecurrenceDates dates = new RecurrenceDates();
            new ForEach<DateTime>(instantData.rDates()).process(dateTime ->
            {
                dates.getDates().add(new DateTimeICalDate(dateTime).value());
            });

            event.addRecurrenceDates(dates);
            new ForEach<TimezoneAssignment>(assignment).process(assignTimeZone(calendar, dates));
        }
    }


    /**
     * Returns a procedure that binds the given property to an assignment in the calendar's
     * timezone info. Biweekly consults that binding when writing the property's dates.
     */
    private static Procedure<? super TimezoneAssignment> assignTimeZone(ICalendar calendar, ICalProperty property)
    {
        return assignment ->
        {
            calendar.getTimezoneInfo().setTimezone(property, assignment);
        };
    }
}
