/*
 * Writes one AttendeeData into a VEvent, updating the first attendee whose email matches or adding
 * a new one when none does. A composite procedure then sets common name, user type, participation
 * level, status, role and RSVP on that Attendee, roughly the reverse of the mapping
 * AttendeeAttendeeData reads.
 */
package com.meltarix.davsync.syncframework.caldav.attendees.procedures;

import biweekly.component.VEvent;
import biweekly.parameter.CalendarUserType;
import biweekly.parameter.ParticipationLevel;
import biweekly.parameter.ParticipationStatus;
import biweekly.parameter.Role;
import biweekly.property.Attendee;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Processed;
import com.meltarix.davsync.syncframework.defaults.Switch;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.predicate.elementary.Equals;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.Composite;
import org.dmfs.jems.single.combined.Backed;

public final class PutAttendeeData implements Procedure<VEvent>
{
    private final AttendeeData attendeeData;


    public PutAttendeeData(AttendeeData anAttendeeData)
    {
        attendeeData = anAttendeeData;
    }


    @Override
    public void process(VEvent aVEvent)
    {
        // Each step reads attendeeData again when it runs. An empty name clears the common name,
        // which also drops the empty name a new Attendee is built with. Any type other than
        // INDIVIDUAL is written as RESOURCE. ORGANIZER becomes CHAIR and every other role
        // ATTENDEE. An RSVP already on the attendee is kept. Otherwise RSVP is true only for
        // status NEEDS_ACTION with participation other than NONE: REQUIRED with NEEDS_ACTION gives
        // true, while NONE (written as FYI) or an ACCEPTED status gives false.
        final Procedure<Attendee> procedure = new Composite<>(
                attendee -> attendee.setCommonName(attendeeData.name().isEmpty() ? null : attendeeData.name()),
                attendee -> attendee.setCalendarUserType(attendeeData.attendeeType() == AttendeeData.AttendeeType.INDIVIDUAL ?
                        CalendarUserType.INDIVIDUAL : CalendarUserType.RESOURCE),
                attendee -> attendee.setParticipationLevel(new Switch<>(
                        new Case<>(AttendeeData.Participation.NONE, ParticipationLevel.FYI),
                        new Case<>(AttendeeData.Participation.OPTIONAL, ParticipationLevel.OPTIONAL),
                        new Default<>(ParticipationLevel.REQUIRED)
                ).value(attendeeData.participation())),
                attendee -> attendee.setParticipationStatus(new Switch<>(
                        new Case<>(AttendeeData.Status.ACCEPTED, ParticipationStatus.ACCEPTED),
                        new Case<>(AttendeeData.Status.DECLINED, ParticipationStatus.DECLINED),
                        new Case<>(AttendeeData.Status.TENTATIVE, ParticipationStatus.TENTATIVE),
                        new Default<>(ParticipationStatus.NEEDS_ACTION)
                ).value(attendeeData.status())),
                attendee -> attendee.setRole(new Switch<>(
                        new Case<>(
                                AttendeeData.Role.ORGANIZER,
                                Role.CHAIR),
                        new Case<>(AttendeeData.Role.PERFORMER, Role.ATTENDEE),
                        new Default<>(Role.ATTENDEE)
                ).value(attendeeData.role())),
                attendee -> attendee.setRsvp(attendee.getRsvp() != null ? attendee.getRsvp()
                        : attendeeData.status() == AttendeeData.Status.NEEDS_ACTION
                        && attendeeData.participation() != AttendeeData.Participation.NONE));

        // Only the first attendee with an equal email is reused, so later entries with the same
        // email stay untouched. When none matches, Processed adds a newly built Attendee to the
        // event and passes it on, and the procedure then fills in the remaining parameters on that
        // new property.
        procedure.process(new Backed<>(
                new First<>(
                        new Sieved<>(
                                new Having<>(Attendee::getEmail, new Equals<>(attendeeData.email())),
                                aVEvent.getAttendees()
                        )
                ),
                () -> new Processed<Attendee>(
                        aVEvent::addAttendee)
                        .value(new Attendee(attendeeData.name(), attendeeData.email()))
        ).value());
    }
}
