package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.model.Id;

/**
 * Stores the id of the synced instance (its sync id) in an event row.
 */
public final class Identified extends DelegatingRowData<CalendarContract.Events>
{
    public Identified(Id<Instance> id)
    {
        super((transactionContext, builder) ->
        {
            return builder.withValue(CalendarContract.Events._SYNC_ID, id.toString());
        });
    }
}
