/*
 * Reads a calendar's display name, color and write permission from a WebDAV response for the
 * calendar collection. No value is stored; each method looks it up in the wrapped response each
 * time it is called.
 */
package com.meltarix.davsync.syncframework.caldav.calendars.entities;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.Conditional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.xmlobjects.QualifiedName;

public final class CalDavResponseCalendarEntity implements CalendarEntity
{
    private final Response calendarResponse;

    public CalDavResponseCalendarEntity(Response calendarResponse)
    {
        this.calendarResponse = calendarResponse;
    }

    @Override
    public Id<CalendarEntity> id()
    {
        return ID;
    }

    @Override
    public String name()
    {
        // Returns the display-name property value as the response provides it, with no status
        // check.
        return calendarResponse.propertyValue(DavProperties.DISPLAY_NAME);
    }

    @Override
    public Optional<Integer> color()
    {
        // The color is present only when the CALENDAR_COLOR property reports status OK. For
        // example, a 404 status for that property gives an absent Optional, and the mapping
        // function is not applied.
        return new Mapped<>(
                (Response response) -> response.propertyValue(DavProperties.CALENDAR_COLOR),
                new Conditional<>(
                        (Response response) -> response.propertyStatus(DavProperties.CALENDAR_COLOR).equals(HttpStatus.OK),
                        calendarResponse));
    }

    @Override
    public boolean writable()
    {
        // True only when the current user's privilege set contains DAV:write; a set holding only
        // DAV:read, for example, gives false.
        return calendarResponse.propertyValue(DavProperties.CURRENT_USER_PRIVILEGE_SET).contains(QualifiedName.get("DAV:", "write"));
    }
}
