/*
 * Callback contract for writing one XML attribute, given a qualified name and a string value, into
 * a serializer context; it may throw I/O or serializer errors.
 */
package com.meltarix.davsync.davclient.xml;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public interface AttributeWriter {

    <T> void writeAttribute(QualifiedName peopleName, String nameAttribute, SerializerContext context)
            throws IOException, SerializerException;

}
