/*
 * Turns an HTTP response with an XML multistatus body into a lazy iterator over its response
 * elements. handleResponse checks the content type and sets up a namespace-aware pull parser on
 * the body stream, then hands the parser and entity to the nested reader; nothing is parsed yet.
 * The reader pulls one response element per hasNext call and holds it until next takes it. When no
 * further element is found, it reads the rest of the multistatus element and closes the body
 * stream, so the stream is closed only once iteration runs to the end.
 */
package com.meltarix.davsync.davclient.http.responsehandlers;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.xml.DavParserContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.NoSuchElementException;

import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StructuredMediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.predicate.composite.AnyOf;
import org.dmfs.xmlobjects.pull.XmlObjectPull;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;
import org.dmfs.xmlobjects.pull.XmlPath;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class MultistatusResponseHandler extends XmlResponseHandler<MultistatusReader> {
    private static final MediaType APPLICATION_XML = new StructuredMediaType("application", "xml");
    private static final MediaType TEXT_XML = new StructuredMediaType("text", "xml");

    @Override
    public MultistatusReader handleResponse(HttpResponse response) throws IOException, ProtocolError, ProtocolException {
        HttpResponseEntity responseEntity = response.responseEntity();
        Optional<MediaType> mediaType = responseEntity.contentType();

        // Sieved keeps the content type only if it equals one of the two XML types. So a missing
        // content type fails this check just as a non-XML one does, and the body is never read.
        if (!(new Sieved<>(new AnyOf<>(mediaType1 -> APPLICATION_XML.equals(mediaType1), mediaType1 -> TEXT_XML.equals(mediaType1)), mediaType).isPresent()))
        {
            throw new ProtocolException(String.format("Invalid Media Type %s, expected %s or %s.", mediaType, APPLICATION_XML, TEXT_XML));
        }

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Namespace awareness is needed because the WebDav element descriptors are matched by
            // qualified name.
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();

            InputStream inputStream = responseEntity.contentStream();
            // The charset parameter of the content type wins, and UTF-8 is used when it has none.
            parser.setInput(inputStream, mediaType.value().charset("UTF-8"));
            URI base = response.responseUri();

            // The response URI becomes the parser context's base, so the later element parsing has
            // the actual request target available.
            DavParserContext context = new DavParserContext(base);
            XmlObjectPull pullParser = new XmlObjectPull(parser, context);
            // Returns before any XML is read; the first pull happens on the first hasNext call.
            return new SimpleMultistatusReader(pullParser, responseEntity);
        } catch (XmlPullParserException e) {
            throw new MultistatusResponseException("Can't initialize pull parser", e);
        }
    }

    /**
     * Single-pass reader whose state moves one way: open, then closed once a pull finds no more
     * response elements.
     */
    private static final class SimpleMultistatusReader implements MultistatusReader {
        private final XmlObjectPull pullParser;
        private final HttpResponseEntity entity;
        private boolean closed;
        /**
         * One pulled but not yet returned response; null means the next hasNext must pull again.
         */
        private Response nextResponse;

        public SimpleMultistatusReader(XmlObjectPull pullParser, HttpResponseEntity entity) {
            this.pullParser = pullParser;
            this.entity = entity;
        }

        @Override
        public boolean hasNext() {
            if (closed) {
                return false;
            }
            // Calling hasNext repeatedly without next does not advance, because a cached response
            // is kept until next clears it.
            boolean cacheIsEmpty = nextResponse == null;
            if (cacheIsEmpty) {
                try {
                    // Pulls the next response element found directly under multistatus, skipping
                    // other content; null means none is left.
                    nextResponse = pullParser.pull(WebDav.RESPONSE, null, new XmlPath(WebDav.MULTISTATUS));
                } catch (XmlPullParserException | XmlObjectPullParserException | IOException e) {
                    throw new MultistatusResponseException("Can't read response", e);
                } finally {
                    // Also runs when the pull threw, since nextResponse then stays null, so the
                    // stream is closed on read errors too. For a body with two responses, the
                    // third hasNext call gets null here, closes the reader and returns false.
                    if (nextResponse == null) {
                        close();
                    }
                }
            }
            return nextResponse != null;
        }

        @Override
        public Response next() {
            // Delegates to hasNext, so next works without a prior hasNext call, pulling the
            // element itself.
            if (!hasNext()) {
                throw new NoSuchElementException("No other response found. Make sure you call hasNext() before calling next().");
            }
            Response result = nextResponse;
            // Clearing the cache makes the following hasNext pull a fresh element instead of
            // returning this one again.
            nextResponse = null;
            return result;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("removing responses is not supported");
        }

        private void close() {
            try {
                if (closed) {
                    return;
                }
                // Consumes whatever remains of the multistatus element so the parser reaches the
                // end of the document before the stream is closed.
                pullParser.pull(WebDav.MULTISTATUS, null, new XmlPath());
                entity.contentStream().close();
                // Set only after both steps succeed, so if closing throws, a later call tries
                // again.
                closed = true;
            } catch (XmlPullParserException | IOException | XmlObjectPullParserException e) {
                throw new MultistatusResponseException("Can't close input", e);
            }
        }
    }
}
