/*
 * Wraps a sync report so that, after the server's own responses, it also yields a 404 response for
 * each id of the given directory that no NONE-status response named. next records the contact id
 * of each NONE-status server response in seen. The removed-id iterator filters the directory's ids
 * against that set lazily. It must therefore advance only after every server response has been
 * read, and hasNext and next keep this order by checking the decorated reader first. The sync
 * token passes through unchanged.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook;

import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.model.webdav.SyncMultistatusReader;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.iterators.AbstractBaseIterator;
import org.dmfs.iterators.decorators.Sieved;

/**
 * Wrap another {@link SyncMultistatusReader} in order to emit responses that indicate not-found for all entries of
 * the collection that weren't in the reply. The latter replies are our best bet of finding out when a resource has
 * been removed from the directory.
 */
public final class SyncMultistatusDiffReader extends AbstractBaseIterator<Response> implements SyncMultistatusReader
{

    private final SyncMultistatusReader decorated;
    /**
     * The filter runs as ids are reached, so it reflects everything added to seen up to that
     * point.
     */
    private final Iterator<Id<?>> removedIds;
    /**
     * Contact ids of server responses that carry no top-level status; these are never reported as
     * removed.
     */
    private final Set<Id<?>> seen;


    public SyncMultistatusDiffReader(SyncMultistatusReader decorated, Directory<Addressbook> directory)
    {
        this.seen = new HashSet<>();
        this.decorated = decorated;
        this.removedIds =
            new Sieved<>(
                id -> !seen.contains(id),
                directory.iterator());
    }


    @Override
    public String syncToken() throws IOException, ProtocolException
    {
        return decorated.syncToken();
    }


    @Override
    public boolean hasNext()
    {
        // Short-circuiting keeps removedIds untouched while server responses remain, so the filter
        // cannot run before seen is complete.
        return decorated.hasNext() || removedIds.hasNext();
    }


    @Override
    public Response next()
    {
        Response response;
        if (decorated.hasNext())
        {
            response = decorated.next();
            if (HttpStatus.NONE.equals(response.status()))
            {
                // A server 404 is not recorded. If the directory holds /b/1.vcf and /b/2.vcf and
                // the server returns properties for 1 and a 404 for 2, the output is both
                // responses followed by a synthetic 404 for 2.
                seen.add(new UriId<>(Contact.TYPE, URI.create(response.href().getRawPath())));
            }
        }
        else if (removedIds.hasNext())
        {
            response=  new NotFoundResponse(removedIds.next());
        }
        else
        {
            throw new NoSuchElementException("No more responses to iterate.");
        }

        return response;
    }


    /**
     * A synthetic 404 with no properties, so both property accessors throw IllegalStateException.
     * Its href and hrefs come from the id's string form. The change set's 404 case reads only
     * status and hrefs.
     */
    private static class NotFoundResponse implements Response
    {
        private final Id<?> contactId;


        public NotFoundResponse(Id<?> contactId)
        {
            this.contactId = contactId;
        }


        @Override
        public URI href() throws IllegalStateException
        {
            return URI.create(contactId.toString());
        }


        @Override
        public List<URI> hrefs() throws IllegalStateException
        {
            return Collections.singletonList(URI.create(contactId.toString()));
        }


        @Override
        public HttpStatus status()
        {
            return HttpStatus.NOT_FOUND;
        }


        @Override
        public <T> HttpStatus propertyStatus(PropertyType<T> property) throws IllegalStateException
        {
            throw new IllegalStateException("NOT FOUND responses don't have any properties");
        }


        @Override
        public <T> T propertyValue(PropertyType<T> property) throws IllegalStateException
        {
            throw new IllegalStateException("NOT FOUND responses don't have any properties");
        }
    }
}
