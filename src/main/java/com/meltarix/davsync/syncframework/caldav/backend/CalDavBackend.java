/*
 * Talks to a CalDAV server below a calendar home URI and turns I/O and protocol failures into
 * SyncError. Property and report reads run immediately. Single resources go through a batching
 * function that fetches calendar data and ETags with one calendar-multiget per batch. Deletes and
 * generic requests are queued as runnables in a shared list and run in order by flush, which
 * starts on its own once more than 20 are waiting. Callers must still call flush to run the rest,
 * and results arrive through the supplied receivers.
 */
package com.meltarix.davsync.syncframework.caldav.backend;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.requests.CalendarMultiGetRequest;
import com.meltarix.davsync.davclient.http.requests.DeleteRequest;
import com.meltarix.davsync.davclient.http.requests.PropFindRequest;
import com.meltarix.davsync.davclient.model.caldav.PropertyCalendarMultiGet;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.Depth;
import com.meltarix.davsync.davclient.model.webdav.Expanded;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.PropertyPropFind;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncservice.utils.BatchFunction;
import com.meltarix.davsync.syncservice.utils.MapCollected;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.ForEach;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.elementary.Collected;

public final class CalDavBackend implements DavBackend {
    private final HttpRequestExecutor requestExecutor;

    private final URI calendarHome;

    /**
     * Receives a batch of URIs and resolves "./" against the first one to get its folder, so
     * /home/cal/a.ics gives /home/cal/. It sends the whole batch to that folder as one multiget
     * and returns the responses keyed by href.
     */
    private final Function<URI, Single<Response>> multigetFunction = new BatchFunction<>((calendarSetUri) -> {
        URI folder = new First<>(calendarSetUri).value();
        return multiget(folder.resolve("./"), calendarSetUri);
    });

    /**
     * Holds deferred deletes and requests in arrival order and is locked on itself by every method
     * that touches it.
     */
    private final List<Runnable> pendingOperations = new ArrayList<>();

    public CalDavBackend(HttpRequestExecutor requestExecutor, URI calendarHome) {
        this.requestExecutor = requestExecutor;
        // Without a trailing slash, resolve replaces the last segment: /dav/home resolved with
        // a.ics gives /dav/a.ics, while /dav/home/ gives /dav/home/a.ics.
        if (!calendarHome.getPath().endsWith("/")) {
            calendarHome = URI.create(calendarHome.toString() + "/");
        }
        this.calendarHome = calendarHome;
    }

    @Override
    public MultistatusReader propfind(PropertyType<?>... properties) {
        try {
            return requestExecutor.execute(calendarHome, new PropFindRequest(new PropertyPropFind(properties), Depth.ONE));
        } catch (IOException | ProtocolError | ProtocolException e) {
            throw new SyncError("Unable to fetch properties", e);
        }
    }

    @Override
    public MultistatusReader report(URI resource, HttpRequest<MultistatusReader> request) {
        try {
            // resolve leaves an absolute URI unchanged and places a relative one below
            // calendarHome.
            return requestExecutor.execute(calendarHome.resolve(resource), request);
        } catch (IOException | ProtocolError | ProtocolException e) {
            throw new SyncError("Unable to run report", e);
        }
    }

    @Override
    public MultistatusReader rawPropfind(URI uri, Depth depth, PropertyType<?>... properties) {
        try {
            // Unlike the other calls, the URI is used exactly as given, not resolved against
            // calendarHome, and the caller picks the depth.
            return requestExecutor.execute(uri, new PropFindRequest(new PropertyPropFind(properties), depth));
        } catch (IOException | ProtocolError | ProtocolException e) {
            throw new SyncError("Unable to execute Request", e);
        }
    }

    @Override
    public Single<Response> resource(URI resource) {
        return multigetFunction.value(calendarHome.resolve(resource));
    }

    @Override
    public void delete(URI resource, Procedure<Boolean> resultReceiver, String etag) {
        synchronized (pendingOperations) {
            // A failed delete is reported to the receiver as false instead of being thrown, so it
            // does not interrupt a flush.
            pendingOperations.add(() -> {
                try {
                    requestExecutor.execute(calendarHome.resolve(resource), new DeleteRequest(etag));
                    resultReceiver.process(true);
                } catch (IOException | ProtocolError | ProtocolException e) {
                    resultReceiver.process(false);
                }
            });

            // The size check runs after adding, so queuing the 21st operation flushes all of them
            // on the calling thread.
            if (pendingOperations.size() > 20) {
                flush();
            }
        }
    }

    @Override
    public void request(URI resource, final Generator<? extends HttpRequest<Response>> requestGenerator, Procedure<Response> responseReceiver) {
        synchronized (pendingOperations) {
            pendingOperations.add(() -> {
                try {
                    // The generator supplies its request only when the operation runs, not when it
                    // is queued. A failure here throws out of flush.
                    Response response = requestExecutor.execute(calendarHome.resolve(resource), requestGenerator.next());
                    responseReceiver.process(response);
                } catch (IOException | ProtocolError | ProtocolException e) {
                    throw new SyncError(String.format("Failed to perform request to %s", resource), e);
                }
            });

            if (pendingOperations.size() > 20) {
                flush();
            }
        }
    }

    @Override
    public void flush() {
        // Operations run while the lock is held, so other threads queuing work wait until the
        // flush ends. The flush called from delete or request can take the lock again because Java
        // monitors are reentrant.
        synchronized (pendingOperations) {
            // Each operation is taken off the queue before it runs. If one throws, the operations
            // that have not run yet remain queued.
            while (!pendingOperations.isEmpty()) {
                pendingOperations.remove(0).run();
            }
        }
    }

    private Map<URI, Response> multiget(URI folder, Iterable<URI> calendarSetUri) {
        try {
            // The URIs go into a HashSet, so a URI listed twice is requested once. The multistatus
            // responses are then collected into a map keyed by each response's href.
            Iterator<Response> responses = new Expanded(requestExecutor.execute(folder, new CalendarMultiGetRequest(
                    new PropertyCalendarMultiGet(new ArrayPropTypes(DavProperties.CALENDAR_DATA, DavProperties.GETETAG), new Collected<>(HashSet::new, calendarSetUri).value()))));
            return new MapCollected<>(
                    Response::href,
                    () -> responses).value();
        } catch (IOException | ProtocolError | ProtocolException e) {
            throw new SyncError("Can't execute multiget request", e);
        }
    }
}
