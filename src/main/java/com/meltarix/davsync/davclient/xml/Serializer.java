package com.meltarix.davsync.davclient.xml;

import java.io.IOException;

import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Writes the attributes and the children of the element of a {@link Serializable}.
 */
public interface Serializer<T>
{
    void serializeAttributes(AttributeWriter writer, SerializerContext context) throws IOException, SerializerException;

    void serializeChildren(ChildWriter writer, SerializerContext context) throws IOException, SerializerException;
}
