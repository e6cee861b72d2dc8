/*
 * Writes a tree of Serializable XML objects as a UTF-8 application/xml request body. writeContent
 * registers the root object's qualified name with a SerializeableObjectBuilder in a fresh
 * XmlContext and hands both to XmlObjectSerializer. The builder asks each object's own serializer
 * for attributes and children, and registers a further builder the same way for each Serializable
 * child, so the whole tree is written by recursion. No length is computed beforehand, so
 * contentLength is absent.
 */
package com.meltarix.davsync.davclient.http.requestentities;

import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializable;

import java.io.IOException;
import java.io.OutputStream;

import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StructuredMediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.XmlContext;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;

/**
 * An {@link HttpRequestEntity} that is used to send XML data as the request body.
 *
 */
public final class XmlRequestEntity implements HttpRequestEntity
{
    /**
     * The same media type gives the Content-Type value and, through its charset parameter, the
     * encoding passed to the serializer, so header and bytes agree.
     */
    private final static MediaType APPLICATION_XML = new StructuredMediaType("application", "xml", "UTF-8");

    private final Serializable<?> xml;

    public XmlRequestEntity(Serializable<?> xml)
    {
        this.xml = xml;
    }

    @Override
    public Optional<MediaType> contentType()
    {
        return new Present<MediaType>(APPLICATION_XML);
    }


    @Override
    public Optional<Long> contentLength()
    {
        // The body is produced while serializing, so its byte length is not known until writing
        // ends.
        return Absent.absent();
    }


    @Override
    public void writeContent(final OutputStream outputStream) throws IOException
    {
        XmlObjectSerializer serializer = new XmlObjectSerializer();
        try
        {
            XmlContext xmlContext = new XmlContext();
            // A fresh XmlContext per call keeps registrations from one request out of the next;
            // registering the root's qualified name binds it to a builder that defers to the
            // object's own serializer.
            ElementDescriptor<Serializable<?>> elementDescriptor = ElementDescriptor.register(xml.qualifiedName(), new SerializeableObjectBuilder(), xmlContext);
            SerializerContext serializerContext = new SerializerContext(xmlContext);
            // setOutput has to come before serialize; the charset is the media type's parameter,
            // with UTF-8 as the default.
            serializer.setOutput(serializerContext, outputStream, APPLICATION_XML.charset("UTF-8"));
            serializer.serialize(serializerContext, elementDescriptor, xml);
        }
        catch (SerializerException e)
        {
            // Serializer failures are rethrown as IOException, the only checked exception
            // writeContent declares, so callers handle them like stream errors.
            throw new IOException("Can't serialize XML entity", e);
        }
    }


    /**
     * Bridges the library's serializer callbacks to each Serializable's own serializer, so every
     * object decides its attributes and children.
     */
    private static final class SerializeableObjectBuilder extends  AbstractObjectBuilder<Serializable<?>>
    {
        @Override
        public void writeAttributes(ElementDescriptor<Serializable<?>> descriptor, Serializable<?> object, final XmlObjectSerializer.IXmlAttributeWriter attributeWriter, SerializerContext context) throws SerializerException, IOException
        {
            // Each attribute name and value is forwarded unchanged to the library's attribute
            // writer.
            object.serializer().serializeAttributes(new AttributeWriter()
            {
                @Override
                public <T> void writeAttribute(QualifiedName name, String value, SerializerContext context) throws IOException, SerializerException
                {
                    attributeWriter.writeAttribute(name, value, context);
                }
            }, context);
        }


        @Override
        public void writeChildren(ElementDescriptor<Serializable<?>> descriptor, Serializable<?> object, final XmlObjectSerializer.IXmlChildWriter childWriter, SerializerContext context) throws SerializerException, IOException
        {
            object.serializer().serializeChildren(new ChildWriter()
            {
                @Override
                public <T> void write(Serializable<T> child, SerializerContext context) throws IOException, SerializerException
                {
                    // Each Serializable child gets its own XmlContext and a descriptor registered
                    // under its qualified name with a new builder, so nested elements of any depth
                    // go through this same class.
                    XmlContext xmlContext = new XmlContext();
                    ElementDescriptor<Serializable<?>> elementDescriptor = ElementDescriptor.register(child.qualifiedName(), new SerializeableObjectBuilder(), xmlContext);
                    childWriter.writeChild(elementDescriptor, child, context);
                }


                @Override
                public <T> void write(ElementDescriptor<T> element, T content, SerializerContext context) throws IOException, SerializerException
                {
                    // A child that already comes with an ElementDescriptor is written with that
                    // descriptor directly, without a new builder.
                    childWriter.writeChild(element, content, context);
                }


                @Override
                public void write(String text, SerializerContext context) throws IOException, SerializerException
                {
                    // Text content is forwarded to the child writer as character data.
                    childWriter.writeText(text, context);
                }
            }, context);

        }
    }
}
