/*
 * Exposes a CardDAV address book as an Addressbook directory, using a backend for its id and for
 * editing. Only id, version and transactions do any work, and all lookup and iteration methods
 * throw UnsupportedOperationException. Each call to transactions creates one
 * CardDavAddressbookEditor. It turns every incoming tree transformation into a transaction that,
 * when run, applies that transformation to this shared editor.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook;

import com.meltarix.davsync.syncframework.carddav.addressbook.backend.CardDavBackend;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;

import org.dmfs.jems.iterator.decorators.Mapped;

/**
 * A CardDAV address book directory
 */
public final class CardDavAddressBook implements Addressbook
{
    private final CardDavBackend backend;


    public CardDavAddressBook(CardDavBackend backend)
    {
        this.backend = backend;
    }


    @Override
    public Id<Addressbook> id()
    {
        // A new id is built from the backend's address book URI on every call; nothing is cached.
        return new UriId<>(Addressbook.TYPE, backend.addressbookUri());
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public <V> Entity<V> entity(Id<V> id)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public <V> Iterator<Entity<V>> entities(Type<V> type)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public String version()
    {
        // No version is tracked, so callers always get null.
        return null;
    }


    @Override
    public Iterator<Transaction<Addressbook>> transactions(TreeTransformation<Addressbook> transformations)
    {
        // The editor is created once per call, so every transaction from the returned iterator
        // edits through the same editor instance.
        TreeEditor root = new CardDavAddressbookEditor(backend);

        // The mapping is lazy: a transformation is applied only when its transaction is executed,
        // not when the iterator advances.
        return new Mapped<>(
            transformation -> (Transaction<Addressbook>)() -> transformation.apply(root),
            transformations);
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        throw new UnsupportedOperationException();
    }
}
