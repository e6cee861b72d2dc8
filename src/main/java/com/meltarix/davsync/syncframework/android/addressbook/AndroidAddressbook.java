/*
 * Exposes the device address book to the sync framework as a read-only tree and as a source of
 * transactions that write to it. Contacts are found through one frozen map from contact id to raw
 * contact row, queried on first use; contains, directory, directories and iterator all read that
 * map. Each contact is presented as an AndroidContactDirectory over its data rows, with entities
 * derived by RowDataEntityFunction. The address book has no entities of its own, and its version
 * is the backend's sync token. transactions wraps each tree operation so that it runs against one
 * shared AddressbookEditor.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.addressbook.backend.RawContactId;
import com.meltarix.davsync.syncframework.android.contacts.AndroidContactDirectory;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.utils.MapCollected;
import com.meltarix.davsync.syncservice.utils.contentpal.projections.DefaultRawContactsProjection;

import java.util.Iterator;
import java.util.Map;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.NullSafe;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.elementary.Frozen;

public final class AndroidAddressbook implements Addressbook {

    private final ContactsBackend backend;
    private final OperationsQueue operationsQueue;
    private final Single<? extends Map<? extends Id<Contact>, ? extends RowSnapshot<ContactsContract.RawContacts>>> contactRows;

    public AndroidAddressbook(ContactsBackend backend, OperationsQueue operationsQueue) {
        this.backend = backend;
        this.operationsQueue = operationsQueue;
        // Rows come from a query on raw contacts with the default projection and are keyed by
        // RawContactId. Frozen runs the query once, on the first value() call, so later provider
        // changes are not seen by this instance.
        this.contactRows = new Frozen<>(new MapCollected<>(rowSnapshot -> new RawContactId(rowSnapshot).value(),
                new QueryRowSet<>(backend.rawContacts(), new DefaultRawContactsProjection(), new AnyOf<>())));
    }

    @Override
    public String version() {
        // This is the token that AddressbookEditor.commit stores through the backend after a
        // successful flush.
        return backend.syncToken();
    }

    @Override
    public <T> boolean contains(Id<T> id) {
        // Only ids present in the contact map match, so ids of any other type give false.
        return contactRows.value().containsKey(id);
    }

    @Override
    public <T> Entity<T> entity(Id<T> id) {
        throw new UnsupportedOperationException("Entities are not supported by Addressbooks");
    }

    @Override
    public <T> Iterator<Entity<T>> entities(Type<T> type) {
        // No top-level entities exist, so every type gets an empty iterator, while entity()
        // throws.
        return EmptyIterator.instance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Directory<T> directory(final Id<T> id) {
        if (!Contact.TYPE.equals(id.type())) {
            throw new IllegalArgumentException(String.format("Ids of type %s are not supported by AndroidAddressbook", id.type().toString()));
        }

        // NullSafe turns a missing map entry into an absent optional, and value() on the absent
        // Mapped throws, so an unknown contact id fails here; callers can check contains(id)
        // first.
        return (Directory<T>) new Mapped<>(rawContact -> new AndroidContactDirectory(rawContact,
                new RawContactDataRows(backend.data(), FullDataProjection.INSTANCE, rawContact),
                new RowDataEntityFunction(backend)),
                new NullSafe<>(contactRows.value().get(id))).value();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Iterator<? extends Directory<T>> directories(final Type<T> type) {
        // Directories exist only for contacts; other types get an empty iterator rather than the
        // exception that directory() throws.
        if (!Contact.TYPE.equals(type)) {
            return EmptyIterator.instance();
        }

        // Every call builds new directory objects, but they all wrap the same cached raw contact
        // rows.
        return  new org.dmfs.jems.iterable.decorators.Mapped<RowSnapshot<ContactsContract.RawContacts>, Directory<T>>(
                rawContact -> (Directory<T>) new AndroidContactDirectory(
                        rawContact, new RawContactDataRows(backend.data(),
                        FullDataProjection.INSTANCE, rawContact),
                        new RowDataEntityFunction(backend)),
                contactRows.value().values()).iterator();
    }

    @Override
    public Iterator<Transaction<Addressbook>> transactions(TreeTransformation<Addressbook> treeTransformation) {
        // One editor, and so one contact cache, serves every transaction from this call, and all
        // of them share the operations queue.
        AddressbookEditor editor = new AddressbookEditor(backend, operationsQueue);

        // Mapping is lazy: each transaction applies its tree operation to the editor only when it
        // is run, in the order of the transformation.
        return new org.dmfs.jems.iterator.decorators.Mapped<>(
                treeOperation -> () -> treeOperation.apply(editor),
                treeTransformation);
    }

    @Override
    public Iterator<Id<?>> iterator() {
        // The cast is needed because the map's key type is a bounded wildcard rather than Id<?>.
        return new org.dmfs.jems.iterable.decorators.Mapped<Object, Id<?>>(id -> (Id<?>) id, contactRows.value().keySet()).iterator();
    }

    @Override
    public Id<Addressbook> id() {
        return Addressbook.ID;
    }

}
