package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AndroidRowAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Stores the attendee emails of an event at its sync in SYNC_DATA4, space-separated; the next sync compares the
 * attendees with it to find the ones changed on the device.
 */
public final class AttendeeStateRowData implements RowData<CalendarContract.Events>
{
    private final Iterable<RowSnapshot<CalendarContract.Attendees>> attendees;
    private final Iterable<? extends AttendeeData> added;
    private final Collection<? extends Id<AttendeeData>> removed;


    public AttendeeStateRowData(RowSet<CalendarContract.Attendees> rows)
    {
        this(rows, Collections.<AttendeeData>emptyList(), Collections.<Id<AttendeeData>>emptySet());
    }


    /**
     * The state of the given {@link AttendeeData} only, as for a new event.
     */
    public AttendeeStateRowData(List<? extends AttendeeData> attendeeData)
    {
        this(Collections.<RowSnapshot<CalendarContract.Attendees>>emptyList(), attendeeData, Collections.<Id<AttendeeData>>emptySet());
    }


    public AttendeeStateRowData(Iterable<RowSnapshot<CalendarContract.Attendees>> attendees, Iterable<? extends AttendeeData> added,
                                Collection<? extends Id<AttendeeData>> removed)
    {
        this.attendees = attendees;
        this.added = added;
        this.removed = removed;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        Set<String> emails = new LinkedHashSet<>();
        for (RowSnapshot<CalendarContract.Attendees> row : attendees)
        {
            AttendeeData attendee = new AndroidRowAttendeeData(row);
            if (!removed.contains(attendee.id()) && attendee.email() != null && !attendee.email().isEmpty())
            {
                emails.add(attendee.email());
            }
        }
        for (AttendeeData attendee : added)
        {
            if (attendee.email() != null && !attendee.email().isEmpty())
            {
                emails.add(attendee.email());
            }
        }
        return builder.withValue(CalendarContract.Events.SYNC_DATA4, String.join(" ", emails));
    }
}
