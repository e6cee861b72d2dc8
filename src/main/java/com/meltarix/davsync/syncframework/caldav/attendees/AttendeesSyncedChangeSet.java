/*
 * Computes the operations that make the opposite directory's attendees match the given ones. Both
 * sides are sorted by email and walked together by Diff. DiffMap turns each pairing into an
 * operation: a match on both sides becomes an update, an attendee only in the opposite directory
 * is deleted, and one only in the given list is put. The resulting iterator of TreeOperations is
 * handed to DelegatingTreeTransformation.
 */
package com.meltarix.davsync.syncframework.caldav.attendees;

import com.meltarix.davsync.syncframework.model.TreeOperation;
import java.util.Iterator;
import biweekly.property.Attendee;

import com.meltarix.davsync.syncframework.caldav.attendees.entities.AttendeeAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.DeleteEntityOperation;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.UpdateOperation;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.composite.Diff;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.decorators.Sorted;

public final class AttendeesSyncedChangeSet implements ChangeSet<Attendees>
{
    /**
     * Source of the existing attendees the given ones are compared against.
     */
    private final Directory<Attendees> opposite;
    private final Iterable<Attendee> attendees;


    public AttendeesSyncedChangeSet(Iterable<Attendee> attendees, Directory<Attendees> opposite)
    {
        this.opposite = opposite;
        this.attendees = attendees;
    }


    @Override
    public Id<Attendees> id()
    {
        return Attendees.ID;
    }


    @Override
    public TreeTransformation<Attendees> treeTransformation()
    {
        // Diff needs both inputs sorted by the same key its comparison uses, so both sides are
        // sorted by email. For example, opposite {a, c} and local {b, c} give delete a, put b and
        // update c. The opposite side is wrapped in a lambda, so entities() is called again on
        // each iteration.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                new Mapped<>(
                        new DiffMap<AttendeeData, AttendeeData, TreeOperation<Attendees>>(
                                UpdateOperation::new,
                                DeleteEntityOperation::new,
                                PutEntityOperation::new
                        ),
                        new Diff<>(
                                new Sorted<>(
                                        new By<>(AttendeeData::email),
                                        () -> (Iterator<AttendeeData>) opposite.entities(AttendeeData.TYPE)
                                ),
                                new Sorted<>(
                                        new By<>(AttendeeData::email),
                                        new Mapped<>(AttendeeAttendeeData::new, attendees)
                                ),
                                (AttendeeData servedAttendee, AttendeeData localAttendee) -> servedAttendee.email().compareTo(localAttendee.email())
                        )
                ).iterator());
    }
}
