/*
 * Works out how an already synced attendee list has changed by comparing the attendee emails
 * remembered in a state string with the event's current attendee rows. Both sides are sorted by
 * email and merged with Diff, and DiffMap turns each result into a tree operation. An email on
 * both sides becomes an update, an email only in the state becomes a delete, and a row whose email
 * is not in the state becomes a put. The operations reach the tree transformation in that merged
 * email order.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import com.meltarix.davsync.syncframework.model.TreeOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AndroidRowAttendeeData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.EmailAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.DeleteEntityOperation;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.UpdateOperation;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.RowSet;
import org.dmfs.iterables.Split;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.composite.Diff;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.decorators.Sorted;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.predicate.composite.Not;
import org.dmfs.jems.predicate.elementary.Equals;

/**
 * A {@link ChangeSet} for synced attendee directories
 */
public final class AndroidSyncedAttendeesChangeSet implements ChangeSet<Attendees>
{
    /**
     * The event's current attendee rows, used as the right-hand side of the diff.
     */
    private final RowSet<CalendarContract.Attendees> attendeeRows;
    /**
     * Space-separated attendee emails. Runs of spaces, or an empty string, produce zero-length
     * pieces that are dropped, so an empty state makes every current row a put.
     */
    private final String attendeeState;

    public AndroidSyncedAttendeesChangeSet(RowSet<CalendarContract.Attendees> attendeeRows,
            String attendeeState)
    {
        this.attendeeRows = attendeeRows;
        this.attendeeState = attendeeState;
    }

    @Override
    public Id<Attendees> id()
    {
        return Attendees.ID;
    }

    @Override
    public TreeTransformation<Attendees> treeTransformation()
    {
        // sort both attendee collections by email
        Sorted<AttendeeData>
                stateData = new Sorted<>(
                new By<>(AttendeeData::email),
                new Mapped<>(
                        (sequence) -> new EmailAttendeeData(sequence.toString()),
                        // split by space
                        new Sieved<>(
                                new Not<>(
                                        new Having<>(
                                                CharSequence::length,
                                                new Equals<>(0)
                                                // don't map "zero-length" emails
                                        )
                                ),
                                new Split(attendeeState, ' ')
                        )
                )
        );

        // Diff walks both inputs in step, so both must be ordered by the same email key that its
        // comparator uses; otherwise matching emails would not meet.
        Iterable<AttendeeData> attendeeData = new Sorted<>(
                new By<>(AttendeeData::email),
                new Mapped<>(
                        AndroidRowAttendeeData::new,
                        attendeeRows)
        );

        // Example: state "a@x b@x" against rows for b@x and c@x yields a delete for a@x, an update
        // for b@x and a put for c@x. State entries carry only an email, so the deleted entity and
        // the update's old side are EmailAttendeeData.
        return new TreeTransformation.DelegatingTreeTransformation<>((
                new Mapped<>
                        (
                                new DiffMap<AttendeeData, AttendeeData, TreeOperation<Attendees>>(
                                        UpdateOperation::new,
                                        DeleteEntityOperation::new,
                                        PutEntityOperation::new
                                ),
                                // diff both collections by email
                                new Diff<>(
                                        stateData,
                                        attendeeData,
                                        (r1, r2) -> new By<AttendeeData>(
                                                AttendeeData::email).compare(r1, r2)
                                )
                        )).iterator());
    }
}
