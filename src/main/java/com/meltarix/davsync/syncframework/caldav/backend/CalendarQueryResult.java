/*
 * Yields the responses of a CalDAV calendar-query on one calendar, filtered to VEVENT components
 * inside VCALENDAR, with the given properties at depth one.
 */
package com.meltarix.davsync.syncframework.caldav.backend;

import com.meltarix.davsync.davclient.http.requests.CalendarQueryRequest;
import com.meltarix.davsync.davclient.model.caldav.PropertyCalendarQuery;
import com.meltarix.davsync.davclient.model.caldav.filters.CompFilter;
import com.meltarix.davsync.davclient.model.webdav.Depth;
import com.meltarix.davsync.davclient.model.webdav.PropTypes;
import com.meltarix.davsync.davclient.model.webdav.Response;

import java.net.URI;

import org.dmfs.iterables.decorators.DelegatingIterable;

public final class CalendarQueryResult extends DelegatingIterable<Response> {
    public CalendarQueryResult(DavBackend backend, URI calendar, PropTypes properties) {
        // The lambda acts as the delegate Iterable, so every new iteration sends a fresh REPORT
        // through the backend instead of reusing earlier results.
        super(
                () -> backend.report(calendar, new CalendarQueryRequest(
                        new PropertyCalendarQuery(
                                properties,
                                new CompFilter("VCALENDAR", new CompFilter("VEVENT"))),
                        Depth.ONE
                ))
        );
    }
}
