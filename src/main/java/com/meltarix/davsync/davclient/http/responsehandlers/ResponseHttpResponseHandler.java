package com.meltarix.davsync.davclient.http.responsehandlers;

import biweekly.io.text.ICalReader;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.responsehandlers.StringResponseHandler;
import org.dmfs.jems.predicate.composite.NoneOf;
import org.dmfs.jems.single.adapters.Unchecked;

/**
 * {@link HttpResponseHandler} that presents the {@link HttpResponse} given to the constructor as a single {@link Response}.
 */
public final class ResponseHttpResponseHandler implements HttpResponseHandler<Response> {

    private final HttpResponse response;

    public ResponseHttpResponseHandler(HttpResponse response) {
        this.response = response;
    }

    @Override
    public Response handleResponse(HttpResponse response) {
        return new Response() {
            @Override
            public URI href() throws IllegalStateException {
                return (ResponseHttpResponseHandler.this.response).responseUri();
            }

            @Override
            public List<URI> hrefs() throws IllegalStateException
            {
                return Collections.singletonList(ResponseHttpResponseHandler.this.response.requestUri());
            }

            @Override
            public HttpStatus status() {
                return (ResponseHttpResponseHandler.this.response).status();
            }

            @Override
            public <T> HttpStatus propertyStatus(PropertyType<T> propertyType) throws IllegalStateException {

                return
                    new Switch<PropertyType<T>, HttpStatus>(
                            // if status indicates any kind of error, report the property as not found
                            new Case(status -> new NoneOf<>(HttpStatus.OK, HttpStatus.NO_CONTENT).satisfiedBy(status()), status -> HttpStatus.NOT_FOUND),

                            // if etag is requested, the ETag header present -> 200 OK
                            new Case(pt -> DavProperties.GETETAG.equals(pt) && ResponseHttpResponseHandler.this.response.headers().contains(DavHeaders.ETAG),
                                pt -> HttpStatus.OK),

                            // if calendar-data is requested and the ETag header is present -> 200 OK
                            new Case(pt -> DavProperties.CALENDAR_DATA.equals(pt) && ResponseHttpResponseHandler.this.response.headers().contains(DavHeaders.ETAG),
                                pt -> HttpStatus.OK),

                            // anything else is not found
                            new Default(pt -> HttpStatus.NOT_FOUND))
                        .value(propertyType);
            }

            @Override
            public <T> T propertyValue(PropertyType<T> propertyType) throws IllegalStateException {

                return
                    new Switch<PropertyType<T>, T>(
                        // if status indicates any kind of error, fail
                        new Case(pt -> new NoneOf<>(HttpStatus.OK, HttpStatus.NO_CONTENT).satisfiedBy(status()),
                            pt -> {throw new IllegalStateException("Error request has no properties.");}),

                        // if etag is requested and the ETag header is present -> the ETag header value
                        new Case(pt -> DavProperties.GETETAG.equals(pt) && ResponseHttpResponseHandler.this.response.headers().contains(DavHeaders.ETAG),
                            pt -> ResponseHttpResponseHandler.this.response.headers().header(DavHeaders.ETAG).value()),

                        // if calendar-data is requested and the ETag header is present, parse the response body
                        new Case(pt -> DavProperties.CALENDAR_DATA.equals(pt) && ResponseHttpResponseHandler.this.response.headers().contains(DavHeaders.ETAG),
                            pt -> new Unchecked<>(
                                // read the response body
                                () -> new ICalReader(new StringResponseHandler().handleResponse(ResponseHttpResponseHandler.this.response)).readNext()).value()),

                    // anything else fails
                    new Default(pt -> {throw new IllegalStateException("Property not found: " + propertyType.qualifiedName());}))
                        .value(propertyType);
            }
        };
    }
}
