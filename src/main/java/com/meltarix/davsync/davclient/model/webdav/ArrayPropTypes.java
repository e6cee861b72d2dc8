/*
 * Writes a DAV prop element that lists the requested property types as children, in the order
 * given to the constructor. The constructor clones the varargs array. Serialization skips any type
 * equal to one already written, so each distinct property type appears once.
 */
package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class ArrayPropTypes implements PropTypes, Serializer<PropTypes> {
    private final PropertyType<?>[] propertyTypes;

    public ArrayPropTypes(PropertyType<?> ... propertyTypes) {
        // Cloning keeps later changes to the caller's array out of the request; the PropertyType
        // objects themselves are shared, not copied.
        this.propertyTypes = propertyTypes.clone();
    }

    @Override
    public QualifiedName qualifiedName() {
        return QualifiedName.get("DAV:", "prop");
    }

    @Override
    public void serializeChildren(ChildWriter childWriter, SerializerContext context)
            throws IOException, SerializerException {
        // skip duplicate property types
        Set<PropertyType<?>> sentProperties = new HashSet<PropertyType<?>>(2 * propertyTypes.length);
        for (PropertyType<?> p : propertyTypes) {
            // Set.add returns false for a type equal, by equals and hashCode, to one already
            // added; for example, types A, B, A write A then B.
            if (sentProperties.add(p)) {
                childWriter.write(p, context);
            }
        }
    }

    @Override
    public void serializeAttributes(AttributeWriter attributeWriter, SerializerContext context) {
        // no attributes here
    }

    @Override
    public Serializer<PropTypes> serializer() {
        return this;
    }
}
