/*
 * Describes the CardDAV address-data element used inside a property request to ask for address
 * data in a given media type and version. Its serializer writes no children and only two
 * attributes: content-type, taken from the MediaType's string form, and version. serializeValue
 * writes nothing, since the type carries no value (Void).
 */
package com.meltarix.davsync.davclient.model.carddav.propertytypes;

import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StringMediaType;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Implementation of the {@code address-data} property request element.
 *
 */
public final class AddressbookDataRequestProperty implements PropertyType<Void> {

    private final MediaType mediaType;
    private final String version;

    public AddressbookDataRequestProperty() {
        // With the defaults the element is written as content-type="text/vcard" version="4.0".
        this(new StringMediaType("text/vcard"), "4.0");
    }

    public AddressbookDataRequestProperty(MediaType mediaType, String version ) {
        this.mediaType = mediaType;
        this.version = version;
    }

    @Override
    public QualifiedName qualifiedName() {
        return QualifiedName.get("urn:ietf:params:xml:ns:carddav", "address-data");
    }

    @Override
    public Serializer<PropertyType<Void>> serializer() {
        // A new anonymous serializer is created on each call; it reads the enclosing instance's
        // mediaType and version only when the attributes are written.
        return new Serializer<PropertyType<Void>>() {

            @Override
            public void serializeChildren(ChildWriter childWriter, SerializerContext context) {
                // nothing to do
            }

            @Override
            public void serializeAttributes(AttributeWriter attributeWriter, SerializerContext context)
                    throws IOException, SerializerException {
                // The attribute text comes from mediaType.toString(), so a null media type fails
                // here with a NullPointerException rather than at construction.
                attributeWriter.writeAttribute(QualifiedName.get("content-type"), mediaType.toString(), context);
                attributeWriter.writeAttribute(QualifiedName.get("version"), version, context);
            }
        };
    }

    /**
     * Nothing is emitted for a value, since Void admits only null.
     */
    @Override
    public void serializeValue(ChildWriter childWriter, Void value, SerializerContext context) {
        // nothing to do
    }
}
