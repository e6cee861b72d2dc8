/*
 * Talks to one CardDAV addressbook through an HttpRequestExecutor. It reads remote changes with a
 * sync-collection report, groups contact reads into one addressbook-multiget, and queues write
 * operations. vCardResource only records an id in the current batch map and returns a Lazy. The
 * first get() on an unfetched entry detaches that map, so later calls start a new batch, then
 * fetches every id in it with one request. postOperation queues operations and flushes them once
 * more than ten are waiting. Checked protocol and IO failures surface as SyncError or
 * EditorException.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook.backend;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.requests.AddressbookMultiGetRequest;
import com.meltarix.davsync.davclient.http.requests.PhotoRequest;
import com.meltarix.davsync.davclient.http.requests.SyncCollectionRequest;
import com.meltarix.davsync.davclient.model.carddav.PropertyAddressbookMultiGet;
import com.meltarix.davsync.davclient.model.carddav.propertytypes.AddressbookDataRequestProperty;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.model.webdav.SyncLevel;
import com.meltarix.davsync.davclient.model.webdav.SyncMultistatusReader;
import com.meltarix.davsync.syncframework.carddav.addressbook.SyncMultistatusDiffReader;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.exceptions.UnexpectedStatusException;

/**
 * Basic implementation of {@link CardDavBackend} with no cache.
 */
public final class BasicCardDavBackend implements CardDavBackend
{
    private final URI addressbookUri;
    private final HttpRequestExecutor requestExecutor;

    private static final PhotoRequest PHOTO_REQUEST = new PhotoRequest();

    /**
     * FIFO queue of writes; commit takes from the head, so operations reach the server in the
     * order they were posted.
     */
    private final LinkedList<CardDavOperation> pendingOperations = new LinkedList<>();

    // Contacts requested but not fetched yet, they are fetched together in one multiget request.
    private Map<Id<?>, Response> pendingRequests;

    public BasicCardDavBackend(HttpRequestExecutor requestExecutor, URI addressbookUri)
    {
        this.requestExecutor = requestExecutor;
        this.addressbookUri = addressbookUri;
    }

    @Override
    public URI addressbookUri()
    {
        return addressbookUri;
    }

    @Override
    public SyncMultistatusReader syncStatus(String syncToken, Directory<Addressbook> addressbookDirectory)
    {
        try
        {
            return safeSyncStatus(syncToken, addressbookDirectory);
        }
        catch (IOException | ProtocolError | ProtocolException e)
        {
            throw new SyncError("Can't read sync collection response", e);
        }
    }

    /**
     * Tries to load the sync status and gracefully falls back to an empty sync-token if it's no longer valid.
     * Calculates the difference before the local state is touched.
     * @param syncToken The sync-token used for discovering changes in the remote directory.
     * @return A lazy data representation of the response.
     *
     * Throws checked exceptions, which {@link #syncStatus(String, Directory)} wraps in a {@link SyncError}.
     */
    private SyncMultistatusReader safeSyncStatus(String syncToken, Directory<Addressbook> addressbookDirectory) throws ProtocolException, ProtocolError, IOException
    {
        try
        {
            return syncRequest(syncToken);
        }
        catch (UnexpectedStatusException e)
        {
            // The sync-collection report answers 412 when it no longer accepts the sync-token; any
            // other status aborts as SyncError, while 412 falls through to a full resync.
            if (!HttpStatus.PRECONDITION_FAILED.equals(e.status()))
            {
                throw new SyncError("Unexpected status code", e);
            }
        }

        // An empty token asks for the whole collection. This retry is not guarded, so a failure
        // here propagates as a checked exception.
        return new SyncMultistatusDiffReader(syncRequest(""), addressbookDirectory);
    }

    /**
     * Sends a sync-collection request.
     * Throws checked exceptions, which {@link #syncStatus(String, Directory)} wraps in a {@link SyncError}.
     */
    private SyncMultistatusReader syncRequest(String syncToken) throws ProtocolException, ProtocolError, IOException
    {
        // Asks for etag, address data and content type of each direct member (depth ONE); the
        // executor parses the multistatus into the returned reader.
        return requestExecutor.execute(
                addressbookUri,
                new SyncCollectionRequest(new ArrayPropTypes(DavProperties.GETETAG, new AddressbookDataRequestProperty(), DavProperties.CONTENT_TYPE), SyncLevel.ONE, syncToken)
        );
    }

