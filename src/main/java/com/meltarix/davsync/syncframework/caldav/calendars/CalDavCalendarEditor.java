/*
 * Edits a single CalDAV calendar, and its only working operation is creating editors for the
 * events inside it. Event ids that are server paths get an editor over the existing resource. Any
 * other event id gets an editor that creates a new resource under this calendar's path, seeded
 * with an empty iCalendar. Deleting and entity writes always throw, and commit only flushes the
 * shared backend.
 */
package com.meltarix.davsync.syncframework.caldav.calendars;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import biweekly.ICalendar;
import biweekly.io.TimezoneInfo;

import com.meltarix.davsync.syncframework.caldav.backend.DavBackend;
import com.meltarix.davsync.syncframework.caldav.events.CalDavEventEditor;
import com.meltarix.davsync.syncframework.caldav.events.CalDavNewEventEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.net.URI;

import org.dmfs.jems.single.elementary.Frozen;

public final class CalDavCalendarEditor<Calendar> implements TreeEditor<Calendar>
{

    private final DavBackend backend;
    /**
     * Its string form becomes the base URI for new events, so it must parse with URI.create.
     */
    private final Id<Calendar> id;

    public CalDavCalendarEditor(DavBackend backend, Id<Calendar> id)
    {
        this.backend = backend;
        this.id = id;
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Deleting CalDAV calendars is not supported");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Deleting entities is not supported");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Deleting entities is not supported");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        throw new UnsupportedOperationException("Putting entities is not supported");
    }


    @SuppressWarnings("unchecked")
    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        // Anything but an event id is rejected here, before the unchecked casts below.
        if (!Event.TYPE.equals(id.type()))
        {
            throw new IllegalArgumentException(String.format("Unsupported type %s", id.type()));
        }

        // ids of events that already exist on the server are their paths
        if (id.toString().startsWith("/"))
        {
            // Frozen keeps the value once it is computed, so the editor reads the resource at most
            // once however often it asks.
            return (TreeEditor<V>) new CalDavEventEditor(backend, (Id<Event>)id, new Frozen<>(backend.resource(URI.create(id.toString()))));
        }
        else
        {
            // This calendar's path, not the event id, is the target URI, since the new event has
            // no path of its own yet.
            return (TreeEditor<V>) new CalDavNewEventEditor(URI.create(this.id.toString()), backend, (Id<Event>)id, new Frozen<>(() -> {
                        // Built only when the Frozen value is first read, and at most once per
                        // editor: an empty calendar with default timezone info and a fixed product
                        // id.
                        ICalendar ical = new ICalendar();
                        ical.setTimezoneInfo(new TimezoneInfo());
                        ical.setProductId(String.format("-//%s//%s-%s//EN\n", "Example Vendor", "com.meltarix.davsync", "10.74.0"));
                        return ical;
                    })
            );
        }

    }


    @Override
    public void commit(String stateId, OnCommitCallback<Calendar> onCommitCallback)
            throws EditorException, RemoteException, OperationApplicationException
    {
        // stateId and onCommitCallback are ignored, and the declared exceptions come only from
        // whatever flush throws.
        backend.flush();
    }
}
