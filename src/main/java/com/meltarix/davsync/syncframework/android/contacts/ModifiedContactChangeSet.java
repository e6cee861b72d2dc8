/*
 * Builds the change set for a raw contact whose data rows changed on the device. The public
 * constructor reads the contact's data rows and parses the sync3 column into the set of hash ids
 * known before this change. The operations put an entity for each row that Modified yields, delete
 * by hash every known hash id that no current data row produces, and on commit enqueue a put of
 * the raw contact's meta data plus a put for each modified data row. If commit reports an
 * EditorException, sourceid, sync2 and sync1 are cleared on the raw contact.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.addressbook.backend.FullDataProjection;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.CommitOperation;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;
import com.meltarix.davsync.syncframework.defaults.DeleteByHashOperation;
import com.meltarix.davsync.syncframework.defaults.Modified;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.StringHashId;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.iterables.CsvIterable;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.jems.single.elementary.Collected;

import timber.log.Timber;

public final class ModifiedContactChangeSet extends DelegatingChangeSet<Contact>
{
    public ModifiedContactChangeSet(
            RowSnapshot<RawContacts> rawContact,
            ContactsBackend backend,
            OperationsQueue operationsQueue
    )
    {
        // sync3 holds hash ids separated by ':', so a stored value a:b becomes the hash ids a and
        // b. A missing column is read as the empty string, and the HashSet drops repeated ids.
        this(rawContact,
                new RowDataEntityFunction(backend),
                new RawContactDataRows(backend.data(), FullDataProjection.INSTANCE, rawContact),
                new Collected<HashId, Set<HashId>>(
                        HashSet::new,
                        new Mapped<>(StringHashId::new, new CsvIterable(new Backed<>(rawContact.values().data("sync3", v -> v), "").value(), ':'))
                ),
                operationsQueue
        );
    }


    /**
     * existingHashIds holds the hash ids known before this change; dataRowEntityFunction maps a
     * data row's values to its entity, or to absent for rows that have none.
     */
    private ModifiedContactChangeSet(
            RowSnapshot<RawContacts> rawContact,
            Function<RowDataSnapshot<Data>, Optional<Entity<?>>> dataRowEntityFunction,
            Iterable<RowSnapshot<Data>> data,
            Single<Set<HashId>> existingHashIds,
            OperationsQueue queue)
    {
        // The id is parsed from SOURCE_ID, as in AndroidContactDirectory.id. Puts cover only rows
        // that Modified yields and whose conversion is present, while the delete test converts
        // every current row: with stored hashes a:b and rows now giving a and c, only b is
        // deleted. On commit, MetaRowData gets the new version and all present entities. Each
        // modified row's Put clears data_sync3 only when its MIMETYPE is the photo type, and
        // writes DATA_VERSION plus one, so version 4 stores 5. DATA_VERSION must be present and
        // numeric, or parsing fails.
        super(
                () -> new UriId<>(Contact.TYPE, URI.create(rawContact.values().data(RawContacts.SOURCE_ID, v -> v).value())),
                () -> new TreeTransformation.DelegatingTreeTransformation<>(
                        new CompositeOperation(
                                new PutEntityOperation(
                                        new PresentValues<>(
                                                new Mapped<>(
                                                        dataRowEntityFunction,
                                                        new Mapped<>(
                                                                RowSnapshot::values,
                                                                new Modified(data)))
                                        )),
                                new DeleteByHashOperation(
                                        new Sieved<>(
                                                id -> !new First<>(new Sieved<>(entity -> entity.id().hashId().equals(id), new PresentValues<>(new Mapped<>(dataRowEntityFunction, new Mapped<>(RowSnapshot::values, data)))))
                                                        .isPresent(),
                                                existingHashIds.value())
                                ),
                                new CommitOperation(
                                        new OnCommitCallback.OnCommit<Contact>((id, version) -> queue.enqueue(
                                                new Joined<Operation<?>>(
                                                        new SingletonIterable<Operation<?>>(new Put<>(rawContact, new MetaRowData(version, new PresentValues<>(new Mapped<>(dataRow -> dataRowEntityFunction.value(dataRow.values()), data))))),
                                                        // store the next data version of all modified data rows and reset the sync3 column of photos
                                                        new Mapped<>(
                                                                dataRowSnapshot -> new Put<>(dataRowSnapshot, new Composite<>(
                                                                    new org.dmfs.jems.optional.decorators.Mapped<>(
                                                                        mimeType -> new CharSequenceRowData<Data>("data_sync3", null),
                                                                        new org.dmfs.jems.optional.decorators.Sieved<>("vnd.android.cursor.item/photo"::equals, dataRowSnapshot.values().data(Data.MIMETYPE, v -> v))),
                                                                new Present<>(new IntegerRowData<Data>("data_sync2", dataRowSnapshot.values().data(Data.DATA_VERSION, Integer::parseInt).value() + 1))
                                                                )),
                                                                new Modified(data)
                                                        ))),
                                                error ->
                                                {
                                                    // Every commit error is logged, whatever its type.
                                                    Timber.e(error, "error while modifying contact");
                                                    // Only an EditorException triggers the reset below;
                                                    // other errors are only logged.
                                                    if (error instanceof EditorException)
                                                    {
                                                        // After this Put the row has no SOURCE_ID, which the
                                                        // id supplier above parses, and neither the sync1
                                                        // version nor the sync2 uid value.
                                                        queue.enqueue(new SingletonIterable<Operation<?>>(new Put<RawContacts>(rawContact, new Composite<>(
                                                                new CharSequenceRowData<RawContacts>("sourceid", null),
                                                                new CharSequenceRowData<RawContacts>("sync2", null),
                                                                new CharSequenceRowData<RawContacts>("sync1", null)))));
                                                    }
                                                }
                                        )))));
    }
}
