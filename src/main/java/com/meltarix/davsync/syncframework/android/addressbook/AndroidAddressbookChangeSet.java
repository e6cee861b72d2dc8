/*
 * Turns locally changed raw contacts into tree operations for syncing the address book upstream.
 * It walks the dirty raw contacts and maps each row through an ordered switch in which the first
 * matching case wins. The possible results are: skip, delete remotely, upload as new, upload
 * changes, or skip by default. The resulting operations are wrapped in a tree transformation under
 * the address book id.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.addressbook.backend.ContactsBackend;
import com.meltarix.davsync.syncframework.android.contacts.ModifiedContactChangeSet;
import com.meltarix.davsync.syncframework.android.contacts.UnsyncedContactChangeSet;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.NoOpProcedure;
import com.meltarix.davsync.syncframework.defaults.NoOpTreeOperation;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.defaults.Throw;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.utils.RowDataParser;
import com.meltarix.davsync.syncservice.utils.contentpal.projections.DefaultRawContactsProjection;

import java.net.URI;

import org.dmfs.android.contactspal.rowsets.Dirty;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterator.decorators.Mapped;

public final class AndroidAddressbookChangeSet extends DelegatingChangeSet<Addressbook> {

    public AndroidAddressbookChangeSet(final ContactsBackend backend, final OperationsQueue queue) {
        super(
                () -> Addressbook.ID,
                () -> new TreeTransformation.DelegatingTreeTransformation(
                        new Mapped<>(
                                new Switch<>(
                                        new Case<>(
                                                cvs -> RowDataParser.evaluateRowDataIsNotZero(cvs, RawContacts.DELETED) && !cvs.values().data(RawContacts.SOURCE_ID, s -> s).isPresent(),
                                                cvs -> new NoOpTreeOperation<Contact>()
                                        ),
                                        new Case<>(
                                                cvs -> RowDataParser.evaluateRowDataIsNotZero(cvs, RawContacts.DELETED),
                                                cvs -> new DeleteSubDirectoryOperation<>(
                                                        new UriId(Contact.TYPE, URI.create(cvs.values().data(RawContacts.SOURCE_ID, s -> s).value())),
                                                        new OnCommitCallback.OnCommit((id, version) -> queue.enqueue(new SingletonIterable<>(new Delete<>(cvs))), new Throw())
                                                )
                                        ),
                                        new Case<>(
                                                cvs -> !cvs.values().data(RawContacts.SOURCE_ID, s -> s).isPresent(),
                                                cvs -> new ApplyChangeSetOperation<>(new UnsyncedContactChangeSet(cvs, backend, queue), new NoOpProcedure<>())
                                        ),
                                        new Case<>(
                                                cursor -> RowDataParser.evaluateRowDataIsNotZero(cursor, RawContacts.DIRTY),
                                                cvs -> new ApplyChangeSetOperation<>(new ModifiedContactChangeSet(cvs, backend, queue), new NoOpProcedure<>())
                                        ),
                                        new Default<>(new NoOpTreeOperation<Contact>())
                                ),
                                new Dirty(backend.rawContacts(), new DefaultRawContactsProjection()).iterator())
                ));

    }
}
