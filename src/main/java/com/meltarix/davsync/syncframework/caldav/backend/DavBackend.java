package com.meltarix.davsync.syncframework.caldav.backend;

import com.meltarix.davsync.davclient.model.webdav.Depth;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;

import java.net.URI;

import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.single.Single;

/**
 * The CalDAV server of an account: reads calendars and events, and queues the changes to them until {@link #flush()}.
 */
public interface DavBackend
{
    /**
     * The given properties of the calendar home and its calendars.
     */
    MultistatusReader propfind(PropertyType<?>... properties);

    MultistatusReader report(URI resource, HttpRequest<MultistatusReader> request);

    MultistatusReader rawPropfind(URI uri, Depth depth, PropertyType<?>... properties);

    Single<Response> resource(URI resource);

    void delete(URI resource, Procedure<Boolean> resultReceiver, String etag);

    void request(URI resource, Generator<? extends HttpRequest<Response>> requestGenerator, Procedure<Response> responseReceiver);

    /**
     * Sends the queued requests.
     */
    void flush();
}
