/*
 * Builds a CalDAV calendar-multiget REPORT from the supplied CalendarMultiGet, which is sent as
 * the XML body with no extra headers. Response handling is inherited from
 * AbstractMultistatusRequest, so this class only chooses the method, headers and body.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavMethods;
import com.meltarix.davsync.davclient.http.requestentities.XmlRequestEntity;
import com.meltarix.davsync.davclient.model.caldav.CalendarMultiGet;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.headers.EmptyHeaders;
import org.dmfs.httpessentials.headers.Headers;

public final class CalendarMultiGetRequest extends AbstractMultistatusRequest {

    private final CalendarMultiGet request;


    public CalendarMultiGetRequest(final CalendarMultiGet request) {
        this.request = request;
    }


    @Override
    public HttpMethod method() {
        return DavMethods.REPORT;
    }


    @Override
    public Headers headers() {
        return EmptyHeaders.INSTANCE;
    }


    @Override
    public HttpRequestEntity requestEntity() {
        // A new XmlRequestEntity wraps the same CalendarMultiGet on each call, so the body always
        // reflects that one object.
        return new XmlRequestEntity(request);
    }
}
