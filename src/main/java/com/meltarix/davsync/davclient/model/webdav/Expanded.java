package com.meltarix.davsync.davclient.model.webdav;

import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.httpessentials.HttpStatus;

/**
 * Iterates the responses of a multistatus with one response per href: a response with a status for several hrefs is
 * yielded once for each of them (as {@link OverriddenHRefs}), a response with propstats is yielded as it is.
 */
public final class Expanded implements Iterator<Response>
{
    private final Iterator<Response> delegate;
    private Response current;
    private Iterator<URI> hrefs = Collections.emptyIterator();


    public Expanded(Iterator<Response> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public boolean hasNext()
    {
        return hrefs.hasNext() || delegate.hasNext();
    }


    @Override
    public Response next()
    {
        if (hrefs.hasNext())
        {
            return new OverriddenHRefs(current, hrefs.next());
        }
        if (!delegate.hasNext())
        {
            throw new NoSuchElementException("No more responses");
        }
        Response response = delegate.next();
        if (HttpStatus.NONE.equals(response.status()))
        {
            return response;
        }
        current = response;
        hrefs = response.hrefs().iterator();
        if (!hrefs.hasNext())
        {
            return next();
        }
        return new OverriddenHRefs(current, hrefs.next());
    }
}
