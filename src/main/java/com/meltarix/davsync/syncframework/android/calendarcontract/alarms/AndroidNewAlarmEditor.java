/*
 * Collects alarm entities for an event that has no alarm directory yet and turns them into
 * provider operations on commit. Each alarm becomes one reminder insert tied to the event row, and
 * then one update of the event row records the reminder state. putEntity only buffers, and nothing
 * reaches the operation consumer until commit. Deleting the directory, deleting entities and
 * opening subdirectories all throw UnsupportedOperationException.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderStateRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.ArrayList;
import java.util.List;

import org.dmfs.android.calendarpal.operations.EventRelated;
import org.dmfs.android.calendarpal.tables.Reminders;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.ForEach;

/**
 * A {@link TreeEditor} to create a new Alarms directory. The directory doesn't support sub directories and not
 * `deleting` all entities.
 */
public final class AndroidNewAlarmEditor implements TreeEditor<Alarms>
{
    /**
     * Alarms buffered by putEntity until commit. The list is cleared after each commit, so a
     * second commit does not insert them again.
     */
    private final List<AlarmData> reminders = new ArrayList<>();
    private final SyncDecorator syncDecorator;
    private final RowSnapshot<CalendarContract.Events> eventsRowSnapshot;
    /**
     * Receives the built operations; this class never executes them itself.
     */
    private final Procedure<? super Operation<?>> operationConsumer;


    public AndroidNewAlarmEditor(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> eventsRowSnapshot,
            Procedure<? super Operation<?>> operationConsumer)
    {
        this.syncDecorator = syncDecorator;
        this.eventsRowSnapshot = eventsRowSnapshot;
        this.operationConsumer = operationConsumer;
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Can't delete virtual Alarms directory.");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Can't delete entities from new Alarm directories");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Not implemented yet.");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // Only alarm data entities are accepted. Any other type raises IllegalArgumentException
        // before the cast below can fail.
        if (!AlarmData.TYPE.equals(entity.id().type()))
        {
            throw new IllegalArgumentException(String.format("can't insert entity of type %s into alarms", entity.id().type()));
        }
        reminders.add((AlarmData) entity);
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("Alarms doesn't have any subdirectories");
    }


    @Override
    public void commit(String newVersion, OnCommitCallback<Alarms> onCommitCallback)
            throws RemoteException, OperationApplicationException
    {
        // Each buffered alarm becomes an Insert into the sync-decorated Reminders table, wrapped
        // in EventRelated so the new row refers to this event.
        new ForEach<>(new Mapped<>(
                reminder -> new EventRelated<>(
                        eventsRowSnapshot,
                        new Insert<>(syncDecorator.synced(new Reminders()), new ReminderRowData(reminder))),
                reminders))
                        .process(operationConsumer);
        // The state written to the event is built from the same buffered list, so it has to be
        // queued before the list is cleared on the next line.
        operationConsumer.process(new Put<>(eventsRowSnapshot, new ReminderStateRowData(reminders)));
        reminders.clear();

        // The callback is optional. It always receives the fixed "n/a" version, and newVersion is
        // not used.
        if (onCommitCallback != null)
        {
            onCommitCallback.onCommit(Alarms.ID, "n/a");
        }
    }
}
