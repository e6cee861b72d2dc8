/*
 * Produces the top-level CalDAV filter element, which has no attributes and exactly one child: the
 * CompFilter given at construction, written through the ChildWriter. Because that slot is typed as
 * CompFilter, any deeper nesting happens inside the component filter rather than here.
 */
package com.meltarix.davsync.davclient.model.caldav.filters;

import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializable;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Implements caldav {@code filter}.
 *
 */
public final class RootFilter implements Serializable, Serializer<Object> {

    private final CompFilter compFilter;

    public RootFilter(CompFilter compFilter) {
        this.compFilter = compFilter;
    }

    @Override
    public QualifiedName qualifiedName() {
        return QualifiedName.get("urn:ietf:params:xml:ns:caldav", "filter");
    }

    @Override
    public void serializeChildren(ChildWriter childWriter, SerializerContext context)
            throws IOException, SerializerException {
        // The CompFilter supplies its own element name and serializer, so this one call emits the
        // whole nested comp-filter tree.
        childWriter.write(compFilter, context);
    }

    @Override
    public void serializeAttributes(AttributeWriter attributeWriter, SerializerContext context) {
        // no attributes
    }

    @Override
    public Serializer<Object> serializer() {
        return this;
    }
}
