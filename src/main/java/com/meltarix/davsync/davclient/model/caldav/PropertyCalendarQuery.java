/*
 * Describes a CalDAV calendar-query report body and serves as its own serializer. It writes the
 * requested property list and then the component filter wrapped in a RootFilter, in that order,
 * with no attributes on the element.
 */
package com.meltarix.davsync.davclient.model.caldav;

import com.meltarix.davsync.davclient.model.caldav.filters.CompFilter;
import com.meltarix.davsync.davclient.model.caldav.filters.RootFilter;
import com.meltarix.davsync.davclient.model.webdav.PropTypes;
import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Property based implementation for {@link CalendarQuery}.
 */
public final class PropertyCalendarQuery implements CalendarQuery, Serializer<CalendarQuery>
{
    private final PropTypes properties;
    private final CompFilter filter;

    public PropertyCalendarQuery(PropTypes properties, CompFilter filter)
    {
        this.properties = properties;
        this.filter = filter;
    }

    @Override
    public QualifiedName qualifiedName()
    {
        return QualifiedName.get("urn:ietf:params:xml:ns:caldav", "calendar-query");
    }

    @Override
    public void serializeChildren(ChildWriter writer, SerializerContext context) throws IOException, SerializerException
    {
        writer.write(properties, context);
        // A new RootFilter is built around the single stored component filter on each
        // serialization, and RootFilter decides what is written.
        writer.write(new RootFilter(filter), context);
    }

    @Override
    public void serializeAttributes(AttributeWriter writer, SerializerContext context)
    {
    }

    @Override
    public Serializer<CalendarQuery> serializer()
    {
        return this;
    }
}
