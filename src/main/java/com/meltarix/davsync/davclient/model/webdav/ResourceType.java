package com.meltarix.davsync.davclient.model.webdav;

import org.dmfs.xmlobjects.QualifiedName;

/**
 * One entry of a DAV:resourcetype property.
 */
public interface ResourceType
{
    QualifiedName qualifiedName();
}
