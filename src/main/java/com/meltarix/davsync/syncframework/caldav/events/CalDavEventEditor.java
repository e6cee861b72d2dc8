/*
 * Edits one calendar resource that already exists on a CalDAV server and was listed earlier as a
 * multistatus response, turning the edit into one request at commit. The iCalendar is derived once
 * from that response and shared with every instance editor. Instance editors queue their changes
 * in instanceProcedures instead of applying them at once. subtreeEditor or delete sets
 * commitProcedure, and the last call wins; commit then runs it with the caller's version and
 * callback. An update replays the queued changes, uploads the calendar with the listed ETag and
 * reports the new ETag, recreating the resource if the server answers 404.
 */
package com.meltarix.davsync.syncframework.caldav.events;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.ICalendarContent;
import com.meltarix.davsync.davclient.http.requests.CreateForResponse;
import com.meltarix.davsync.davclient.http.requests.UpdateForResponse;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.backend.DavBackend;
import com.meltarix.davsync.syncframework.caldav.instances.CalDavInstanceEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.Expected;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncservice.utils.MappedSingle;

import java.io.FileNotFoundException;
import java.net.URI;
import java.util.LinkedList;
import java.util.List;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.iterables.elementary.SingleIterable;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.decorators.Expanded;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.Conditional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.adapters.SinglePresent;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.predicate.composite.AllOf;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.predicate.elementary.Equals;
import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.jems.procedure.composite.ForEach;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.jems.single.elementary.Frozen;

/**
 * An Editor for a single event.
 */
public final class CalDavEventEditor implements TreeEditor<Event>
{
    private final DavBackend backend;
    private final Id<Event> eventId;
    /**
     * The listing entry for this event; its href names the resource in error messages, and its
     * GETETAG value is sent with the update and compared with the commit version.
     */
    private final Single<Response> eventResponse;
    private final Single<ICalendar> iCalendar;
    /**
     * Absent until subtreeEditor or delete sets it, so commit on an untouched editor sends nothing
     * and never calls the callback; each later call replaces the procedure set before.
     */
    private Optional<BiProcedure<OnCommitCallback<Event>, String>> commitProcedure = Absent.absent();
    /**
     * Edits queued by instance editors; they run in the order added, inside the request supplier,
     * just before the upload content is built.
     */
    private final List<Runnable> instanceProcedures = new LinkedList<>();


