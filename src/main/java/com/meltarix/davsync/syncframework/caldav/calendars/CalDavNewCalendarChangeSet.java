/*
 * Builds the full content of a calendar that the server has but the opposite tree lacks. It runs a
 * calendar query on the calendar's href and keeps the event responses that carry iCalendar data.
 * It emits one operation that stores the calendar entity and the owner entity, then one new-event
 * change set per event, each versioned by its ETag. If setting up the query throws SyncError, the
 * calendar and owner are still stored, but with no events.
 */
package com.meltarix.davsync.syncframework.caldav.calendars;

import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.Expanded;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.backend.CalendarQueryResult;
import com.meltarix.davsync.syncframework.caldav.backend.DavBackend;
import com.meltarix.davsync.syncframework.caldav.calendars.entities.CalDavCalendarOwnerEntity;
import com.meltarix.davsync.syncframework.caldav.calendars.entities.CalDavResponseCalendarEntity;
import com.meltarix.davsync.syncframework.caldav.events.CalDavNewEventChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.FirstOwner;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.util.Iterator;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.types.StringMediaType;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.iterator.decorators.Mapped;

import timber.log.Timber;

import static com.meltarix.davsync.davclient.DavProperties.CALENDAR_DATA;
import static com.meltarix.davsync.davclient.DavProperties.CONTENT_TYPE;
import static com.meltarix.davsync.davclient.DavProperties.GETETAG;

public final class CalDavNewCalendarChangeSet implements ChangeSet<Calendar>
{

    private final DavBackend backend;
    private final Response calendarResponse;
    private final CalDavCalendarOwnerEntity ownerAccounts;

    public CalDavNewCalendarChangeSet(DavBackend backend, Response calendarResponse, CalDavCalendarOwnerEntity ownerAccounts)
    {
        this.backend = backend;
        this.calendarResponse = calendarResponse;
        this.ownerAccounts = ownerAccounts;
    }


    @Override
    public Id<Calendar> id()
    {
        // The href path is used as the id, the same key CalDavCalendarCollectionChangeSet compares
        // with, so the next run matches this calendar with its server response.
        return new StringId<>(Calendar.TYPE, calendarResponse.href().getPath());
    }


    @Override
    public TreeTransformation<Calendar> treeTransformation()
    {
        try
        {
            // An event is kept only if it has no overall status and OK statuses for content type,
            // calendar data and ETag, and its content type is text/calendar. For example, a
            // response whose calendar data comes back 404 is dropped even when the other two
            // properties are OK.
            Iterator<Response> events = new Sieved<>(
                    (response) -> HttpStatus.NONE.equals(response.status()) &&
                            HttpStatus.OK.equals(response.propertyStatus(CONTENT_TYPE)) &&
                            HttpStatus.OK.equals(response.propertyStatus(CALENDAR_DATA)) &&
                            HttpStatus.OK.equals(response.propertyStatus(GETETAG)) &&
                            new StringMediaType("text/calendar").equals(response.propertyValue(CONTENT_TYPE)),
                    new Expanded(
                        new CalendarQueryResult(backend, calendarResponse.href(), new ArrayPropTypes(CONTENT_TYPE, CALENDAR_DATA, GETETAG)).iterator()));

            // Serialized puts the calendar and owner operation first, so both entities exist
            // before any event is applied.
            return new TreeTransformation.DelegatingTreeTransformation<>(
                    new Serialized<>(
                            new SingletonIterator<TreeOperation<Calendar>>(
                                new CompositeOperation<>(
                                    new PutEntityOperation<>(new CalDavResponseCalendarEntity(calendarResponse)),
                                    new PutEntityOperation<>(ownerAccounts))),
                    new Mapped<>(
                            response -> new ApplyChangeSetOperation<>(
                                    new CalDavNewEventChangeSet(
                                            response.href(), () -> response.propertyValue(CALENDAR_DATA), response.propertyValue(GETETAG),
                                            new FirstOwner(ownerAccounts)),
                                    response.propertyValue(GETETAG)),
                            events)
                ));
        }
        catch (SyncError syncError)
        {
            // Only a SyncError thrown while this method sets up the iterators reaches here. Errors
            // raised later, while the returned operations are walked, are not caught by this
            // block.
            Timber.e(syncError, "Unable to sync calendar %s. Skipping it for now.", calendarResponse.href());

            // Stores the calendar and owner entities with no events.
            return new TreeTransformation.DelegatingTreeTransformation<>(
                    new CompositeOperation<>(
                            new PutEntityOperation<>(new CalDavResponseCalendarEntity(calendarResponse)),
                            new PutEntityOperation<>(ownerAccounts)));
        }

    }
}
