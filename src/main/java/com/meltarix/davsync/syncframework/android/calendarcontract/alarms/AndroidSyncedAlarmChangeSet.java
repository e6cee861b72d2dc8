/*
 * Works out what changed in an event's alarms since the last sync. It compares the alarm list
 * stored as a comma-separated state string with the event's current reminder rows. Both sides are
 * turned into AlarmData, sorted with the same comparator and diffed. An alarm found only in the
 * stored state becomes a delete, one found only in the rows becomes a put, and one found on both
 * sides becomes a no-op.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import com.meltarix.davsync.syncframework.model.TreeOperation;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.AndroidRowAlarmData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.StateAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.DeleteEntityOperation;
import com.meltarix.davsync.syncframework.defaults.NoOpTreeOperation;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.SupportedAction;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.RowSet;
import org.dmfs.iterables.Split;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.composite.Diff;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.decorators.Sorted;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.predicate.composite.Not;
import org.dmfs.jems.predicate.elementary.Equals;

/**
 * A {@link ChangeSet} of a synced Alarms directory, computed from the stored reminder state and the current reminder
 * rows.
 */
public final class AndroidSyncedAlarmChangeSet implements ChangeSet<Alarms>
{
    private final RowSet<CalendarContract.Reminders> reminderRows;
    private final String reminderState;


    public AndroidSyncedAlarmChangeSet(RowSet<CalendarContract.Reminders> reminderRows, String reminderState)
    {
        this.reminderRows = reminderRows;
        this.reminderState = reminderState;
    }


    @Override
    public Id<Alarms> id()
    {
        return Alarms.ID;
    }


    @Override
    public TreeTransformation<Alarms> treeTransformation()
    {
        // Stored side: the string is split on commas, empty pieces (from an empty string or
        // doubled commas) are dropped, and each remaining piece is wrapped as StateAlarmData.
        Sorted sorted = new Sorted<>(AndroidSyncedAlarmChangeSet::compareAlarms,
                new Mapped<>(sequence -> new StateAlarmData(sequence.toString()),
                        new Sieved<>(
                                new Not<>(new Having<>(CharSequence::length, new Equals<>(0))),
                                new Split(reminderState, ','))));

        // Current side: rows are wrapped as AndroidRowAlarmData and only those accepted by
        // SupportedAction are kept, so unsupported rows never show up as additions.
        Sorted sortedRows = new Sorted<>(AndroidSyncedAlarmChangeSet::compareAlarms,
                new Sieved<>(new SupportedAction(), new Mapped<>(AndroidRowAlarmData::new, reminderRows)));

        // Diff walks both sequences in step using compareAlarms, which is why both sides must be
        // sorted with that same comparator.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                new Mapped(
                        new DiffMap<AlarmData, AlarmData, TreeOperation<Alarms>>(NoOpTreeOperation::new, DeleteEntityOperation::new, PutEntityOperation::new),
                        new Diff<>(
                                sorted,
                                sortedRows,
                                AndroidSyncedAlarmChangeSet::compareAlarms))
                                        .iterator());
    }


    /**
     * Orders alarms by minutes and then by action by folding both into one number: minutes times
     * the number of actions, plus the action ordinal. With three actions, for example, 10 minutes
     * with ordinal 1 gives 31, ordinal 2 gives 32, and 11 minutes with ordinal 0 gives 33. Because
     * the ordinal is always below the action count, two alarms compare equal only when both
     * minutes and action match.
     */
    private static int compareAlarms(AlarmData a1, AlarmData a2)
    {
        return a1.minutes() * AlarmData.Action.values().length + a1.action().ordinal() -
                (a2.minutes() * AlarmData.Action.values().length + a2.action().ordinal());
    }
}
