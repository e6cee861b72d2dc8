package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.carddav.addressbook.backend.Lazy;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.procedure.composite.Composite;

/**
 * A {@link TreeEditor} to edit a tree of {@link Entity Entities} whose root is a {@link Contact}, which updates, adds
 * or deletes entities to a {@link VCardAdapter}.
 *
 */
public final class VCardContactEditor implements TreeEditor<Contact>
{
    /**
     * Edits are queued and applied in order only on commit, so nothing touches the vCard before
     * then.
     */
    private final List<Procedure<? super VCardAdapter>> operations = new ArrayList<>();
    private final Lazy<VCardAdapter> vCard;
    private final Id<Contact> id;


    /**
     * Creates a {@link VCardContactEditor} for an existing VCard.
     *
     * @param vCard
     *         The underlying {@link VCardAdapter}.
     * @param id
     *         The {@link Id} of the root {@link Contact}.
     */
    public VCardContactEditor(Lazy<VCardAdapter> vCard, Id<Contact> id)
    {
        this.vCard = vCard;
        this.id = id;
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Can't delete a detached vcard.");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        operations.add(vCardAdapter -> vCardAdapter.delete(id));
    }

    @Override
    public void deleteEntity(HashId id)
    {
        operations.add(vCardAdapter -> vCardAdapter.delete(id));
    }

    @Override
    public <T> void putEntity(Entity<T> entity)
    {
        operations.add(vCardAdapter -> vCardAdapter.update(entity));
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("VCardContactEditor doesn't support subtrees.");
    }


    @Override
    public void commit(String ifMatch, OnCommitCallback<Contact> callback) throws EditorException
    {
        try
        {
            // All queued operations run against the lazily obtained adapter; resolving it may fail
            // with protocol or I/O errors.
            new Composite<>(operations).process(vCard.get());
        }
        catch (ProtocolException | ProtocolError | IOException e)
        {
            // ifMatch and callback are not used here; the operations list is not cleared, so a
            // second commit replays it.
            throw new EditorException("Could not edit VCard", e);
        }
    }
}
