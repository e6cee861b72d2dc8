package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;

/**
 * Writes the title and description of an event instance.
 */
public final class SubjectRowData extends DelegatingRowData<CalendarContract.Events>
{
    public SubjectRowData(SubjectData subject)
    {
        super((transactionContext, builder) ->
        {
            return builder.withValue(CalendarContract.Events.TITLE, subject.title()).withValue(CalendarContract.Events.DESCRIPTION, subject.description());
        });
    }
}
