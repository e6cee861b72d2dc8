/*
 * Describes a CalDAV calendar-multiget report body and serves as its own serializer. It writes the
 * requested property list first and then one href child for each target URI.
 */
package com.meltarix.davsync.davclient.model.caldav;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.model.webdav.PropTypes;
import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;
import java.net.URI;
import java.util.HashSet;
import java.util.Set;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * {@link CalendarMultiGet} implementation.
 */
public final class PropertyCalendarMultiGet implements CalendarMultiGet, Serializer<CalendarMultiGet>
{
    private final PropTypes properties;
    private final Set<URI> uris;

    public PropertyCalendarMultiGet(PropTypes properties, Set<URI> uris)
    {
        this.properties = properties;
        // The set is copied, so later changes to the caller's set do not affect this request;
        // hrefs are written in HashSet iteration order.
        this.uris = new HashSet<>(uris);
    }

    @Override
    public QualifiedName qualifiedName()
    {
        return QualifiedName.get("urn:ietf:params:xml:ns:caldav", "calendar-multiget");
    }

    @Override
    public void serializeChildren(ChildWriter writer, SerializerContext context) throws IOException, SerializerException
    {
        // Emptiness is checked only when serializing, so the constructor accepts an empty set and
        // the failure shows up later as IllegalArgumentException.
        if (uris.isEmpty())
        {
            throw new IllegalArgumentException("calendar-multiget requires are least one URI to be present.");
        }
        writer.write(properties, context);
        for (URI uri : uris)
        {
            writer.write(WebDav.HREF, uri, context);
        }
    }

    @Override
    public void serializeAttributes(AttributeWriter writer, SerializerContext context)
    {

    }

    @Override
    public Serializer<CalendarMultiGet> serializer()
    {
        return this;
    }
}
