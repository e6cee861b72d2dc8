/*
 * Tree editor for the attendees of one event. deleteEntity and putEntity only queue procedures,
 * and nothing touches the VEvent until commit runs the queue against it. Only AttendeeData ids and
 * entities are accepted. Deleting the whole directory, deleting by HashId and opening subtrees all
 * throw.
 */
package com.meltarix.davsync.syncframework.caldav.attendees;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import biweekly.component.VEvent;

import com.meltarix.davsync.syncframework.caldav.attendees.procedures.PutAttendeeData;
import com.meltarix.davsync.syncframework.caldav.attendees.procedures.RemoveAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.ArrayList;
import java.util.List;

import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.Composite;
import org.dmfs.jems.single.Single;

public final class AttendeesEditor implements TreeEditor<Attendees>
{
    /**
     * Procedures run in the order they were queued. The list is not cleared by commit, so a second
     * commit applies them again.
     */
    private final List<Procedure<VEvent>> updateProcedures = new ArrayList<>();
    private final Single<VEvent> event;


    public AttendeesEditor(Single<VEvent> event)
    {
        this.event = event;
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Can't delete the Attendees Directory.");
    }


    @Override
    public <V> void deleteEntity(Id<V> entityId)
    {
        // This type check precedes the unchecked cast below, which depends on it.
        if (!AttendeeData.TYPE.equals(entityId.type()))
        {
            throw new IllegalArgumentException(String.format("Can't remove entity with Id %s", entityId));
        }

        updateProcedures.add(new RemoveAttendeeData((Id<AttendeeData>) entityId));
    }


    @Override
    public void deleteEntity(HashId hashId)
    {
        throw new UnsupportedOperationException("Not implemented yet");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        if (!AttendeeData.TYPE.equals(entity.id().type()))
        {
            throw new IllegalArgumentException(String.format("Attendees don't take entities with ID %s", entity.id()));
        }

        // The type id check above is what the cast to AttendeeData relies on.
        updateProcedures.add(new PutAttendeeData((AttendeeData) entity));
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("Attendees have no subtrees");
    }


    @Override
    public void commit(String label, OnCommitCallback<Attendees> commitCallback)
            throws RemoteException, OperationApplicationException
    {
        // event.value() is evaluated once here, and every queued procedure runs on that same
        // VEvent instance in insertion order.
        new Composite<>(updateProcedures).process(event.value());

        // A null callback is allowed and skipped. Otherwise it receives the fixed Attendees id and
        // the placeholder version "n/a".
        if (commitCallback != null)
        {
            commitCallback.onCommit(Attendees.ID, "n/a");
        }
    }
}
