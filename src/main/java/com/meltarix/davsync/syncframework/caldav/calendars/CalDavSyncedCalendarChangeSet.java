/*
 * Builds the tree transformation that brings one local calendar directory in line with a calendar
 * collection on a CalDAV server. It first updates the local calendar and owner entities from the
 * server's response for the collection. It then lists the remote resources with their content type
 * and ETag, keeps the usable ones, and diffs them against the local event directories. A matched
 * pair becomes a no-op or an event update depending on the ETag, a local-only event is deleted and
 * a remote-only resource is added. If building this raises SyncError, only the two entity updates
 * are returned.
 */
package com.meltarix.davsync.syncframework.caldav.calendars;

import android.text.TextUtils;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.Expanded;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.backend.CalendarQueryResult;
import com.meltarix.davsync.syncframework.caldav.backend.DavBackend;
import com.meltarix.davsync.syncframework.caldav.calendars.entities.CalDavCalendarOwnerEntity;
import com.meltarix.davsync.syncframework.caldav.calendars.entities.CalDavResponseCalendarEntity;
import com.meltarix.davsync.syncframework.caldav.events.CalDavNewEventChangeSet;
import com.meltarix.davsync.syncframework.caldav.events.CalDavSyncedEventChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.CompareBy;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.FirstOwner;
import com.meltarix.davsync.syncframework.defaults.NoOpTreeOperation;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.UpdateOperation;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncservice.utils.MappedSingle;

import java.util.Iterator;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.types.StringMediaType;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.composite.Diff;
import org.dmfs.jems.iterable.decorators.Sorted;
import org.dmfs.jems.iterator.decorators.Chunked;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.single.elementary.Frozen;

import timber.log.Timber;

/**
 * Change set for a calendar known on both sides; the result of treeTransformation is applied to
 * the local calendar directory held in opposite.
 */
public final class CalDavSyncedCalendarChangeSet implements ChangeSet<Calendar>
{
    private final DavBackend backend;
    private final Response calendarResponse;
    /**
     * Local calendar directory whose entities are updated and whose event subdirectories are
     * compared with the remote resources.
     */
    private final Directory<Calendar> opposite;
    /**
     * Written as the calendar's owner entity and also wrapped in FirstOwner for every new or
     * changed event.
     */
    private final CalDavCalendarOwnerEntity ownerAccounts;

    public CalDavSyncedCalendarChangeSet(DavBackend backend, Response calendarResponse, Directory<Calendar> opposite,
            CalDavCalendarOwnerEntity ownerAccounts)
    {
        this.backend = backend;
        this.calendarResponse = calendarResponse;
        this.opposite = opposite;
        this.ownerAccounts = ownerAccounts;
    }


    @Override
    public Id<Calendar> id()
    {
        // Uses only the path of the collection href, without scheme or host, as the calendar id.
        return new StringId<>(Calendar.TYPE, calendarResponse.href().getPath());
    }


