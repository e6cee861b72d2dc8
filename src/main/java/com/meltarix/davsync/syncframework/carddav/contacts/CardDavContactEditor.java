/*
 * Edits a contact that already exists on the server. Entity edits go to a VCardContactEditor
 * working on a vCard that is loaded through the backend only when first needed. commit does not
 * send anything itself; it queues a CardDavOperation on the backend, which runs when the backend
 * flushes its queue. After delete(), edit calls throw IllegalStateException and commit queues a
 * DELETE. An upload carries the etag the vCard was loaded with; a vanished resource is re-created,
 * and a 412 conflict is logged and dropped.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.davclient.VCardContent;
import com.meltarix.davsync.davclient.http.requests.CreateRequest;
import com.meltarix.davsync.davclient.http.requests.DeleteRequest;
import com.meltarix.davsync.davclient.http.requests.UpdateRequest;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.CardDavBackend;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.CardDavOperation;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.Lazy;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.VCardResource;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.VCardContactEditor;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.Cached;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.io.IOException;
import java.net.URI;

import lombok.SneakyThrows;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.NotFoundException;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.exceptions.UnexpectedStatusException;

import timber.log.Timber;

/**
 * A {@link TreeEditor} for a CardDAV contact.
 */
public final class CardDavContactEditor implements TreeEditor<Contact>
{
    private final CardDavBackend backend;

    private final Lazy<VCardResource> lazyVCard;

    private final Id<Contact> id;

    private final VCardContactEditor editor;

    private boolean deleted;

    public CardDavContactEditor(CardDavBackend backend, Lazy<VCardResource> lazyVCard, Id<Contact> id)
    {
        // The upload reads the uri, the vCard and the etag through repeated get() calls on this
        // wrapper, and it expects the vCard it sends to be the one the editor changed.
        this.lazyVCard = new Cached<>(lazyVCard);
        this.backend = backend;
        // The adapter is built from a supplier, so the remote vCard is not fetched until the
        // editor first needs it; photos are loaded through backend.photo.
        this.editor = new VCardContactEditor(() -> new SimpleVCardAdapter(this.lazyVCard.get().vCard(), backend::photo), id);
        this.id = id;
    }

    @Override
    public void delete()
    {
        // Only sets a flag; nothing is sent until commit, and this instance offers no way to clear
        // it.
        deleted = true;
    }

    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        // Each edit method uses the same guard, so no change can be recorded after delete().
        if (deleted)
        {
            throw new IllegalStateException("Can't edit a deleted contact.");
        }
        editor.deleteEntity(id);
    }

    @Override
    public void deleteEntity(HashId hashId)
    {
        if (deleted)
        {
            throw new IllegalStateException("Can't edit a deleted contact.");
        }

        editor.deleteEntity(hashId);
    }

    @Override
    public <T> void putEntity(Entity<T> entity)
    {
        if (deleted)
        {
            throw new IllegalStateException("Can't edit a deleted contact.");
        }
        editor.putEntity(entity);
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        if (deleted)
        {
            throw new IllegalStateException("Can't edit a deleted contact.");
        }
        return editor.subtreeEditor(id);
    }

    @SneakyThrows
    @Override
    public void commit(final String version, OnCommitCallback<Contact> commitCallback) throws EditorException
    {
        if (deleted)
        {
            // Only queued here; the DELETE and the callback run later, when the backend commits
            // its queue.
            backend.postOperation(new CardDavOperation()
            {
                @Override
                public void commit(HttpRequestExecutor requestExecutor, URI addressbookUri)
                        throws ProtocolException, ProtocolError, IOException, RemoteException, OperationApplicationException
                {
                    try
                    {
                        // The id string is resolved against the addressbook URI to form the
                        // resource address.
                        requestExecutor.execute(addressbookUri.resolve(id.toString()), new DeleteRequest("*"));
                        if (commitCallback != null)
                        {
                            commitCallback.onCommit(id, null);
                        }
                    }
                    catch (NotFoundException e)
                    {
                        // A resource that is already gone is treated as done, but the callback is
                        // not invoked in that case.
                        Timber.i("Ignoring not found error for %s", addressbookUri.resolve(id.toString()));
                    }
                }
            });
        }
        else
        {
            backend.postOperation(new CardDavOperation()
            {
                @Override
                public void commit(HttpRequestExecutor requestExecutor, URI addressbookUri)
                        throws ProtocolException, ProtocolError, IOException, RemoteException, OperationApplicationException, EditorException
                {
                    try
                    {
                        // Writes the recorded entity changes into the loaded vCard; this runs
                        // inside the queued operation, so the vCard is fetched by this point at
                        // the latest.
                        editor.commit(null, null);
                    }
                    catch (EditorException e)
                    {
                        try
                        {
                            // With a callback, an edit failure is reported and the upload skipped;
                            // without one the failure is thrown and the upload skipped as well.
                            if (commitCallback != null)
                            {
                                commitCallback.onError(e);
                                return;
                            }
                        }
                        catch (Exception e1)
                        {
                            // If the error callback itself throws, that exception is wrapped and
                            // the original edit failure is not rethrown.
                            throw new EditorException("got a exception form the error callback", e1);
                        }
                        throw e;
                    }
                    try
                    {
                        // Sends the edited vCard to the href it was loaded from, together with the
                        // loaded etag, so a server copy changed in between ends in the 412 branch
                        // below.
                        String etag = requestExecutor.execute(lazyVCard.get().uri(), new UpdateRequest(new VCardContent(lazyVCard.get().vCard()), lazyVCard.get().etag()));
                        if(commitCallback != null) {
                            // The new etag is passed on only when the caller's version equals the
                            // loaded etag; e.g. version "a" with loaded etag "b" reports null.
                            commitCallback.onCommit(id, (version != null && version.equals(lazyVCard.get().etag())) ? etag: null);
                        }
                    }
                    catch (NotFoundException e)
                    {
                        // A 404 on update means the resource disappeared; it is re-created at the
                        // same href and the new etag is reported unconditionally.
                        String etag = requestExecutor.execute(lazyVCard.get().uri(), new CreateRequest(new VCardContent(lazyVCard.get().vCard())));
                        if(commitCallback != null) {
                            commitCallback.onCommit(id, etag);
                        }
                    }
                    catch (UnexpectedStatusException e)
                    {
                        // A 412 means the server copy no longer matches the loaded etag. The edit
                        // is dropped and the callback is not called; any other status is rethrown.
                        if (!HttpStatus.PRECONDITION_FAILED.equals(e.status()))
                        {
                            throw e;
                        }
                        Timber.i("Ignoring precondition error for %s", lazyVCard.get().uri());
                    }
                }
            });
        }
    }
}
