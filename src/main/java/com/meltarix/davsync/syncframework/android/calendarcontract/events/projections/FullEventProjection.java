package com.meltarix.davsync.syncframework.android.calendarcontract.events.projections;

import android.provider.CalendarContract.Events;

import org.dmfs.android.contentpal.Projection;

/**
 * The columns of an event row the sync reads: ids and sync columns, the data of the instance and its state.
 */
public final class FullEventProjection implements Projection<Events>
{
    @Override
    public String[] columns()
    {
        return new String[] {
                Events._ID, Events._SYNC_ID, Events.SYNC_DATA1, Events.SYNC_DATA2, Events.SYNC_DATA3, Events.SYNC_DATA4, Events.CALENDAR_ID,
                Events.UID_2445, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION, Events.DTSTART, Events.DTEND, Events.DURATION,
                Events.EVENT_TIMEZONE, Events.EVENT_END_TIMEZONE, Events.ALL_DAY, Events.RRULE, Events.RDATE, Events.EXDATE,
                Events.ORIGINAL_ID, Events.ORIGINAL_SYNC_ID, Events.ORIGINAL_INSTANCE_TIME, Events.ORIGINAL_ALL_DAY, Events.STATUS,
                Events.AVAILABILITY, Events.ACCESS_LEVEL, Events.ORGANIZER, Events.DIRTY, Events.DELETED };
    }
}
