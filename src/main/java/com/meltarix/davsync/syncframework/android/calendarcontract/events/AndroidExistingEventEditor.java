package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidExistingInstanceEditor;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidNewInstanceEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.Yieldable;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.HashMap;
import java.util.Map;

import org.dmfs.android.calendarpal.views.Events;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.BulkDelete;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.ReferringTo;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.jems.iterable.decorators.Frozen;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.single.combined.Backed;

/**
 * Editor for an existing android Event.
 * <p>
 * The deletion of an Event becomes possible after it was marked by the outer scope calling {@linkplain TreeEditor#delete} and
 * {@linkplain TreeEditor#commit(String, OnCommitCallback)}.
 * <p>
 * In the process of deletion all instances are deleted to and also the exceptions of this Event cause
 * the exception Events to be dropped.
 * <p>
 * Events have no {@linkplain Entity Entities}, thus {@linkplain #putEntity(Entity)} and {@linkplain #deleteEntity(Id)} throws
 * {@linkplain UnsupportedOperationException}.
 * <p>
 * Only the {@linkplain Instance} is supported as directories, calling {@linkplain #subtreeEditor(Id)} with any other Type as
 * the {@code directoryId} of the {@link Id} argument throws a {@linkplain UnsupportedOperationException}.
 * <p>
 * During commit the {@code eventRowSnapshot} or any Instance in {@code instances} isn't updated, unless its been deleted.
 */
public final class AndroidExistingEventEditor implements TreeEditor<Event>
{
    /**
     * Reference to the {@linkplain CalendarContract.Events} Row in the eventRowSnapshot.
     */
    private final RowSnapshot<CalendarContract.Events> eventRowSnapshot;

    /**
     * Used to create new Instances.
     */
    private final RowSnapshot<CalendarContract.Calendars> calendarsRowSnapshot;

    private final OperationsQueue queue;
    private final SyncDecorator syncDecorator;

    /**
     * Stores all editing instances.
     * <p>
     * - An instance is put, when a {@linkplain #subtreeEditor(Id)} is called on this editor.
     */
    private final Map<Id<?>, TreeEditor<?>> instances = new HashMap<>();
    private final Predicate<String> isUserAddress;

    /**
     * Whether this event should be deleted during the next {@linkplain #commit(String, OnCommitCallback)} operation or not.
     */
    private boolean deleted;

    /**
     * isUserAddress is handed on unchanged to every instance editor this editor creates.
     */
    public AndroidExistingEventEditor(final SyncDecorator viewFactory,
                                      final RowSnapshot<CalendarContract.Events> existingEventRow,
                                      final RowSnapshot<CalendarContract.Calendars> calendarRow,
                                      final OperationsQueue queue,
                                      final Predicate<String> isUserAddress)
    {
        syncDecorator = viewFactory;
        eventRowSnapshot = existingEventRow;
        calendarsRowSnapshot = calendarRow;
        this.queue = queue;
        this.isUserAddress = isUserAddress;
    }

    /**
     * Returns the Id of this event based on the {@code SYNC_DATA2} column.
     *
     * @return A Id as of {@linkplain CalendarContract.Events#SYNC_DATA2}
     */
    public Id<Event> id()
    {
        // Reads SYNC_DATA2 on every call; commit uses it to report the event id to the callback.
        return new StringId<Event>(Event.TYPE, eventRowSnapshot.values().data(CalendarContract.Events.SYNC_DATA2, data -> data).value());
    }

    @Override
    public void delete()
    {
        // Only sets a flag; no rows are removed until commit.
        deleted = true;
    }

    @Override
    public <V> void deleteEntity(final Id<V> id)
    {
        throw new UnsupportedOperationException("Events don't maintain entities");
    }

    @Override
    public void deleteEntity(final HashId id)
    {
        throw new UnsupportedOperationException("Events don't maintain entities");
    }

    @Override
    public <V> void putEntity(final Entity<V> entity)
    {
        throw new UnsupportedOperationException("Events don't maintain entities");
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(final Id<V> instanceId) throws OutOfSyncException
    {
        // Editors are cached per id, so repeated calls return the same editor and its pending
        // changes.
        if (instances.containsKey(instanceId))
        {
            return (TreeEditor<V>) instances.get(instanceId);
        }
        // The type check follows the cache lookup, but only Instance ids are ever put into the
        // cache.
        if (!Instance.TYPE.equals(instanceId.type()))
        {
            throw new UnsupportedOperationException("Events only support instances");
        }
        // Look up an existing instance row by its sync id.
        final First<RowSnapshot<CalendarContract.Events>> first = new First<>(

                new Frozen<>(new QueryRowSet<>(syncDecorator.synced(Events::new),
                        new MultiProjection<>(), //Everything
                        new AllOf<>(new EqArg<>(CalendarContract.Events._SYNC_ID, instanceId.toString()))))
        );
        // If a row with this sync id exists, it gets an existing-instance editor; otherwise a new
        // one is written to a virtual row linked to this event.
        final TreeEditor<V> editor = (TreeEditor<V>) new Backed<TreeEditor<?>>(
                new Mapped<>(

                        aRow -> new AndroidExistingInstanceEditor(syncDecorator, aRow, queue, (Id) instanceId, isUserAddress),
                        first),
                () -> new AndroidNewInstanceEditor(
                        syncDecorator,
                        new VirtualRowSnapshot<>(syncDecorator.synced(new org.dmfs.android.calendarpal.tables.Events())),
                        queue,
                        id(),
                        (Id) instanceId,
                        isUserAddress,
                        calendarsRowSnapshot)
        ).value();

        // Caching keeps a second call from querying again and creating a second new-instance row.
        instances.put(instanceId, editor);
        return editor;
    }

    /**
     *
     * @param versionToken
     *         The version token of the Instance. Not evaluated.
     * @param callback
     *
     * @throws RemoteException
     * @throws OperationApplicationException
     */
    @Override
    public void commit(final String versionToken, final OnCommitCallback<Event> callback) throws RemoteException, OperationApplicationException
    {
        // Deletion removes the event row and every exception event whose ORIGINAL_ID refers to it,
        // in one yieldable batch.
        if (deleted)
        {
            queue.enqueue(new Yieldable(new Seq<Operation<?>>(
                    //Remove the event row
                    new Delete<>(eventRowSnapshot),
                    //Remove exception events
                    new BulkDelete<>(syncDecorator.synced(new org.dmfs.android.calendarpal.tables.Events()),
                            new ReferringTo<>(CalendarContract.Events.ORIGINAL_ID, eventRowSnapshot))
            )));

        }
        // The callback runs whether or not the event was deleted; a null callback is skipped.
        if (callback != null) callback.onCommit(id(), versionToken);
    }


}
