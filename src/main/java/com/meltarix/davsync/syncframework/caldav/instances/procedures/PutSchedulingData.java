/*
 * Sets or clears an event's ORGANIZER from optional scheduling data.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;

import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.single.combined.Backed;

/**
 * Copies all scheduling data onto a {@link VEvent} instance.
 */
public final class PutSchedulingData implements BiProcedure<ICalendar, VEvent>
{
    private final SchedulingData schedulingData;


    public PutSchedulingData(SchedulingData schedulingData)
    {
        this.schedulingData = schedulingData;
    }


    @Override
    public void process(ICalendar calendar, VEvent event)
    {
        // The optional organizer string is mapped to a procedure that sets it. When no organizer
        // is present, Backed falls back to a procedure that clears the ORGANIZER, and the chosen
        // procedure is then applied to the event. The String cast selects the String overload of
        // setOrganizer for null.
        new Backed<>(
            new Mapped<String, Procedure<VEvent>>(
                organizer -> (VEvent vEvent) ->
                {
                    vEvent.setOrganizer(organizer);
                },
                schedulingData.organizer()),
            (VEvent vEvent) -> vEvent.setOrganizer((String) null)).value().process(event);
    }
}
