package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.ObjectId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An attendee of an event instance, known by the email address.
 */
public interface AttendeeData extends Entity<AttendeeData>
{
    Type<AttendeeData> TYPE = new Type.Named<>("attendeeData", e -> new ObjectId<>(AttendeeData.TYPE, String.valueOf(e.email())));

    String email();

    String name();

    Role role();

    Participation participation();

    Status status();

    AttendeeType attendeeType();

    enum Role
    {
        ATTENDEE, ORGANIZER, PERFORMER
    }


    enum Participation
    {
        NONE, REQUIRED, OPTIONAL
    }


    enum Status
    {
        NEEDS_ACTION, ACCEPTED, DECLINED, TENTATIVE
    }


    enum AttendeeType
    {
        INDIVIDUAL, RESOURCE
    }
}
