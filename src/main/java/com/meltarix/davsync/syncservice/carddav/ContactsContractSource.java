/*
 * Acts as the Android contacts provider side of an address book sync for one account. prepare does
 * housekeeping in stages, flushing a shared operations queue between them. It wipes transient
 * contacts and assigns UIDs, removes deleted groups and marks their former members dirty, and
 * aligns group source ids with titles. It then checks for mass deletion, which may stop the sync,
 * and restores saved source ids. directory and changeSet wrap a new SyncContactsBackend around the
 * same queue; commit gives untitled groups titles from their source ids and refreshes photo
 * hashes, and cleanup saves source ids into the SyncState for the next restore.
 */
package com.meltarix.davsync.syncservice.carddav;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.addressbook.AndroidAddressbook;
import com.meltarix.davsync.syncframework.android.addressbook.AndroidAddressbookChangeSet;
import com.meltarix.davsync.syncframework.android.addressbook.backend.SyncContactsBackend;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.IntegerRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.defaults.AccountSynced;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.UpdatePhotoHashOperations;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncservice.SyncSource;
import com.meltarix.davsync.syncservice.utils.ShowTooManyDeletesProc;
import com.meltarix.davsync.syncservice.utils.contentpal.batches.AssignContactUidsBatch;
import com.meltarix.davsync.syncservice.utils.contentpal.batches.WipeTransientContactsBatch;
import com.meltarix.davsync.syncservice.utils.workarounds.RestoreSourceIdsProcedure;
import com.meltarix.davsync.syncservice.utils.workarounds.SaveSourceIdsProcedure;

import org.dmfs.android.contactspal.tables.Data;
import org.dmfs.android.contactspal.views.Groups;
import org.dmfs.android.contactspal.views.RawContacts;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.OperationsQueue;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.operations.BulkDelete;
import org.dmfs.android.contentpal.operations.BulkUpdate;
import org.dmfs.android.contentpal.operations.Delete;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.AnyOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.EqCol;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.predicates.LikeArg;
import org.dmfs.android.contentpal.predicates.Not;
import org.dmfs.android.contentpal.predicates.ReferringTo;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.Referring;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.tools.RowCount;
import org.dmfs.android.syncstate.SyncState;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.single.combined.Backed;

import timber.log.Timber;

/**
 * A {@link SyncSource} implementation for the Android contacts provider.
 *
 */
public final class ContactsContractSource implements SyncSource<Addressbook> {
    /**
     * Matches raw contacts flagged DELETED = 1; used both to count pending deletions and to
     * bulk-delete them when the user chooses to discard them.
     */
    private static final Predicate<ContactsContract.RawContacts> DELETED_RAWCONTACTS_PREDICATE = new EqArg<>(
            ContactsContract.RawContacts.DELETED,
            1);
    private final ContentProviderClient providerClient;
    /**
     * One queue shared by all steps here and by the directory and change set; enqueued operations
     * take effect only when flush is called.
     */
    private final OperationsQueue operationsQueue;
    private final Account account;

    public ContactsContractSource(ContentProviderClient contentProviderClient, Account account)
            throws RemoteException {
        providerClient = contentProviderClient;
        this.account = account;

        // Parsed into the int 409600 and passed as BasicOperationsQueue's second constructor
        // argument.
        String maxContactsBatchOperation = "409600";

        this.operationsQueue = new BasicOperationsQueue(contentProviderClient,
                Integer.parseInt(maxContactsBatchOperation));
    }

