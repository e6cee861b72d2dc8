package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

/**
 * Stores the version (ETag) of the event an instance row belongs to.
 */
public final class Versioned extends DelegatingRowData<CalendarContract.Events>
{
    public Versioned(String version)
    {
        super((transactionContext, builder) ->
        {
            return builder.withValue(CalendarContract.Events.SYNC_DATA1, version);
        });
    }
}
