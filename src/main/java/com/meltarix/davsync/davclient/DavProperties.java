package com.meltarix.davsync.davclient;

import com.meltarix.davsync.davclient.model.builder.TextObjectBuilder;
import com.meltarix.davsync.davclient.model.builder.TextPropertyBuilder;
import com.meltarix.davsync.davclient.model.caldav.ColorProperty;
import com.meltarix.davsync.davclient.model.webdav.BasicProperty;
import com.meltarix.davsync.davclient.model.webdav.BasicResourceType;
import com.meltarix.davsync.davclient.model.webdav.Property;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.ResourceType;
import com.meltarix.davsync.davclient.model.webdav.propertytypes.AbstractPropertyType;
import com.meltarix.davsync.davclient.xml.ChildWriter;

import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashSet;
import java.util.Set;

import biweekly.Biweekly;
import biweekly.ICalendar;
import ezvcard.Ezvcard;
import ezvcard.VCard;

import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StringMediaType;
import org.dmfs.jems.function.Function;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.builder.IObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * The WebDAV, CalDAV and CardDAV properties the client asks for. Each is registered as a child of DAV:prop, so a
 * multistatus response yields its value through {@link com.meltarix.davsync.davclient.model.webdav.Response#propertyValue}.
 */
public final class DavProperties
{
    private static final String CALDAV = "urn:ietf:params:xml:ns:caldav";
    private static final String CARDDAV = "urn:ietf:params:xml:ns:carddav";
    private static final String CALENDARSERVER = "http://calendarserver.org/ns/";
    private static final String APPLE_ICAL = "http://apple.com/ns/ical/";

    public static final PropertyType<String> GETETAG = text(QualifiedName.get(WebDav.NAMESPACE, "getetag"), s -> s.trim());

    public static final PropertyType<String> DISPLAY_NAME = text(QualifiedName.get(WebDav.NAMESPACE, "displayname"), s -> s);

    public static final PropertyType<String> SYNC_TOKEN = text(QualifiedName.get(WebDav.NAMESPACE, "sync-token"), s -> s.trim());

    public static final PropertyType<String> GET_CTAG = text(QualifiedName.get(CALENDARSERVER, "getctag"), s -> s.trim());

    public static final PropertyType<MediaType> CONTENT_TYPE = text(QualifiedName.get(WebDav.NAMESPACE, "getcontenttype"),
            s -> new StringMediaType(s.trim()));

    public static final PropertyType<ICalendar> CALENDAR_DATA = text(QualifiedName.get(CALDAV, "calendar-data"),
            s -> Biweekly.parse(s).first());

    public static final PropertyType<VCard> ADDRESS_DATA = text(QualifiedName.get(CARDDAV, "address-data"),
            s -> Ezvcard.parse(s).first());

    public static final PropertyType<Integer> CALENDAR_COLOR = color(QualifiedName.get(APPLE_ICAL, "calendar-color"));

    public static final PropertyType<URI> CURRENT_USER_PRINCIPAL = href(QualifiedName.get(WebDav.NAMESPACE, "current-user-principal"));

    public static final PropertyType<URI> OWNER = href(QualifiedName.get(WebDav.NAMESPACE, "owner"));

    public static final PropertyType<Set<URI>> ADDRESSBOOK_HOME_SET = hrefs(QualifiedName.get(CARDDAV, "addressbook-home-set"));

    public static final PropertyType<Set<URI>> CALENDAR_HOME_SET = hrefs(QualifiedName.get(CALDAV, "calendar-home-set"));

    public static final PropertyType<Set<URI>> CALENDAR_USER_ADDRESS_SET = hrefs(QualifiedName.get(CALDAV, "calendar-user-address-set"));

    public static final PropertyType<Set<ResourceType>> RESOURCE_TYPE = named(QualifiedName.get(WebDav.NAMESPACE, "resourcetype"),
            null,
            name -> new BasicResourceType(name),
            QualifiedName.get(WebDav.NAMESPACE, "collection"),
            QualifiedName.get(WebDav.NAMESPACE, "principal"),
            QualifiedName.get(CARDDAV, "addressbook"),
            QualifiedName.get(CALDAV, "calendar"),
            QualifiedName.get(CALDAV, "schedule-inbox"),
            QualifiedName.get(CALDAV, "schedule-outbox"));

    public static final PropertyType<Set<QualifiedName>> CURRENT_USER_PRIVILEGE_SET = named(
            QualifiedName.get(WebDav.NAMESPACE, "current-user-privilege-set"),
            QualifiedName.get(WebDav.NAMESPACE, "privilege"),
            name -> name,
            QualifiedName.get(WebDav.NAMESPACE, "all"),
            QualifiedName.get(WebDav.NAMESPACE, "read"),
            QualifiedName.get(WebDav.NAMESPACE, "write"),
            QualifiedName.get(WebDav.NAMESPACE, "write-properties"),
            QualifiedName.get(WebDav.NAMESPACE, "write-content"),
            QualifiedName.get(WebDav.NAMESPACE, "unlock"),
            QualifiedName.get(WebDav.NAMESPACE, "read-acl"),
            QualifiedName.get(WebDav.NAMESPACE, "read-current-user-privilege-set"),
            QualifiedName.get(WebDav.NAMESPACE, "write-acl"),
            QualifiedName.get(WebDav.NAMESPACE, "bind"),
            QualifiedName.get(WebDav.NAMESPACE, "unbind"),
            QualifiedName.get(CALDAV, "read-free-busy"));


    private DavProperties()
    {
    }


    /**
     * A property whose value is parsed from the element text and written as text.
     */
    private static <T> PropertyType<T> text(QualifiedName name, Function<String, T> parse)
    {
        PropertyType<T> type = new TextPropertyType<>(name);
        ElementDescriptor.registerWithParents(name, new TextPropertyBuilder<>(type, parse), WebDav.PROP);
        return type;
    }


    private static PropertyType<Integer> color(QualifiedName name)
    {
        PropertyType<Integer> type = new TextPropertyType<>(name);
        ElementDescriptor.registerWithParents(name, new TextObjectBuilder<Property<Integer>>(s -> new ColorProperty(type, s.trim())), WebDav.PROP);
        return type;
    }


    /**
     * A property holding one DAV:href.
     */
    private static PropertyType<URI> href(QualifiedName name)
    {
        PropertyType<URI> type = new TextPropertyType<>(name);
        ElementDescriptor.registerWithParents(name, new AbstractObjectBuilder<Property<URI>>()
        {
            @Override
            public <V> Property<URI> update(ElementDescriptor<Property<URI>> descriptor, Property<URI> current, ElementDescriptor<V> child, V value,
                                            ParserContext context)
            {
                return child == WebDav.HREF && value != null ? new BasicProperty<>(type, (URI) value) : current;
            }
        }, WebDav.PROP);
        return type;
    }


    /**
     * A property holding any number of DAV:hrefs, in document order.
     */
    private static PropertyType<Set<URI>> hrefs(QualifiedName name)
    {
        PropertyType<Set<URI>> type = new TextPropertyType<>(name);
        ElementDescriptor.registerWithParents(name, new AbstractObjectBuilder<Property<Set<URI>>>()
        {
            @Override
            public Property<Set<URI>> get(ElementDescriptor<Property<Set<URI>>> descriptor, Property<Set<URI>> reuse, ParserContext context)
            {
                return new BasicProperty<>(type, new LinkedHashSet<>());
            }


            @Override
            public <V> Property<Set<URI>> update(ElementDescriptor<Property<Set<URI>>> descriptor, Property<Set<URI>> current, ElementDescriptor<V> child,
                                                 V value, ParserContext context)
            {
                if (child == WebDav.HREF && value != null)
                {
                    current.value().add((URI) value);
                }
                return current;
            }
        }, WebDav.PROP);
        return type;
    }


    /**
     * A property holding a set of empty elements named by their qualified names, optionally each wrapped in a container
     * element (like DAV:privilege). Only the given names are known; others are skipped.
     */
    private static <T> PropertyType<Set<T>> named(QualifiedName name, QualifiedName container, Function<QualifiedName, T> entry,
                                                  QualifiedName... names)
    {
        PropertyType<Set<T>> type = new TextPropertyType<>(name);
        ElementDescriptor<Property<Set<T>>> property = ElementDescriptor.registerWithParents(name, new AbstractObjectBuilder<Property<Set<T>>>()
        {
            @Override
            public Property<Set<T>> get(ElementDescriptor<Property<Set<T>>> descriptor, Property<Set<T>> reuse, ParserContext context)
            {
                return new BasicProperty<>(type, new LinkedHashSet<>());
            }


            @SuppressWarnings("unchecked")
            @Override
            public <V> Property<Set<T>> update(ElementDescriptor<Property<Set<T>>> descriptor, Property<Set<T>> current, ElementDescriptor<V> child,
                                               V value, ParserContext context)
            {
                if (value != null)
                {
                    current.value().add((T) value);
                }
                return current;
            }
        }, WebDav.PROP);

        ElementDescriptor<?> parent = property;
        if (container != null)
        {
            parent = ElementDescriptor.registerWithParents(container, new AbstractObjectBuilder<T>()
            {
                @SuppressWarnings("unchecked")
                @Override
                public <V> T update(ElementDescriptor<T> descriptor, T current, ElementDescriptor<V> child, V value, ParserContext context)
                {
                    return value != null ? (T) value : current;
                }
            }, property);
        }
        IObjectBuilder<T> entryBuilder = new AbstractObjectBuilder<T>()
        {
            @Override
            public T get(ElementDescriptor<T> descriptor, T reuse, ParserContext context)
            {
                return entry.value(descriptor.qualifiedName);
            }
        };
        for (QualifiedName n : names)
        {
            ElementDescriptor.registerWithParents(n, entryBuilder, parent);
        }
        return type;
    }


    /**
     * A property type that writes its value as text. In a request it is written as an empty element.
     */
    private static final class TextPropertyType<T> extends AbstractPropertyType<T>
    {
        TextPropertyType(QualifiedName qualifiedName)
        {
            super(qualifiedName);
        }


        @Override
        public void serializeValue(ChildWriter childWriter, T value, SerializerContext context) throws IOException, SerializerException
        {
            if (value instanceof Iterable)
            {
                for (Object element : (Iterable<?>) value)
                {
                    if (element instanceof URI)
                    {
                        childWriter.write(WebDav.HREF, (URI) element, context);
                    }
                }
            }
            else if (value instanceof URI)
            {
                childWriter.write(WebDav.HREF, (URI) value, context);
            }
            else if (value != null)
            {
                childWriter.write(value.toString(), context);
            }
        }
    }
}
