package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;

/**
 * Writes the location of an event instance.
 */
public final class LocationRowData extends DelegatingRowData<CalendarContract.Events>
{
    public LocationRowData(LocationData location)
    {
        super((transactionContext, builder) ->
        {
            return builder.withValue(CalendarContract.Events.EVENT_LOCATION, location.location());
        });
    }
}