    @Override
    public boolean prepare(Context context, SyncState syncState, Bundle extras, SyncResult syncResult)
            throws RemoteException, OperationApplicationException {
        // AccountSynced view over RawContacts for this account, reused by the wipe, UID, count and
        // restore steps.
        View<ContactsContract.RawContacts> accountRawContacts = new AccountSynced<>(account, new RawContacts(providerClient));

        // Wipe transient contacts and assign UIDs.
        operationsQueue.enqueue(new WipeTransientContactsBatch(accountRawContacts));
        operationsQueue.enqueue(new AssignContactUidsBatch(accountRawContacts));
        // Flushed now so transient contacts are gone and UIDs are set before the group passes and
        // the deletion count below read the table.
        operationsQueue.flush();

        // Walk through deleted groups, delete them and mark affected contacts as dirty.
        operationsQueue.enqueue(new Joined<>(new Mapped<RowSnapshot<ContactsContract.Groups>, Iterable<Operation>>(
                (deletedGroup) -> new Seq<Operation>(
                        new Delete<>(deletedGroup),
                        new BulkUpdate<>(new org.dmfs.android.contactspal.tables.RawContacts(),
                                new IntegerRowData<>(ContactsContract.RawContacts.DIRTY, 1),
                                // wrap the group's hash id in wildcards and check if it appears in the sync3 field, thus
                                // indicating that a raw contact is in that old group.
                                new LikeArg<>(ContactsContract.RawContacts.SYNC3,
                                        String.format("%%%s%%",
                                                new StringId<>(GroupMembership.TYPE, deletedGroup.values()
                                                        .data(ContactsContract.Groups.SOURCE_ID, x -> x)
                                                        .value())
                                                        .hashId()
                                        )))),

                new QueryRowSet<ContactsContract.Groups>(
                        new AccountSynced<>(account, new org.dmfs.android.contactspal.views.Groups(providerClient)),
                        new MultiProjection<>(
                                ContactsContract.Groups._ID,
                                ContactsContract.Groups.SOURCE_ID),
                        new Not<>(new EqArg<>(ContactsContract.Groups.DELETED, 0)))
        )));

        // Set the sourceid of all groups without one and of all renamed groups to their title. Mark all
        // memberships of these groups as dirty.
        operationsQueue.enqueue(new Joined<>(new Mapped<RowSnapshot<ContactsContract.Groups>, Iterable<Operation>>(
                (modifiedGroup -> new Seq<Operation>(
                        // Update the group and set its sourceId to its title.
                        new Put<>(
                                modifiedGroup,
                                new Composite<>(
                                        new CharSequenceRowData<>(ContactsContract.Groups.SOURCE_ID,
                                                new Backed<CharSequence>(modifiedGroup.values().data(ContactsContract.Groups.TITLE, x -> x), "").value()),
                                        new IntegerRowData<>(ContactsContract.Groups.DIRTY, 0))),
                        // update all group memberships to mark them as dirty
                        new BulkUpdate<>(new org.dmfs.android.contactspal.tables.Data(),
                                new Referring<>(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, modifiedGroup),
                                new AllOf<>(
                                        new EqArg<>(ContactsContract.Data.MIMETYPE,
                                                ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE),
                                        new ReferringTo<>(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID,
                                                modifiedGroup)))
                )),
                new QueryRowSet<ContactsContract.Groups>(
                        new AccountSynced<>(account, new org.dmfs.android.contactspal.views.Groups(providerClient)),
                        new MultiProjection<>(
                                ContactsContract.Groups._ID,
                                ContactsContract.Groups.SOURCE_ID,
                                ContactsContract.Groups.TITLE),
                        new AnyOf<>(
                                // no sourceid (new group)
                                new IsNull<>(ContactsContract.Groups.SOURCE_ID),
                                // sourceid doesn't match title (modified group)
                                new Not<>(new EqCol<>(ContactsContract.Groups.SOURCE_ID,
                                        ContactsContract.Groups.TITLE)))))));

        // Applies both group passes. Deleted groups are those with DELETED not 0, and each group's
        // hash id is wrapped in percent signs (e.g. "ab12" becomes "%ab12%") to match SYNC3
        // anywhere. Renamed groups get SOURCE_ID set to TITLE, or to "" when the title is null, so
        // a group titled "Friends" with source id "Family" ends with source id "Friends" and DIRTY
        // 0.
        operationsQueue.flush();

        // Check for mass deletion and offer to restore local entries if it exceeds the threshold.
        long deleteCount = new RowCount<>(accountRawContacts, DELETED_RAWCONTACTS_PREDICATE).value();
        // The threshold is inclusive: 9 flagged contacts pass straight on, while 10 or more need
        // an override or a discard request in the extras.
        if (deleteCount >= 10) {
            Timber.i("Too many deleted contacts: %s", deleteCount);

            // With "deletions_override" set, the flagged deletions are kept and the sync goes on
            // as usual.
            boolean override = extras.getBoolean("deletions_override", false);

            if (override) {
                Timber.i("Overridden by user, proceeding with sync");
            } else {
                boolean discard = extras.getBoolean("discard_deletions", false);

                if (discard) {
                    Timber.i("Discarding local deletions");
                    // The flagged raw contacts are removed from the table, which is applied at the
                    // flush below, and the stored SYNC_TOKEN is cleared from the SyncState.
                    operationsQueue.enqueue(new SingletonIterable<>(new BulkDelete<>(
                            accountRawContacts.table(), DELETED_RAWCONTACTS_PREDICATE)));
                    syncState.set(CardDavSource.SYNC_TOKEN, null);
                } else {
                    Timber.i("Notifying user");
                    // Reporting one I/O exception and the delete count in the SyncResult records
                    // this sync as failed; returning false below ends prepare before the source
                    // ids are restored.
                    syncResult.stats.numIoExceptions = 1;
                    syncResult.stats.numDeletes = deleteCount;

                    // "com.android.contacts" is the authority passed to the notification procedure
                    // together with the account and count.
                    new ShowTooManyDeletesProc("com.android.contacts", account, deleteCount).process(context);

                    return false;
                }
            }
        }

        // Restore sourceids of all contacts
        operationsQueue.enqueue(new RestoreSourceIdsProcedure(accountRawContacts, syncState));

        // Applies the restore and, in the discard case, the bulk delete queued above.
        operationsQueue.flush();

        return true;
    }

