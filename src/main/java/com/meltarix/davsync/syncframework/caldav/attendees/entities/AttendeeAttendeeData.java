/*
 * Exposes a biweekly Attendee property as AttendeeData, reading each value from the wrapped
 * property on every call instead of copying it. Missing text values come back as empty strings.
 * The enum getters translate biweekly parameters into the sync model's enums, and values no case
 * lists fall to a default. The translation loses detail: several biweekly roles collapse into
 * ORGANIZER or ATTENDEE, so writing the result back through PutAttendeeData need not restore the
 * original parameter.
 */
package com.meltarix.davsync.syncframework.caldav.attendees.entities;

import biweekly.parameter.CalendarUserType;
import biweekly.parameter.ParticipationLevel;
import biweekly.parameter.ParticipationStatus;
import biweekly.property.Attendee;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.combined.Backed;

/**
 * @see Attendee
 */
public final class AttendeeAttendeeData implements AttendeeData
{
    private final Attendee attendee;


    public AttendeeAttendeeData(Attendee aAttendee)
    {
        attendee = aAttendee;
    }


    @Override
    public String email()
    {
        // NullSafe is empty for a missing email and Backed then substitutes the empty string, so
        // this never returns null.
        return new Backed<>(new NullSafe<>(attendee.getEmail()), "").value();
    }


    @Override
    public String name()
    {
        return new Backed<>(new NullSafe<>(attendee.getCommonName()), "").value();
    }


    @Override
    public Role role()
    {
        // CHAIR and OWNER both count as ORGANIZER and DELEGATE counts as ATTENDEE. PutAttendeeData
        // writes ORGANIZER back as CHAIR, so an OWNER read here and written back becomes CHAIR.
        return new Switch<>(
                new Case<>(biweekly.parameter.Role.ATTENDEE, Role.ATTENDEE),
                new Case<>(biweekly.parameter.Role.ORGANIZER, Role.ORGANIZER),
                new Case<>(biweekly.parameter.Role.CHAIR, Role.ORGANIZER),
                new Case<>(biweekly.parameter.Role.OWNER, Role.ORGANIZER),
                new Case<>(biweekly.parameter.Role.DELEGATE, Role.ATTENDEE),
                new Default<>(Role.ATTENDEE)
        ).value(attendee.getRole());
    }


    @Override
    public Participation participation()
    {
        // FYI is the only level that yields NONE; a level with no case counts as REQUIRED.
        return new Switch<>(
                new Case<>(ParticipationLevel.REQUIRED, Participation.REQUIRED),
                new Case<>(ParticipationLevel.OPTIONAL, Participation.OPTIONAL),
                new Case<>(ParticipationLevel.FYI, Participation.NONE),
                new Default<>(Participation.REQUIRED)
        ).value(attendee.getParticipationLevel());
    }


    @Override
    public Status status()
    {
        return new Switch<ParticipationStatus, Status>(
                new Case<>(ParticipationStatus.ACCEPTED, Status.ACCEPTED),
                new Case<>(ParticipationStatus.DECLINED, Status.DECLINED),
                new Case<>(ParticipationStatus.TENTATIVE, Status.TENTATIVE),
                new Case<>(ParticipationStatus.NEEDS_ACTION, Status.NEEDS_ACTION),
                new Default<>(Status.NEEDS_ACTION)
        ).value(attendee.getParticipationStatus());
    }


    @Override
    public AttendeeType attendeeType()
    {
        // Only RESOURCE yields RESOURCE; any other calendar user type reads as INDIVIDUAL.
        return new Switch<CalendarUserType, AttendeeType>(
                new Case<>(CalendarUserType.INDIVIDUAL, AttendeeType.INDIVIDUAL),
                new Case<>(CalendarUserType.RESOURCE, AttendeeType.RESOURCE),
                new Default<>(AttendeeType.INDIVIDUAL)
        ).value(attendee.getCalendarUserType());
    }


    @Override
    public Id<AttendeeData> id()
    {
        // RemoveAttendeeData wraps each event attendee in this class and compares this id, so any
        // change to how the id is derived changes which attendees get removed.
        return TYPE.idOf(this);
    }

}
