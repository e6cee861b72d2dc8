package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;

import java.util.Iterator;

import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.ReferringTo;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.BaseView;

/**
 * The attendees of an event row.
 */
public final class AttendeesRowSet implements RowSet<CalendarContract.Attendees>
{
    private final RowSet<CalendarContract.Attendees> delegate;


    public AttendeesRowSet(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> event)
    {
        this.delegate = new QueryRowSet<>(
                syncDecorator.synced(client -> new BaseView<CalendarContract.Attendees>(client, CalendarContract.Attendees.CONTENT_URI)),
                new MultiProjection<>(CalendarContract.Attendees._ID, CalendarContract.Attendees.ATTENDEE_EMAIL, CalendarContract.Attendees.ATTENDEE_NAME,
                        CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.ATTENDEE_TYPE, CalendarContract.Attendees.ATTENDEE_STATUS,
                        CalendarContract.Attendees.EVENT_ID),
                new ReferringTo<>(CalendarContract.Attendees.EVENT_ID, event));
    }


    @Override
    public Iterator<RowSnapshot<CalendarContract.Attendees>> iterator()
    {
        return delegate.iterator();
    }
}