    @Override
    public byte[] photo(URI photoUri) throws ProtocolException, ProtocolError, IOException
    {
        // The photo URI is used as given and is not resolved against the addressbook URI.
        return requestExecutor.execute(photoUri, PHOTO_REQUEST);
    }

    @Override
    public Lazy<VCardResource> vCardResource(Id<Contact> id)
    {
        // A null map means no batch is open, either at first use or after a batch began fetching;
        // a new one is then created here.
        if (pendingRequests == null)
        {
            pendingRequests = new HashMap<>();
        }
        // Captured in a local so each Lazy stays bound to its own batch after the field is swapped
        // to null.
        final Map<Id<?>, Response> localPendingRequests = pendingRequests;

        // A null value marks an id as requested but not fetched; requesting the same id twice
        // reuses the same key.
        localPendingRequests.put(id, null);

        return new Lazy<VCardResource>()
        {
            @Override
            public VCardResource get() throws ProtocolException, ProtocolError, IOException
            {
                // A null value means the batch has not been fetched, or the server sent nothing
                // for this id; in both cases a fetch of the whole map runs.
                if (localPendingRequests.get(id) == null)
                {
                    // Swap to make sure we initiate new requests while evaluating this one.
                    pendingRequests = null;
                    fetchContacts(localPendingRequests);
                }

                // If the server returned no response for this id, the value is still null here and
                // the contact is treated as missing.
                final Response response = localPendingRequests.get(id);
                if (response == null)
                {
                    throw new FileNotFoundException(
                            String.format("Contact with id %s not found (server returned no response)", id));
                }
                // A response without its own status carries property data, so it counts as found;
                // an explicit per-href status such as 404 is reported as missing.
                if (!HttpStatus.NONE.equals(response.status()))
                {
                    throw new FileNotFoundException(
                            String.format("Contact with id %s not found (server returned status %s)",
                                    id, response.status().toString()));
                }
                return new CardDavVCardResource(response);
            }
        };
    }

    @Override
    public void postOperation(CardDavOperation operation) throws OutOfSyncException, EditorException
    {
        pendingOperations.add(operation);
        // With the threshold of 10, posting the eleventh operation triggers commit, which sends
        // all eleven in order.
        if (pendingOperations.size() > 10)
        {
            commit();
        }
    }

    /**
     * SneakyThrows lets checked exceptions from an operation that are not caught below escape
     * without being declared.
     */
    @SneakyThrows
    @Override
    public void commit() throws EditorException
    {
        try
        {
            while (pendingOperations.size() > 0)
            {
                // Each operation is removed before it runs, so one that throws is dropped rather
                // than retried; the ones behind it stay queued.
                pendingOperations.removeFirst().commit(requestExecutor, addressbookUri);
            }
        }
        catch (ProtocolException | ProtocolError | IOException | RemoteException | OperationApplicationException e)
        {
            throw new EditorException("Can't commit CardDAV operation", e);
        }
    }

    private void fetchContacts(Map<Id<?>, Response> requests)
            throws ProtocolException, ProtocolError, IOException
    {
        // Sized at 1.5 times the id count, e.g. 4 ids give an initial capacity of 6; equal URIs
        // are sent once.
        Set<URI> pendingUris = new HashSet<>(requests.size() * 3 / 2);
        for (Id<?> id : requests.keySet())
        {
            // The id's string form is sent as the href; it must parse as a URI or URI.create
            // throws IllegalArgumentException.
            pendingUris.add(URI.create(id.toString()));
        }

        MultistatusReader multistatus = requestExecutor.execute(
                addressbookUri,
                new AddressbookMultiGetRequest(
                        new PropertyAddressbookMultiGet(
                                new ArrayPropTypes(
                                new AddressbookDataRequestProperty(),
                                DavProperties.GETETAG),
                                pendingUris)));

        while (multistatus.hasNext())
        {
            Response response = multistatus.next();
            // Keys are rebuilt as UriId of Contact.TYPE from the href's raw path; a requested id
            // that does not equal such a key keeps its null value and later reads as not found.
            if (HttpStatus.NONE.equals(response.status()))
            {
                requests.put(new UriId<>(Contact.TYPE, URI.create(response.href().getRawPath())), response);
            }
            else
            {
                // A status-only response can list several hrefs; each one is mapped to the same
                // Response and so reports that shared status.
                for (URI uri : response.hrefs())
                {
                    requests.put(new UriId<>(Contact.TYPE, URI.create(uri.getRawPath())), response);
                }
            }
        }
    }
}
