/*
 * Builds a contact that does not exist on the server yet. Edits go through a VCardContactEditor
 * into an empty vCard 4.0 owned by this editor. commit first writes the edits into that vCard,
 * then queues a create request on the backend. After delete(), edit calls throw
 * IllegalStateException and commit queues nothing.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.davclient.VCardContent;
import com.meltarix.davsync.davclient.http.requests.CreateRequest;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.CardDavBackend;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.VCardContactEditor;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import ezvcard.VCard;
import ezvcard.VCardVersion;

import java.net.URI;

import lombok.SneakyThrows;

/**
 * A {@link TreeEditor} for a new CardDAV contact.
 */
public final class NewCardDavContactEditor implements TreeEditor<Contact>
{
    private final CardDavBackend backend;

    /**
     * Starts empty; all of its content comes from the editor's commit.
     */
    private final VCard vCard = new VCard(VCardVersion.V4_0);

    private final Id<Contact> id;

    private final VCardContactEditor editor;

    private boolean deleted;

    public NewCardDavContactEditor(CardDavBackend backend, Id<Contact> id)
    {
        this.backend = backend;
        // The adapter wraps this same vCard, so edits and the later upload act on one object;
        // photos are loaded through backend.photo.
        this.editor = new VCardContactEditor(() -> new SimpleVCardAdapter(vCard, backend::photo), id);
        this.id = id;
    }

    @Override
    public void delete()
    {
        deleted = true;
    }

    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        if(deleted)
        {
            throw new IllegalStateException("Can't edit a deleted contact.");
        }
        editor.deleteEntity(id);
    }

    @Override
    public void deleteEntity(final HashId modifyHash)
    {
        if(deleted)
        {
            throw new IllegalStateException("Can't edit a deleted contact.");
        }

        editor.deleteEntity(modifyHash);
    }

    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        if(deleted)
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
    public void commit(final String version, final OnCommitCallback<Contact> onCommitCallback) throws EditorException
    {
        // A contact deleted before commit was never created remotely, so nothing is sent and the
        // callback is not called.
        if (!deleted)
        {
            // Applied now, before queueing, so the upload body is complete; if this fails, commit
            // fails and nothing is queued.
            editor.commit(null, null);
            backend.postOperation((requestExecutor, addressbookUri) -> {
                final URI uri = addressbookUri.resolve(id.toString());
                // The create runs only when the backend commits its queue, and it sends the vCard
                // as it is at that moment.
                final String etag = requestExecutor.execute(uri, new CreateRequest(new VCardContent(vCard)));
                if(onCommitCallback != null)
                {
                    onCommitCallback.onCommit(new UriId<>(Contact.TYPE, URI.create(uri.getRawPath())), etag);
                }
            });
        }
    }
}
