/*
 * Serializes a DAV propfind request body whose single child is a prop element supplied by a
 * PropTypes. The varargs constructor wraps the given types in an ArrayPropTypes, which clones the
 * array and skips duplicates when written. No attributes are written, and the object is its own
 * serializer.
 */
package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class PropertyPropFind implements PropFind, Serializer<PropFind> {
    private final PropTypes properties;

    public PropertyPropFind(PropertyType<?> ... propertyTypes) {
        this(new ArrayPropTypes(propertyTypes));
    }

    public PropertyPropFind(PropTypes properties) {
        this.properties = properties;
    }

    @Override
    public QualifiedName qualifiedName() {
        return QualifiedName.get("DAV:", "propfind");
    }

    @Override
    public void serializeChildren(ChildWriter childWriter, SerializerContext context)
            throws IOException, SerializerException {
        // The PropTypes writes its own prop element and children, so the propfind holds exactly
        // that one child.
        childWriter.write(properties, context);
    }

    @Override
    public void serializeAttributes(AttributeWriter attributeWriter, SerializerContext context) {
        // no attributes
    }

    @Override
    public Serializer<PropFind> serializer() {
        return this;
    }
}
