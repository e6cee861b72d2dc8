/*
 * Presents an event's attendee rows as a read-only Attendees directory. When entities() is asked
 * for the attendee type, each row snapshot is wrapped in an AndroidRowAttendeeData as the returned
 * iterator advances; any other type gives an empty iterator. The directory is a leaf: it lists no
 * subdirectories and reports the fixed version "n/a" under the shared Attendees ID.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AndroidRowAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.iterable.decorators.Mapped;

/**
 * An Attendees directory that is backed by an android table and its rows.
 */
public final class AndroidAttendeeDirectory implements Attendees
{
    /**
     * Each entities() call for the attendee type starts a new iteration over these rows.
     */
    private final Iterable<RowSnapshot<CalendarContract.Attendees>> attendeeRows;

    public AndroidAttendeeDirectory(Iterable<RowSnapshot<CalendarContract.Attendees>> attendeeRows)
    {
        this.attendeeRows = attendeeRows;
    }

    @Override
    public String version()
    {
        // This is a fixed marker rather than a real version; the attendee editors report the same
        // value on commit.
        return "n/a";
    }

    @Override
    public Id<Attendees> id()
    {
        return ID;
    }

    @Override
    public <V> boolean contains(Id<V> id)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public <V> Entity<V> entity(Id<V> id)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        // Only AttendeeData.TYPE has entities here. Requesting any other type is not an error; it
        // just yields nothing.
        if (!AttendeeData.TYPE.equals(type))
        {
            return EmptyIterator.instance();
        }
        else
        {
            // The unchecked cast to Entity<V> rests on the check above, which makes V the attendee
            // data type.
            return new Mapped<>(
                    (RowSnapshot<CalendarContract.Attendees> attendees) -> (Entity<V>) new AndroidRowAttendeeData(
                            attendees),
                    attendeeRows
            ).iterator();
        }
    }

    @Override
    public <V> Directory<V> directory(Id<V> id)
    {
        // Throws for every id, since the directory has no children.
        throw new NoSuchElementException("Attendees have no other subdirectories.");
    }

    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        // Empty for every type, matching the leaf behaviour of directory().
        return EmptyIterator.instance();
    }

    @Override
    public Iterator<Transaction<Attendees>> transactions(TreeTransformation<Attendees> transformation)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public Iterator<Id<?>> iterator()
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }
}
