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
    private boolean plain;


    public Expanded(Iterator<Response> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public boolean hasNext()
    {
        // skips status responses without any href
        while (!hrefs.hasNext() && delegate.hasNext())
        {
            Response response = delegate.next();
            if (HttpStatus.NONE.equals(response.status()))
            {
                current = response;
                hrefs = Collections.singletonList(response.href()).iterator();
                plain = true;
            }
            else
            {
                current = response;
                hrefs = response.hrefs().iterator();
                plain = false;
            }
        }
        return hrefs.hasNext();
    }


    @Override
    public Response next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException("No more responses");
        }
        URI href = hrefs.next();
        return plain ? current : new OverriddenHRefs(current, href);
    }
}
