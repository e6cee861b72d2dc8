/*
 * Turns one Android calendar event row into a change set for an instance tree. The transformation
 * it returns puts eight entities read from that row, then applies nested alarm and attendee change
 * sets built from the reminder and attendee rows of the same event. When each nested change set
 * commits, its callback enqueues a Put on the event row that writes state data computed from the
 * row set that change set was built from. The queue is only used inside those commit callbacks.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidNewAlarmChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderStateRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets.ReminderRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidNewAttendeesChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeStateRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets.AttendeesRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.ClassificationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.FreeBusyEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.InstantEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.LocationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.MetaDataEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.SchedulingEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.StatusEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.SubjectEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterables.SingletonIterable;

public final class AndroidNewInstanceChangeSet implements ChangeSet<Instance>
{
    /**
     * Receives the state Put operations. It is only touched from the commit callbacks built in
     * treeTransformation.
     */
    private final OperationsQueue queue;
    /**
     * Passed to both row sets to build the reminder and attendee views of this event.
     */
    private final SyncDecorator viewFactory;
    /**
     * Source of the id, every entity and both row sets, and the target of both state Puts.
     */
    private final RowSnapshot<CalendarContract.Events> instanceRow;


    public AndroidNewInstanceChangeSet(OperationsQueue queue, SyncDecorator viewFactory,
        RowSnapshot<CalendarContract.Events> instanceRow)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.instanceRow = instanceRow;
    }


    @Override
    public Id<Instance> id()
    {
        // A new InstanceId is built from the row on every call.
        return new InstanceId(instanceRow);
    }


    @Override
    public TreeTransformation<Instance> treeTransformation()
    {
        // Each row set is created once per call and the same instance is shared by the nested
        // change set and its commit callback. The state written after commit is therefore computed
        // from the same Frozen set the change set was built from.
        RowSet reminderSet = new Frozen<>(new ReminderRowSet(viewFactory, instanceRow));
        RowSet attendeesSet = new Frozen<>(new AttendeesRowSet(viewFactory, instanceRow));
        // Parts are listed in this order: the eight entity puts as one composite with metadata
        // first, then alarms, then attendees. Both nested change sets are applied under the
        // version "n/a", and their callbacks ignore the id and version they receive. Each callback
        // only enqueues a single Put of the matching state row data onto instanceRow. Unlike
        // AndroidSyncedInstanceChangeSet, the metadata entity is put here and the nested change
        // sets get no stored column value.
        return new TreeTransformation.DelegatingTreeTransformation<>(
            new CompositeOperation(
                new PutEntityOperation(new MetaDataEntity(instanceRow)),
                new PutEntityOperation(new StatusEntity(instanceRow)),
                new PutEntityOperation(new SubjectEntity(instanceRow)),
                new PutEntityOperation(new LocationEntity(instanceRow)),
                new PutEntityOperation(new InstantEntity(instanceRow)),
                new PutEntityOperation(new FreeBusyEntity(instanceRow)),
                new PutEntityOperation(new ClassificationEntity(instanceRow)),
                new PutEntityOperation(new SchedulingEntity(instanceRow))),
            new ApplyChangeSetOperation(
                new AndroidNewAlarmChangeSet(reminderSet),
                "n/a",
                new OnCommitCallback.OnCommit((id, s) -> queue.enqueue(
                    new SingletonIterable<>(new Put<>(instanceRow, new ReminderStateRowData(reminderSet)))))),
            new ApplyChangeSetOperation(
                new AndroidNewAttendeesChangeSet(attendeesSet),
                "n/a",
                new OnCommitCallback.OnCommit((id, s) -> queue.enqueue(
                    new SingletonIterable<>(new Put<>(instanceRow, new AttendeeStateRowData(attendeesSet))))))
        );
    }
}
