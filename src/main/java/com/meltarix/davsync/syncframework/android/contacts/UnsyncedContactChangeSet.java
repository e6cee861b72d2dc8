/*
 * Presents one Android raw contact and its data rows as a change set for a Contact that has not
 * been synced yet. The id comes from the raw contact's SYNC2 column. The tree transformation puts
 * one entity for each data row that the data function recognises, plus an AndroidUid built from
 * the raw contact. The rows iterable is walked again at commit time, once for the meta data and
 * once for the version writes, so the commit relies on it yielding the same rows on each pass.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidUid;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.CommitOperation;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.Throw;
import com.meltarix.davsync.syncframework.defaults.Yieldable;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;

public final class UnsyncedContactChangeSet extends DelegatingChangeSet<Contact> {

    /**
     * Convenience form that derives entities with a RowDataEntityFunction over the backend and
     * reads this raw contact's data rows from the backend's data table using the full projection.
     */
    public UnsyncedContactChangeSet(RowSnapshot<RawContacts> rawContact, ContactsBackend contactsBackend, OperationsQueue queue) {
        this(
                rawContact,
                new RowDataEntityFunction(contactsBackend),
                new RawContactDataRows<>(contactsBackend.data(), FullDataProjection.INSTANCE, rawContact),
                queue);
    }


    /**
     * dataFunction maps a data row to an optional entity. Rows that map to absent are skipped both
     * among the put entities and in the meta data, while queue receives the writes made on commit.
     */
    public UnsyncedContactChangeSet(RowSnapshot<RawContacts> rawContact, Function<RowDataSnapshot<Data>, Optional<Entity<?>>> dataFunction,
            Iterable<RowSnapshot<Data>> rows, OperationsQueue queue)
    {
        // The id is the raw contact's SYNC2 value, taken verbatim as a string, so the raw contact
        // must carry a SYNC2 value for this change set to have an id.
        super(
                () -> new StringId<>(Contact.TYPE, rawContact.values().data(RawContacts.SYNC2, v -> v).value()),
                () -> new TreeTransformation.DelegatingTreeTransformation<>(
                        new CompositeOperation(

                                new PutEntityOperation(new PresentValues<>(new Mapped<>(dataFunction, new Mapped<>(RowSnapshot::values, rows)))),

                                new PutEntityOperation(new AndroidUid(rawContact.values())),

                                // on commit write the meta data and store each data row's next version in its SYNC2 column
                                new CommitOperation(new OnCommitCallback.OnCommit<Contact>((ids, entity) ->
                                {
                                    // Enqueues one Yieldable batch. It first puts MetaRowData on
                                    // the raw contact, built from the committed ids and entity
                                    // together with the entities derived again from the rows. It
                                    // then puts SYNC2 as DATA_VERSION plus one on each data row,
                                    // so a row at DATA_VERSION 4 gets SYNC2 5. DATA_VERSION is
                                    // parsed with Integer.parseInt, so a non-numeric value raises
                                    // NumberFormatException. The raw RowSnapshot casts let the
                                    // Puts for both tables sit in one joined iterable.
                                    queue.enqueue(
                                            new Yieldable(new Joined(
                                                    new SingletonIterable<>(new Put<>(
                                                            (RowSnapshot) rawContact,
                                                            new MetaRowData(
                                                                    ids,
                                                                    entity,
                                                                    new PresentValues<>(new Mapped<>(snapshot -> dataFunction.value(snapshot.values()), rows))))),
                                                    new Mapped<>(
                                                            snapshot -> new Put<>(
                                                                    (RowSnapshot) snapshot,
                                                                    new IntegerRowData(
                                                                            Data.SYNC2,
                                                                            1 + snapshot.values().data(Data.DATA_VERSION, Integer::parseInt).value())),
                                                            rows)
                                            )));
                                }, new Throw())))));
    }
}
