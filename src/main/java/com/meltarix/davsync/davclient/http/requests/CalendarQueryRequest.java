/*
 * Builds a CalDAV calendar-query REPORT whose XML body is the given CalendarQuery and whose only
 * header is the caller-chosen Depth. Response handling is inherited from
 * AbstractMultistatusRequest. Unlike the multiget requests, this class is not final.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.DavMethods;
import com.meltarix.davsync.davclient.http.requestentities.XmlRequestEntity;
import com.meltarix.davsync.davclient.model.caldav.CalendarQuery;
import com.meltarix.davsync.davclient.model.webdav.Depth;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.SingletonHeaders;

public class CalendarQueryRequest extends AbstractMultistatusRequest {
    private final CalendarQuery request;
    private final Depth depth;
    
    public CalendarQueryRequest(CalendarQuery request, Depth depth) {
        this.request = request;
        this.depth = depth;
    }

    @Override
    public HttpMethod method() {
        return DavMethods.REPORT;
    }

    @Override
    public Headers headers() {
        // The Depth passed to the constructor decides how far below the target the server
        // evaluates the query, e.g. only the collection's direct members rather than the whole
        // tree.
        return new SingletonHeaders(DavHeaders.DEPTH.entity(depth));
    }

    @Override
    public HttpRequestEntity requestEntity() {
        return new XmlRequestEntity(request);
    }
}
