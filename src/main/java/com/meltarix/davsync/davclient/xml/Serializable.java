package com.meltarix.davsync.davclient.xml;

import org.dmfs.xmlobjects.QualifiedName;

/**
 * An object that can be written as an XML element: its name and the serializer that writes its attributes and
 * children.
 */
public interface Serializable<T>
{
    QualifiedName qualifiedName();

    Serializer<T> serializer();
}
