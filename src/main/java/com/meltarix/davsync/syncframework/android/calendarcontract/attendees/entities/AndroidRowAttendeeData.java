/*
 * Reads one attendee row of the Android calendar provider as AttendeeData, mapping the provider's
 * integer columns onto the framework's Role, Participation, Status and AttendeeType enums. Every
 * getter reads its column from the wrapped row snapshot on each call. When the column has no
 * value, the getter falls back to a fixed default, so none of the getters with a fallback returns
 * null for a missing value. The single ATTENDEE_TYPE column feeds both participation() and
 * attendeeType(). This is the reverse of how AttendeeRowData packs those two values into that one
 * column.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.single.combined.Backed;

import static android.provider.CalendarContract.Attendees.ATTENDEE_EMAIL;
import static android.provider.CalendarContract.Attendees.ATTENDEE_NAME;
import static android.provider.CalendarContract.Attendees.ATTENDEE_RELATIONSHIP;
import static android.provider.CalendarContract.Attendees.ATTENDEE_STATUS;
import static android.provider.CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED;
import static android.provider.CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED;
import static android.provider.CalendarContract.Attendees.ATTENDEE_STATUS_INVITED;
import static android.provider.CalendarContract.Attendees.ATTENDEE_STATUS_NONE;
import static android.provider.CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE;
import static android.provider.CalendarContract.Attendees.ATTENDEE_TYPE;
import static android.provider.CalendarContract.Attendees.RELATIONSHIP_ATTENDEE;
import static android.provider.CalendarContract.Attendees.RELATIONSHIP_NONE;
import static android.provider.CalendarContract.Attendees.RELATIONSHIP_ORGANIZER;
import static android.provider.CalendarContract.Attendees.RELATIONSHIP_PERFORMER;
import static android.provider.CalendarContract.Attendees.RELATIONSHIP_SPEAKER;
import static android.provider.CalendarContract.Attendees.TYPE_NONE;
import static android.provider.CalendarContract.Attendees.TYPE_OPTIONAL;
import static android.provider.CalendarContract.Attendees.TYPE_REQUIRED;
import static android.provider.CalendarContract.Attendees.TYPE_RESOURCE;

/**
 * A {@link AttendeeData} based on attendee rows from the calendar provider.
 *
 */
public final class AndroidRowAttendeeData implements AttendeeData
{
    /**
     * The row being read; nothing is cached, so every getter reads it again on each call.
     */
    private final RowSnapshot<CalendarContract.Attendees> attendeesRowSnapshot;


    public AndroidRowAttendeeData(RowSnapshot<CalendarContract.Attendees> attendeesRowSnapshot)
    {
        this.attendeesRowSnapshot = attendeesRowSnapshot;
    }


    @Override
    public String email()
    {
        // An absent email yields the empty string rather than null.
        return new Backed<>(attendeesRowSnapshot.values().data(ATTENDEE_EMAIL, v -> v), "").value();
    }


    @Override
    public String name()
    {
        // Uses the same fallback as email(), so a missing name becomes the empty string.
        return new Backed<>(attendeesRowSnapshot.values().data(ATTENDEE_NAME, v -> v), "").value();
    }


    @Override
    public Role role()
    {
        // The organizer and performer relationships map to ORGANIZER and PERFORMER; speaker, none,
        // unknown values and a missing column all fall back to ATTENDEE.
        return new Backed<>(
                new Mapped<>(new Switch<Integer, Role>(new Case<>(RELATIONSHIP_ATTENDEE, Role.ATTENDEE),
                        new Case<>(RELATIONSHIP_NONE, Role.ATTENDEE), new Case<>(RELATIONSHIP_ORGANIZER, Role.ORGANIZER),
                        new Case<>(RELATIONSHIP_PERFORMER, Role.PERFORMER), new Case<>(RELATIONSHIP_SPEAKER, Role.ATTENDEE),
                        new Default<>(Role.ATTENDEE)
                ), attendeesRowSnapshot.values().data(ATTENDEE_RELATIONSHIP, Integer::parseInt)),
                Role.ATTENDEE).value();
    }


    @Override
    public Participation participation()
    {
        // TYPE_RESOURCE is not a case here, so a resource row reports REQUIRED through the
        // Default. For example, an optional resource that AttendeeRowData writes as TYPE_RESOURCE
        // reads back as RESOURCE with REQUIRED participation. A missing column also gives
        // REQUIRED.
        return new Backed<>(new Mapped<>(
                new Switch<Integer, Participation>(new Case<>(TYPE_NONE, Participation.NONE),
                        new Case<>(TYPE_REQUIRED, Participation.REQUIRED), new Case<>(TYPE_OPTIONAL, Participation.OPTIONAL),
                        new Default<>(Participation.REQUIRED)), attendeesRowSnapshot.values().data(ATTENDEE_TYPE, Integer::parseInt)),
                Participation.REQUIRED).value();
    }


    @Override
    public Status status()
    {
        // Both INVITED and NONE read as NEEDS_ACTION, and AttendeeRowData writes NEEDS_ACTION as
        // INVITED. So a row stored with NONE comes back as INVITED after a round trip. Unknown or
        // missing values also give NEEDS_ACTION.
        return new Backed<>(new Mapped<>(
                new Switch<Integer, Status>(new Case<>(ATTENDEE_STATUS_ACCEPTED, Status.ACCEPTED), new Case<>(ATTENDEE_STATUS_DECLINED, Status.DECLINED),
                        new Case<>(ATTENDEE_STATUS_INVITED, Status.NEEDS_ACTION), new Case<>(ATTENDEE_STATUS_NONE, Status.NEEDS_ACTION),
                        new Case<>(ATTENDEE_STATUS_TENTATIVE, Status.TENTATIVE), new Default<>(Status.NEEDS_ACTION)),
                attendeesRowSnapshot.values().data(ATTENDEE_STATUS, Integer::parseInt)), Status.NEEDS_ACTION).value();
    }


    @Override
    public AttendeeType attendeeType()
    {
        // Only TYPE_RESOURCE marks a resource; NONE, REQUIRED, OPTIONAL, other values and a
        // missing column all read as INDIVIDUAL.
        return new Backed<>(new Mapped<>(
                new Switch<Integer, AttendeeType>(new Case<>(TYPE_RESOURCE, AttendeeType.RESOURCE), new Default<>(AttendeeType.INDIVIDUAL)),
                attendeesRowSnapshot.values().data(ATTENDEE_TYPE, Integer::parseInt)), AttendeeType.INDIVIDUAL).value();
    }


    @Override
    public Id<AttendeeData> id()
    {
        // The id is derived from this instance through the TYPE constant of AttendeeData, the same
        // way EmailAttendeeData does it.
        return TYPE.idOf(this);
    }
}
