/*
 * Applies alarm changes to an event that already has reminder rows. deleteEntity and putEntity
 * only record ids to remove and alarms to add. commit then sends all of it to the supplied
 * consumer: delete operations for matching existing rows, insert operations for new alarms, and,
 * if anything changed, an update of the event's stored reminder state. Both buffers are cleared
 * after commit, so each edit is emitted only once.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.AndroidRowAlarmData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderStateRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Node;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dmfs.android.calendarpal.operations.EventRelated;
import org.dmfs.android.calendarpal.tables.Reminders;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.ForEach;

/**
 * A {@link TreeEditor} to update an Alarms directory. The directory doesn't support sub directories and not `deleting`
 * all entities.
 */
public final class AndroidSyncedAlarmEditor implements TreeEditor<Alarms>
{
    /**
     * Ids of the alarms to delete. Being a set, recording the same id twice has no extra effect.
     */
    private final Set<Id<AlarmData>> removedAlarmIds = new HashSet<>();
    private final List<AlarmData> addedAlarms = new ArrayList<>();
    private final SyncDecorator syncDecorator;
    private final RowSnapshot<CalendarContract.Events> eventRowSnapshot;
    private final Procedure<? super Operation<?>> operationConsumer;
    /**
     * The event's existing reminder rows. commit matches removal ids against them and also passes
     * them on to build the new state.
     */
    private final RowSet<CalendarContract.Reminders> reminderSnapshots;


    public AndroidSyncedAlarmEditor(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> eventRowSnapshot,
            RowSet<CalendarContract.Reminders> reminderSnapshots, Procedure<? super Operation<?>> operationConsumer)
    {
        this.syncDecorator = syncDecorator;
        this.eventRowSnapshot = eventRowSnapshot;
        this.operationConsumer = operationConsumer;
        this.reminderSnapshots = reminderSnapshots;
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Can't delete virtual Alarms directory.");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        // Only alarm data ids are accepted, which keeps the unchecked cast below sound.
        if (!AlarmData.TYPE.equals(id.type()))
        {
            throw new IllegalArgumentException("Can't remove anything but AlarmData from an Alarms directory");
        }
        removedAlarmIds.add((Id<AlarmData>) id);
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Not implemented yet.");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        if (!AlarmData.TYPE.equals(entity.id().type()))
        {
            throw new IllegalArgumentException(String.format("can't insert entity of type %s into alarms", entity.id().type()));
        }
        // Alarms are kept in call order and inserted in that order on commit.
        addedAlarms.add((AlarmData) entity);
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("Alarms doesn't have any subdirectories");
    }


    /**
     * Deletes are queued before inserts. Each existing row is wrapped as AndroidRowAlarmData and
     * deleted when that wrapper's id is in removedAlarmIds. Ids that match no row produce no
     * operation.
     */
    @Override
    public void commit(String newVersion, OnCommitCallback<Alarms> onCommitCallback)
            throws RemoteException, OperationApplicationException
    {
        // delete outstanding entities
        new ForEach<>(
                new Mapped<>(Delete::new,
                        new Sieved<>(
                                new Having<>(AndroidRowAlarmData::new,
                                        new Having<>(
                                                Node::id,
                                                removedAlarmIds::contains)),
                                reminderSnapshots))).process(operationConsumer);

        // add new reminders
        new ForEach<>(
                new Mapped<>(
                        reminder -> new EventRelated<>(
                                eventRowSnapshot,
                                new Insert<>(syncDecorator.synced(new Reminders()), new ReminderRowData(reminder))),
                        addedAlarms))
                                .process(operationConsumer);

        // The event's state is rewritten only when something was added or removed, built from the
        // existing rows, the added alarms and the removed ids. A commit with empty buffers
        // therefore queues no operations at all.
        if (!addedAlarms.isEmpty() || !removedAlarmIds.isEmpty())
        {
            operationConsumer.process(new Put<>(eventRowSnapshot, new ReminderStateRowData(reminderSnapshots, addedAlarms, removedAlarmIds)));
        }
        // The buffers are cleared only after every operation is queued, because the state update
        // above still reads them.
        removedAlarmIds.clear();
        addedAlarms.clear();

        // The callback is optional. It always gets the fixed "n/a" version, and newVersion is not
        // used.
        if (onCommitCallback != null)
        {
            onCommitCallback.onCommit(Alarms.ID, "n/a");
        }
    }
}
