/*
 * Builds a CardDAV addressbook-multiget REPORT from the supplied AddressbookMultiGet, which is
 * sent as the XML body with no extra headers. The status check and multistatus parsing are
 * inherited from AbstractMultistatusRequest, so this class only sets the method, headers and body.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavMethods;
import com.meltarix.davsync.davclient.http.requestentities.XmlRequestEntity;
import com.meltarix.davsync.davclient.model.carddav.AddressbookMultiGet;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.headers.EmptyHeaders;
import org.dmfs.httpessentials.headers.Headers;

public final class AddressbookMultiGetRequest extends AbstractMultistatusRequest {

    private final AddressbookMultiGet request;


    public AddressbookMultiGetRequest(final AddressbookMultiGet request) {
        this.request = request;
    }


    @Override
    public HttpMethod method() {
        return DavMethods.REPORT;
    }


    @Override
    public Headers headers() {
        // No Depth header is sent, unlike CalendarQueryRequest and PropFindRequest; the targets
        // are named inside the multiget body.
        return EmptyHeaders.INSTANCE;
    }


    @Override
    public HttpRequestEntity requestEntity() {
        return new XmlRequestEntity(request);
    }
}
