package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;

/**
 * Writes whether an event instance shows the time as free or busy.
 */
public final class FreeBusyRowData extends DelegatingRowData<CalendarContract.Events>
{
    public FreeBusyRowData(FreeBusyData freeBusy)
    {
        super((transactionContext, builder) ->
        {
            switch (freeBusy.value())
            {
                case FREE:
                    return builder.withValue(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE);
                case TENTATIVE:
                    return builder.withValue(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_TENTATIVE);
                default:
                    return builder.withValue(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
            }
        });
    }
}
