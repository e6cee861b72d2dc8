package com.meltarix.davsync.syncservice.utils;

import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.httpessentials.HttpStatus;

/**
 * The values of one property of the responses of a multistatus; responses that don't report the property are
 * skipped.
 */
public final class PropertyMapped<T> implements Iterator<T>
{
    private final PropertyType<T> propertyType;
    private final Iterator<Response> responses;
    private Response next;


    public PropertyMapped(PropertyType<T> propertyType, Iterator<Response> responses)
    {
        this.propertyType = propertyType;
        this.responses = responses;
    }


    @Override
    public boolean hasNext()
    {
        while (next == null && responses.hasNext())
        {
            Response response = responses.next();
            if (HttpStatus.OK.equals(response.propertyStatus(propertyType)))
            {
                next = response;
            }
        }
        return next != null;
    }


    @Override
    public T next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException("No more property values");
        }
        Response response = next;
        next = null;
        return response.propertyValue(propertyType);
    }
}
