/*
 * Builds the column values for writing one attendee into the calendar provider's Attendees table,
 * translating AttendeeData's enums back into the provider's integer constants. All of the
 * attendee's getters are called once, while the constructor builds the array, so the row data
 * keeps the values from that moment rather than reading the attendee later. The five column
 * writers are combined into one Composite and exposed through DelegatingRowData.
 * AndroidRowAttendeeData performs the reverse mapping when the row is read back.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata;

import org.dmfs.jems.pair.Pair;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Switch;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.pair.elementary.ValuePair;
import org.dmfs.jems.predicate.composite.LeftWith;
import org.dmfs.jems.predicate.composite.RightWith;
import org.dmfs.jems.predicate.elementary.Equals;

import static android.provider.CalendarContract.Attendees.ATTENDEE_EMAIL;
import static android.provider.CalendarContract.Attendees.ATTENDEE_NAME;
import static android.provider.CalendarContract.Attendees.ATTENDEE_RELATIONSHIP;
import static android.provider.CalendarContract.Attendees.ATTENDEE_STATUS;
import static android.provider.CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED;
import static android.provider.CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED;
import static android.provider.CalendarContract.Attendees.ATTENDEE_STATUS_INVITED;
import static android.provider.CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE;
import static android.provider.CalendarContract.Attendees.ATTENDEE_TYPE;
import static android.provider.CalendarContract.Attendees.RELATIONSHIP_ATTENDEE;
import static android.provider.CalendarContract.Attendees.RELATIONSHIP_ORGANIZER;
import static android.provider.CalendarContract.Attendees.RELATIONSHIP_PERFORMER;
import static android.provider.CalendarContract.Attendees.TYPE_NONE;
import static android.provider.CalendarContract.Attendees.TYPE_OPTIONAL;
import static android.provider.CalendarContract.Attendees.TYPE_REQUIRED;
import static android.provider.CalendarContract.Attendees.TYPE_RESOURCE;

/**
 * A {@link RowData} to set an attendee.
 *
 */
@SuppressWarnings("CheckReturnValue")
public final class AttendeeRowData extends DelegatingRowData<CalendarContract.Attendees>
{
    public AttendeeRowData(AttendeeData attendeeData)
    {
        super(new Composite<>(rowDatas(attendeeData)));
    }


    /**
     * Produces one writer per column, in the order email, name, type, relationship and status.
     */
    private static RowData[] rowDatas(AttendeeData attendeeData)
    {
        // The ATTENDEE_TYPE writer receives participation and attendee type as one pair, with the
        // RESOURCE case listed ahead of the participation cases. For example, an optional resource
        // is written as TYPE_RESOURCE and reads back with REQUIRED participation. Roles map one to
        // one onto the ATTENDEE, ORGANIZER and PERFORMER relationships, so a speaker row that was
        // read as ATTENDEE is written back as RELATIONSHIP_ATTENDEE. NEEDS_ACTION is written as
        // ATTENDEE_STATUS_INVITED.
        return new RowData[] {
                new CharSequenceRowData<>(ATTENDEE_EMAIL, attendeeData.email()),
                new CharSequenceRowData<>(ATTENDEE_NAME, attendeeData.name()),
                new IntegerRowData<>(ATTENDEE_TYPE,
                        new Switch<Pair<AttendeeData.Participation, AttendeeData.AttendeeType>, Integer>(new Case<>(new RightWith<>(new Equals<>(AttendeeData.AttendeeType.RESOURCE)), TYPE_RESOURCE),
                                new Case<>(new LeftWith<>(new Equals<>(AttendeeData.Participation.REQUIRED)), TYPE_REQUIRED),
                                new Case<>(new LeftWith<>(new Equals<>(AttendeeData.Participation.OPTIONAL)), TYPE_OPTIONAL),
                                new Case<>(new LeftWith<>(new Equals<>(AttendeeData.Participation.NONE)), TYPE_NONE))
                                .value(new ValuePair<>(attendeeData.participation(),
                                        attendeeData.attendeeType()))),
                new IntegerRowData<>(ATTENDEE_RELATIONSHIP, new Switch<AttendeeData.Role, Integer>(new Case<>(AttendeeData.Role.ATTENDEE, RELATIONSHIP_ATTENDEE),
                        new Case<>(AttendeeData.Role.ORGANIZER, RELATIONSHIP_ORGANIZER), new Case<>(AttendeeData.Role.PERFORMER, RELATIONSHIP_PERFORMER))
                        .value(attendeeData.role())),
                new IntegerRowData<>(ATTENDEE_STATUS,
                        new Switch<>(new Case<>(AttendeeData.Status.NEEDS_ACTION, ATTENDEE_STATUS_INVITED), new Case<>(AttendeeData.Status.ACCEPTED, ATTENDEE_STATUS_ACCEPTED),
                                new Case<>(AttendeeData.Status.DECLINED, ATTENDEE_STATUS_DECLINED), new Case<>(AttendeeData.Status.TENTATIVE, ATTENDEE_STATUS_TENTATIVE))
                                .value(attendeeData.status()))

        };
    }
}
