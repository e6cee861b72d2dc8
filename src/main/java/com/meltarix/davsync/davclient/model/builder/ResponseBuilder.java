/*
 * Assembles a WebDAV response element into a Response while it is parsed. get creates an empty
 * response tied to the URI held by the parser context, and update then files each parsed child by
 * its descriptor. Hrefs are resolved against that URI and collected, propstats are appended, and a
 * status replaces the default NONE. Once parsing is done, queries read the collected lists, and
 * whether a status was seen decides whether the response is read through href() or hrefs().
 */
package com.meltarix.davsync.davclient.model.builder;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.model.webdav.PropStat;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.xml.DavParserContext;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;

/**
 * Builder for {@link Response} objects.
 */
public final class ResponseBuilder extends AbstractObjectBuilder<Response>
{
    /**
     * Changed during parsing only through its private adders. Read it only after the element is
     * fully parsed, because href() and hrefs() check the status at call time and a status child
     * may follow the hrefs.
     */
    private static class ParsedResponse implements Response
    {
        private final List<URI> uris = new ArrayList<>(16);
        private final List<PropStat> propstats = new ArrayList<>(8);
        private final URI uri;
        /**
         * NONE marks a response whose element carried no status; this value decides which of
         * href() and hrefs() is allowed.
         */
        private HttpStatus status = HttpStatus.NONE;

        public ParsedResponse(URI uri)
        {
            this.uri = uri;
        }

        @Override
        public URI href() throws IllegalStateException
        {
            if (!HttpStatus.NONE.equals(status()))
            {
                throw new IllegalStateException("This response has a status, calling href() is "
                        + "inappropriate in that case, use hrefs() instead.");
            }
            // Returns the first resolved href; if the element contained none, the list is empty
            // and this throws IndexOutOfBoundsException.
            return uris.get(0);
        }

        @Override
        public List<URI> hrefs() throws IllegalStateException
        {
            if (HttpStatus.NONE.equals(status()))
            {
                throw new IllegalStateException("This response has no status, calling hrefs() is "
                        + "inappropriate in that case, use href() instead.");
            }
            return Collections.unmodifiableList(uris);
        }

        @Override
        public HttpStatus status()
        {
            return status;
        }

        @Override
        public <T> HttpStatus propertyStatus(PropertyType<T> propertyType) throws IllegalStateException
        {
            // The first propstat holding the property wins, so a property listed in two propstats
            // reports the status of the earlier one. A property found in none is reported as
            // NOT_FOUND rather than throwing.
            for (PropStat propstat : propstats)
            {
                if (propstat.hasProperty(propertyType))
                {
                    return propstat.status();
                }
            }
            return HttpStatus.NOT_FOUND;
        }

        @Override
        public <T> T propertyValue(PropertyType<T> propertyType) throws IllegalStateException
        {
            for (PropStat propstat : propstats)
            {
                if (propstat.hasProperty(propertyType))
                {
                    return propstat.propertyValue(propertyType);
                }
            }
            throw new IllegalStateException(String.format("Unknown Property %s", propertyType.qualifiedName()));
        }

        /**
         * For example, a response for /cal/ with the href event.ics stores /cal/event.ics, while
         * an absolute href is stored as it is.
         */
        private void addUri(URI uri)
        {
            /*
             * Entries are resolved relative to the uri of this response.
             */
            uris.add(this.uri.resolve(uri));
        }

        private void addPropstat(PropStat propstat)
        {
            propstats.add(propstat);
        }

        private void setStatus(HttpStatus status)
        {
            this.status = status;
        }
    }

    @Override
    public Response get(ElementDescriptor<Response> descriptor, Response current, ParserContext context) throws
            XmlObjectPullParserException
    {
        // The context must be a DavParserContext, otherwise the cast throws ClassCastException;
        // its uri() becomes the base for every href of this response.
        return new ParsedResponse(((DavParserContext) context).uri());
    }

    @Override
    public <V> Response update(ElementDescriptor<Response> descriptor, Response current,
            ElementDescriptor<V> childDescriptor, V childValue, ParserContext context) throws
            XmlObjectPullParserException
    {
        // Descriptors are compared by identity with the WebDav constants, so any other child, even
        // an equal but distinct descriptor, is ignored. A repeated status overwrites the earlier
        // one. current must be the ParsedResponse returned by get, since each branch casts it.
        if (childDescriptor == WebDav.HREF)
        {
            ((ParsedResponse) current).addUri((URI) childValue);
        }
        else if (childDescriptor == WebDav.PROPSTAT)
        {
            ((ParsedResponse) current).addPropstat((PropStat) childValue);
        }
        else if (childDescriptor == WebDav.STATUS)
        {
            ((ParsedResponse) current).setStatus((HttpStatus) childValue);
        }
        return current;
    }
}
