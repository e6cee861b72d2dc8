/*
 * Represents an attendee known only by an email address, with every other attribute fixed: a
 * required individual attendee who has not responded yet and has an empty name. These values match
 * the fallbacks AndroidRowAttendeeData uses for empty columns, so both classes describe such an
 * attendee the same way.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * A {@link AttendeeData} that is just an email address.
 *
 */
public final class EmailAttendeeData implements AttendeeData
{
    private final String email;


    public EmailAttendeeData(String email)
    {
        this.email = email;
    }


    @Override
    public String email()
    {
        return email;
    }


    @Override
    public Role role()
    {
        return Role.ATTENDEE;
    }


    @Override
    public Participation participation()
    {
        return Participation.REQUIRED;
    }


    @Override
    public Status status()
    {
        return Status.NEEDS_ACTION;
    }


    @Override
    public AttendeeType attendeeType()
    {
        return AttendeeType.INDIVIDUAL;
    }


    @Override
    public Id<AttendeeData> id()
    {
        return TYPE.idOf(this);
    }


    @Override
    public String name()
    {
        return "";
    }
}
