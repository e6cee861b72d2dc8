package com.meltarix.davsync.syncframework.caldav.alarms;

import com.meltarix.davsync.syncframework.model.TreeOperation;
import java.util.Iterator;
import biweekly.component.VAlarm;

import com.meltarix.davsync.syncframework.caldav.alarms.entities.VAlarmAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.defaults.DeleteEntityOperation;
import com.meltarix.davsync.syncframework.defaults.NoOpTreeOperation;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.SupportedAction;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.composite.Diff;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.decorators.Sorted;

/**
 * A {@link ChangeSet} that brings the local {@link Directory} with the {@link Alarms} of an existing {@link VEvent} to the same state.
 *
 */
public final class VAlarmSyncedChangeSet implements ChangeSet<Alarms>
{
    private final Iterable<VAlarm> alarms;
    /**
     * The current local alarms that the incoming alarms are diffed against.
     */
    private final Directory<Alarms> opposite;
    private final InstantData instantData;


    /**
     * Create new {@link ChangeSet} to apply the given {@link VAlarm Alarms}.
     *
     * @param alarms
     *         The {@link VAlarm VAlarms} to apply.
     * @param opposite
     *         The {@link Alarms} directory of opposite side.
     * @param instantData
     *         The instant data for the alarms of the event.
     */
    public VAlarmSyncedChangeSet(Iterable<VAlarm> alarms, Directory<Alarms> opposite, InstantData instantData)
    {
        this.alarms = alarms;
        this.opposite = opposite;
        this.instantData = instantData;
    }


    /**
     * The {@link Id} of the top-level {@link Directory}.
     */
    @Override
    public Id<Alarms> id()
    {
        // Always the fixed alarms Id, matching the directory on the opposite side.
        return Alarms.ID;
    }


    /**
     * The {@link TreeTransformation} that brings the {@link Directory} to the same state as the {@link VAlarm Alarms} of the {@link VEvent} passed to the
     * constructor.
     */
    @Override
    public TreeTransformation<Alarms> treeTransformation()
    {
        // sort existing alarms
        Sorted<AlarmData> sortedEntities = new Sorted<>(
                VAlarmSyncedChangeSet::compareAlarms,
                () -> (Iterator<AlarmData>) opposite.entities(AlarmData.TYPE));

        // sort our new alarms
        Sorted<AlarmData> sortedChanged = new Sorted<>(VAlarmSyncedChangeSet::compareAlarms,
                new Sieved<>(

                        // only consider alarm types that are supported by android
                        new SupportedAction(),

                        // map VAlarm's to VAlarmsData entities
                        new Mapped<>(
                                alarm -> new VAlarmAlarmData(alarm, instantData),
                                alarms)));

        // now diff the Alarm iterables

        return new TreeTransformation.DelegatingTreeTransformation<>(
                new Mapped<>(
                        new DiffMap<AlarmData, AlarmData, TreeOperation<Alarms>>(
                                NoOpTreeOperation::new,
                                DeleteEntityOperation::new,
                                PutEntityOperation::new),
                        new Diff<>(sortedEntities, sortedChanged, VAlarmSyncedChangeSet::compareAlarms))
                        .iterator());
    }


    /**
     * Orders by minutes first and by action second. For example, with 3 actions, 10 minutes with
     * action ordinal 1 gives 10*3+1 = 31, and 11 minutes with ordinal 0 gives 33, so 10 minutes
     * always sorts first. Two alarms compare equal only when both minutes and action match.
     */
    private static int compareAlarms(AlarmData left, AlarmData right)
    {
        return left.minutes() * AlarmData.Action.values().length + left.action().ordinal() - (right.minutes() * AlarmData.Action.values().length + right.action().ordinal());
    }
}
