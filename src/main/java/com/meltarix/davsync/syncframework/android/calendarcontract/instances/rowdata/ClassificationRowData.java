package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;

/**
 * Writes the access classification of an event instance.
 */
public final class ClassificationRowData extends DelegatingRowData<CalendarContract.Events>
{
    public ClassificationRowData(ClassificationData classification)
    {
        super((transactionContext, builder) ->
        {
            switch (classification.value())
            {
                case PUBLIC:
                    return builder.withValue(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PUBLIC);
                case PRIVATE:
                    return builder.withValue(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);
                case CONFIDENTIAL:
                    return builder.withValue(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_CONFIDENTIAL);
                default:
                    return builder.withValue(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT);
            }
        });
    }
}
