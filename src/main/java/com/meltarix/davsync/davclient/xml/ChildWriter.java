package com.meltarix.davsync.davclient.xml;

import java.io.IOException;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Callback through which a serializer emits the children of the element it is writing: other serializables, plain
 * elements with their descriptors, or text.
 */
public interface ChildWriter
{
    <T> void write(Serializable<T> child, SerializerContext context) throws IOException, SerializerException;

    <T> void write(ElementDescriptor<T> element, T content, SerializerContext context) throws IOException, SerializerException;

    void write(String text, SerializerContext context) throws IOException, SerializerException;
}
