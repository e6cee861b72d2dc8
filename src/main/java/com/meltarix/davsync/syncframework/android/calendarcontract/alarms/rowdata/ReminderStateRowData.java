package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.AndroidRowAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Stores the alarms of an event at its sync in SYNC_DATA3, as comma-separated "method:minutes"; the next sync compares
 * the reminders with it to find the ones changed on the device.
 */
public final class ReminderStateRowData implements RowData<CalendarContract.Events>
{
    private final Iterable<RowSnapshot<CalendarContract.Reminders>> reminders;
    private final Iterable<? extends AlarmData> added;
    private final Collection<? extends Id<AlarmData>> removed;


    public ReminderStateRowData(RowSet<CalendarContract.Reminders> rows)
    {
        this(rows, Collections.<AlarmData>emptyList(), Collections.<Id<AlarmData>>emptySet());
    }


    /**
     * The state of the given {@link AlarmData} only, as for a new event.
     */
    public ReminderStateRowData(List<? extends AlarmData> alarms)
    {
        this(Collections.<RowSnapshot<CalendarContract.Reminders>>emptyList(), alarms, Collections.<Id<AlarmData>>emptySet());
    }


    public ReminderStateRowData(Iterable<RowSnapshot<CalendarContract.Reminders>> reminders, Iterable<? extends AlarmData> added,
                                Collection<? extends Id<AlarmData>> removed)
    {
        this.reminders = reminders;
        this.added = added;
        this.removed = removed;
    }


    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        List<AlarmData> alarms = new ArrayList<>();
        for (RowSnapshot<CalendarContract.Reminders> reminder : reminders)
        {
            AlarmData alarm = new AndroidRowAlarmData(reminder);
            if (!removed.contains(alarm.id()))
            {
                alarms.add(alarm);
            }
        }
        for (AlarmData alarm : added)
        {
            alarms.add(alarm);
        }
        StringBuilder state = new StringBuilder();
        for (AlarmData alarm : alarms)
        {
            if (alarm.action() == AlarmData.Action.UNSUPPORTED)
            {
                continue;
            }
            state.append(state.length() == 0 ? "" : ",")
                    .append(ReminderRowData.ACTION_TO_METHOD.value(alarm.action()))
                    .append(':')
                    .append(alarm.minutes());
        }
        return builder.withValue(CalendarContract.Events.SYNC_DATA3, state.toString());
    }
}
