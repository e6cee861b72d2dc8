package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;

/**
 * Writes the status of an event instance.
 */
public final class StatusRowData extends DelegatingRowData<CalendarContract.Events>
{
    public StatusRowData(StatusData status)
    {
        super((transactionContext, builder) ->
        {
            switch (status.value())
            {
                case CONFIRMED:
                    return builder.withValue(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
                case CANCELLED:
                    return builder.withValue(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CANCELED);
                default:
                    return builder.withValue(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_TENTATIVE);
            }
        });
    }
}
