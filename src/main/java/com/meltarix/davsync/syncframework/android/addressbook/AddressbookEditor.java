/*
 * Edits the device address book during a sync. It rejects deleting the address book and any
 * entity-level change, and instead hands out per-contact editors. subtreeEditor looks a contact id
 * up in a cached map of raw contact rows: a hit yields an ExistingContactEditor over that
 * contact's data rows, and a miss yields a NewContactEditor on a virtual raw contact row. All
 * these editors enqueue into one shared operations queue. commit flushes that queue, stores the
 * sync token, and on Samsung devices enqueues and flushes aggregation batches before calling the
 * optional callback.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.content.OperationApplicationException;
import android.os.Build;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.addressbook.backend.RawContactId;
import com.meltarix.davsync.syncframework.android.addressbook.backend.RawContactIds;
import com.meltarix.davsync.syncframework.android.contacts.ExistingContactEditor;
import com.meltarix.davsync.syncframework.android.contacts.NewContactEditor;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncservice.utils.MapCollected;
import com.meltarix.davsync.syncservice.utils.contentpal.batches.AggregateContactsBatch;

import java.util.Map;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.rowsnapshots.VirtualRowSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.MapEntry;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.pair.elementary.ValuePair;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.jems.single.elementary.Frozen;

import timber.log.Timber;

public final class AddressbookEditor implements TreeEditor<Addressbook> {

    private final ContactsBackend backend;
    private final OperationsQueue operationsQueue;
    /**
     * Map from contact id to raw contact row; it reflects the raw contacts as they were when
     * value() was first called.
     */
    private final Single<Map<Id<Contact>, RowSnapshot<ContactsContract.RawContacts>>> contactCache;

    public AddressbookEditor(final ContactsBackend backend, final OperationsQueue operationsQueue) {
        // The default cache keys each row of RawContactIds by the id RawContactId derives from it;
        // Frozen defers this query until first use and then reuses the result.
        this(backend, operationsQueue, new Frozen<>(new MapCollected<>(rowSnapshot -> new RawContactId(rowSnapshot).value(), new RawContactIds(backend))));
    }

    public AddressbookEditor(ContactsBackend backend,
                             OperationsQueue operationsQueue,
                             Single<Map<Id<Contact>, RowSnapshot<ContactsContract.RawContacts>>> contactCache) {
        this.backend = backend;
        this.operationsQueue = operationsQueue;
        this.contactCache = contactCache;
    }

    public Id<Addressbook> id() {
        return Addressbook.ID;
    }

    @Override
    public void delete() {
        throw new UnsupportedOperationException("Addressbooks can't be removed");
    }

    @Override
    public <T> void deleteEntity(Id<T> id) {
        throw new UnsupportedOperationException("Entities are not supported by Addressbooks");
    }

    @Override
    public void deleteEntity(HashId hashId) {
        throw new UnsupportedOperationException("Entities are not supported by Addressbooks");
    }

    @Override
    public <T> void putEntity(Entity<T> entitiy) {
        throw new UnsupportedOperationException("Entities are not supported by Addressbooks");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TreeEditor<T> subtreeEditor(final Id<T> id) {
        // Only contact ids are accepted; any other type fails fast with IllegalArgumentException.
        if (!Contact.TYPE.equals(id.type())) {
            throw new IllegalArgumentException(String.format("Ids of type %s are not supported by AndroidAddressbook", id.type().toString()));
        }

        // Kept raw so its result can be cast to Optional<Entity<?>> inside the lambda below; it
        // turns a data row's values into an optional entity.
        Function rowDataEntityFunction = new RowDataEntityFunction(backend);

        // Backed returns the mapped ExistingContactEditor when MapEntry finds the id in the cache,
        // otherwise the NewContactEditor fallback. For an existing contact, each data row is
        // turned into an optional entity, rows without one are dropped by PresentValues, and the
        // rest are collected into a frozen map from entity id to row that is built once and given
        // to the editor. Calling contactCache.value() here means the first subtreeEditor call
        // triggers the raw contact query.
        return (TreeEditor<T>) new Backed<>(
                new Mapped<>(
                        rawContact -> new ExistingContactEditor(rawContact, backend, operationsQueue, new Frozen<>(new MapCollected<Id<?>, RowSnapshot<android.provider.ContactsContract.Data>>((ValuePair<Id<?>, RowSnapshot<android.provider.ContactsContract.Data>> pair) -> pair.left(), ValuePair::right, new PresentValues<>(new org.dmfs.jems.iterable.decorators.Mapped<>(dataRow -> new Mapped<>(entity -> new ValuePair<>(entity.id(), dataRow), (Optional<Entity<?>>) rowDataEntityFunction.value(dataRow.values())), new RawContactDataRows<>(backend.data(), FullDataProjection.INSTANCE, rawContact)))))),
                        new MapEntry<>(contactCache.value(), (Id<Contact>) id)),
                () -> new NewContactEditor(new VirtualRowSnapshot<>(backend.rawContacts().table()), backend, operationsQueue, (Id<Contact>) id)).value();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void commit(final String s, final OnCommitCallback<Addressbook> onCommitCallback)
            throws RemoteException, OperationApplicationException {
        // Flushing first writes all queued contact changes before the token is stored; if flush
        // throws, the method exits and the token stays unchanged.
        operationsQueue.flush();

        // s is the new address book version; the same value is passed to the callback below.
        backend.updateSyncToken(s);

        // Make sure all contacts are part of an aggregate on Samsung devices
        if ("Samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            Timber.d("Aggregating contacts on Samsung device");
            // Each element of the batch is one group of operations. They are enqueued in order and
            // written by the second flush.
            for (Iterable operations : new AggregateContactsBatch(backend)) {
                operationsQueue.enqueue(operations);
            }
            operationsQueue.flush();
        }

        // The callback is optional; with null, commit ends silently. It is reached only after
        // every flush has succeeded.
        if(onCommitCallback != null) {
            onCommitCallback.onCommit(id(), s);
        }
    }

}
