/*
 * Builds a WebDAV sync-collection REPORT and returns its 207 multistatus through
 * SyncMultistatusResponseHandler as a SyncMultistatusReader. It extends AbstractDavRequest rather
 * than AbstractMultistatusRequest because it needs a reader that handles sync replies. The body is
 * either a supplied SyncCollection or a PropertySyncCollection built from property types, a sync
 * level and the previous sync token.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavMethods;
import com.meltarix.davsync.davclient.http.requestentities.XmlRequestEntity;
import com.meltarix.davsync.davclient.http.responsehandlers.SyncMultistatusResponseHandler;
import com.meltarix.davsync.davclient.model.webdav.PropTypes;
import com.meltarix.davsync.davclient.model.webdav.PropertySyncCollection;
import com.meltarix.davsync.davclient.model.webdav.SyncCollection;
import com.meltarix.davsync.davclient.model.webdav.SyncLevel;
import com.meltarix.davsync.davclient.model.webdav.SyncMultistatusReader;

import java.io.IOException;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.headers.EmptyHeaders;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.responsehandlers.FailResponseHandler;

public final class SyncCollectionRequest extends AbstractDavRequest<SyncMultistatusReader> {

    private final SyncCollection request;


    /**
     * A convenience constructor that wraps its arguments in a PropertySyncCollection. The
     * SyncLevel travels inside that object, not in a Depth header. previousSyncToken is passed
     * through unchanged.
     */
    public SyncCollectionRequest(final PropTypes types, final SyncLevel depth, final String previousSyncToken) {
        this(new PropertySyncCollection(types, depth, previousSyncToken));
    }


    public SyncCollectionRequest(final SyncCollection request) {
        this.request = request;
    }


    @Override
    public HttpMethod method() {
        return DavMethods.REPORT;
    }


    @Override
    public Headers headers() {
        // No headers are sent; the sync level and token go in the XML body.
        return EmptyHeaders.INSTANCE;
    }


    @Override
    public HttpRequestEntity requestEntity() {
        return new XmlRequestEntity(request);
    }


    @Override
    public final HttpResponseHandler<SyncMultistatusReader> responseHandler(HttpResponse response)
        throws IOException, ProtocolError, ProtocolException {

        // Any status other than 207 Multi-Status goes to FailResponseHandler. A new
        // SyncMultistatusResponseHandler is created for each successful response. The method is
        // final, so subclasses cannot change this check.
        if (!HttpStatus.MULTISTATUS.equals(response.status())) {
            return FailResponseHandler.getInstance();
        } else {
            return new SyncMultistatusResponseHandler();
        }
    }
}
