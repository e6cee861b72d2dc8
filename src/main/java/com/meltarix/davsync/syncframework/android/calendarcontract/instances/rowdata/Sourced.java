package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

/**
 * Stores the id of the event (its resource on the server) an instance row belongs to.
 */
public final class Sourced extends DelegatingRowData<CalendarContract.Events>
{
    public Sourced(String eventId)
    {
        super((transactionContext, builder) ->
        {
            return builder.withValue(CalendarContract.Events.SYNC_DATA2, eventId);
        });
    }
}
