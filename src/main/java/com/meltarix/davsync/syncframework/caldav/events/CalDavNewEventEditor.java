/*
 * Edits a calendar resource that is not on the server yet and creates it with one request at
 * commit. Instance editors work on the shared calendar and apply their work at once, so by commit
 * the calendar already holds every instance. commit rejects an empty calendar, sends a create to a
 * URI resolved against the calendar collection, and reports the resulting path and ETag through
 * the callback. delete does nothing.
 */
package com.meltarix.davsync.syncframework.caldav.events;

import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.ICalendarContent;
import com.meltarix.davsync.davclient.http.requests.CreateForResponse;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.backend.DavBackend;
import com.meltarix.davsync.syncframework.caldav.instances.CalDavInstanceEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.net.URI;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.optional.adapters.Conditional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.jems.single.elementary.Frozen;

/**
 * An editor for a new event.
 */
public final class CalDavNewEventEditor implements TreeEditor<Event>
{

    private final URI calendarUri;
    private final DavBackend backend;
    private final Id<Event> id;
    private final Single<ICalendar> event;


    public CalDavNewEventEditor(URI calendarUri, DavBackend backend, Id<Event> id, Single<ICalendar> event)
    {
        this.calendarUri = calendarUri;
        this.backend = backend;
        this.id = id;
        this.event = event;
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id) throws OutOfSyncException
    {
        // we only expect events that support recurring instances, so the id should always be an Instance one
        if (Instance.TYPE.equals(id.type()))
        {
            // The calendar is read right here to search its events, and Runnable::run makes the
            // instance editor apply its work at once instead of queueing it. Frozen makes the
            // fallback add at most one new VEvent.
            return (TreeEditor<V>) new CalDavInstanceEditor((Id) id, event, new Backed<>(
                    new First<>(new Sieved<>(
                            e -> new InstanceId(e).equals(id),
                            this.event.value().getEvents())), new Frozen<>(() -> {
                VEvent event = new VEvent();
                this.event.value().addEvent(event);
                return event;
            })), Runnable::run);
        }
        else
        {
            // yes, we support only *one* level of recursion
            throw new UnsupportedOperationException(String.format("Unsupported id %s", id));
        }
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        throw new UnsupportedOperationException("Events do not support entities");
    }


    @Override
    public <V> void deleteEntity(Id<V> entityId)
    {
        throw new UnsupportedOperationException("Events do not support entities");
    }


    @Override
    public void deleteEntity(HashId entityHash)
    {
        throw new UnsupportedOperationException("Events do not support entities");
    }


    @Override
    public void delete()
    {
        // no op
    }


    @Override
    public void commit(final String version, final OnCommitCallback<Event> onCommit)
    {
        // A calendar with no VEvent at all, for example when no instance editor was ever asked
        // for, is rejected before any request is sent.
        if (this.event.value().getEvents().isEmpty())
        {
            throw new IllegalStateException("Created an event without instances.");
        }

        // This follows standard URI resolution: if the id renders as e1.ics, a calendar path /cal/
        // gives /cal/e1.ics, but /cal without a trailing slash gives /e1.ics.
        this.backend.request(this.calendarUri.resolve(this.id.toString()), () -> new CreateForResponse(new ICalendarContent(event)), r -> {
            try
            {
                // A 412 also counts as committed, but then the reported version is empty; other
                // failures call nothing. With a null callback the create is still sent.
                if (onCommit != null && (r.status().isSuccess() || HttpStatus.PRECONDITION_FAILED.equals(r.status())))
                {
                    // The ETag is used only when GETETAG came back with 200; otherwise Backed
                    // supplies an empty string. For example, status 201 with a GETETAG status of
                    // 404 reports an empty version.
                    onCommit.onCommit(new StringId<>(Event.TYPE, r.href().getPath()), new Backed<>(new org.dmfs.jems.optional.decorators.Mapped<>(response -> response.propertyValue(DavProperties.GETETAG), new Conditional<Response>(
                            response -> HttpStatus.OK.equals(response.propertyStatus(DavProperties.GETETAG)) && !HttpStatus.PRECONDITION_FAILED.equals(r.status()), r)), "").value());
                }
            }
            catch (Exception e)
            {
                // Failures in the callback are rethrown unchecked with an empty message and the
                // original as cause.
                throw new RuntimeException("", e);
            }
        });
    }
}
