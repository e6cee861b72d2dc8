package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;

import org.dmfs.rfc5545.DateTime;

/**
 * Writes the UID of an event instance and, for an exception, the original start of the instance it replaces.
 */
public final class MetaRowData extends DelegatingRowData<CalendarContract.Events>
{
    public MetaRowData(InstanceMetaData meta)
    {
        super((transactionContext, builder) ->
        {
            ContentProviderOperation.Builder result = builder.withValue(CalendarContract.Events.UID_2445, meta.uid());
            if (meta.originalInstanceTime().isPresent())
            {
                DateTime original = meta.originalInstanceTime().value();
                result = result.withValue(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, original.getTimestamp())
                        .withValue(CalendarContract.Events.ORIGINAL_ALL_DAY, original.isAllDay() ? 1 : 0);
            }
            return result;
        });
    }
}
