package com.meltarix.davsync.syncframework.caldav.alarms;

import biweekly.component.VAlarm;

import com.meltarix.davsync.syncframework.caldav.alarms.entities.VAlarmAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.defaults.SupportedAction;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.procedure.composite.ForEach;

/**
 * A {@link ChangeSet} that brings the local {@link Directory} with the {@link Alarms} of a new {@link VEvent} to the same state.
 *
 */
public final class VAlarmNewChangeSet implements ChangeSet<Alarms>
{
    /**
     * Read lazily on each transformation, so later changes to the iterable are reflected.
     */
    private final Iterable<VAlarm> alarms;
    private final InstantData instantData;


    /**
     * Create new {@link ChangeSet} to apply the given {@link VAlarm Alarms}.
     *
     * @param alarms
     *         The {@link VAlarm VAlarms} to apply.
     * @param instantData
     *         The instant data for the alarms of the event.
     */
    public VAlarmNewChangeSet(Iterable<VAlarm> alarms, InstantData instantData)
    {
        this.alarms = alarms;
        this.instantData = instantData;
    }


    @Override
    public Id<Alarms> id()
    {
        // Always the fixed alarms Id, since every event has exactly one alarms directory.
        return Alarms.ID;
    }


    /**
     * The {@link TreeTransformation} that brings the {@link Directory} to the same state as the {@link VAlarm Alarms} of the {@link VEvent} passed to the
     * constructor.
     */
    @Override
    public TreeTransformation<Alarms> treeTransformation()
    {
        // A new event has no local alarms yet, so every supported alarm is simply put; nothing
        // needs deleting or diffing. Alarms with actions Android can't represent are dropped
        // before they reach the editor.
        return new TreeTransformation.DelegatingTreeTransformation<>(editor ->
                // we simply put all supported VAlarms
                new ForEach<VAlarmAlarmData>(
                        new Sieved<VAlarmAlarmData>(

                                // only consider alarm types that are supported by android
                                new SupportedAction(),

                                // map VAlarm's to VAlarmsData entities
                                new Mapped<VAlarm, VAlarmAlarmData>(
                                        alarm -> new VAlarmAlarmData(alarm, instantData),
                                        alarms)))
                        .process((VAlarmAlarmData data) -> editor.putEntity(data)));
    }
}
