/*
 * Removes from a VEvent every attendee whose AttendeeData id equals the given id, wrapping each
 * Attendee in AttendeeAttendeeData to compute it.
 */
package com.meltarix.davsync.syncframework.caldav.attendees.procedures;

import biweekly.component.VEvent;
import biweekly.property.Attendee;

import com.meltarix.davsync.syncframework.caldav.attendees.entities.AttendeeAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.ArrayList;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.ForEach;
import org.dmfs.jems.single.elementary.Collected;

public final class RemoveAttendeeData implements Procedure<VEvent>
{
    private final Id<AttendeeData> attendeeDataId;


    public RemoveAttendeeData(Id<AttendeeData> anAttendeeDataId)
    {
        attendeeDataId = anAttendeeDataId;
    }


    @Override
    public void process(VEvent aVEvent)
    {
        // Matches are copied into a new ArrayList first, so removing properties does not change
        // the attendee sequence while the sieve is still walking it. Every match is removed, not
        // only the first.
        new ForEach<>(
                new Collected<>(ArrayList::new,
                        new Sieved<Attendee>(attendee -> attendeeDataId.equals(new AttendeeAttendeeData(attendee).id()),
                                aVEvent.getAttendees())
                ).value()
        ).process(aVEvent::removeProperty);
    }
}
