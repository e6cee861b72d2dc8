package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.xml.ChildWriter;
import com.meltarix.davsync.davclient.xml.Serializable;

import java.io.IOException;

import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * The type of a WebDAV property. Written as is, it names the property in a request (an empty element); {@link
 * #serializeValue} writes a value of this type as the children of a property element.
 */
public interface PropertyType<T> extends Serializable<PropertyType<T>>
{
    void serializeValue(ChildWriter childWriter, T value, SerializerContext context) throws IOException, SerializerException;
}