    /**
     * Runs the reverse mapping of prepare: groups with a null TITLE get their SOURCE_ID as title
     * (or "" when that is missing too) and GROUP_VISIBLE 1. Those updates are flushed before the
     * photo hash operations are queued.
     */
    @Override
    public void commit() throws RemoteException, OperationApplicationException {
        // Fill title of all un-titled groups from their sourceids and make them visible.
        operationsQueue.enqueue(
                new Mapped<RowSnapshot<ContactsContract.Groups>, Operation>(
                        modifiedGroup -> new Put<>(modifiedGroup,
                                new Composite<>(
                                        new CharSequenceRowData<ContactsContract.Groups>(ContactsContract.Groups.TITLE,
                                                new Backed<CharSequence>(modifiedGroup.values().data(ContactsContract.Groups.SOURCE_ID, x -> x), "").value()),
                                        new IntegerRowData<ContactsContract.Groups>(ContactsContract.Groups.GROUP_VISIBLE, 1))),
                        new QueryRowSet<>(
                                new AccountSynced<>(account, new org.dmfs.android.contactspal.views.Groups(providerClient)),
                                new MultiProjection<>(
                                        ContactsContract.Groups._ID,
                                        ContactsContract.Groups.SOURCE_ID,
                                        ContactsContract.Groups.TITLE),
                                new IsNull<>(ContactsContract.Groups.TITLE)))
        );

        operationsQueue.flush();

        // Update the photo hashes of the account's contacts
        operationsQueue.enqueue(new UpdatePhotoHashOperations(providerClient, account));

        // don't forget to flush the last package of operations
        operationsQueue.flush();
    }

    /**
     * Counterpart of the restore step in prepare, which reads these saved source ids back from the
     * same SyncState on the next sync.
     */
    @Override
    public void cleanup(SyncState syncState) {
        // Save the source ids of the account's raw contacts
        new SaveSourceIdsProcedure(new AccountSynced<>(account, new RawContacts(providerClient))).process(syncState);
    }

    @Override
    public Directory<Addressbook> directory(SyncState syncState) throws RemoteException {
        // Each call builds a new SyncContactsBackend over the same client, account and state;
        // operations the address book enqueues on the shared queue are applied at the latest by
        // commit's flushes.
        return new AndroidAddressbook(new SyncContactsBackend(providerClient, account, syncState), operationsQueue);
    }

    @Override
    public ChangeSet<Addressbook> changeSet(Directory<Addressbook> directory, SyncState syncState)
            throws RemoteException {
        // Uses its own backend instance rather than the directory's, but the same operations
        // queue.
        return new AndroidAddressbookChangeSet(
                new SyncContactsBackend(providerClient, account, syncState),
                operationsQueue);
    }
}
