/*
 * Collects the data for inserting one new instance row into the Android events table and writes it
 * out in one commit. putEntity turns each supported entity into event row data and keeps it keyed
 * by entity id. subtreeEditor hands out alarm and attendee editors that pass their operations to a
 * shared list rather than to the queue. commit then enqueues one Put on the event row snapshot
 * that joins all stored row data with the calendar reference, instance id, event source and
 * optional version, followed by the collected subtree operations. Nothing can be deleted, so
 * entities and subtrees must be put before commit to be written by it.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidNewAlarmEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidNewAttendeesEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.ClassificationRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.FreeBusyRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Identified;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.InstantRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.LocationRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.SchedulingRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Sourced;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.StatusRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.SubjectRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Versioned;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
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

import org.dmfs.android.calendarpal.events.Clean;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowdata.Referring;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.predicate.Predicate;

public final class AndroidNewInstanceEditor implements TreeEditor<Instance>
{
    /**
     * Receives the event Put and then the subtree operations, both only in commit.
     */
    private final OperationsQueue queue;
    /**
     * Passed through unchanged to the alarm and attendee editors.
     */
    private final SyncDecorator syncDecorator;
    /**
     * The event row that commit puts. It is also handed to both subtree editors.
     */
    private final RowSnapshot<CalendarContract.Events> eventsRowSnapshot;
    /**
     * The calendar row the new event refers to through CALENDAR_ID.
     */
    private final RowSnapshot<CalendarContract.Calendars> calendarsRowSnapshot;
    /**
     * Its string form is written through Sourced on commit.
     */
    private final Id<Event> eventId;
    /**
     * Written through Identified on commit and passed back to the callback.
     */
    private final Id<Instance> instanceId;
    /**
     * Passed only to SchedulingRowData.
     */
    private final Predicate<String> isUserAddress;
    /**
     * One row data per entity id. A second putEntity with the same id replaces the earlier data,
     * so the map holds at most eight entries, one per supported id.
     */
    private final Map<Id<?>, RowData<CalendarContract.Events>> rowDataMap = new HashMap<>();
    // operations collected from the subtree editors, enqueued on commit
    private final List<Operation<?>> subtreeOperations = new ArrayList<>();

    public AndroidNewInstanceEditor(SyncDecorator syncDecorator,
        RowSnapshot<CalendarContract.Events> eventsRowSnapshot, OperationsQueue queue, Id<Event> eventId,
        Id<Instance> instanceId, Predicate<String> isUserAddress,
        RowSnapshot<CalendarContract.Calendars> calendarsRowSnapshot)
    {
        this.syncDecorator = syncDecorator;
        this.eventsRowSnapshot = eventsRowSnapshot;
        this.queue = queue;
        this.eventId = eventId;
        this.instanceId = instanceId;
        this.isUserAddress = isUserAddress;
        this.calendarsRowSnapshot = calendarsRowSnapshot;
    }


    @Override
    public void delete()
    {
        // A new instance has no stored row to remove yet, so every delete variant throws.
        throw new UnsupportedOperationException("New instances can't be deleted right away.");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Can't delete entities from new instances");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Can't delete entities from new instances");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        Id<V> id = entity.id();
        DelegatingRowData<CalendarContract.Events> data;
        // Dispatch is by entity id, and each branch's cast relies on an entity with that id having
        // the matching data type. For example, an entity whose id equals LocationData.ID becomes
        // LocationRowData. A later entity with the same id overwrites it in rowDataMap.
        if (SubjectData.ID.equals(id))
        {
            data = new SubjectRowData((SubjectData) entity);
        }
        else if (InstantData.ID.equals(id))
        {
            data = new InstantRowData((InstantData) entity);
        }
        else if (LocationData.ID.equals(id))
        {
            data = new LocationRowData((LocationData) entity);
        }
        else if (StatusData.ID.equals(id))
        {
            data = new StatusRowData((StatusData) entity);
        }
        else if (ClassificationData.ID.equals(id))
        {
            data = new ClassificationRowData((ClassificationData) entity);
        }
        else if (FreeBusyData.ID.equals(id))
        {
            data = new FreeBusyRowData((FreeBusyData) entity);
        }
        else if (InstanceMetaData.ID.equals(id))
        {
            data = new MetaRowData((InstanceMetaData) entity);
        }
        else if (SchedulingData.ID.equals(id))
        {
            data = new SchedulingRowData((SchedulingData) entity, isUserAddress);
        }
        else
        {
            // Unknown ids throw before anything is stored, leaving rowDataMap unchanged.
            throw new IllegalArgumentException(String.format("Unsupported entity %s", entity.id().toString()));
        }
        rowDataMap.put(entity.id(), data);
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        // Each call returns a fresh editor. The unchecked cast relies on the id matching the
        // editor's tree type. Both editors receive subtreeOperations::add as the place to hand
        // their operations to.
        if (Alarms.ID.equals(id))
        {
            return (TreeEditor<V>) new AndroidNewAlarmEditor(syncDecorator, eventsRowSnapshot, subtreeOperations::add);
        }
        else if (Attendees.ID.equals(id))
        {
            return (TreeEditor<V>) new AndroidNewAttendeesEditor(syncDecorator, eventsRowSnapshot,
                subtreeOperations::add);
        }
        // Any id other than Alarms.ID or Attendees.ID throws.
        throw new IllegalArgumentException(String.format("Unsupported id %s", id));
    }


    @Override
    public void commit(String version, OnCommitCallback<Instance> callback) throws RemoteException,
        OperationApplicationException
    {
        // A single Put inserts the event with all stored entity data plus Clean, the calendar
        // reference, the instance id and the source. Versioned is added only for a non-null
        // version: NullSafe is empty on null, Mapped wraps a present value, and PresentValues
        // contributes zero or one element. So version null adds nothing, while "abc" adds one
        // Versioned("abc").
        queue.enqueue(
            new Seq<>(
                new Put<>(
                    eventsRowSnapshot,
                    new Composite(
                        new Joined(
                            rowDataMap.values(),
                            new Seq(
                                new Clean(),
                                new Referring<>(CalendarContract.Events.CALENDAR_ID, calendarsRowSnapshot),
                                new Identified(instanceId),
                                new Sourced(eventId.toString())
                            ),
                            new PresentValues(new Mapped<>(Versioned::new, new NullSafe<>(version)))
                        ))
                )
            ));
        // Enqueued after the event Put, so in queue order the alarm and attendee operations follow
        // the Put of the row they were built against.
        queue.enqueue(subtreeOperations);

        // A null callback is allowed and skipped. Otherwise it runs after both enqueue calls, with
        // the instance id and the version as given, null included.
        if (callback != null)
        {
            callback.onCommit(instanceId, version);
        }
    }
}
