package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;

import org.dmfs.iterables.SingletonIterable;

/**
 * Writes when an event instance takes place: as a single event (start and end) or, with a rule, as a recurring one (start and duration).
 */
public final class InstantRowData extends DelegatingRowData<CalendarContract.Events>
{
    public InstantRowData(InstantData instant)
    {
        super((transactionContext, builder) ->
        {
            if (instant.rRule().isPresent())
            {
                return new RecurringEventData(instant.dtStart(), instant.duration(), new SingletonIterable<>(instant.rRule().value()),
                        instant.exDates(), instant.rDates()).updatedBuilder(transactionContext, builder);
            }
            return new SingleEventData(instant.dtStart(), instant.dtStart().addDuration(instant.duration())).updatedBuilder(transactionContext, builder);
        });
    }
}
