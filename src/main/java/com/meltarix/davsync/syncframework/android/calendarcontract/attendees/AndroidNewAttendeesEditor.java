/*
 * Collects the attendees put into a freshly created event's Attendees directory and turns them
 * into content provider operations on commit. putEntity only buffers. commit then hands
 * operationConsumer one Insert per buffered attendee, tied to the event row, followed by a Put
 * that records the attendee state on the event row, and finally empties the buffer. Every delete
 * call throws, since there are no existing rows to remove.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeStateRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.ArrayList;
import java.util.List;

import org.dmfs.android.calendarpal.operations.EventRelated;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.ForEach;

/**
 * A {@link TreeEditor} for {@link Attendees}, that assumes the attendees to be new.
 * <p>
 * This TreeEditor allows putting attendees and considers it illegal to delete any attendees.
 */
public final class AndroidNewAttendeesEditor implements TreeEditor<Attendees>
{
    /**
     * Supplies the sync-decorated Attendees table that the inserts go to.
     */
    private final SyncDecorator syncDecorator;
    /**
     * Buffer filled by putEntity and drained by commit. It keeps put order and accepts duplicates.
     */
    private final List<AttendeeData> attendees = new ArrayList<>();
    /**
     * The event that the new attendee rows are linked to, and whose row receives the attendee
     * state.
     */
    private final RowSnapshot<CalendarContract.Events> eventsRowSnapshot;
    /**
     * Receives every generated operation; this class only builds operations and hands them over.
     */
    private final Procedure<? super Operation<?>> operationConsumer;

    public AndroidNewAttendeesEditor(SyncDecorator syncDecorator,
            RowSnapshot<CalendarContract.Events> eventsRowSnapshot,
            Procedure<? super Operation<?>> operationConsumer)
    {
        this.syncDecorator = syncDecorator;
        this.eventsRowSnapshot = eventsRowSnapshot;
        this.operationConsumer = operationConsumer;
    }

    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Can't delete the entire Attendees directory.");
    }

    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Can't delete the Attendees from a new directory.");
    }

    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("HashIds not supported yet");
    }

    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // Entities of any other type are rejected before they reach the buffer, which keeps the
        // cast below valid.
        if (!AttendeeData.TYPE.equals(entity.id().type()))
        {
            throw new IllegalArgumentException(String.format("Unsupported entity type %s", entity.id().type()));
        }
        attendees.add((AttendeeData) entity);
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("Attendees has no sub-directories");
    }

    @Override
    public void commit(String version, OnCommitCallback<Attendees> callback) throws RemoteException, OperationApplicationException
    {
        // Builds one EventRelated Insert per buffered attendee, in put order, so each new row
        // references the event row.
        new ForEach<>(new Mapped<>(
                data -> new EventRelated<>(
                        eventsRowSnapshot,
                        new Insert<>(
                                syncDecorator.synced(new org.dmfs.android.calendarpal.tables.Attendees()),
                                new AttendeeRowData(data)
                        )
                ),
                attendees
        ))
                .process(operationConsumer);

        // Written after the inserts and on every commit, even when nothing was put; in that case
        // the state is built from an empty list.
        operationConsumer.process(new Put<>(eventsRowSnapshot, new AttendeeStateRowData(attendees)));

        // Clearing keeps a later commit from inserting the same attendees again.
        this.attendees.clear();

        // The callback is optional. When given, it receives the Attendees ID and the fixed version
        // "n/a".
        if (callback != null)
        {
            callback.onCommit(Attendees.ID, "n/a");
        }
    }
}
