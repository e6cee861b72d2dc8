/*
 * Writes an instance's identity onto an event: the UID always, and, when an original instance time
 * is present, the RECURRENCE-ID together with its timezone.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.io.TimezoneAssignment;
import biweekly.property.RecurrenceId;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.defaults.DateTimeICalDate;
import com.meltarix.davsync.syncframework.defaults.DatetimeTimezoneAssignment;

import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.jems.procedure.composite.Composite;
import org.dmfs.jems.procedure.composite.ForEach;
import org.dmfs.rfc5545.DateTime;

/**
 * Copies all {@link InstanceMetaData} onto a {@link VEvent} instance.
 */
public final class PutMetaData implements BiProcedure<ICalendar, VEvent>
{
    private final InstanceMetaData metaData;


    public PutMetaData(InstanceMetaData instancemetaData)
    {
        this.metaData = instancemetaData;
    }


    @Override
    public void process(ICalendar calendar, VEvent event)
    {
        event.setUid(metaData.uid());

        // originalInstanceTime is iterated like an optional. With no value nothing happens, so an
        // existing RECURRENCE-ID is left as it was rather than cleared.
        new ForEach<DateTime>(metaData.originalInstanceTime()).process(new Composite<>(
            dateTime ->
            {
                event.setRecurrenceId(new RecurrenceId(new DateTimeICalDate(dateTime).value()));
            },
            dateTime ->
            {
                // Composite runs its steps in order, and this step needs the first one. The
                // timezone is registered against event.getRecurrenceId(), which refers to the new
                // property only after it has been set.
                new ForEach<TimezoneAssignment>(new DatetimeTimezoneAssignment(dateTime)).process(
                    assignment ->
                    {
                        calendar.getTimezoneInfo().setTimezone(event.getRecurrenceId(), assignment);
                    });
            }));
    }
}
