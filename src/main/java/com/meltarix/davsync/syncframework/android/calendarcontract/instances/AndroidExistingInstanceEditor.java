/*
 * Buffers edits to an instance that already has an Events row and writes them to the operations
 * queue only on commit. putEntity turns each supported entity into row data and keeps it in a map
 * keyed by entity id, so a later put of the same entity replaces the earlier one. subtreeEditor
 * hands out alarm and attendee editors that append their operations to a local list rather than
 * the queue. commit enqueues the row operation first: a Delete after delete(), otherwise one Put
 * merging all buffered row data plus versioning data for a non-null local tag. It then enqueues
 * the collected subtree operations and finally calls the callback, so row changes always precede
 * alarm and attendee changes in the queue.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidSyncedAlarmEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets.ReminderRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidSyncedAttendeesEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets.AttendeesRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.ClassificationRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.FreeBusyRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.InstantRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.LocationRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.SchedulingRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.StatusRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.SubjectRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Versioned;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.predicate.Predicate;

/**
 * An editor for existing instances.
 */
public final class AndroidExistingInstanceEditor implements TreeEditor<Instance>
{

    private final SyncDecorator syncDecorator;
    private final RowSnapshot<CalendarContract.Events> instanceRowSnapshot;
    private final OperationsQueue queue;
    private final Id<Instance> instanceId;
    /**
     * One row data object per entity id. They are merged in HashMap iteration order, not in the
     * order they were put.
     */
    private final Map<Id<?>, RowData<CalendarContract.Events>> entities = new HashMap<>();
    /**
     * Filled by the alarm and attendee editors through subtreeOperations::add and passed to the
     * queue only in commit, after the row operation.
     */
    private final List<Operation<?>> subtreeOperations = new ArrayList<>();
    private final Predicate<String> isUserAddress;

    /**
     * Set by delete(). When true, commit enqueues a Delete in place of the Put, so buffered entity
     * data is never written, but subtree operations are still enqueued.
     */
    private boolean deleted;


    public AndroidExistingInstanceEditor(SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> instanceRowSnapshot, OperationsQueue queue, Id<Instance> instanceId, Predicate<String> isUserAddress)
    {
        this.syncDecorator = syncDecorator;
        this.instanceRowSnapshot = instanceRowSnapshot;
        this.queue = queue;
        this.instanceId = instanceId;
        this.isUserAddress = isUserAddress;
    }


    @Override
    public void delete()
    {
        deleted = true;
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        Id<V> id = entity.id();
        // Each of the eight accepted ids maps to its own RowData class; only SchedulingRowData
        // also receives the user-address predicate. Any other id throws IllegalArgumentException
        // before the map is touched.
        if (SubjectData.ID.equals(id))
        {
            entities.put(entity.id(), new SubjectRowData((SubjectData) entity));
        }
        else if (InstantData.ID.equals(id))
        {
            entities.put(entity.id(), new InstantRowData((InstantData) entity));
        }
        else if (LocationData.ID.equals(id))
        {
            entities.put(entity.id(), new LocationRowData((LocationData) entity));
        }
        else if (StatusData.ID.equals(id))
        {
            entities.put(entity.id(), new StatusRowData((StatusData) entity));
        }
        else if (ClassificationData.ID.equals(id))
        {
            entities.put(entity.id(), new ClassificationRowData((ClassificationData) entity));
        }
        else if (FreeBusyData.ID.equals(id))
        {
            entities.put(entity.id(), new FreeBusyRowData((FreeBusyData) entity));
        }
        else if (InstanceMetaData.ID.equals(id))
        {
            entities.put(entity.id(), new MetaRowData((InstanceMetaData) entity));
        }
        else if (SchedulingData.ID.equals(id))
        {
            entities.put(entity.id(), new SchedulingRowData((SchedulingData) entity, isUserAddress));
        }
        else
        {
            throw new IllegalArgumentException(String.format("Unsupported entity %s", entity.id().toString()));
        }
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        if (Alarms.ID.equals(id))
        {
            // Every call builds a new editor; none is cached. Both editors read their existing
            // rows from a Frozen row set derived from this instance's row and report operations to
            // subtreeOperations instead of the queue.
            return (TreeEditor<V>) new AndroidSyncedAlarmEditor(syncDecorator, instanceRowSnapshot, new Frozen<>(new ReminderRowSet(syncDecorator, instanceRowSnapshot)), subtreeOperations::add);
        }
        else if (Attendees.ID.equals(id))
        {
            return (TreeEditor<V>) new AndroidSyncedAttendeesEditor(syncDecorator, instanceRowSnapshot, subtreeOperations::add, new Frozen<>(new AttendeesRowSet(syncDecorator, instanceRowSnapshot)));
        }
        else
        {
            throw new IllegalArgumentException(String.format("Unsupported id %s", id));
        }
    }


    @Override
    public void commit(String localTag, OnCommitCallback<Instance> callback) throws RemoteException, OperationApplicationException
    {
        // Example: localTag "t1" makes NullSafe present, Mapped turns it into a Versioned row
        // data, and PresentValues yields it as one extra element after the entity data. With a
        // null localTag nothing is added and the Put carries only the entity data. A Put is
        // enqueued even when no entities were put.
        queue.enqueue(deleted ? new SingletonIterable<>(new Delete<>(instanceRowSnapshot)) : new Seq<>(
                        new Put<>(
                                instanceRowSnapshot,
                                new Composite<CalendarContract.Events>(
                                        // merge the individual entity row data objects
                                        new Joined<RowData<CalendarContract.Events>>(
                                                entities.values(),
                                                // and add versioned helper row data
                                                // if local tag is not null
                                                new PresentValues<>(
                                                        new Mapped<>(
                                                                Versioned::new,
                                                                new NullSafe<>(localTag)))))))
        );

        // Enqueued second so subtree operations follow the Put or Delete of the instance row.
        queue.enqueue(subtreeOperations);

        // The callback is optional; the instance id reported is the one given to the constructor.
        if (callback != null)
        {
            callback.onCommit(instanceId, localTag);
        }
    }
}
