/*
 * Change set for attendees that have no counterpart yet. Each biweekly Attendee is wrapped as
 * AttendeeAttendeeData and put into whatever tree editor the transformation is applied to. An
 * empty iterable results in no puts.
 */
package com.meltarix.davsync.syncframework.caldav.attendees;

import biweekly.property.Attendee;

import com.meltarix.davsync.syncframework.caldav.attendees.entities.AttendeeAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.ForEach;

public final class AttendeesNewChangeSet implements ChangeSet<Attendees>
{
    private final Iterable<Attendee> attendees;


    public AttendeesNewChangeSet(Iterable<Attendee> attendees)
    {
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
        // The cast gives the generic putEntity method reference a concrete Procedure target type
        // so ForEach can accept it.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                treeEditor -> new ForEach<>(
                        new Mapped<>(
                                AttendeeAttendeeData::new,
                                attendees
                        )
                ).process((Procedure<AttendeeAttendeeData>) treeEditor::putEntity));
    }
}
