/*
 * Strips self-scheduling from an event: a single ATTENDEE whose e-mail equals the ORGANIZER's is
 * removed, and then an ORGANIZER with no attendees is removed.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Organizer;

import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.jems.procedure.composite.Composite;
import org.dmfs.jems.procedure.decorators.Conditional;

/**
 * Removes the only <code>ATTENDEE</code> if it has the same e-mail as the <code>ORGANIZER</code> and removes the
 * <code>ORGANIZER</code> if no attendees are left.
 */
public final class CleanupOrganizer implements BiProcedure<ICalendar, VEvent>
{
    @Override
    public void process(ICalendar calendar, VEvent event)
    {
        // Order matters here, because the second step sees what the first removed. One attendee
        // matching the organizer leaves zero attendees, so the organizer goes too. The e-mail
        // match is exact and case-sensitive.
        new Composite<VEvent>(
            new Conditional<>(
                target -> target.getOrganizer() != null && target.getAttendees().size() == 1
                    && target.getAttendees().get(0).getEmail() != null
                    && target.getAttendees().get(0).getEmail().equals(target.getOrganizer().getEmail()),
                target -> target.getAttendees().remove(0)),
            new Conditional<>(
                target -> target.getOrganizer() != null && target.getAttendees().size() == 0,
                target -> target.setOrganizer((Organizer) null))).process(event);
    }
}
