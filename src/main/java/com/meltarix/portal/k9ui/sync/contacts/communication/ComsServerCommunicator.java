/*
 * Builds and sends one paged GET request for contacts to a server whose base URI is given at
 * construction. getAllContacts assembles the query string from a fixed path, a field filter, an
 * expand list and the paging values, then hands the URI and a GetContactsRequest to the shared
 * executor. The request sends JSON and data-version headers, plus If-None-Match when an etag is
 * supplied. Its handler returns the response unchanged, so the caller checks status and parses the
 * body.
 */
package com.meltarix.portal.k9ui.sync.contacts.communication;

import com.meltarix.davsync.davclient.DavHeaders;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URI;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.entities.EmptyHttpRequestEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.headers.Header;
import org.dmfs.httpessentials.headers.HeaderType;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.SingletonHeaders;

public class ComsServerCommunicator {
    private static final String HEADER_ETAG_REQUEST = "If-None-Match";
    private final String uri;
    private final HttpRequestExecutor executor;

    /**
     * Comma-separated fields requested for each contact; it starts with '&' because it is appended
     * after CONTACT_PATH, which already opens the query with '?'.
     */
    private static final String FILTER = "&!FILTER=" +
            "name" +
            ",firstName" +
            ",shortName" +
            ",title" +
            ",salutation" +
            ",birthday" +
            ",position" +
            ",company" +
            ",picture" +
            ",comment" +
            ",emails" +
            ",addresses" +
            ",messengers" +
            ",urls" +
            ",phones" +
            ",mobilePhones" +
            ",faximiles" +
            ",voips";

    /**
     * Names the multi-valued fields the server returns as expanded lists; they are the same eight
     * collection fields that FILTER requests.
     */
    private static final String EXPAND_LIST = "&!EXPAND_LIST=" +
            "emails" +
            ",addresses" +
            ",messengers" +
            ",urls" +
            ",phones" +
            ",mobilePhones" +
            ",faximiles" +
            ",voips";

    private static final String CONTACT_PATH = "Contact?!absoluteURI=false";

    public ComsServerCommunicator(String uri, HttpRequestExecutor executor) throws SocketTimeoutException {
        this.executor = executor;
        this.uri = uri;
    }

    /**
     * Returns the raw response for one page; offset and amount go into the query unchecked.
     * Example: a uri ending in /ab with offset 100 and amount 50 gives
     * .../ab/Contact?!absoluteURI=false&!FILTER=...&!EXPAND_LIST=...&!offset=100&!amount=50.
     */
    public HttpResponse getAllContacts(final int offset, final int amount, final String etag)
            throws IllegalStateException, ProtocolException, ProtocolError, IOException {

        if (uri == null) {
            throw new ProtocolException("Could not load contacts, addressbookURI is null");
        }

        final String formattedDavUri;
        // A missing trailing slash is added so that CONTACT_PATH becomes a child segment instead
        // of running into the last path segment.
        if (uri.endsWith("/")) {
            formattedDavUri = uri;
        } else {
            formattedDavUri = uri + "/";
        }
        final String offsetAndAmount = "&!offset=" + offset + "&!amount=" + amount;
        final String contactUri = formattedDavUri + CONTACT_PATH + FILTER + EXPAND_LIST + offsetAndAmount;
        final HttpRequest<HttpResponse> request = new GetContactsRequest(etag);

        // URI.create throws IllegalArgumentException if the assembled string is not valid URI
        // syntax.
        return executor.execute(URI.create(contactUri), request);
    }

    private final class GetContactsRequest implements HttpRequest<HttpResponse> {
        private final String etag;

        private GetContactsRequest(final String etag) {
            this.etag = etag;
        }

        @Override
        public HttpMethod method() {
            return HttpMethod.GET;
        }

        @Override
        public Headers headers() {
            // withHeader returns a new header set instead of changing this one, so each result is
            // assigned back.
            Headers headers = new SingletonHeaders(new TrivialHeader("Accept", "application/json"));
            headers = headers.withHeader(new TrivialHeader("X-UI-Data-Version", "10"));
            // Without an etag the request is unconditional; with one, the server may answer Not
            // Modified instead of resending the page.
            if (etag != null) {
                headers = headers.withHeader(DavHeaders.IF_NONE_MATCH.entity(etag));
            }
            return headers;
        }

        @Override
        public HttpRequestEntity requestEntity() {
            return EmptyHttpRequestEntity.INSTANCE;
        }

        @Override
        public HttpResponseHandler<HttpResponse> responseHandler(final HttpResponse response)
                throws IOException, ProtocolError, ProtocolException {
            // Passes the response through as received, leaving status handling and body parsing to
            // the caller of getAllContacts.
            return new HttpResponseHandler<HttpResponse>() {
                @Override
                public HttpResponse handleResponse(HttpResponse response) {
                    return response;
                }
            };
        }
    }

    /**
     * Header with a fixed name and value; type() returns a header type whose entity and parsing
     * methods ignore their argument and return this header or its stored value.
     */
    private final class TrivialHeader implements Header<String> {

        private final String name;
        private final String value;

        private TrivialHeader(final String name, final String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public HeaderType<String> type() {
            return new HeaderType<String>() {

                @Override
                public Header<String> entity(String s) {
                    return TrivialHeader.this;
                }

                @Override
                public String name() {
                    return name;
                }

                @Override
                public Header<String> entityFromString(String s) {
                    return TrivialHeader.this;
                }

                @Override
                public String valueFromString(String s) {
                    return value;
                }

                @Override
                public String valueString(String s) {
                    return value;
                }
            };
        }

        @Override
        public String value() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }


}
