/*
 * Truncates an event's attendee list to a fixed maximum, keeping the earliest entries.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Attendee;

import java.util.List;

import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.jems.procedure.decorators.Conditional;

/**
 * Slice the list of attendees if they are more than max value.
 */
public final class LimitAttendees implements BiProcedure<ICalendar, VEvent>
{
    private final int maxAttendees;


    public LimitAttendees(int maxAttendees)
    {
        this.maxAttendees = maxAttendees;
    }


    @Override
    public void process(ICalendar calendar, VEvent event)
    {
        // Clearing the subList view removes that range from the event's own list in place. With a
        // limit of 3 and 5 attendees, indexes 3 and 4 are removed. A limit of 0 removes every
        // attendee.
        new Conditional<List<Attendee>>(
            attendees -> attendees.size() > maxAttendees,
            attendees -> attendees.subList(maxAttendees, attendees.size()).clear()).process(event.getAttendees());
    }
}
