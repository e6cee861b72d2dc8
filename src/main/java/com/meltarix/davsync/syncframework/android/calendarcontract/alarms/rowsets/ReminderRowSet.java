package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets;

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
 * The reminders of an event row.
 */
public final class ReminderRowSet implements RowSet<CalendarContract.Reminders>
{
    private final RowSet<CalendarContract.Reminders> delegate;


    public ReminderRowSet(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> event)
    {
        this.delegate = new QueryRowSet<>(
                syncDecorator.synced(client -> new BaseView<CalendarContract.Reminders>(client, CalendarContract.Reminders.CONTENT_URI)),
                new MultiProjection<>(CalendarContract.Reminders._ID, CalendarContract.Reminders.METHOD, CalendarContract.Reminders.MINUTES, CalendarContract.Reminders.EVENT_ID),
                new ReferringTo<>(CalendarContract.Reminders.EVENT_ID, event));
    }


    @Override
    public Iterator<RowSnapshot<CalendarContract.Reminders>> iterator()
    {
        return delegate.iterator();
    }
}
