package com.meltarix.davsync.davclient;

import com.meltarix.davsync.davclient.model.builder.ResponseBuilder;
import com.meltarix.davsync.davclient.model.builder.ValuePropBuilder;
import com.meltarix.davsync.davclient.model.webdav.Multistatus;
import com.meltarix.davsync.davclient.model.webdav.PropStat;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.model.webdav.StatusPropStat;
import com.meltarix.davsync.davclient.model.webdav.SyncLevel;
import com.meltarix.davsync.davclient.model.webdav.ValueProp;
import com.meltarix.davsync.davclient.model.webdav.ValuePropPropStat;

import java.io.IOException;
import java.net.URI;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.status.StatusLineHttpStatus;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.XmlContext;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.builder.UriObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;

/**
 * The elements of a WebDAV multistatus (RFC 4918), registered in the default {@link XmlContext} for parsing, and the
 * elements of a sync-collection request body (RFC 6578), which are only written.
 */
public final class WebDav
{
    public static final String NAMESPACE = "DAV:";

    public static final ElementDescriptor<Multistatus> MULTISTATUS = ElementDescriptor.register(
            QualifiedName.get(NAMESPACE, "multistatus"), new AbstractObjectBuilder<Multistatus>()
            {
            });

    public static final ElementDescriptor<Response> RESPONSE = ElementDescriptor.register(
            QualifiedName.get(NAMESPACE, "response"), new ResponseBuilder());

    public static final ElementDescriptor<URI> HREF = ElementDescriptor.register(
            QualifiedName.get(NAMESPACE, "href"), UriObjectBuilder.INSTANCE);

    public static final ElementDescriptor<HttpStatus> STATUS = ElementDescriptor.register(
            QualifiedName.get(NAMESPACE, "status"), new AbstractObjectBuilder<HttpStatus>()
            {
                @Override
                public HttpStatus update(ElementDescriptor<HttpStatus> descriptor, HttpStatus current, String text, ParserContext context)
                {
                    return new StatusLineHttpStatus(text.trim());
                }
            });

    public static final ElementDescriptor<ValueProp> PROP = ElementDescriptor.register(
            QualifiedName.get(NAMESPACE, "prop"), new ValuePropBuilder());

    public static final ElementDescriptor<PropStat> PROPSTAT = ElementDescriptor.register(
            QualifiedName.get(NAMESPACE, "propstat"), new AbstractObjectBuilder<PropStat>()
            {
                @Override
                public PropStat get(ElementDescriptor<PropStat> descriptor, PropStat reuse, ParserContext context)
                {
                    return new ParsedPropStat();
                }


                @Override
                public <V> PropStat update(ElementDescriptor<PropStat> descriptor, PropStat current, ElementDescriptor<V> childDescriptor, V child,
                                           ParserContext context)
                {
                    // the pull parser keeps the object that get() returned, so the parts are collected in it
                    if (childDescriptor == PROP && child != null)
                    {
                        ((ParsedPropStat) current).prop = (ValueProp) child;
                    }
                    else if (childDescriptor == STATUS && child != null)
                    {
                        ((ParsedPropStat) current).status = (HttpStatus) child;
                    }
                    return current;
                }


                @Override
                public PropStat finish(ElementDescriptor<PropStat> descriptor, PropStat current, ParserContext context)
                {
                    ParsedPropStat parsed = (ParsedPropStat) current;
                    PropStat result = NO_PROPERTIES;
                    if (parsed.prop != null)
                    {
                        result = new ValuePropPropStat(parsed.prop, result);
                    }
                    if (parsed.status != null)
                    {
                        result = new StatusPropStat(parsed.status, result);
                    }
                    return result;
                }
            });

    /**
     * Written only: the elements of a sync-collection request live in a context of their own, so they don't clash with
     * the sync-token property.
     */
    private static final XmlContext REQUEST_CONTEXT = new XmlContext();

    public static final ElementDescriptor<String> SYNC_TOKEN = ElementDescriptor.register(
            QualifiedName.get(NAMESPACE, "sync-token"), new TextWriter<String>(), REQUEST_CONTEXT);

    public static final ElementDescriptor<SyncLevel> SYNC_LEVEL = ElementDescriptor.register(
            QualifiedName.get(NAMESPACE, "sync-level"), new TextWriter<SyncLevel>(), REQUEST_CONTEXT);

    /**
     * A propstat without properties and status, the start of every parsed propstat.
     */
    private static final PropStat NO_PROPERTIES = new PropStat()
    {
        @Override
        public HttpStatus status()
        {
            return HttpStatus.NONE;
        }


        @Override
        public <T> boolean hasProperty(PropertyType<T> propertyType)
        {
            return false;
        }


        @Override
        public <T> T propertyValue(PropertyType<T> propertyType) throws IllegalArgumentException
        {
            throw new IllegalArgumentException(String.format("No property %s", propertyType.qualifiedName()));
        }
    };


    static
    {
        // DavProperties registers the property elements as children of DAV:prop; load them with the multistatus
        // elements, so a response can be read before any property was named in a request. Loaded by name: when
        // DavProperties is being loaded itself (it names WebDav.PROP), this returns at once instead of failing.
        try
        {
            Class.forName(DavProperties.class.getName(), true, WebDav.class.getClassLoader());
        }
        catch (ClassNotFoundException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }


    private WebDav()
    {
    }


    /**
     * Collects the prop and the status of a propstat while it is parsed.
     */
    private static final class ParsedPropStat implements PropStat
    {
        private ValueProp prop;
        private HttpStatus status;


        @Override
        public HttpStatus status()
        {
            return status == null ? HttpStatus.NONE : status;
        }


        @Override
        public <T> boolean hasProperty(PropertyType<T> propertyType)
        {
            return prop != null && prop.hasProperty(propertyType);
        }


        @Override
        public <T> T propertyValue(PropertyType<T> propertyType) throws IllegalArgumentException
        {
            if (!hasProperty(propertyType))
            {
                throw new IllegalArgumentException(String.format("No property %s", propertyType.qualifiedName()));
            }
            return prop.propertyValue(propertyType);
        }
    }


    /**
     * Writes the string form of an element's value as its text; a null value gives an empty element.
     */
    private static final class TextWriter<T> extends AbstractObjectBuilder<T>
    {
        @Override
        public void writeChildren(ElementDescriptor<T> descriptor, T object, XmlObjectSerializer.IXmlChildWriter childWriter,
                                  SerializerContext context) throws SerializerException, IOException
        {
            if (object != null)
            {
                childWriter.writeText(object.toString(), context);
            }
        }
    }
}