    @Override
    public TreeTransformation<Calendar> treeTransformation()
    {
        // Both sides of the diff are sorted by the same keys that CompareBy compares, the local
        // directory id string and the remote href path, so that Diff can pair entries with equal
        // keys. Remote responses pass the filter only if the response has no overall status, both
        // CONTENT_TYPE and GETETAG came back with OK, and the type is text/calendar. Any other
        // resource counts as absent on the server, so a matching local event is deleted.
        try
        {
            // update the calendar entities first, then diff the local events against the remote ones in chunks of 100
            return new TreeTransformation.DelegatingTreeTransformation(new Serialized<TreeOperation>(
                    new SingletonIterator<>(new CompositeOperation<>(
                            new UpdateOperation<>(opposite.entity(CalendarEntity.ID),
                                    new CalDavResponseCalendarEntity(calendarResponse)),
                            new UpdateOperation<>(opposite.entity(CalendarOwnerEntity.ID), ownerAccounts))),
                    new Serialized<>(new Mapped<Iterable<TreeOperation>, Iterator<TreeOperation>>(
                            Iterable::iterator,
                            new Chunked<>(100, new Mapped<>(
                                    new DiffMap<Directory<Event>, Response, TreeOperation>(
                                            (Directory<Event> directory, Response response) ->
                                            {
                                                // Called for a local event and a remote resource
                                                // with the same key; the third DiffMap function, for
                                                // remote-only resources, builds a
                                                // CalDavNewEventChangeSet from the resource's
                                                // calendar-data in the same way as the update below.
                                                Timber.d("Comparing %s (%s) and %s (%s)", directory.id(), directory.version(),
                                                        response.href().getPath(), response.propertyValue(DavProperties.GETETAG));
                                                // the local version may hold the ETag as a weak one
                                                if (TextUtils.equals(directory.version(), response.propertyValue(DavProperties.GETETAG))
                                                        || TextUtils.equals(directory.version(),
                                                        "W/" + response.propertyValue(DavProperties.GETETAG)))
                                                {
                                                    // Example: a local version of W/"abc" against a
                                                    // remote ETag of "abc" matches the second test, so
                                                    // the event is not fetched again.
                                                    Timber.d("No remote changes");
                                                    return new NoOpTreeOperation<>();
                                                }
                                                else
                                                {
                                                    // ETags differ: the event is rebuilt from the
                                                    // calendar-data of backend.resource for this href,
                                                    // wrapped in Frozen; the remote ETag goes both to
                                                    // the change set and to ApplyChangeSetOperation.
                                                    return new ApplyChangeSetOperation<>(new CalDavSyncedEventChangeSet(response.href(),
                                                            new Frozen<>(new MappedSingle<>(
                                                                    resource -> resource.propertyValue(DavProperties.CALENDAR_DATA),
                                                                    backend.resource(response.href()))),
                                                            response.propertyValue(DavProperties.GETETAG),
                                                            directory, new FirstOwner(ownerAccounts)),
                                                            response.propertyValue(DavProperties.GETETAG));
                                                }
                                            },
                                            (Directory<Event> directory) ->
                                            {
                                                // Local event with no usable remote resource of the
                                                // same path is removed together with its
                                                // subdirectory.
                                                Timber.d("Removing %s", directory.id());
                                                return new DeleteSubDirectoryOperation<>(directory.id());
                                            },
                                            (Response response) ->
                                                    new ApplyChangeSetOperation<>(
                                                            new CalDavNewEventChangeSet(response.href(),
                                                                    new Frozen<>(new MappedSingle<>(
                                                                            resource -> resource.propertyValue(DavProperties.CALENDAR_DATA),
                                                                            backend.resource(response.href()))),
                                                                    response.propertyValue(DavProperties.GETETAG),
                                                                    new FirstOwner(ownerAccounts)),
                                                            response.propertyValue(DavProperties.GETETAG))
                                    ),
                                    new Diff<>(
                                            new Sorted<>(new By<Directory<Event>>(directory -> directory.id().toString()),
                                                    () -> opposite.directories(Event.TYPE)),
                                            new Sorted<>(new By<Response>(response -> response.href().getPath()),
                                                    new Sieved<>(
                                                            (Response response) -> HttpStatus.NONE.equals(response.status()) && HttpStatus.OK.equals(
                                                                    response.propertyStatus(DavProperties.CONTENT_TYPE)) && HttpStatus.OK.equals(
                                                                    response.propertyStatus(DavProperties.GETETAG)) && new StringMediaType(
                                                                    "text/calendar").equals(response.propertyValue(DavProperties.CONTENT_TYPE)),
                                                            () -> new Expanded(
                                                                    new CalendarQueryResult(backend, calendarResponse.href(),
                                                                            new ArrayPropTypes(DavProperties.CONTENT_TYPE,
                                                                                    DavProperties.GETETAG)).iterator()))),
                                            new CompareBy<>((Directory<Event> directory) -> directory.id().toString(),
                                                    (Response response) -> response.href().getPath())
                                    ).iterator()))))));
        }
        catch (SyncError e)
        {
            // Fallback path: the calendar's own metadata is still refreshed, but no event is
            // added, changed or deleted in this run.
            Timber.e(e, "Unable to sync calendar %s. Skipping it for now.", calendarResponse.href());
            // Same two entity updates as the first step of the normal path, without the event
            // diff.
            return new TreeTransformation.DelegatingTreeTransformation<>(new CompositeOperation<>(
                    new UpdateOperation<>(opposite.entity(CalendarEntity.ID),
                            new CalDavResponseCalendarEntity(calendarResponse)),
                    new UpdateOperation<>(opposite.entity(CalendarOwnerEntity.ID), ownerAccounts)));
        }
    }
}
