/*
 * Collects edits for an event that has no local row yet, writing nothing of its own and acting
 * mainly as a factory for instance editors. subtreeEditor accepts only instance ids and builds one
 * AndroidNewInstanceEditor per id. That editor gets the shared operations queue, the event id, the
 * calendar row and the address predicate, and is kept in a map so repeated requests return the
 * same editor. commit enqueues no operations here; it only reports the event id and local tag to
 * the callback, so the instance editors must be committed by whoever obtained them.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.events;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.SyncDecorator;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.AndroidNewInstanceEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.HashMap;
import java.util.Map;

import org.dmfs.android.calendarpal.tables.Events;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.jems.predicate.Predicate;

public final class AndroidNewEventEditor implements TreeEditor<Event>
{
    /**
     * Not used by this editor directly; handed unchanged to every instance editor it creates.
     */
    private final Predicate<String> isUserAddress;

    private final RowSnapshot<CalendarContract.Calendars> calendarsRowSnapshot;

    private final OperationsQueue queue;
    private final SyncDecorator syncDecorator;
    private final Id<Event> eventId;
    /**
     * Cache of instance editors keyed by instance id, kept for the lifetime of this editor. A
     * second request for the same id returns the editor that already holds the edits made so far,
     * instead of a fresh one.
     */
    private final Map<Id<?>, TreeEditor<?>> instances = new HashMap<>();

    public AndroidNewEventEditor(SyncDecorator syncDecorator,
                                 RowSnapshot<CalendarContract.Calendars> calendarsRowSnapshot,
                                 OperationsQueue queue,
                                 Id<Event> id,
                                 Predicate<String> isUserAddress)
    {
        this.syncDecorator = syncDecorator;
        this.calendarsRowSnapshot = calendarsRowSnapshot;
        this.queue = queue;
        eventId = id;
        this.isUserAddress = isUserAddress;
    }


    public Id<Event> id()
    {
        return eventId;
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("New events can't be deleted right away.");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Events don't maintain entities");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Events don't maintain entities");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        throw new UnsupportedOperationException("Events don't maintain entities");
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id) throws OutOfSyncException
    {
        // The cache is checked before the type test, so only ids that passed the Instance.TYPE
        // check ever end up here; a cached id returns without any further checks.
        if (instances.containsKey(id))
        {
            // an instance editor for the requested ID already exists
            return (TreeEditor<V>) instances.get(id);
        }

        // events only support instances
        if (!Instance.TYPE.equals(id.type()))
        {
            throw new UnsupportedOperationException("Events only support instances");
        }

        // The row handed to the new instance editor is a VirtualRowSnapshot over the synced Events
        // table, that is, a row not read from the table. The event id and calendar row are passed
        // alongside it.
        AndroidNewInstanceEditor instanceEditor = new AndroidNewInstanceEditor(syncDecorator, new VirtualRowSnapshot<>(syncDecorator.synced(new Events())), queue, eventId, (Id<Instance>) id, isUserAddress, calendarsRowSnapshot);
        instances.put(id, instanceEditor);

        return (TreeEditor<V>) instanceEditor;
    }


    @Override
    public void commit(String localTag, OnCommitCallback<Event> callback) throws EditorException, RemoteException, OperationApplicationException
    {
        // The callback is optional; with a null callback commit has no effect at all.
        if (callback != null)
        {
            // report the tag of the new event
            callback.onCommit(id(), localTag);
        }
    }
}
