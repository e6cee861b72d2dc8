/*
 * Applies upstream attendee changes to an event that already has attendee rows. deleteEntity and
 * putEntity only record ids and entities. commit turns them into operations for operationConsumer
 * in three steps: first, deletes for rows whose id was removed; then an update or insert for each
 * added attendee, matched to the existing rows by email; then, if anything was recorded, a Put of
 * the new attendee state on the event row. Both buffers are cleared afterwards, so each commit
 * covers only the calls made since the previous one.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AndroidRowAttendeeData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeStateRowData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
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
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Insert;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Diff;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.decorators.Sorted;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.ForEach;
import org.dmfs.jems.single.combined.Backed;

/**
 * An {@link TreeEditor} implementation for {@link Attendees} directories from an upstream source.
 * <p>
 * This includes deletion of any entity, whereas the {@link AndroidNewAttendeesEditor} does not support deletions.
 */
public final class AndroidSyncedAttendeesEditor implements TreeEditor<Attendees>
{
    /**
     * The event that inserted rows are linked to, and whose row stores the attendee state.
     */
    private final RowSnapshot<CalendarContract.Events> eventRowSnapshot;
    /**
     * Receives all generated operations, in the order commit builds them.
     */
    private final Procedure<? super Operation<?>> operationConsumer;
    /**
     * Ids recorded by deleteEntity, matched against the ids of the existing rows on commit.
     */
    private final Set<Id<AttendeeData>> removedAttendeeIds = new HashSet<>();
    /**
     * Entities recorded by putEntity, matched to existing rows by email on commit.
     */
    private final List<AttendeeData> addedAttendees = new ArrayList<>();
    /**
     * The event's existing attendee rows, iterated for the deletes, for the email diff and for the
     * new state.
     */
    private final RowSet<CalendarContract.Attendees> attendeesSnapshots;
    /**
     * Supplies the sync-decorated Attendees table that inserts go to.
     */
    private final SyncDecorator syncDecorator;

    public AndroidSyncedAttendeesEditor(SyncDecorator syncDecorator,
            RowSnapshot<CalendarContract.Events> eventsRowSnapshot,
            Procedure<? super Operation<?>> operationConsumer,
            RowSet<CalendarContract.Attendees> attendeesSnapshots)
    {
        this.syncDecorator = syncDecorator;
        this.eventRowSnapshot = eventsRowSnapshot;
        this.operationConsumer = operationConsumer;
        this.attendeesSnapshots = attendeesSnapshots;
    }

    @Override
    public void delete()
    {
        // Removing the whole directory is refused; only single attendees can be deleted.
        throw new UnsupportedOperationException("Can't delete the entire Attendees directory.");
    }

    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        // Only attendee ids are accepted, which keeps the unchecked cast below valid. An id that
        // matches no existing row simply produces no Delete.
        if (!AttendeeData.TYPE.equals(id.type()))
        {
            throw new IllegalArgumentException(
                    "Can't remove anything but AttendeeData from an Attendees directory");
        }
        this.removedAttendeeIds.add((Id<AttendeeData>) id);
    }

    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Deleting by HashId is not supported");
    }

    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // Rejects any other entity type so that the cast below holds. An entity whose email
        // matches an existing row updates that row rather than adding a second one.
        if (!AttendeeData.TYPE.equals(entity.id().type()))
        {
            throw new IllegalArgumentException(
                    String.format("can't insert entity of type %s into attendees", entity.id().type()));
        }
        addedAttendees.add((AttendeeData) entity);
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("Attendees has no sub-directories");
    }

    /**
     * Deletes are handed over first: each row is wrapped in AndroidRowAttendeeData and deleted
     * when its id was recorded. Next, rows sorted by ATTENDEE_EMAIL (a missing email sorts as "")
     * are diffed with the added attendees sorted by email, using String.compareTo, so matching is
     * case-sensitive. A match gives a Put of the new data onto that row; an added attendee without
     * a row gives an Insert linked to the event; a row without an added attendee gives nothing,
     * which PresentValues drops. Example: rows a and b, added b and c, removed id of a gives
     * Delete a, Put b, Insert c.
     */
    @Override
    public void commit(String version, OnCommitCallback<Attendees> callback)
            throws RemoteException, OperationApplicationException
    {
        // first delete attendees
        new ForEach<>(
                new Mapped<>(
                        Delete::new,
                        new Sieved<>(
                                // filter only removed attendees
                                new Having<>(
                                        AndroidRowAttendeeData::new,
                                        new Having<>(Node::id, removedAttendeeIds::contains)
                                ),
                                attendeesSnapshots
                        )
                        // map to delete operations
                )
        ).process(operationConsumer);

        // now diff added and updated attendees
        new ForEach<>(
                // put those which should be updated
                new PresentValues<>(
                        new Mapped<>(
                                new DiffMap<>(
                                        // update entities which we have already
                                        (rowSnapshot, node) -> new Present<Operation<CalendarContract.Attendees>>(
                                                new Put<>(rowSnapshot, new AttendeeRowData(node))),
                                        // leave rows without a matching entity untouched
                                        (rowSnapshot) -> new Absent<>(),
                                        // insert entities which we have
                                        (node) -> new Present<>(
                                                new EventRelated<>(
                                                        eventRowSnapshot,
                                                        new Insert<>(syncDecorator.synced(
                                                                new org.dmfs.android.calendarpal.tables.Attendees()),
                                                                new AttendeeRowData(
                                                                        node))))
                                ),
                                // diff attendee rows and added attendees by email
                                new Diff<>(
                                        // sort attendees rows by email
                                        new Sorted<>(
                                                new By<>(
                                                        a -> new Backed<>(
                                                                a.values().data(
                                                                        CalendarContract.Attendees.ATTENDEE_EMAIL,
                                                                        (Function<String, String>) v -> v
                                                                ),
                                                                ""
                                                        ).value()
                                                ),
                                                attendeesSnapshots
                                        ),
                                        // sort attendees by email
                                        new Sorted<>(
                                                new By<>(AttendeeData::email),
                                                addedAttendees
                                        ),
                                        (r1, r2) -> new Backed<>(
                                                r1.values().data(
                                                        CalendarContract.Attendees.ATTENDEE_EMAIL,
                                                        (Function<String, String>) v -> v
                                                ),
                                                ""
                                        ).value().compareTo(r2.email())
                                )
                        )
                )
        ).process(operationConsumer);

        // The event row's attendee state is rewritten only when this commit recorded a put or a
        // delete. It is built from the existing rows together with the recorded additions and
        // removals.
        if (!addedAttendees.isEmpty() || !removedAttendeeIds.isEmpty())
        {
            operationConsumer.process(new Put<>(eventRowSnapshot,
                    new AttendeeStateRowData(attendeesSnapshots, addedAttendees, removedAttendeeIds)
            ));
        }

        // Emptied after the operations are built, so the next commit does not repeat them.
        removedAttendeeIds.clear();
        addedAttendees.clear();

        if (callback != null)
        {
            // Reports the fixed version "n/a" under the Attendees ID; the callback may be null.
            callback.onCommit(Attendees.ID, "n/a");
        }
    }
}
