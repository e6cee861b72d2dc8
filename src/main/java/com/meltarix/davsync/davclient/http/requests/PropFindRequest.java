/*
 * Builds a WebDAV PROPFIND that sends the given PropFind as its XML body and the caller's Depth as
 * its only header. Multistatus handling is inherited from AbstractMultistatusRequest.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.DavMethods;
import com.meltarix.davsync.davclient.http.requestentities.XmlRequestEntity;
import com.meltarix.davsync.davclient.model.webdav.Depth;
import com.meltarix.davsync.davclient.model.webdav.PropFind;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.SingletonHeaders;

public final class PropFindRequest extends AbstractMultistatusRequest {

    private final PropFind request;
    private final Depth depth;


    public PropFindRequest(PropFind request, Depth depth) {
        this.request = request;
        this.depth = depth;
    }


    @Override
    public HttpMethod method() {
        return DavMethods.PROPFIND;
    }


    @Override
    public Headers headers() {
        // Depth sets the scope of the reply, e.g. the target alone or the target plus its direct
        // members.
        return new SingletonHeaders(DavHeaders.DEPTH.entity(depth));
    }


    @Override
    public HttpRequestEntity requestEntity() {
        return new XmlRequestEntity(request);
    }
}
