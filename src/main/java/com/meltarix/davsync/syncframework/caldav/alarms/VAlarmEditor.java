/*
 * Collects alarm changes for a VEvent as deferred procedures and applies them to the event only at
 * commit. deleteEntity and putEntity check that the Id has the AlarmData type, then queue a
 * RemoveAlarmData step or a conditional PutAlarmData step. commit resolves the event Single once
 * and runs the queued steps in the order they were added. Because of that order, a put can see
 * what earlier removals and puts did. Deleting the whole directory, deleting by HashId and opening
 * subtrees all throw.
 */
package com.meltarix.davsync.syncframework.caldav.alarms;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import biweekly.component.VAlarm;
import biweekly.component.VEvent;
import biweekly.io.TimezoneInfo;
import biweekly.property.Action;

import com.meltarix.davsync.syncframework.caldav.alarms.entities.VAlarmAlarmData;
import com.meltarix.davsync.syncframework.caldav.alarms.procedures.PutAlarmData;
import com.meltarix.davsync.syncframework.caldav.alarms.procedures.RemoveAlarmData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.Count;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.ArrayList;
import java.util.List;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.predicate.composite.Not;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.Composite;
import org.dmfs.jems.procedure.decorators.Conditional;
import org.dmfs.jems.single.Single;

/**
 * An {@link TreeEditor} for {@link VEvent} Alarms.
 */
public final class VAlarmEditor implements TreeEditor<Alarms>
{
    /**
     * Queued changes, kept in call order so that commit replays them in the same sequence they
     * were requested.
     */
    private final List<Procedure<VEvent>> updateProcedures = new ArrayList<>();
    private final Single<VEvent> event;

    /**
     * Shared by removal and by the Id computation in putEntity, so alarm Ids are derived with the
     * same timezone on both paths.
     */
    private final Optional<TimezoneInfo> timezoneInfo;


    /**
     * Creates a {@link TreeEditor} for the alarms of a {@link VEvent}.
     *
     * @param event
     *         The {@link VEvent}.
     * @param timezoneInfo
     *         The {@link TimezoneInfo} to use for alarm times.
     */
    public VAlarmEditor(Single<VEvent> event, Optional<TimezoneInfo> timezoneInfo)
    {
        this.event = event;
        this.timezoneInfo = timezoneInfo;
    }


    @Override
    public void delete()
    {
        // The Alarms directory belongs to the event itself, so only individual alarms can be
        // removed.
        throw new UnsupportedOperationException("Can't delete the Alarms Directory.");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        if (!AlarmData.TYPE.equals(id.type()))
        {
            throw new IllegalArgumentException(String.format("Can't remove entity with Id %s", id));
        }

        // The unchecked cast relies on the type check above, so only AlarmData Ids reach
        // RemoveAlarmData.
        updateProcedures.add(new RemoveAlarmData((Id<AlarmData>) id, timezoneInfo));
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        if (!AlarmData.TYPE.equals(entity.id().type()))
        {
            throw new IllegalArgumentException(String.format("Alarms don't take entities with ID %s", entity.id()));
        }

        // The condition runs against the event as earlier queued procedures left it. An alarm is
        // added only if no existing alarm maps to the same Id. For example, if the event already
        // holds 5 non-display alarms, a new non-ALERT alarm is skipped. An ALERT alarm in the same
        // case is still added, as long as it has no duplicate.
        updateProcedures.add(new Conditional<>(
                // the callback will be executed after all previous operations have been processed
                vEvent -> {
                    // we test whether there's already identical alarm
                    return !new First<>(new Sieved<>(

                            alarmId -> alarmId.equals(entity.id()),

                            new Mapped<VAlarm, Id<AlarmData>>(
                                    // map alarms to their Ids
                                    vAlarm -> new VAlarmAlarmData(vAlarm, new VEventInstantData(timezoneInfo, vEvent)).id(),
                                    vEvent.getAlarms())))

                            // there's no identical alarm yet
                            .isPresent()
                            && (((AlarmData) entity).action() == AlarmData.Action.ALERT
                            // other actions are only added while there are fewer than 5 non-display alarms
                            || new Count(
                            new Not<>(new Having<>(VAlarm::getAction, Action::isDisplay)),
                            vEvent.getAlarms())
                            .value()
                            .intValue() < 5);
                },
                new PutAlarmData((AlarmData) entity)));
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("Alarms have no subtrees");
    }


    @Override
    public void commit(String eTag, OnCommitCallback<Alarms> callback) throws RemoteException, OperationApplicationException
    {
        // The event Single is read only here. Every queued procedure then works on that same
        // instance, in insertion order.
        new Composite<>(updateProcedures).process(event.value());

        if (callback != null)
        {
            // Reports the fixed Alarms Id with a constant tag; the eTag passed to commit is not
            // forwarded.
            callback.onCommit(Alarms.ID, "n/a");
        }
    }
}
