/*
 * Collects entities for a raw contact that is not yet stored and, on commit, enqueues one
 * yieldable batch that writes the raw contact row and inserts data rows for the collected
 * entities. The Uid entity is held apart and written to sync2. Every delete variant and
 * subtreeEditor throw UnsupportedOperationException, so only putEntity and commit change anything.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.content.OperationApplicationException;
import android.os.Build;
import android.os.RemoteException;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.batches.InsertDataBatch;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.defaults.Yieldable;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.ArrayList;
import java.util.Collection;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.composite.Joined;

public final class NewContactEditor implements TreeEditor<Contact>
{
    /**
     * ArrayList keeps order and duplicates, so two entities with the same id are both handed to
     * the insert batch.
     */
    private final Collection<Entity<?>> entities = new ArrayList<>();

    private final Id<Contact> contactId;
    private final RowSnapshot<RawContacts> rowSnapshot;
    private final ContactsBackend backend;
    private final OperationsQueue operationsQueue;
    /**
     * Null until a Uid entity is put; commit writes it to sync2 as it stands, null included.
     */
    private String uid;


    public NewContactEditor(
            RowSnapshot<RawContacts> rowSnapshot,
            ContactsBackend backend,
            OperationsQueue operationsQueue, Id<Contact> contactId)
    {
        this.rowSnapshot = rowSnapshot;
        this.backend = backend;
        this.operationsQueue = operationsQueue;
        this.contactId = contactId;
    }


    /**
     * Not read from the row: commit hands this id to MetaRowData for the raw contact.
     */
    public Id<Contact> id()
    {
        return contactId;
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Deleting a new contact is currently not supported by NewContactEditor");
    }


    @Override
    public <V> void deleteEntity(Id<V> id)
    {
        throw new UnsupportedOperationException("Deleting an Entity is currently not supported by NewContactEditor");
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Deleting an Entity by its HashId is currently not supported by NewContactEditor");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // The Uid is kept out of the entity list and ends up in sync2, the column
        // ExistingContactEditor also uses for uid updates. The cast assumes any entity with Uid.ID
        // implements Uid, and a later Uid put replaces an earlier one.
        if (Uid.ID.equals(entity.id()))
        {
            uid = ((Uid) entity).uid();
        }
        else
        {
            entities.add(entity);
        }
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("Contacts don't support subtrees.");
    }


    /**
     * The raw contact Put comes first in the joined batch, and InsertDataBatch receives the same
     * row snapshot. MetaRowData combines contactId, the version s and the collected entities.
     * Aggregation mode is suspended when Build.MANUFACTURER equals Samsung, ignoring case, and
     * default on every other device. Provider exceptions from enqueue propagate to the caller
     * unwrapped.
     */
    @Override
    public void commit(String s, OnCommitCallback<Contact> onCommitCallback) throws RemoteException, OperationApplicationException
    {
        //noinspection unchecked
        operationsQueue.enqueue(new Yieldable(
                new Joined<Operation<?>>(
                        // add RawContact row
                        new SingletonIterable<>(
                                new Put<>(rowSnapshot, new Composite<>(
                                        new MetaRowData(id(), s, entities),
                                        new CharSequenceRowData<>("sync2", uid),
                                        new IntegerRowData<>(RawContacts.AGGREGATION_MODE,
                                                "Samsung".equalsIgnoreCase(Build.MANUFACTURER) ?
                                                        RawContacts.AGGREGATION_MODE_SUSPENDED :
                                                        RawContacts.AGGREGATION_MODE_DEFAULT))
                                )),
                        new InsertDataBatch(backend.data().table(), rowSnapshot, entities)
                )));
    }
}
