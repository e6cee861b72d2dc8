/*
 * Edits a CardDAV address book only through its contact subtrees. All whole-book and entity
 * operations throw UnsupportedOperationException. subtreeEditor hands out contact editors that
 * share this editor's backend, and commit only reports the address book id to the callback. An id
 * whose string form starts with '/' gets an editor over the backend's vCard resource for it; any
 * other id gets a NewCardDavContactEditor.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.carddav.addressbook.backend.CardDavBackend;
import com.meltarix.davsync.syncframework.carddav.contacts.CardDavContactEditor;
import com.meltarix.davsync.syncframework.carddav.contacts.NewCardDavContactEditor;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

/**
 * A base editor for CardDAV address books.
 */
public final class CardDavAddressbookEditor implements TreeEditor<Addressbook>
{
    private final CardDavBackend backend;


    public CardDavAddressbookEditor(CardDavBackend backend)
    {
        this.backend = backend;
    }


    @Override
    public void delete()
    {
        // The entire addressbook can't be deleted.
        throw new UnsupportedOperationException("Can't delete the entire CardDAV addressbook.");
    }


    @Override
    public <V> void deleteEntity(Id<V> entityid)
    {
        throw new UnsupportedOperationException("CardDAV addressbook doesn't support entities that can be deleted.");
    }


    @Override
    public void deleteEntity(HashId entityHandle)
    {
        throw new UnsupportedOperationException("CardDAV addressbook doesn't support entities that can be deleted.");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        throw new UnsupportedOperationException(
            "CardDAV addressbook doesn't support entities that can be added or updated.");
    }


    // Unchecked casts are needed to match the known contact Id types with the generic subtree type.
    @SuppressWarnings(value = "unchecked")
    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> subtreeId) throws OutOfSyncException
    {
        // Only contact subtrees are accepted. Any other type is rejected with
        // IllegalArgumentException before the unchecked casts below are reached.
        if (!Contact.TYPE.equals(subtreeId.type()))
        {
            throw new IllegalArgumentException(
                String.format("CardDavAdressbookEditor does not support subtrees of type %s", subtreeId.type()));
        }

        TreeEditor<V> subtreeEditor;
        // The branch is chosen by the id's string form. For example, "/books/a.vcf" resolves an
        // existing vCard resource through the backend first, while an id without a leading slash
        // skips that lookup.
        if (subtreeId.toString().startsWith("/"))
        {
            subtreeEditor = (TreeEditor<V>) new CardDavContactEditor(backend, backend.vCardResource((Id<Contact>) subtreeId), (Id<Contact>)subtreeId);
        }
        else
        {
            subtreeEditor = (TreeEditor<V>) new NewCardDavContactEditor(backend, (Id<Contact>)subtreeId);
        }

        return subtreeEditor;
    }


    @Override
    public void commit(String version, OnCommitCallback<Addressbook> callback)
        throws EditorException, RemoteException, OperationApplicationException
    {
        // Nothing is written here. A given callback is told of the fixed Addressbook.ID with a
        // null version, and a null callback is skipped.
        if (callback != null)
        {
            callback.onCommit(Addressbook.ID, null);
        }
    }
}
