/*
 * Records edits to a raw contact already stored in the provider and turns them into one batch of
 * operations on commit. putEntity sorts each entity into a uid update, an update of an existing
 * data row or a new row, using indexedData to tell which ids already have rows, while deleteEntity
 * records the row behind an id. commit then enqueues either the raw contact delete alone, if
 * delete was called, or a put on the raw contact row followed by data row inserts, updates and
 * deletes. Nothing reaches the provider before commit.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.contacts.batches.DeleteDataBatch;
import com.meltarix.davsync.syncframework.android.contacts.batches.InsertDataBatch;
import com.meltarix.davsync.syncframework.android.contacts.batches.UpdateDataBatch;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.PropertySyncStateRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.defaults.Yieldable;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.MapEntry;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.procedure.composite.Composite;
import org.dmfs.jems.procedure.composite.ForEach;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;

/**
 * Implementation of {@link TreeEditor} to edit a {@link Contact} that is already known to the Android content provider.
 */
public final class ExistingContactEditor implements TreeEditor<Contact>
{

    /**
     * Data rows to delete; removedIds holds the ids of those same rows for the property sync
     * state.
     */
    private final Set<RowSnapshot<Data>> removedDataRows = new HashSet<>();
    private final Set<Id<?>> removedIds = new HashSet<>();
    private final Collection<Entity<?>> updatedEntities = new HashSet<>();
    private final Collection<Entity<?>> newEntities = new HashSet<>();
    private final RowSnapshot<RawContacts> contactRow;
    private final ContactsBackend backend;
    private final OperationsQueue operationsQueue;
    /**
     * Maps each entity id of the contact to its current data row; it decides whether a put is an
     * update or an insert and supplies the row for each update.
     */
    private final Single<Map<Id<?>, RowSnapshot<Data>>> indexedData;
    /**
     * Absent until a Uid entity is put, then holds the sync2 value written with the raw contact.
     */
    private Optional<RowData<RawContacts>> uidUpdateRowData = Absent.absent();
    /**
     * Once present, commit enqueues only this delete and drops every other recorded edit.
     */
    private Optional<Operation<RawContacts>> deleteOperation = Absent.absent();


    public ExistingContactEditor(
            RowSnapshot<RawContacts> contactRow,
            ContactsBackend backend,
            OperationsQueue operationsQueue, Single<Map<Id<?>, RowSnapshot<Data>>> indexedData)
    {
        this.contactRow = contactRow;
        this.backend = backend;
        this.operationsQueue = operationsQueue;
        this.indexedData = indexedData;
    }


    @Override
    public void delete()
    {
        // Only records the delete; the raw contact row is removed when commit runs.
        deleteOperation = new Present<>(new Delete<>(contactRow));
    }


    /**
     * An id with no row in indexedData gives an absent MapEntry, so nothing is recorded, and
     * repeating a call adds nothing because both targets are sets.
     */
    @Override
    public <V> void deleteEntity(final Id<V> id)
    {
        // remember the data row of that entity for removal and add its id to the removed ids
        new ForEach<>(new MapEntry(indexedData.value(), id)).process(
                new Composite<>(
                        removedDataRows::add,
                        dataRowSnapshot -> removedIds.add(id)));
    }


    @Override
    public void deleteEntity(HashId id)
    {
        throw new UnsupportedOperationException("Deleting an Entity by its HashId is currently not supported by ContactEditor");
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // The Uid is not a data row: its value goes to the raw contact's sync2 column, and the
        // cast assumes any entity with Uid.ID implements Uid. A later Uid put replaces an earlier
        // one.
        if (Uid.ID.equals(entity.id()))
        {
            uidUpdateRowData = new Present<>(new CharSequenceRowData<>("sync2", ((Uid) entity).uid()));
        }
        else if (indexedData.value().containsKey(entity.id()))
        {
            // Ids that already have a data row are updated in place; unknown ids fall through to
            // newEntities and are inserted.
            updatedEntities.add(entity);
        }
        else
        {
            newEntities.add(entity);
        }
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("Contacts don't support subtrees.");
    }


    /**
     * The version string s is written to sync1, which AndroidContactDirectory.version reads back.
     */
    @Override
    public void commit(String s, OnCommitCallback<Contact> onCommitCallback) throws EditorException
    {
        try
        {
            // If deleteOperation is present, Backed yields it wrapped in a one-element iterable
            // and the supplier is never called. Otherwise the supplier builds the full sequence: a
            // Put on the raw contact combining sync1, the optional uid and a property sync state
            // built from removed ids, all existing ids, updated and new entities; then inserts;
            // then updates whose rows are looked up in indexedData; then deletes of the recorded
            // rows.
            operationsQueue.enqueue(new Yieldable(
                    new Backed<>(
                            new Mapped<>(
                                    SingletonIterable::new,
                                    deleteOperation
                            ),
                            () -> new Joined<>(
                                    // no deletion, update the raw contact
                                    new SingletonIterable<>(
                                            new Put<>(contactRow, new org.dmfs.android.contentpal.rowdata.Composite<>(
                                                    new Present<CharSequenceRowData<RawContacts>>(new CharSequenceRowData<>("sync1", s)),
                                                    uidUpdateRowData,
                                                    new Present<>(new PropertySyncStateRowData(removedIds, indexedData.value().keySet(), updatedEntities, newEntities)))
                                            )),
                                    new InsertDataBatch(backend.data().table(), contactRow, newEntities),
                                    new UpdateDataBatch(updatedEntities, id -> indexedData.value().get(id)),
                                    new DeleteDataBatch(removedDataRows)
                            )
                    ).value()
            ));
        }
        catch (RemoteException | OperationApplicationException e)
        {
            // Both checked provider exceptions from enqueue surface as one EditorException with
            // the cause kept.
            throw new EditorException("Can't commit contact", e);
        }
    }
}
