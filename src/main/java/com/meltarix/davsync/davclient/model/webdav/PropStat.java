package com.meltarix.davsync.davclient.model.webdav;

import org.dmfs.httpessentials.HttpStatus;

/**
 * A DAV:propstat element: properties sharing one status.
 */
public interface PropStat
{
    HttpStatus status();

    <T> boolean hasProperty(PropertyType<T> propertyType);

    <T> T propertyValue(PropertyType<T> propertyType) throws IllegalArgumentException;
}
