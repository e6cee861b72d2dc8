/*
 * Turns one Android calendar event row into an instance change set, like
 * AndroidNewInstanceChangeSet but without the metadata entity and with the synced alarm and
 * attendee change sets. Those two nested change sets also receive the string values of the row's
 * SYNC_DATA3 and SYNC_DATA4 columns, or an empty string where the row has no value. After each
 * nested change set commits, its callback enqueues a Put that writes reminder or attendee state
 * data back to the same row.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidSyncedAlarmChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderStateRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets.ReminderRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidSyncedAttendeesChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeStateRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets.AttendeesRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.ClassificationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.FreeBusyEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.InstantEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.LocationEntity;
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
import org.dmfs.jems.single.combined.Backed;

public final class AndroidSyncedInstanceChangeSet implements ChangeSet<Instance>
{
    /**
     * Used only inside the commit callbacks to enqueue the state Puts.
     */
    private final OperationsQueue queue;
    private final SyncDecorator viewFactory;
    /**
     * Source of the id, the seven entities, both row sets and the two SYNC_DATA values. It is also
     * the target of both state Puts.
     */
    private final RowSnapshot<CalendarContract.Events> instanceRow;


    public AndroidSyncedInstanceChangeSet(OperationsQueue queue, SyncDecorator viewFactory,
        RowSnapshot<CalendarContract.Events> instanceRow)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.instanceRow = instanceRow;
    }


    @Override
    public Id<Instance> id()
    {
        return new InstanceId(instanceRow);
    }


    @Override
    public TreeTransformation<Instance> treeTransformation()
    {
        // The same frozen reminder set feeds the synced alarm change set and the
        // ReminderStateRowData written on commit. The attendee set below is shared the same way.
        RowSet reminderSet = new Frozen<>(new ReminderRowSet(viewFactory, instanceRow));
        RowSet attendeesSet = new Frozen<>(new AttendeesRowSet(viewFactory, instanceRow));
        // Seven entity puts here, with no MetaDataEntity. SYNC_DATA3 goes to the alarm change set
        // and SYNC_DATA4 to the attendee change set. Both are read once, when this method runs,
        // because value() is called immediately. A row with neither column set passes "" to both.
        // Both nested change sets are applied under version "n/a", and their callbacks ignore the
        // id and version passed in.
        return new TreeTransformation.DelegatingTreeTransformation<>(
            new CompositeOperation(
                new PutEntityOperation(new StatusEntity(instanceRow)),
                new PutEntityOperation(new SubjectEntity(instanceRow)),
                new PutEntityOperation(new LocationEntity(instanceRow)),
                new PutEntityOperation(new InstantEntity(instanceRow)),
                new PutEntityOperation(new FreeBusyEntity(instanceRow)),
                new PutEntityOperation(new ClassificationEntity(instanceRow)),
                new PutEntityOperation(new SchedulingEntity(instanceRow))),
            new ApplyChangeSetOperation(
                new AndroidSyncedAlarmChangeSet(reminderSet,
                    new Backed<>(instanceRow.values().data(CalendarContract.Events.SYNC_DATA3, str -> str), "").value()),
                "n/a",
                new OnCommitCallback.OnCommit((id, s) -> queue.enqueue(
                    new SingletonIterable<>(new Put<>(instanceRow, new ReminderStateRowData(reminderSet)))))),
            new ApplyChangeSetOperation(
                new AndroidSyncedAttendeesChangeSet(attendeesSet,
                    new Backed<>(instanceRow.values().data(CalendarContract.Events.SYNC_DATA4, str -> str), "").value()),
                "n/a",
                new OnCommitCallback.OnCommit((id, s) -> queue.enqueue(
                    new SingletonIterable<>(new Put<>(instanceRow, new AttendeeStateRowData(attendeesSet))))))
        );
    }
}