    public CalDavEventEditor(DavBackend backend, Id<Event> eventId, Single<Response> eventResponse)
    {
        this.backend = backend;
        this.eventId = eventId;
        this.eventResponse = eventResponse;
        // Frozen, so this is evaluated at most once: the calendar is read only when the response
        // carries no status of its own (HttpStatus.NONE) and the calendar-data property came back
        // with 200; otherwise Expected turns the failure into a SyncError naming the response
        // href.
        this.iCalendar = new Frozen<>(new Expected<>(new Mapped<>((Function<Response, ICalendar>) response -> response.propertyValue(DavProperties.CALENDAR_DATA), new Conditional<>(new AllOf<>(
                new Having<>(Response::status, new Equals<>(HttpStatus.NONE)),
                new Having<>((Response response) -> response.propertyStatus(DavProperties.CALENDAR_DATA),
                        new Equals<>(HttpStatus.OK))), eventResponse)),
                e -> new SyncError(String.format("Unable to retrieve iCalendar data from %s", eventResponse.value().href()), e))::value);
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        // we only expect events that support recurring instances, so the id should always be an Instance one
        if (Instance.TYPE.equals(id.type()))
        {
            // Wraps a procedure over iCalendar, so the upload uses the same calendar object that
            // the instance editors changed; this also replaces a delete that was set earlier.
            this.commitProcedure = new SinglePresent<>(
                    new MappedSingle<>(
                            calendar ->
                                    (commitCallback, version) -> backend.request(
                                            URI.create(this.eventId.toString()),
                                            () -> {
                                                // Queued instance edits must run before the content
                                                // is built, or the upload would carry the calendar
                                                // as it was listed.
                                                new ForEach<>(instanceProcedures).process(r -> r.run());
                                                // The ETag sent is the one from the original
                                                // listing, not the version passed to commit.
                                                return new UpdateForResponse(new ICalendarContent(calendar), this.eventResponse.value().propertyValue(DavProperties.GETETAG));
                                            },
                                            response -> {
                                                try
                                                {
                                                    // A null callback still sends the update, but it
                                                    // skips all reporting, and with it the 404
                                                    // recreation below.
                                                    if (commitCallback != null)
                                                    {
                                                        // A 404 means the resource vanished since it was
                                                        // listed; it is recreated from the edited calendar
                                                        // at the event's URI rather than dropped.
                                                        if (HttpStatus.NOT_FOUND.equals(response.status()))
                                                        {
                                                            // The create sends the same edited calendar; the
                                                            // callback fires only for a success status, so a
                                                            // failed create reports nothing.
                                                            backend.request(URI.create(this.eventId.toString()), () -> new CreateForResponse(new ICalendarContent(this.iCalendar)), response1 -> {
                                                                if (response1.status().isSuccess())
                                                                {
                                                                    try
                                                                    {
                                                                        commitCallback.onCommit(new StringId<>(Event.TYPE, response.href().getPath()), new Backed<>(new org.dmfs.jems.optional.decorators.Mapped<>(r -> r.propertyValue(DavProperties.GETETAG), new Conditional<>(r -> HttpStatus.OK.equals(r.propertyStatus(DavProperties.GETETAG)), response)), "").value());
                                                                    }
                                                                    catch (RemoteException | OperationApplicationException e)
                                                                    {
                                                                        throw new RuntimeException("Unable to create resource", e);
                                                                    }
                                                                }
                                                            });
                                                        }
                                                        else
                                                        {
                                                            // Any status other than 404 lands here. The new ETag
                                                            // is reported only if the listed ETag equals the
                                                            // commit version and GETETAG came back with 200;
                                                            // otherwise Backed supplies an empty string. For
                                                            // example, listed ETag "a" with version "b" gives an
                                                            // empty version even on success.
                                                            commitCallback.onCommit(new StringId<>(Event.TYPE, response.href().getPath()), new Backed<>(new org.dmfs.jems.optional.decorators.Mapped<>(r -> r.propertyValue(DavProperties.GETETAG), new Conditional<Response>(r -> this.eventResponse.value().propertyValue(DavProperties.GETETAG).equals(version) && HttpStatus.OK.equals(r.propertyStatus(DavProperties.GETETAG)), response)), "").value());
                                                        }
                                                    }
                                                }
                                                catch (Exception e)
                                                {
                                                    // Any failure while reporting, checked or not, is
                                                    // rethrown unchecked with an empty message and the
                                                    // original as cause.
                                                    throw new RuntimeException("", e);
                                                }
                                            }

                                    ),
                            iCalendar));

            // The instance editor gets the shared calendar and a VEvent source: the first event
            // whose InstanceId equals the requested id, or else a new VEvent added to the
            // calendar. Frozen makes that fallback add at most one event however often it is
            // asked. Deferred work goes to instanceProcedures and is replayed at commit.
            return (TreeEditor<V>) new CalDavInstanceEditor((Id) id, iCalendar, new Backed<>(
                    new First<>(new Sieved<>(
                            e -> new InstanceId(e).equals(id),
                            new Expanded<VEvent>(
                                    ICalendar::getEvents,
                                    new SingleIterable<>(iCalendar)))), new Frozen<>(() -> {
                VEvent event = new VEvent();
                iCalendar.value().addEvent(event);
                return event;
            })), instanceProcedures::add);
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
        // Replaces any update that was set, so queued instance edits are never run or uploaded;
        // the version passed to commit is ignored, and the backend delete gets "*" as its last
        // argument.
        this.commitProcedure = new Present<>((o, etag) -> {
            this.backend.delete(URI.create(this.eventId.toString()), success -> {
                try
                {
                    if (success)
                    {
                        // A deleted event reports the id it was opened with and the fixed version
                        // "n/a".
                        o.onCommit(this.eventId, "n/a");
                    }
                    else
                    {
                        // An unsuccessful delete goes to onError as a missing file instead of
                        // being thrown.
                        o.onError(new FileNotFoundException("File does not exist"));
                    }
                }
                catch (Exception e)
                {
                    throw new RuntimeException("Unable to execute callback", e);
                }
            }, "*");
        });
    }


    @Override
    public void commit(String version, OnCommitCallback<Event> onCommit)
    {
        // commitProcedure is not cleared, so calling commit twice runs it twice and sends the
        // request again.
        new ForEach<>(this.commitProcedure).process(c -> c.process(onCommit, version));
    }
}
