/*
 * Describes an Attendees directory whose rows are all new. When its transformation runs against a
 * tree editor, every row of the RowSet is wrapped in an AndroidRowAttendeeData and passed to
 * putEntity, one call per row; nothing is deleted or updated.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AndroidRowAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.RowSet;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.procedure.composite.ForEach;

/**
 * A {@link ChangeSet} for newly added attendees. Its {@link TreeTransformation} puts all given attendee rows as new
 * entities.
 */
public final class AndroidNewAttendeesChangeSet implements ChangeSet<Attendees>
{
    /**
     * Read when the transformation runs, not when the change set is built, because the lambda
     * below only captures it.
     */
    private final RowSet<CalendarContract.Attendees> attendeeRows;

    public AndroidNewAttendeesChangeSet(RowSet<CalendarContract.Attendees> attendeeRows)
    {
        this.attendeeRows = attendeeRows;
    }

    @Override
    public Id<Attendees> id()
    {
        return Attendees.ID;
    }

    @Override
    public TreeTransformation<Attendees> treeTransformation()
    {
        // An empty row set produces no putEntity calls.
        return new TreeTransformation.DelegatingTreeTransformation<>(editor -> new ForEach<>(
                new Mapped<>(
                        AndroidRowAttendeeData::new,
                        attendeeRows
                )
        ).process(editor::putEntity));
    }
}
