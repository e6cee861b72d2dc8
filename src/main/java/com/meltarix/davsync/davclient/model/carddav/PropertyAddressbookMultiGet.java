/*
 * Serializes a CardDAV addressbook-multiget request body: a prop element from the PropTypes first,
 * then one DAV href child per URI. The URIs are copied into a HashSet at construction. This drops
 * duplicates, and it means the href order follows the set's iteration order rather than the
 * caller's. The object acts as its own serializer.
 */
package com.meltarix.davsync.davclient.model.carddav;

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
 * A {@code addressbook-multiget} implementation which uses a {@link PropTypes} to build the request.
 *
 */
public final class PropertyAddressbookMultiGet implements AddressbookMultiGet, Serializer<AddressbookMultiGet> {

    private final PropTypes properties;
    private final Set<URI> uris;

    public PropertyAddressbookMultiGet(PropTypes properties, Set<URI> uris) {
        this.properties = properties;
        // Copying detaches the request from later changes to the caller's set; a null set fails
        // here with a NullPointerException.
        this.uris = new HashSet<URI>(uris);
    }

    @Override
    public QualifiedName qualifiedName() {
        return QualifiedName.get("urn:ietf:params:xml:ns:carddav", "addressbook-multiget");
    }


    @Override
    public void serializeChildren(ChildWriter childWriter, SerializerContext context)
            throws IOException, SerializerException {
        // The check runs at serialization time, not in the constructor, so an empty set only fails
        // when the body is written, with an IllegalArgumentException before any child is emitted.
        if(uris.isEmpty()) {
            throw new IllegalArgumentException("addressbook-multiget requires are least one URI to be present.");
        }
        // prop goes ahead of the hrefs, matching the element order the addressbook-multiget body
        // uses.
        childWriter.write(properties, context);
        for (URI uri: uris) {
            childWriter.write(WebDav.HREF, uri, context);
        }
    }

    @Override
    public void serializeAttributes(AttributeWriter attributeWriter, SerializerContext context) {
        // nothing to do
    }

    @Override
    public Serializer<AddressbookMultiGet> serializer() {
        return this;
    }
}
