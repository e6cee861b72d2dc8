/*
 * Works out how to bring the opposite tree's calendar list in line with the calendar collections
 * the server reports for one PROPFIND. Each server calendar is matched by path with a calendar
 * directory of the opposite tree. A match with an equal ctag needs nothing; a match with a
 * different ctag syncs it through CalDavSyncedCalendarChangeSet; a calendar only in the opposite
 * tree is deleted; a calendar only on the server is created through CalDavNewCalendarChangeSet.
 * Every per-calendar change set gets the same backend and owner entity.
 */
package com.meltarix.davsync.syncframework.caldav.calendarcollection;

import android.text.TextUtils;

import com.meltarix.davsync.davclient.model.webdav.BasicResourceType;
import com.meltarix.davsync.davclient.model.webdav.ResourceType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.backend.DavBackend;
import com.meltarix.davsync.syncframework.caldav.calendars.CalDavNewCalendarChangeSet;
import com.meltarix.davsync.syncframework.caldav.calendars.CalDavSyncedCalendarChangeSet;
import com.meltarix.davsync.syncframework.caldav.calendars.entities.CalDavCalendarOwnerEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.CompareBy;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.NoOpTreeOperation;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.util.ArrayList;
import java.util.Arrays;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.decorators.Sorted;
import org.dmfs.jems.iterator.composite.Diff;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.single.elementary.Collected;
import org.dmfs.xmlobjects.QualifiedName;

import static com.meltarix.davsync.davclient.DavProperties.CALENDAR_COLOR;
import static com.meltarix.davsync.davclient.DavProperties.CURRENT_USER_PRIVILEGE_SET;
import static com.meltarix.davsync.davclient.DavProperties.DISPLAY_NAME;
import static com.meltarix.davsync.davclient.DavProperties.GET_CTAG;
import static com.meltarix.davsync.davclient.DavProperties.OWNER;
import static com.meltarix.davsync.davclient.DavProperties.RESOURCE_TYPE;

public final class CalDavCalendarCollectionChangeSet implements ChangeSet<CalendarCollection>
{

    /**
     * A response counts as a calendar only if its resource type holds this DAV collection type and
     * the CalDAV calendar type below.
     */
    private final ResourceType davCollection = new BasicResourceType(QualifiedName.get("DAV:", "collection"));
    private final ResourceType caldavCalendar = new BasicResourceType(QualifiedName.get("urn:ietf:params:xml:ns:caldav", "calendar"));
    private final DavBackend backend;
    /**
     * Its calendar directories are diffed against the server list, and a matched calendar's own
     * directory is handed to the synced change set.
     */
    private final Directory<CalendarCollection> opposite;
    /**
     * Passed unchanged to every new or synced calendar change set.
     */
    private final CalDavCalendarOwnerEntity ownerAccounts;


    public CalDavCalendarCollectionChangeSet(DavBackend backend, Directory<CalendarCollection> opposite, CalDavCalendarOwnerEntity ownerAccounts)
    {
        this.backend = backend;
        this.opposite = opposite;
        this.ownerAccounts = ownerAccounts;
    }


    @Override
    public Id<CalendarCollection> id()
    {
        // The same fixed id for any backend, since there is only one calendar collection.
        return CalendarCollection.ID;
    }


    /**
     * The PROPFIND runs inside this call, because value() is called on the collected responses
     * here. Operations are then built lazily, one for each Diff element, as the returned
     * transformation is walked.
     */
    @Override
    public TreeTransformation<CalendarCollection> treeTransformation()
    {
        // Keeps only responses with no overall status, a readable resource type and both
        // collection and calendar types. Diff walks both inputs in step, so the responses are
        // collected into a list and sorted by decoded href path, as they are matched. The opposite
        // directories must come in the same order.
        Iterable<Response> responses =
                new Sorted<>(new By<Response>(response -> response.href().getPath()), new Collected<>(ArrayList::new,
                        () -> new Sieved<>(response ->
                                HttpStatus.NONE.equals(response.status()) &&
                                        HttpStatus.OK.equals(response.propertyStatus(RESOURCE_TYPE)) &&
                                        response.propertyValue(RESOURCE_TYPE).containsAll(Arrays.asList(davCollection, caldavCalendar)),
                                backend.propfind(RESOURCE_TYPE, CURRENT_USER_PRIVILEGE_SET, DISPLAY_NAME, GET_CTAG, OWNER, CALENDAR_COLOR))).value());

        // Diff compares the calendar's id().toString() with the response's href path, so calendars
        // in the opposite tree must be identified by their server paths. For example, with
        // opposite calendars /cal/a and /cal/b and server calendars /cal/b (ctag changed) and
        // /cal/c, the result is delete /cal/a, then sync /cal/b, then create /cal/c.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                new Mapped<>(
                        new DiffMap<>(
                                (calendar, response) ->
                                {
                                    // TextUtils.equals also treats two nulls as equal, so a
                                    // calendar with no stored version matches a response that
                                    // carries no ctag and is left alone.
                                    if (TextUtils.equals(calendar.version(), response.propertyValue(GET_CTAG)))
                                    {
                                        return new NoOpTreeOperation<>();
                                    }
                                    else
                                    {
                                        // The server's current ctag is attached as the new
                                        // version, so the next run finds it equal and skips this
                                        // calendar until the server changes it.
                                        return new ApplyChangeSetOperation<>(
                                                new CalDavSyncedCalendarChangeSet(
                                                        backend,
                                                        response,
                                                        opposite.directory(calendar.id()),
                                                        ownerAccounts),
                                                response.propertyValue(GET_CTAG));
                                    }
                                },
                                calendar -> new DeleteSubDirectoryOperation<>(calendar.id()),
                                response -> new ApplyChangeSetOperation<>(
                                        new CalDavNewCalendarChangeSet(
                                                backend,
                                                response,
                                                ownerAccounts),
                                        response.propertyValue(GET_CTAG))),
                        new Diff<>(opposite.directories(Calendar.TYPE),
                                responses.iterator(), new CompareBy<>(calendar -> calendar.id().toString(), response -> response.href().getPath()))
                ));
    }
}
