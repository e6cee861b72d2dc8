package com.meltarix.davsync.davclient.model.webdav;

import java.net.URI;
import java.util.List;

import org.dmfs.httpessentials.HttpStatus;

/**
 * A DAV:response element of a multistatus. A response either has one href and propstats ({@link #status()} is {@link
 * HttpStatus#NONE}) or a status for one or more hrefs.
 */
public interface Response
{
    URI href() throws IllegalStateException;

    List<URI> hrefs() throws IllegalStateException;

    HttpStatus status();

    <T> HttpStatus propertyStatus(PropertyType<T> propertyType) throws IllegalStateException;

    <T> T propertyValue(PropertyType<T> propertyType) throws IllegalStateException;
}
