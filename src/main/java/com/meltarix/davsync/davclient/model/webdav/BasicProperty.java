/*
 * Pairs a PropertyType with a value to form a property that can be written as XML. The element
 * name comes from the property type. The child content comes from handing the stored value back to
 * that type's serializeValue, so the type decides how the value is encoded. No attributes are
 * written, and the object is its own serializer.
 */
package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.xml.AttributeWriter;
import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Default basic implementation for {@link Property}.
 *
 */
public final class BasicProperty<T> implements Property<T>, Serializer<Property<T>> {

    private final PropertyType<T> propertyType;
    private final T value;

    public BasicProperty(PropertyType<T> propertyType, T value) {
        this.propertyType = propertyType;
        this.value = value;
    }

    @Override
    public PropertyType<T> propertyType() {
        return propertyType;
    }

    @Override
    public T value() {
        return value;
    }

    @Override
    public QualifiedName qualifiedName() {
        // Delegating keeps the property's element name identical to its type's name.
        return propertyType.qualifiedName();
    }

    @Override
    public void serializeChildren(ChildWriter childWriter, SerializerContext context)
            throws IOException, SerializerException {
        // The value is passed as stored, including null; the property type alone decides what gets
        // written for it.
        propertyType.serializeValue(childWriter, value, context);
    }

    @Override
    public void serializeAttributes(AttributeWriter attributeWriter, SerializerContext context) {
        // no attributes here
    }

    @Override
    public Serializer<Property<T>> serializer() {
        return this;
    }
}
