/*
 * Reads a WebDAV sync-collection multistatus body, giving its response elements one at a time
 * along with the sync-token that comes with them. handleResponse builds a pull parser with its own
 * XmlContext and registers the nested reader as the builder for the multistatus element. It also
 * registers a string descriptor for sync-token under multistatus, and stores both descriptors and
 * the multistatus path in the handler's fields. The reader then gets responses in two ways: by
 * pulling them directly in hasNext, or through update. update receives built children of
 * multistatus while another pull, such as the sync-token pull or the final close, moves through
 * the document. Responses gathered by update are queued and handed out before any directly pulled
 * one. A sync-token seen by update is cached for syncToken().
 */
package com.meltarix.davsync.davclient.http.responsehandlers;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.model.webdav.Multistatus;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.model.webdav.SyncMultistatusReader;
import com.meltarix.davsync.davclient.xml.DavParserContext;

import ezvcard.util.IOUtils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.XmlContext;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.builder.StringObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.pull.XmlObjectPull;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;
import org.dmfs.xmlobjects.pull.XmlPath;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class SyncMultistatusResponseHandler extends XmlResponseHandler<SyncMultistatusReader> {
    /**
     * Path made of the multistatus descriptor, set in handleResponse before the reader is
     * returned; the reader uses it for every pull of a response or sync-token.
     */
    private XmlPath path;
    /**
     * Acts both as the iterator handed to callers and as the object builder the parser calls for
     * children of multistatus. This lets content passed over by one pull still reach the caller.
     */
    private final class SimpleMultistatusReader extends AbstractObjectBuilder<Multistatus> implements SyncMultistatusReader {
        private final XmlObjectPull pullParser;
        private final HttpResponseEntity entity;
        /**
         * Responses that update collected while the parser was looking for something else; next
         * drains them in arrival order.
         */
        private final List<Response> responses;
        /**
         * Cached sync-token, filled either by update or by syncToken(); null until one has been
         * seen.
         */
        private String syncToken;

        public SimpleMultistatusReader(XmlObjectPull pullParser, HttpResponseEntity entity) {
            this.pullParser = pullParser;
            this.entity = entity;
            this.responses = new LinkedList<>();
        }

        private boolean closed;
        private Response nextResponse;

        @Override
        public <V> Multistatus update(ElementDescriptor<Multistatus> tElementDescriptor, Multistatus ts, ElementDescriptor<V> elementDescriptor, V v, ParserContext parserContext) throws XmlObjectPullParserException {
            // Descriptors are compared by identity, so the value must come from the descriptor
            // instance registered in handleResponse.
            if (elementDescriptor == syncTokenElementDescriptor)
            {
                syncToken = v.toString();
            }
            else if (elementDescriptor == WebDav.RESPONSE)
            {
                responses.add((Response) v);
            }
            // The multistatus object itself is passed through unchanged; this builder only
            // collects side values.
            return ts;
        }

        @Override
        public boolean hasNext() {
            // Queued responses are checked before the closed flag. Responses that update captured
            // while close read the rest of the document are therefore still returned after
            // closing.
            if (!responses.isEmpty()) {
                return true;
            }
            if (closed) {
                return false;
            }
            boolean cacheIsEmpty = nextResponse == null;
            if (cacheIsEmpty) {
                try {
                    // Pulls the next response directly under multistatus; a null result means the
                    // element ended and triggers close in the finally block.
                    nextResponse = pullParser.pull(WebDav.RESPONSE, null, path);
                } catch (XmlPullParserException | XmlObjectPullParserException | IOException e) {
                    throw new MultistatusResponseException("Can't read response", e);
                } finally {
                    // Runs on pull errors too, because nextResponse then stays null.
                    if (nextResponse == null) {
                        close();
                    }
                }
            }
            return nextResponse != null;
        }

        @Override
        public Response next() {
            // Queued responses are served first and never touch the pull parser.
            if (!responses.isEmpty()) {
                return responses.remove(0);
            }
            if (!hasNext()) {
                throw new NoSuchElementException("No other response found. Make sure you call hasNext() before calling next().");
            }
            // Hands out the directly pulled response and clears the cache so the next hasNext
            // pulls again.
            Response result = nextResponse;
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
                // Reading the whole multistatus element through the registered builder passes any
                // remaining sync-token or response to update, so they are captured rather than
                // lost.
                pullParser.pull(multistatusElementDescriptor, null, new XmlPath());
                // Errors from closing the stream are suppressed here, and only parser errors reach
                // the catch below.
                IOUtils.closeQuietly(entity.contentStream());
                // Set only after the document has been read, so a failed close can be retried by a
                // later hasNext.
                closed = true;
            } catch (XmlPullParserException | XmlObjectPullParserException | IOException e) {
                throw new RuntimeException("Can't close input", e);
            }
        }

        @Override
        public String syncToken() throws IOException, ProtocolException
        {
            // Returns the token if update already saw it during an earlier pull or close, without
            // touching the parser.
            if (syncToken != null)
            {
                return syncToken;
            }
            try
            {
                // Searches forward under multistatus for the sync-token. Response elements passed
                // on the way go to update and are queued, so they are still iterated afterwards.
                syncToken = pullParser.pull(syncTokenElementDescriptor, null, path);
            }
            catch (XmlPullParserException | XmlObjectPullParserException e)
            {
                throw new ProtocolException("can't read xml", e);
            }
            // A body without a sync-token below multistatus is treated as a protocol error rather
            // than returning null.
            if (syncToken == null)
            {
                throw new ProtocolException("No sync-token in response.");
            }
            return syncToken;
        }
    }

    @Override
    public SyncMultistatusReader handleResponse(HttpResponse response) throws IOException, ProtocolError, ProtocolException {
        try
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();

            // Unlike the plain multistatus handler, the content type is not checked; its charset
            // parameter is used, or UTF-8 if it has none.
            parser.setInput(response.responseEntity().contentStream(),
                response.responseEntity().contentType().value().charset("UTF-8"));

            XmlObjectPull pullParser = new XmlObjectPull(parser, new DavParserContext(response.responseUri()));

            // register the multistatus descriptor with the reader as its builder
            XmlContext xmlContext = new XmlContext();
            // A fresh XmlContext per response keeps these descriptor registrations, with this
            // reader as builder, separate from other parses.
            pullParser.setContext(xmlContext);
            // The reader has to exist before the multistatus descriptor is registered, because it
            // is that descriptor's builder.
            SimpleMultistatusReader reader = new SimpleMultistatusReader(pullParser, response.responseEntity());
            // The assigned descriptor is the one update and close compare against and pull with.
            multistatusElementDescriptor = ElementDescriptor.register(WebDav.MULTISTATUS.qualifiedName, reader, xmlContext);

            // register the property descriptor for the sync token below multistatus
            syncTokenElementDescriptor = ElementDescriptor.registerWithParents(
                DavProperties.SYNC_TOKEN.qualifiedName(),
                StringObjectBuilder.INSTANCE,
                multistatusElementDescriptor);

            // Built after the multistatus descriptor is registered, since the path has to refer to
            // that exact instance.
            path = new XmlPath(multistatusElementDescriptor);

            return reader;
        }
        catch (XmlPullParserException e)
        {
            throw new MultistatusResponseException("Can't initialize pull parser", e);
        }
    }

    /**
     * Both descriptors are set in handleResponse and read by the nested reader through the
     * enclosing handler.
     */
    private ElementDescriptor<Multistatus> multistatusElementDescriptor;
    private ElementDescriptor<String> syncTokenElementDescriptor;
}
