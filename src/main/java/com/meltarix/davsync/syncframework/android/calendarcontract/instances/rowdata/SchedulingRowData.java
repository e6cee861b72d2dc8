package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;

import org.dmfs.jems.predicate.Predicate;

/**
 * Writes the organizer of an event instance; an event organized by the user of the account is marked as such.
 */
public final class SchedulingRowData extends DelegatingRowData<CalendarContract.Events>
{
    public SchedulingRowData(SchedulingData scheduling, Predicate<String> isUserAddress)
    {
        super((transactionContext, builder) ->
        {
            if (!scheduling.organizer().isPresent())
            {
                return builder.withValue(CalendarContract.Events.ORGANIZER, null);
            }
            String organizer = scheduling.organizer().value();
            return builder.withValue(CalendarContract.Events.ORGANIZER, organizer)
                    .withValue(CalendarContract.Events.GUESTS_CAN_MODIFY, isUserAddress.satisfiedBy(organizer) ? 1 : 0);
        });
    }
}
