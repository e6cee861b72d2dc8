/*
 * Applies sync results to one existing Android calendar row and hands out editors for its events.
 * delete and putEntity only record a pending calendar operation in calendarOperation, with each
 * putEntity layering its row data onto whatever is already pending. Nothing reaches the queue
 * until commit enqueues that operation together with an optional version write. subtreeEditor
 * looks up an event by its sync_data2 id and returns an editor for the existing rows or for a new
 * event, both sharing this queue and calendar snapshot.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities.CalendarOwnerRowEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata.Owned;
import com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata.Versioned;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidExistingEventEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.events.AndroidNewEventEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.Locale;

import org.dmfs.android.calendarpal.calendars.Accessible;
import org.dmfs.android.calendarpal.calendars.Colored;
import org.dmfs.android.calendarpal.calendars.Named;
import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Populated;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Frozen;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.predicate.elementary.Equals;
import org.dmfs.jems.single.combined.Backed;

public final class ExistingCalendarEditor implements TreeEditor<Calendar>
{

    /**
     * Columns loaded for the event row passed to AndroidExistingEventEditor.
     */
    private static final Projection<CalendarContract.Events> EVENT_PROJECTION = new MultiProjection<>(
            "_id",
            "_sync_id",
            "uid2445",
            "original_sync_id",
            "eventTimezone",
            "sync_data2");

    private final OperationsQueue queue;

    private final SyncDecorator syncDecorator;

    private final RowSnapshot<CalendarContract.Calendars> snapshot;

    /**
     * Absent until delete or putEntity is called; each of those calls replaces it, and putEntity
     * wraps the previous value instead of discarding it.
     */
    private Optional<Operation<CalendarContract.Calendars>> calendarOperation = Absent.absent();

    /**
     * Set by delete so that commit skips the version write.
     */
    private boolean isDelete;

    public ExistingCalendarEditor(OperationsQueue queue, SyncDecorator syncDecorator, RowSnapshot<CalendarContract.Calendars> snapshot)
    {
        this.queue = queue;
        this.syncDecorator = syncDecorator;
        this.snapshot = snapshot;
    }


    /**
     * Replaces any pending operation with a Delete of the snapshot row.
     */
    @Override
    public void delete()
    {
        calendarOperation = new Present<>(new Delete<>(snapshot));
        isDelete = true;
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Not supported yet");
    }


    @Override
    public void deleteEntity(HashId hashId)
    {
        throw new UnsupportedOperationException("Not supported yet");
    }


    /**
     * Each branch wraps updateOperation(), so putting both entities produces one operation
     * carrying both sets of columns. Example: putting the calendar entity and then the owner
     * entity populates a single Put(snapshot), first with name, access and reminder columns and
     * then with the owner data.
     */
    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        if (CalendarEntity.ID.equals(entity.id()))
        {
            CalendarEntity calendarEntity = (CalendarEntity) entity;
            // Access level 700 for writable calendars and 200 otherwise, the CalendarContract
            // owner and read levels. The reminder list is formatted with Locale.ENGLISH so its
            // digits stay ASCII whatever the device locale. The color column is added only when
            // the entity has a color.
            calendarOperation = new Present<>(
                    new Populated<>(
                            new Composite<CalendarContract.Calendars>(
                                    new Joined<RowData<CalendarContract.Calendars>>(
                                            new Seq<RowData<CalendarContract.Calendars>>(
                                                    new Named(calendarEntity.name()),
                                                    new Accessible(calendarEntity.writable() ? 700 : 200),
                                                    new CharSequenceRowData<>(
                                                            "allowedReminders",
                                                            String.format(Locale.ENGLISH, "%d,%d",
                                                                    1,
                                                                    2)),
                                                    new CharSequenceRowData<>("maxReminders", String.valueOf(5))),
                                            new PresentValues<>(new Mapped<>(Colored::new, calendarEntity.color()))
                                    )),
                            updateOperation()));
        }
        else if (CalendarOwnerEntity.ID.equals(entity.id()))
        {
            CalendarOwnerEntity calendarEntity = (CalendarOwnerEntity) entity;
            calendarOperation = new Present<>(
                    new Populated<>(
                            new Owned(calendarEntity),
                            updateOperation()));
        }
        else
        {
            // Any other entity id is rejected instead of being ignored.
            throw new UnsupportedOperationException(String.format(
                    "Can't put entity with ID %s into Calendar", entity.id()));
        }
    }


    /**
     * Returns the pending operation so new row data layers onto it, or a fresh Put of the snapshot
     * row when nothing is pending yet.
     */
    private Operation<CalendarContract.Calendars> updateOperation()
    {
        return new Backed<>(calendarOperation, () -> new Put<>(snapshot)).value();
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        // Only Event ids are accepted; any other type fails before any query runs.
        if (!Event.TYPE.equals(id.type()))
        {
            // ATM no other sub types are supported.
            throw new UnsupportedOperationException("Calendars only support Event directories");
        }

        // Matches rows whose sync_data2 equals id.toString() in the synced Events view and skips
        // rows with lastSynced 1.
        Iterable<RowSnapshot<CalendarContract.Events>> rows = new Frozen<>(
                new QueryRowSet<>(
                        syncDecorator.synced(Events::new),
                        EVENT_PROJECTION,
                        new AllOf<>(
                                new EqArg<>("sync_data2", id.toString()),
                                new Not<>(new EqArg<>("lastSynced", 1)))));

        // Only the first matching row is used; whether one exists decides between editing the
        // existing event and creating a new one.
        Optional<RowSnapshot<CalendarContract.Events>> row = new First<>(rows);

        // Both editors receive a predicate that is true when the given value is one of this
        // calendar's owner accounts; each test builds a new CalendarOwnerRowEntity from the
        // snapshot.
        return (TreeEditor<V>) new Backed<>(
                new Mapped<>(
                        (v) -> new AndroidExistingEventEditor(syncDecorator, v, snapshot, queue,
                                (s) -> new First<>(new CalendarOwnerRowEntity(snapshot).ownerAccounts(),
                                        new Equals<>(s)).isPresent()),
                        row),
                () -> new AndroidNewEventEditor(syncDecorator, snapshot, queue, (Id) id,
                        (s) -> new First<>(new CalendarOwnerRowEntity(snapshot).ownerAccounts(),
                                new Equals<>(s)).isPresent()))
                .value();
    }


    /**
     * The pending calendar operation, if any, is enqueued before the version Put. A null etag also
     * skips the version write, and an absent cal_sync1 counts as different. Example: cal_sync1
     * "v1" with etag "v1" enqueues only the pending operation, while etag "v2" adds
     * Put(Versioned("v2")).
     */
    @Override
    public void commit(String etag, OnCommitCallback<Calendar> callback)
            throws RemoteException, OperationApplicationException
    {
        // besides the pending calendar operation, store the new version unless the calendar is deleted or already has it
        queue.enqueue(new PresentValues<>(calendarOperation,
                new Sieved<>(put -> !isDelete,
                        new Mapped<>(version -> new Put<>(snapshot, new Versioned(version)),
                                new Sieved<>(version -> !new Backed<>(snapshot.values().data("cal_sync1", version::equals),
                                        Boolean.FALSE).value(), new NullSafe<>(etag))))));
    }
}
